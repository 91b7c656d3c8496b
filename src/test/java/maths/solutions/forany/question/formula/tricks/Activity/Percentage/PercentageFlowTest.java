/*
 * Robolectric tests for percentage type "4" on its menu, trick page, level grid, quiz and tips
 * screen. Before each test, the bundled database is copied over the app's database file, and the
 * static level for this type is reset. openGrid and openQuiz build the screens with the "per"
 * extra, and tapLevel lays out the grid's RecyclerView to tap a row. answer() picks its input from
 * the quiz's difficulty: typed text, four options, or right/wrong. Results are checked in
 * preferences, in a fresh LevelDatabase, and in the colours and dialogs on screen, with the main
 * looper advanced to let delays and the countdown run.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

/** Percentage type "4" (2 %) through its menu, trick page, level grid, quiz and tips screen. */
@RunWith(RobolectricTestRunner.class)
public class PercentageFlowTest {
    private Context context;

    @Before
    public void copyDatabase() throws Exception {
        // Unlike the other flows, the asset is opened by LevelDatabase.DATABASE_NAME itself.
        // REPLACE_EXISTING overwrites a file left by an earlier test.
        context = RuntimeEnvironment.getApplication();
        File db = context.getDatabasePath(LevelDatabase.DATABASE_NAME);
        db.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(LevelDatabase.DATABASE_NAME)) {
            Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // AppState fields are static, so the one this suite reads is set to 0 before every test;
        // the grid test expects a tap to change it to 1.
        AppState.levelProgress4 = 0;
    }

    private PercentageLevelActivity openGrid() {
        Intent intent = new Intent(context, PercentageLevelActivity.class).putExtra("per", "4");
        return Robolectric.buildActivity(PercentageLevelActivity.class, intent).setup().get();
    }

    /**
     * Measured with EXACTLY specs of 1080x1920 and laid out, so holders exist for the first
     * positions before the row's inner layout is clicked.
     */
    private static void tapLevel(PercentageLevelActivity grid, int position, int layoutId) {
        RecyclerView list = grid.findViewById(R.id.recycle_view_sub);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(layoutId).performClick();
    }

    private PercentageDataUpdateActivity openQuiz() {
        // The quiz plays the level held in this static field, so it is set to 1 before the
        // activity is built.
        AppState.levelProgress4 = 1;
        Intent intent = new Intent(context, PercentageDataUpdateActivity.class).putExtra("per", "4");
        return Robolectric.buildActivity(PercentageDataUpdateActivity.class, intent).setup().get();
    }

    /** Answers the current question through the control of its input mode. */
    private static void answer(PercentageDataUpdateActivity quiz, boolean right) {
        VideoItem question = quiz.questions.get(0);
        String correct = question.getAnswer();
        // Difficulty "1" is typed into editSol; a wrong answer appends "1" to the correct text
        // ("20" becomes "201").
        if (quiz.difficulty.equals("1")) {
            quiz.editSol.setText(right ? correct : correct + "1");
            quiz.btnCheck.performClick();
        } else if (quiz.difficulty.equals("2")) {
            // Difficulty "2" taps the first option whose match with the answer equals the wanted
            // outcome. If none fits, nothing is tapped.
            for (TextView option : new TextView[]{quiz.txtOption1, quiz.txtOption2, quiz.txtOption3, quiz.txtOption4}) {
                if (option.getText().toString().equals(correct) == right) {
                    option.performClick();
                    break;
                }
            }
        } else {
            // Otherwise option1 is the proposal: when it equals the answer and a right reply is
            // wanted, linerRight is tapped; when it does not, linerWrong is.
            boolean claimRight = question.getOption1().equals(correct);
            (claimRight == right ? quiz.linerRight : quiz.linerWrong).performClick();
        }
    }

