/*
 * Robolectric tests that drive the multiply-by-3 screens in the order the app opens them: menu,
 * trick page, level grid, quiz, result dialog and tips sheet. Each test starts from a fresh copy
 * of the bundled database. setUp also fixes the settings and the topic's level before any screen
 * is built. The helpers find grid rows by forcing the RecyclerView through layout, and they answer
 * the current question through whichever input it uses. The tests then check points in shared
 * preferences, stars and status in LevelDatabase, and the view that shows the verdict;
 * nextQuestion lets the quiz move on between answers.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;

import app.database.LevelDatabase;
import app.settings.SettingsStore;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The multiplication screens, joined as the app joins them; topic 3 (multiply by 3) throughout. */
@RunWith(RobolectricTestRunner.class)
public class MultiplicationFlowTest {
    /**
     * The Robolectric application, shared by the database, SettingsStore and PrefsHelper, so every
     * read and write in one test sees the same storage.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private LevelDatabase db;

    // The bundled database where the first start copies it; no clock, no sound; topic 3 at level 1.
    @Before
    public void setUp() throws Exception {
        // The databases directory may not exist yet in a fresh sandbox, so it is created before
        // the asset is streamed over the file LevelDatabase will open.
        File file = context.getDatabasePath(LevelDatabase.DATABASE_NAME);
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("hindi_database.sql"); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        // Opened only after the copy, so its queries see the bundled rows rather than an empty
        // schema.
        db = new LevelDatabase(context);
        new SettingsStore(context).put("SELECT_CHALLENGE", "no_limit");
        new SettingsStore(context).put("IS_GAME_SOUND", false);
        // AppState is static, so the current level of topic 3 is set explicitly; the completion
        // test expects it to become 2 after the next button.
        AppState.multiplicationBy3Level = 1;
    }

    /**
     * The screens read their topic from a string extra ("mul" here), so every built screen gets it
     * this way.
     */
    private Intent intent(Class<?> screen, String extra, String value) {
        return new Intent(context, screen).putExtra(extra, value);
    }

