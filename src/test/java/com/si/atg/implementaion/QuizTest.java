/*
 * Tests for the quiz. quiz() starts Quiz with the intent from the home quiz button, and answer
 * clicks an option by comparing option texts with quiz.answer.get(quiz.k). After ten answers the
 * final_score text gives the result.
 */
package com.si.atg.implementaion;

import static com.si.atg.implementaion.HomeTest.clickAndNext;
import static com.si.atg.implementaion.YourBikeTest.background;
import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	static Quiz quiz() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		return Robolectric.buildActivity(Quiz.class, clickAndNext(home, R.id.home_quiz_button)).setup().get();
	}

	/** Answers the question on screen, rightly or not. */
	static void answer(Quiz quiz, boolean right) {
		for (Button option : new Button[] {quiz.option1, quiz.option2, quiz.option3, quiz.option4}) {
			// The click happens when "option equals the right answer" matches the wanted flag. So
			// right=false clicks the first option whose text differs, and nothing is clicked when
			// no option matches.
			if (quiz.answer.get(quiz.k).equals(option.getText().toString()) == right) {
				option.performClick();
				return;
			}
		}
	}

	static String score(Quiz quiz) {
		return ((TextView) quiz.findViewById(R.id.final_score)).getText().toString();
	}

	@Test
	public void tenDifferentQuestionsEachOnANewBackgroundAndTheScore() {
		Quiz quiz = quiz();
		Set<String> questions = new HashSet<String>();
		Set<Integer> backgrounds = new HashSet<Integer>();
		for (int i = 0; i < 10; i++) {
			questions.add(quiz.question.getText().toString());
			// Backgrounds are collected only from the second question on, so nine different
			// backgrounds come from questions two to ten.
			if (i > 0) {
				backgrounds.add(background(quiz.background));
			}
			answer(quiz, true);
		}
		assertEquals(10, questions.size());
		assertEquals(9, backgrounds.size());
		assertEquals("10 / 10", score(quiz));
	}

	@Test
	public void aWrongAnswerIsNotCountedAndTheResultButtonsWork() {
		Quiz quiz = quiz();
		for (int i = 0; i < 10; i++) {
			// Only i == 4, the fifth question, is answered wrongly, giving 10 − 1 = 9.
			answer(quiz, i != 4);
		}
		assertEquals("9 / 10", score(quiz));
		assertEquals(MainActivity.class.getName(), clickAndNext(quiz, R.id.result_home).getComponent().getClassName());
		assertEquals(Quiz.class.getName(), clickAndNext(quiz, R.id.result_try_again).getComponent().getClassName());
	}
}