    private static void answerAndWait(PercentageDataUpdateActivity quiz, boolean right) {
        answer(quiz, right);
        // 800 ms lets the quiz post the next question before the caller acts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** A wrong answer paints the tapped row red, or the check button's icon red on the numpad. */
    private boolean showsWrong(PercentageDataUpdateActivity quiz) {
        // Every option and right/wrong row is checked for a red ColorDrawable background. If none
        // is red, the check button must carry the red cross drawable.
        int red = context.getColor(R.color.color_red);
        for (View row : new View[]{quiz.linerOp1, quiz.linerOp2, quiz.linerOp3, quiz.linerOp4, quiz.linerRight, quiz.linerWrong}) {
            if (row.getBackground() instanceof ColorDrawable && ((ColorDrawable) row.getBackground()).getColor() == red) {
                return true;
            }
        }
        return shadowOf(quiz.btnCheck.getDrawable()).getCreatedFromResId() == R.drawable.ic_wrong_red;
    }

    @Test
    public void menuOpensTrickPageThenLevelGrid() {
        PercentageActivity menu = Robolectric.buildActivity(PercentageActivity.class).setup().get();
        // This menu entry sends "per" = "4", and the trick page lists the percentage_2 strings in
        // order.
        menu.findViewById(R.id.liner_multilication_by_0_5).performClick();
        Intent trickIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals("4", trickIntent.getStringExtra("per"));

        PercentageTrickActivity trick = Robolectric.buildActivity(PercentageTrickActivity.class, trickIntent).setup().get();
        LinearLayout steps = trick.findViewById(R.id.liner_text);
        String[] expected = context.getResources().getStringArray(R.array.percentage_2);
        assertEquals(expected.length, steps.getChildCount());
        assertEquals(expected[0], ((TextView) steps.getChildAt(0)).getText().toString());

        trick.findViewById(R.id.img_trick_next).performClick();
        Intent gridIntent = shadowOf(trick).getNextStartedActivity();
        assertEquals(PercentageLevelActivity.class.getName(), gridIntent.getComponent().getClassName());
        // The trick page adds the "dia" extra; the grid built from that intent has ten levels and
        // shows a dialog.
        assertEquals("dia", gridIntent.getStringExtra("dia"));
        PercentageLevelActivity grid = Robolectric.buildActivity(PercentageLevelActivity.class, gridIntent).setup().get();
        assertEquals(10, ((RecyclerView) grid.findViewById(R.id.recycle_view_sub)).getAdapter().getItemCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unlockedLevelOpensQuizAtThatLevel() {
        PercentageLevelActivity grid = openGrid();
        tapLevel(grid, 0, R.id.liner_unlock);
        Intent quiz = shadowOf(grid).getNextStartedActivity();
        assertEquals(PercentageDataUpdateActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("4", quiz.getStringExtra("per"));
        // Tapping the first unlocked row changes the static level from setup's 0 to 1.
        assertEquals(1, AppState.levelProgress4);
    }

    @Test
    public void lockedLevelUnlocksForPointsAndDeductsThem() {
        // The price plus 30, so a successful unlock leaves exactly 30. The status must change both
        // in the grid's list and in the stored row.
        PrefsHelper.setIntPref(context, "score", AppState.unlockCost + 30);
        PercentageLevelActivity grid = openGrid();
        tapLevel(grid, 1, R.id.liner_lock);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals(1, grid.levels.get(1).getStatus());
        assertEquals(1, new LevelDatabase(context).loadPercentage2Levels().get(1).getStatus());
    }

    @Test
    public void lockedLevelIsRefusedWithoutPoints() {
        // No points are stored, so tapping the second level shows the locked dialog and its status
        // stays 0.
        PercentageLevelActivity grid = openGrid();
        tapLevel(grid, 1, R.id.liner_lock);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.shared_locked_title), shadowOf(dialog).getTitle().toString());
        assertEquals(0, grid.levels.get(1).getStatus());
    }

    @Test
    public void rightAnswerRaisesScoreAndWrongOneShowsWrongState() {
        PercentageDataUpdateActivity quiz = openQuiz();
        // From no stored points, a right answer gives 50 both on the label and in preferences, and
        // moves to question 2.
        answerAndWait(quiz, true);
        assertEquals("50", quiz.txtScore.getText().toString());
        assertEquals(50, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals(2, quiz.questionNumber);

        // The wrong answer is checked at once, without waiting: 50 - 10 shows as "40", and level
        // 1's stored score stays at the one right answer.
        answer(quiz, false);
        assertTrue(showsWrong(quiz));
        assertEquals("40", quiz.txtScore.getText().toString());
        assertEquals(1, new LevelDatabase(context).getPercentage2LevelStar("1").get(0).getScore());
    }

    @Test
    public void emptyAnswerIsRefused() {
        PercentageDataUpdateActivity quiz = openQuiz();
        quiz.editSol.setText("");
        quiz.btnCheck.performClick();
        assertEquals("Enter value ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, quiz.questionNumber);
        assertTrue(quiz.btnCheck.isEnabled());
    }

    @Test
    public void countdownRunningOutGradesTheQuestionWrongAndEachQuestionGetsItsOwn() {
        PercentageDataUpdateActivity quiz = openQuiz();
        // Ten seconds pass on question 1 before it is answered. Question 2 then survives 800 ms
        // plus 98 s, but times out within 2 s more: the question advances and 10 points are taken.
        // Its countdown therefore began when it appeared, not when the quiz opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        answerAndWait(quiz, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(98));
        assertEquals(2, quiz.questionNumber);
        assertEquals(50, PrefsHelper.getIntPref(context, "score", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, quiz.questionNumber);
        assertEquals(40, PrefsHelper.getIntPref(context, "score", 0));
    }

    @Test
    public void finishedLevelStoresStarsAndNextUnlocksNextLevel() {
        PercentageDataUpdateActivity quiz = openQuiz();
        // Ten right answers end level 1: the result shows 10, and 10 is stored as its score.
        for (int i = 0; i < 10; i++) {
            answerAndWait(quiz, true);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals("10", ((TextView) result.findViewById(R.id.tv_right_ans_result)).getText().toString());
        assertEquals(10, new LevelDatabase(context).getPercentage2LevelStar("1").get(0).getScore());

        // Next advances the static level to 2, stores level 2 as unlocked and closes the result.
        result.findViewById(R.id.iv_next).performClick();
        assertEquals(2, AppState.levelProgress4);
        assertEquals(1, new LevelDatabase(context).loadPercentage2Levels().get(1).getStatus());
        assertFalse(result.isShowing());
    }

    @Test
    public void ratePromptFromThirdLevelLetsTheGameContinue() {
        // A stored count of 2 makes finishing this level show the rate prompt. Declining it must
        // still lead to the result dialog with its next button.
        PrefsHelper.setIntPref(context, "SAVED_LEVEL_COUNT", 2);
        PercentageDataUpdateActivity quiz = openQuiz();
        for (int i = 0; i < 10; i++) {
            answerAndWait(quiz, true);
        }
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.shared_rate_title), shadowOf(rate).getTitle().toString());
        rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.iv_next) != null);
    }

    @Test
    public void tipsScreenShowsWorkedExampleOfTheQuestion() {
        PercentageDataUpdateActivity quiz = openQuiz();
        quiz.imgTips.performClick();
        Intent tipsIntent = shadowOf(quiz).getNextStartedActivity();
        VideoItem question = quiz.questions.get(0);
        ShowPercentageTricksActivity tips = Robolectric.buildActivity(ShowPercentageTricksActivity.class, tipsIntent).setup().get();
        // The tips screen swaps the order: the percent (number2 with "%") comes first, then the
        // base (number1), then the answer and the percentage_2 steps.
        assertEquals(question.getNumber2() + "%", ((TextView) tips.findViewById(R.id.txt_tips_num_1)).getText().toString());
        assertEquals(question.getNumber1(), ((TextView) tips.findViewById(R.id.txt_tips_num_2)).getText().toString());
        assertEquals(question.getAnswer(), ((TextView) tips.findViewById(R.id.txt_tips_num_ans)).getText().toString());
        assertEquals(context.getResources().getStringArray(R.array.percentage_2).length,
                ((LinearLayout) tips.findViewById(R.id.liner_text)).getChildCount());
    }
}
