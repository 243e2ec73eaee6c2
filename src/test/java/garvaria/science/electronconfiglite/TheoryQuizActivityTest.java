/*
 * Tests the theory quiz in two ways: through the activity opened from the main menu, by clicking
 * answer buttons by their label, and directly on the TheoryQuiz object that counts questions and
 * marks.
 */
package garvaria.science.electronconfiglite;

import static garvaria.science.electronconfiglite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TheoryQuizActivityTest {

	@Test
	public void answeringAllQuestionsShowsThePercentage() {
		TheoryQuizActivity quiz = openFromMainMenu(R.id.quiz_image, TheoryQuizActivity.class);
		View screen = quiz.getWindow().getDecorView();
		String[] answers = { "3d", "6", "Hund's rule", "4s" };
		String[] questions = quiz.getResources().getStringArray(R.array.quiz_questions);
		assertEquals(answers.length, questions.length);
		for (int i = 0; i < answers.length; i++) {
			assertEquals(questions[i], text(screen, R.id.quiz_question_text));
			withText(screen, answers[i]).performClick();
		}
		// A 75% result means the quiz counted three of the four clicked answers as right.
		assertEquals("Your result: 75%", text(screen, R.id.quiz_question_text));
		assertEquals(View.GONE, quiz.findViewById(R.id.quiz_choices).getVisibility());
	}

	@Test
	public void quizEndsAtTheLastQuestion() {
		TheoryQuiz quiz = new TheoryQuiz(3);
		assertFalse(quiz.isTestFinished());
		// Built for three questions, the quiz reports finished after only two increments, so it
		// ends on the last question rather than past it.
		quiz.incrementQuestion();
		assertFalse(quiz.isTestFinished());
		quiz.incrementQuestion();
		assertTrue(quiz.isTestFinished());
		quiz.addOneMark();
		// One mark out of three is 100/3, about 33.33%, compared within 1e-9 to allow for
		// floating-point rounding.
		assertEquals(100.0 / 3, quiz.getTestPercentage(), 1e-9);
	}
}
