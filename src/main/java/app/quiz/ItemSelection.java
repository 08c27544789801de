package app.quiz;

/**
 * Holds the four choices of one question. The answer listeners treat the first item as the correct
 * one. Each slot is null until it is set.
 */
public class ItemSelection {
	QuizItem firstItem, secondItem, thirdItem, fourthItem;
	
	public QuizItem getFirstItem(){
		return firstItem;
	}
	
	public QuizItem getSecondItem(){
		return secondItem;
	}
	
	public QuizItem getThirdItem(){
		return thirdItem;
	}
	
	public QuizItem getFourthItem(){
		return fourthItem;
	}

	public void setFirstItem(QuizItem iMember){
		this.firstItem = iMember;
	}

	public void setSecondItem(QuizItem iMember) {
		this.secondItem = iMember;
	}

	public void setThirdItem(QuizItem iMember) {
		this.thirdItem = iMember;
	}

	public void setFourthItem(QuizItem iMember) {
		this.fourthItem = iMember;
	}


}
