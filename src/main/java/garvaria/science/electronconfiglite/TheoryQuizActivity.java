package garvaria.science.electronconfiglite;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Puts the questions of res/values/quiz.xml one at a time, with three answer choices each, counts
 * the right answers with TheoryQuiz and shows the percentage after the last question.
 */
public class TheoryQuizActivity extends Activity {

	static final int CHOICES_PER_QUESTION = 3;

	String[] questions;
	String[] choices;
	int[] answers;
	int question_index = 0;

	TheoryQuiz quiz;

	TextView question_text;
	Button[] choice_buttons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theory_quiz);

		questions = getResources().getStringArray(R.array.quiz_questions);
		choices = getResources().getStringArray(R.array.quiz_choices);
		answers = getResources().getIntArray(R.array.quiz_answers);
		quiz = new TheoryQuiz(questions.length);

		question_text = (TextView) findViewById(R.id.quiz_question_text);
		choice_buttons = new Button[] {
			(Button) findViewById(R.id.quiz_choice_0),
			(Button) findViewById(R.id.quiz_choice_1),
			(Button) findViewById(R.id.quiz_choice_2)
		};
		showQuestion();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void showQuestion() {
		question_text.setText(questions[question_index]);
		for (int i = 0; i < CHOICES_PER_QUESTION; i++) {
			choice_buttons[i].setText(choices[question_index * CHOICES_PER_QUESTION + i]);
		}
	}

	// Each choice button carries its index as its tag.
	public void answerQuestion(View choice) {
		if (Integer.parseInt((String) choice.getTag()) == answers[question_index]) {
			quiz.addOneMark();
		}
		if (quiz.isTestFinished()) {
			findViewById(R.id.quiz_choices).setVisibility(View.GONE);
			question_text.setText(getString(R.string.quiz_result, quiz.getTestPercentage()));
		} else {
			quiz.incrementQuestion();
			question_index++;
			showQuestion();
		}
	}
}