    /**
     * Takes the next pending started intent from the shadow and checks its target class; the
     * intent is returned so the caller can build that screen from exactly what the app sent. If
     * nothing was started, next is null and the assertion line throws.
     */
    private <T extends android.app.Activity> Intent nextStarted(T activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * RecyclerView creates no rows until measured and laid out, so it is pushed through layout in
     * a 1080x1920 box before asking for a holder; positions that were not bound return null. Index
     * 1 is the second level.
     */
    private View gridRow(MultiplicationLevelActivity grid, int index, int part) {
        RecyclerView rows = grid.findViewById(R.id.recycle_view_sub);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(index).itemView.findViewById(part);
    }

    private MultiplicationDataUpdateActivity quiz() {
        // setup() runs the activity through create, start and resume, so its questions and views
        // are ready on return.
        return Robolectric.buildActivity(MultiplicationDataUpdateActivity.class, intent(MultiplicationDataUpdateActivity.class, "mul", "3")).setup().get();
    }

    /** Answers the current question on screen, rightly or not, and returns the view that shows the verdict. */
    private View answer(MultiplicationDataUpdateActivity quiz, boolean right) {
        // The head of the quiz's question list is taken as the question on screen.
        VideoItem question = quiz.questions.get(0);
        String answer = question.getAnswer();
        // Type "3" shows a proposed answer to judge. The right button is tapped when "the proposal
        // is correct" matches the wanted outcome: if the proposal equals the answer and right is
        // false, sayRight is false and the wrong button is tapped.
        if (question.getQuestionType().equals("3")) {
            boolean sayRight = question.getDisplayedAnswer().equals(answer) == right;
            quiz.findViewById(sayRight ? R.id.img_btn_right : R.id.img_btn_wrong).performClick();
            return sayRight ? quiz.answerLayoutOne2 : quiz.answerLayoutOne;
        }
        // Type "2" has four options; the loop taps the first option whose match with the answer
        // equals the wanted outcome. The loop has no bound, so if no option matches, the index
        // passes 3 and the array access throws.
        if (question.getQuestionType().equals("2")) {
            TextView[] options = {quiz.optionOneText, quiz.optionTwoText, quiz.optionThreeText, quiz.optionFourText};
            LinearLayout[] rows = {quiz.answerLayoutThree, quiz.answerLayoutFour, quiz.answerLayoutFive, quiz.answerLayoutSix};
            for (int i = 0; ; i++) {
                if (options[i].getText().toString().equals(answer) == right) {
                    options[i].performClick();
                    return rows[i];
                }
            }
        }
        // Any other type is typed on the numpad. A wrong answer is made by appending "1" ("27"
        // becomes "271"). A '.' maps to button 11, and a digit c maps to button c - '0'.
        for (char c : (right ? answer : answer + "1").toCharArray()) {
            quiz.digitButtons[c == '.' ? 11 : c - '0'].performClick();
        }
        quiz.checkButton.performClick();
        return quiz.checkButton;
    }

    private void nextQuestion() {
        // Runs main-looper tasks due within the next 800 ms, the wait the tests give the quiz
        // before the next question is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    @Test
    public void menuOpensTheTrickPageAndItsLevelGrid() {
        MultiplicationActivity menu = Robolectric.buildActivity(MultiplicationActivity.class).setup().get();
        menu.findViewById(R.id.liner_multilication_by_3).performClick();
        Intent trick = nextStarted(menu, MultiplicationTrickActivity.class);
        assertEquals("3", trick.getStringExtra("mul"));

        MultiplicationTrickActivity page = Robolectric.buildActivity(MultiplicationTrickActivity.class, trick).setup().get();
        LinearLayout steps = page.findViewById(R.id.liner_text);
        // The trick page adds one child to liner_text for each string in the multiply_by_3 array.
        assertEquals(context.getResources().getStringArray(R.array.multiply_by_3).length, steps.getChildCount());
        page.findViewById(R.id.img_trick_next).performClick();
        Intent grid = nextStarted(page, MultiplicationLevelActivity.class);
        assertEquals("3", grid.getStringExtra("mul"));
        assertEquals("dia", grid.getStringExtra("dia"));
    }

    // Each of the 36 topics: level 2, unlocked for points on its grid, is the level its quiz plays when tapped, and a right
    // answer there shows on its grid.
    @Test
    public void everyTopicUnlocksPlaysAndStoresItsOwnLevel() {
        // Topics 1 to 36 share one database and one preferences store across iterations; each
        // iteration resets the points and touches only its own topic's rows.
        for (int topic = 1; topic <= 36; topic++) {
            String key = String.valueOf(topic);
            // Exactly the unlock price, so the purchase can go through and leaves zero.
            PrefsHelper.setIntPref(context, "score", AppState.unlockCost);
            MultiplicationLevelActivity grid = Robolectric.buildActivity(MultiplicationLevelActivity.class, intent(MultiplicationLevelActivity.class, "mul", key)).setup().get();
            // Confirming the dialog posts work to the main looper; idle() runs it before the
            // unlocked row is tapped.
            gridRow(grid, 1, R.id.liner_lock).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            gridRow(grid, 1, R.id.liner_unlock).performClick();
            MultiplicationDataUpdateActivity quiz = Robolectric.buildActivity(MultiplicationDataUpdateActivity.class, nextStarted(grid, MultiplicationDataUpdateActivity.class)).setup().get();
            // Ids 11 to 20 are taken as level 2's block, ten questions per level.
            int id = Integer.parseInt(quiz.questions.get(0).getId());
            assertTrue("topic " + key + " asks question " + id, id >= 11 && id <= 20);
            assertEquals(" :2", quiz.levelText.getText().toString());
            answer(quiz, true);
            MultiplicationLevelActivity after = Robolectric.buildActivity(MultiplicationLevelActivity.class, intent(MultiplicationLevelActivity.class, "mul", key)).setup().get();
            // A fresh grid reloads from the database, so score 1 on the second level proves the
            // single right answer was stored for this topic's level 2.
            assertEquals("topic " + key, 1, after.items.get(1).getScore());
        }
    }

    @Test
    public void aLockedLevelIsUnlockedForPoints() {
        // 250 points, enough for one unlock; the remainder must show both in preferences and on
        // the grid's score label.
        PrefsHelper.setIntPref(context, "score", 250);
        MultiplicationLevelActivity grid = Robolectric.buildActivity(MultiplicationLevelActivity.class, intent(MultiplicationLevelActivity.class, "mul", "3")).setup().get();
        gridRow(grid, 1, R.id.liner_lock).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Status 1 marks the second level unlocked; 0 means locked, as the refusal test checks.
        assertEquals(1, db.loadMultiplicationBy3Levels().get(1).getStatus());
        assertEquals(250 - AppState.unlockCost, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals(String.valueOf(250 - AppState.unlockCost), grid.scoreText.getText().toString());
    }

    @Test
    public void aLockedLevelIsRefusedWithoutEnoughPoints() {
        // One point short of the price, the smallest balance that must be refused.
        PrefsHelper.setIntPref(context, "score", AppState.unlockCost - 1);
        MultiplicationLevelActivity grid = Robolectric.buildActivity(MultiplicationLevelActivity.class, intent(MultiplicationLevelActivity.class, "mul", "3")).setup().get();
        gridRow(grid, 1, R.id.liner_lock).performClick();
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();

        assertTrue(refusal.isShowing());
        assertEquals(context.getString(R.string.shared_not_enough_message, AppState.unlockCost), shadowOf(refusal).getMessage().toString());
        assertEquals(0, db.loadMultiplicationBy3Levels().get(1).getStatus());
        assertEquals(AppState.unlockCost - 1, PrefsHelper.getIntPref(context, "score", 0));
    }

    @Test
    public void aRightAnswerScoresAndAWrongOneShowsTheWrongState() {
        // 100 stored points. A right answer adds 50 (150), while the quiz's own label counts only
        // points earned in this session ("50"). A wrong answer then takes 10, leaving 140.
        PrefsHelper.setIntPref(context, "score", 100);
        MultiplicationDataUpdateActivity quiz = quiz();
        answer(quiz, true);
        assertEquals(150, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals("50", quiz.scoreText.getText().toString());
        assertEquals("Mul", db.getHistory().get(0).getCategory());

        nextQuestion();
        View verdict = answer(quiz, false);
        assertEquals(140, PrefsHelper.getIntPref(context, "score", 0));
        // The verdict view is either the numpad's check button, showing the red cross drawable, or
        // an answer layout painted with a red ColorDrawable background.
        if (verdict instanceof ImageView) {
            assertEquals(R.drawable.ic_wrong_red, shadowOf(((ImageView) verdict).getDrawable()).getCreatedFromResId());
        } else {
            assertEquals(context.getColor(R.color.color_red), ((ColorDrawable) verdict.getBackground()).getColor());
        }
    }

    // Once one option is tapped, a second tap before the next question is not graded again.
    @Test
    public void aSecondOptionTappedBeforeTheNextQuestionIsNotGraded() {
        MultiplicationDataUpdateActivity quiz = quiz();
        // Right answers are given until a four-option question comes up.
        while (!quiz.questions.get(0).getQuestionType().equals("2")) {
            answer(quiz, true);
            nextQuestion();
        }
        int score = PrefsHelper.getIntPref(context, "score", 0);
        int question = quiz.questionNumber;
        // After the first wrong tap, the enabled options are tapped again. The score must fall by
        // only the one 10-point penalty, and the question number by only one step; after the
        // delay, the options are enabled again.
        answer(quiz, false);
        for (TextView option : new TextView[] {quiz.optionOneText, quiz.optionTwoText, quiz.optionThreeText, quiz.optionFourText}) {
            if (option.isEnabled()) option.performClick();
        }
        assertEquals(score - 10, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals(question + 1, quiz.questionNumber);
        nextQuestion();
        assertTrue(quiz.optionOneText.isEnabled());
    }

    @Test
    public void anEmptyAnswerIsRefused() {
        MultiplicationDataUpdateActivity quiz = quiz();
        // With nothing typed, the check shows a toast and leaves the question number at 1 and the
        // button enabled.
        quiz.checkButton.performClick();
        assertEquals("Enter value ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, quiz.questionNumber);
        assertTrue(quiz.checkButton.isEnabled());
    }

    @Test
    public void tenAnswersCompleteTheLevelStoreItsStarsAndNextOpensTheNextLevel() {
        MultiplicationDataUpdateActivity quiz = quiz();
        // Ten right answers finish level 1. Its stored score is 10, and the result dialog is still
        // showing.
        for (int i = 0; i < 10; i++) {
            answer(quiz, true);
            nextQuestion();
        }
        Dialog complete = ShadowDialog.getLatestDialog();
        assertTrue(complete.isShowing());
        assertEquals(10, db.loadMultiplicationBy3Levels().get(0).getScore());

        // Next closes the dialog, advances the static level to 2, and stores the second level as
        // unlocked.
        complete.findViewById(R.id.iv_next).performClick();
        assertFalse(complete.isShowing());
        assertEquals(2, AppState.multiplicationBy3Level);
        assertEquals(1, db.loadMultiplicationBy3Levels().get(1).getStatus());
    }

    // A level with no right answer after a three-star level shows no stars.
    @Test
    public void aLevelWithNoRightAnswerShowsNoStars() {
        // Level 1 is played perfectly, and then level 2 with every answer wrong; level 2's result
        // must show the blank-star image, not level 1's stars.
        MultiplicationDataUpdateActivity quiz = quiz();
        for (int i = 0; i < 10; i++) {
            answer(quiz, true);
            nextQuestion();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_next).performClick();
        for (int i = 0; i < 10; i++) {
            answer(quiz, false);
            nextQuestion();
        }
        ImageView stars = ShadowDialog.getLatestDialog().findViewById(R.id.iv_result_star);
        assertEquals(R.drawable.star_blank_3, shadowOf(stars.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theRatePromptLetsTheGameGoOn() {
        // A stored count of 2 saved levels makes the next save show the rate prompt. The method is
        // called directly, without playing a level.
        PrefsHelper.setIntPref(context, "SAVED_LEVEL_COUNT", 2);
        MultiplicationDataUpdateActivity quiz = quiz();
        quiz.saveProgressAndMaybeRate();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.shared_rate_message), shadowOf(rate).getMessage().toString());

        // Declining the prompt, and running what it posts, must still leave the result dialog with
        // its next button showing.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.iv_next) != null);
    }

    @Test
    public void theTipsSheetShowsTheWorkedExampleOfItsQuestion() {
        MultiplicationDataUpdateActivity quiz = quiz();
        VideoItem question = quiz.questions.get(0);
        // The tips sheet must show the current question's two numbers, its answer and the full
        // multiply_by_3 step list.
        quiz.findViewById(R.id.img_tips).performClick();
        Intent tips = nextStarted(quiz, ShowMultiplicationTricksActivity.class);

        ShowMultiplicationTricksActivity sheet = Robolectric.buildActivity(ShowMultiplicationTricksActivity.class, tips).setup().get();
        assertEquals(question.getNum1(), ((TextView) sheet.findViewById(R.id.txt_tips_num_1)).getText().toString());
        assertEquals(question.getNum2(), ((TextView) sheet.findViewById(R.id.txt_tips_num_2)).getText().toString());
        assertEquals(question.getAnswer(), ((TextView) sheet.findViewById(R.id.txt_tips_num_ans)).getText().toString());
        assertEquals(context.getResources().getStringArray(R.array.multiply_by_3).length,
                ((LinearLayout) sheet.findViewById(R.id.liner_text)).getChildCount());
    }
}
