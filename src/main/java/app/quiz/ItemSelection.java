/*
 * Holds four quiz items for one question; the button listeners treat the first as the correct
 * answer.
 */
package app.quiz;

public class ItemSelection {
	/**
	 * The fields are package-private and null until set. Calling getFirstItem().getNumber() before
	 * setFirstItem throws a NullPointerException.
	 */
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

	public void setFirstItem(QuizItem item){
		this.firstItem = item;
	}

	public void setSecondItem(QuizItem item) {
		this.secondItem = item;
	}

	public void setThirdItem(QuizItem item) {
		this.thirdItem = item;
	}

	public void setFourthItem(QuizItem item) {
		this.fourthItem = item;
	}


}
