package garvaria.science.electronconfiglite;

/**
 * Counts questions and correct answers for one quiz and turns them into a percentage.
 */
public class TheoryQuiz {
	
	// Number of questions in the test.
	private int number_of_questions = 1;
	private int number_of_current_question = 1;
	
	// Total marks gained in the test.
	private int total_marks = 0;
	private int current_marks = 0;
	
	public TheoryQuiz(int brojpitanja) {
		
		// Number of questions for the test.
		number_of_questions = brojpitanja;
		// total_marks is fixed here. A later setNumberOfQuestions has no effect on it until
		// initiateTotalMarks runs again.
		initiateTotalMarks();
		
	}
	
	// Set number of questions.
	public void setNumberOfQuestions(int brojpitanja) {
		
		this.number_of_questions = brojpitanja;
		
	}
	
	// Add mark.
	public void addOneMark() {
		
		this.current_marks++;
		
	}
	
	// Add questions.
	public void incrementQuestion() {
		
		this.number_of_current_question++;
		
	}
	
	// Calculate total marks.
	public void initiateTotalMarks() {
		
		this.total_marks = number_of_questions;
		
	}
	
	// Return current marks.
	public int getMarks() {
		
		return current_marks;
		
	}
	
	// Is test question finished?
	public boolean isTestFinished() {
		
		// Counting starts at 1, so with 10 questions the test is finished after 9 increments.
		if (this.number_of_current_question == this.number_of_questions) { return true; }
		else { return false; }
		
	}
	
	// Return the percentage.
	public double getTestPercentage() {
		
		// 7 marks out of 10 gives 70.0. If total_marks is 0, the division yields NaN or Infinity
		// rather than throwing.
		return ( (double) current_marks / (double) total_marks) * 100;
		
	}

}
