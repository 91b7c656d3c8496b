/*
 * Drives the addition screens end to end under Robolectric: the menu opens a trick page, the trick
 * page opens a level grid, a grid row opens the quiz, and the quiz ends in a result dialog. At
 * each step, the started Intent is read from the current activity's shadow and the next activity
 * is built from it by hand. The helpers copy the bundled database, reset AppState, lay out grid
 * rows and answer by question type. They also advance the main looper's clock, which drives
 * delayed steps such as the countdown.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

@RunWith(RobolectricTestRunner.class)
public class AdditionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void copyDatabase() throws Exception {
        // The database file is replaced before every test, so stars, unlocks and history never
        // carry over from an earlier test.
        File db = context.getDatabasePath("hindi_database.sql");
        db.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("hindi_database.sql")) {
            Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // AppState's fields are static and read by the activities, so each test resets both
        // current levels to 1 and the trick points to 0.
        AppState.addLevel = AppState.addCloseTo100Level = 1;
        AppState.trickPoint = 0;
    }

    private static void idle(long millis) {
        // Runs every main-looper task that falls due within the next millis, delayed ones
        // included; 0 runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private AdditionLevelActivity grid(String type) {
        // The "add" extra picks the grid's topic: "1" gives the plain addition levels and "2" the
        // close-to-100 levels, as the tests below check.
        Intent intent = new Intent(context, AdditionLevelActivity.class).putExtra("add", type);
        return Robolectric.buildActivity(AdditionLevelActivity.class, intent).setup().get();
    }

    private static View row(AdditionLevelActivity grid, int position) {
        RecyclerView list = grid.findViewById(R.id.recycle_view_sub);
        // A RecyclerView creates no row views until it is measured and laid out. At 1080 by 1920
        // pixels the first rows exist, and findViewHolderForAdapterPosition returns null for any
        // row that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the quiz of the given level the way the player does: a tap on its grid row. */
    private AddDataUpdateActivity quiz(int level) {
        if (level > 1) {
            // Levels above 1 start locked, and this write with 1 is what lets the row of that
            // level open the quiz.
            new LevelDatabase(context).setAddScore(level, 1);
        }
        AdditionLevelActivity grid = grid("1");
        row(grid, level - 1).findViewById(R.id.liner_unlock).performClick();
        // Robolectric records the started activity instead of launching it, so the quiz is built
        // from that recorded Intent.
        Intent next = shadowOf(grid).getNextStartedActivity();
        return Robolectric.buildActivity(AddDataUpdateActivity.class, next).setup().get();
    }

    /** Answers the shown question right or wrong with the control its type shows. */
    private static void answer(AddDataUpdateActivity quiz, boolean right) {
        // Item 0 of videoItems is taken to be the question on screen.
        VideoItem question = quiz.videoItems.get(0);
        String answer = question.getAnswer();
        switch (question.getQuestionType()) {
            case "1":
                // Type "1" is typed in. A wrong answer appends a digit, so "42" becomes "421",
                // which can never match.
                AddDataUpdateActivity.answerEdit.setText(right ? answer : answer + "1");
                quiz.findViewById(R.id.btn_check).performClick();
                break;
            case "2":
                for (int id : new int[]{R.id.txt_op1, R.id.txt_op2, R.id.txt_op3, R.id.txt_op4}) {
                    TextView option = quiz.findViewById(id);
                    // Taps the first option whose match with the answer equals right: either the
                    // correct option or the first wrong one.
                    if (option.getText().toString().equals(answer) == right) {
                        option.performClick();
                        break;
                    }
                }
                break;
            default:
                // True/false shows option1 as the claim. img_btn_right is pressed when the claim's
                // truth equals right, otherwise img_btn_wrong; for example, a false claim answered
                // right presses img_btn_wrong.
                boolean claimTrue = question.getOption1().equals(answer);
                quiz.findViewById(claimTrue == right ? R.id.img_btn_right : R.id.img_btn_wrong).performClick();
        }
        // Waits 800 ms of looper time, the pause these tests allow before the next question is on
        // screen.
        idle(800);
    }

    /** Which of numpad, options, True, False and tips the player sees. */
    private static List<Boolean> shown(AddDataUpdateActivity quiz) {
        List<Boolean> shown = new ArrayList<>();
        for (int id : new int[]{R.id.liner_numpad, R.id.liner_option, R.id.liner_right, R.id.liner_wrong, R.id.img_tips}) {
            // isShown is true only when the view and all its ancestors are visible, so a hidden
            // parent container makes its child count as hidden.
            shown.add(quiz.findViewById(id).isShown());
        }
        return shown;
    }

    private static void playLevel(AddDataUpdateActivity quiz) {
        // Ten right answers finish a level and bring up the result dialog.
        for (int i = 0; i < 10; i++) {
            answer(quiz, true);
        }
    }

    @Test
    public void menuOpensTrickPageThenLevelGrid() {
        AdditionActivity menu = Robolectric.buildActivity(AdditionActivity.class).setup().get();
        assertEquals("1", ((TextView) menu.findViewById(R.id.txt_level_completed_additional)).getText().toString());
        menu.findViewById(R.id.liner_adding_close_to_100).performClick();
        Intent trickIntent = shadowOf(menu).getNextStartedActivity();
        AdditionTrickActivity trick = Robolectric.buildActivity(AdditionTrickActivity.class, trickIntent).setup().get();
        // One TextView is added for each line of the trick's string array.
        assertEquals(context.getResources().getStringArray(R.array.addition_close_to_100).length,
                ((LinearLayout) trick.findViewById(R.id.liner_text)).getChildCount());
        trick.findViewById(R.id.img_trick_next).performClick();
        Intent gridIntent = shadowOf(trick).getNextStartedActivity();
        assertEquals("2", gridIntent.getStringExtra("add"));
        AdditionLevelActivity grid = Robolectric.buildActivity(AdditionLevelActivity.class, gridIntent).setup().get();
        assertEquals(10, ((RecyclerView) grid.findViewById(R.id.recycle_view_sub)).getAdapter().getItemCount());
    }

    @Test
    public void unlockedLevelOpensQuizAtThatLevel() {
        AddDataUpdateActivity quiz = quiz(3);
        assertEquals(3, AppState.addLevel);
        // The level label reads " :3", including the leading space.
        assertEquals(" :3", ((TextView) quiz.findViewById(R.id.txt_level)).getText().toString());
    }

    @Test
    public void lockedLevelIsUnlockedForPoints() {
        PrefsHelper.setIntPref(context, "score", 500);
        AdditionLevelActivity grid = grid("2");
        row(grid, 1).findViewById(R.id.liner_lock).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the click posted, so the score and database writes are done before the
        // asserts.
        idle(0);
        // 500 points minus the unlock cost leaves 300, so AppState.unlockCost is 200 in this run.
        // Only the close-to-100 topic's level 2 opens; plain addition level 2 stays locked.
        assertEquals(300, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals(1, new LevelDatabase(context).loadAddNearTo100Levels().get(1).getStatus());
        assertEquals(0, new LevelDatabase(context).loadAddLevels().get(1).getStatus());
    }

    @Test
    public void lockedLevelWithoutPointsShowsNotEnoughPoints() {
        // No score has been saved, so the player has 0 points, and the locked row shows the
        // not-enough-points dialog while level 5 stays locked.
        AdditionLevelActivity grid = grid("1");
        row(grid, 4).findViewById(R.id.liner_lock).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.shared_locked_title), shadowOf(dialog).getTitle().toString());
        assertEquals(0, new LevelDatabase(context).loadAddLevels().get(4).getStatus());
    }

    @Test
    public void rightAnswerScoresAndWrongAnswerLosesPoints() {
        AddDataUpdateActivity quiz = quiz(1);
        answer(quiz, true);
        // A right answer adds 50 to score and 1 to trick_point. The wrong answer then takes 10, so
        // the score shows 50 - 10 = 40 and the counter shows question 3.
        assertEquals(50, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals(1, PrefsHelper.getIntPref(context, "trick_point", 0));
        answer(quiz, false);
        assertEquals("40", ((TextView) quiz.findViewById(R.id.txt_score)).getText().toString());
        assertEquals(" :3", ((TextView) quiz.findViewById(R.id.txt_question)).getText().toString());
    }

    /**
     * Level 1 asks all three types, in shuffled order; typed and four-option questions keep their
     * answer hidden ("?"), and an option is picked by a tap on its row's edge.
     */
    @Test
    public void eachQuestionTypeShowsOnlyItsControlsAndTheTipsAndNoAnswer() {
        AddDataUpdateActivity quiz = quiz(1);
        Set<String> types = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            VideoItem question = quiz.videoItems.get(0);
            String type = question.getQuestionType();
            types.add(type);
            // Expected flags for numpad, options, True, False and tips: type "1" shows only the
            // numpad, "2" only the options, "3" both True and False, and tips show every time.
            assertEquals(Arrays.asList(type.equals("1"), type.equals("2"), type.equals("3"), type.equals("3"), true), shown(quiz));
            if (!type.equals("3")) {
                assertEquals("?", ((TextView) quiz.findViewById(R.id.txt_sol)).getText().toString());
            }
            if (type.equals("3")) {
                quiz.findViewById(R.id.card_true).performClick();
                // Tapping True colors liner_right green when the claim in option1 is the answer,
                // and red otherwise.
                int verdict = question.getOption1().equals(question.getAnswer()) ? R.color.color_green : R.color.color_red;
                assertEquals(context.getColor(verdict), ((ColorDrawable) quiz.findViewById(R.id.liner_right).getBackground()).getColor());
                idle(800);
            } else if (type.equals("2")) {
                View row = quiz.findViewById(R.id.liner_op_1);
                // A down and an up at (2, 2) inside liner_op_1 make a tap, and idle(0) runs its
                // posted click before the color check.
                row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 2, 0));
                row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2, 2, 0));
                idle(0);
                assertEquals(Color.WHITE, ((TextView) quiz.findViewById(R.id.txt_op1)).getCurrentTextColor());
                idle(800);
            } else {
                answer(quiz, true);
            }
        }
        // Ten questions must have covered all three types: "1", "2" and "3".
        assertEquals(3, types.size());
    }

    @Test
    public void emptyAnswerIsRefused() {
        AddDataUpdateActivity quiz = quiz(1);
        AddDataUpdateActivity.answerEdit.setText(" ");
        quiz.findViewById(R.id.btn_check).performClick();
        // A blank entry only raises the toast, and mode stays at 1.
        assertEquals("Enter value ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, quiz.mode);
    }

    @Test
    public void countdownRunningOutCountsAWrongAnswer() {
        AddDataUpdateActivity quiz = quiz(1);
        // 100.5 s of looper time passes the countdown: mode turns to 2 and the score falls from 0
        // to -10, so the score can go negative.
        idle(100_500);
        assertEquals(2, quiz.mode);
        assertEquals(-10, PrefsHelper.getIntPref(context, "score", 0));
    }

    @Test
    public void finishedLevelStoresStarsAndHomeUnlocksNextLevel() {
        AddDataUpdateActivity quiz = quiz(1);
        playLevel(quiz);
        Dialog result = ShadowDialog.getLatestDialog();
        // The result dialog counts 10 right answers, and the stars table stores 10 for level "1".
        // Home then opens level 2 and returns to the grid.
        assertEquals("10", ((TextView) result.findViewById(R.id.tv_right_ans_result)).getText().toString());
        assertEquals(10, new LevelDatabase(context).getAddLevelStars("1").get(0).getScore());
        result.findViewById(R.id.iv_home).performClick();
        assertEquals(1, new LevelDatabase(context).loadAddLevels().get(1).getStatus());
        assertEquals(AdditionLevelActivity.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void levelGridShowsTheScoreOfAPlayedLevel() {
        AddDataUpdateActivity quiz = quiz(1);
        for (int i = 0; i < 10; i++) {
            // Seven right and three wrong answers, so the grid row then shows 7.
            answer(quiz, i < 7);
        }
        AdditionLevelActivity grid = grid("1");
        assertEquals("7", ((TextView) row(grid, 0).findViewById(R.id.add_score)).getText().toString());
    }

    @Test
    public void rotatedQuizLeavesOnlyTheNewScreensCountdown() {
        AdditionLevelActivity grid = grid("1");
        row(grid, 0).findViewById(R.id.liner_unlock).performClick();
        // recreate destroys the quiz and builds a new one from the same Intent. A score of -10
        // after the timeout, rather than -20, shows that only one countdown ran out.
        Robolectric.buildActivity(AddDataUpdateActivity.class, shadowOf(grid).getNextStartedActivity()).setup().recreate();
        idle(100_500);
        assertEquals(-10, PrefsHelper.getIntPref(context, "score", 0));
    }

    @Test
    public void ratePromptFromThirdLevelLetsTheGameContinue() {
        // With two levels already counted, finishing this one brings up the rate prompt before the
        // result.
        PrefsHelper.setIntPref(context, "SAVED_LEVEL_COUNT", 2);
        AddDataUpdateActivity quiz = quiz(1);
        playLevel(quiz);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.shared_rate_title), shadowOf(rate).getTitle().toString());
        // The "later" button dismisses the prompt, and its dismiss listener lets the result dialog
        // show; next then starts level 2 in the same quiz.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        result.findViewById(R.id.iv_next).performClick();
        assertEquals(2, AppState.addLevel);
        assertEquals(" :2", ((TextView) quiz.findViewById(R.id.txt_level)).getText().toString());
    }

    @Test
    public void tipsShowWorkedExampleOfTheQuestion() {
        AddDataUpdateActivity quiz = quiz(1);
        VideoItem question = quiz.videoItems.get(0);
        // The tips screen receives the shown question's first number and answer through the
        // Intent.
        quiz.findViewById(R.id.img_tips).performClick();
        Intent tipsIntent = shadowOf(quiz).getNextStartedActivity();
        ShowAdditionalTricksActivity tips = Robolectric.buildActivity(ShowAdditionalTricksActivity.class, tipsIntent).setup().get();
        assertEquals(question.getNumber1(), ((TextView) tips.findViewById(R.id.txt_tips_num_1)).getText().toString());
        assertEquals(question.getAnswer(), ((TextView) tips.findViewById(R.id.txt_tips_num_ans)).getText().toString());
    }
}
