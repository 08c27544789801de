package w3;

/**
 * The quiz screen's callback: an answer listener calls it once its flip ends, with whether the
 * tapped option was the answer.
 */
public interface AnswerListener {
    void onAnswer(boolean correct);
}
