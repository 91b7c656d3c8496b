/*
 * Exercises the subtraction section: the menu, the trick page, the level grids of the three
 * topics, locking and unlocking levels, scoring in the quiz, the end-of-level result and the tips
 * page. Before each test the bundled database is copied in fresh and the static level counters are
 * reset, so tests do not see one another's progress. The helpers build a grid for a topic, force
 * its list to lay out so rows exist, open a quiz through a row tap, and answer the current
 * question right or wrong whatever its type.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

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
public class SubtractionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void copyDatabase() throws Exception {
        // REPLACE_EXISTING overwrites any copy left by an earlier test, so every test starts from
        // the shipped levels and locks.
        File db = context.getDatabasePath("hindi_database.sql");
        db.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("hindi_database.sql")) {
            Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The AppState fields are static and are not restored by the per-test setup, so all three
        // topic levels are reset to 1 here.
        AppState.subLevel = AppState.subCloseTo100Level = AppState.subFrom1000Level = 1;
    }

    private static void idle(long millis) {
        // Advances the main looper's virtual clock, running anything posted within that time;
        // idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The "sub" extra picks the topic: the menu's from-1000 tile sends "3", and quiz opens topic
     * "2".
     */
    private SubtractionLevelActivity grid(String type) {
        Intent intent = new Intent(context, SubtractionLevelActivity.class).putExtra("sub", type);
        return Robolectric.buildActivity(SubtractionLevelActivity.class, intent).setup().get();
    }

    private static View row(SubtractionLevelActivity grid, int position) {
        RecyclerView list = grid.findViewById(R.id.recycle_view_sub);
        // A RecyclerView creates no rows until it is measured and laid out, and without this
        // findViewHolderForAdapterPosition returns null; 1080 by 1920 gives room for the rows used
        // here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the quiz of topic 2 at the given level by a tap on the level's row. */
    private SubstractDataUpdateActivity quiz(int level) {
        // Level 1 is open in the shipped database; higher levels get status 1, which the tests
        // read as unlocked. Rows count from 0, so level 4 is tapped at row 3.
        if (level > 1) {
            new LevelDatabase(context).updateSubCloseTo100Score(level, 1);
        }
        SubtractionLevelActivity grid = grid("2");
        row(grid, level - 1).performClick();
        Intent next = shadowOf(grid).getNextStartedActivity();
        return Robolectric.buildActivity(SubstractDataUpdateActivity.class, next).setup().get();
    }

    private static void answer(SubstractDataUpdateActivity quiz, boolean right) {
        VideoItem question = quiz.questions.get(0);
        String answer = question.getAnswer();
        switch (question.getQuestionType()) {
            case "1":
                // A wrong typed answer appends a digit, so an answer of "45" becomes "451".
                quiz.answerEdit.setText(right ? answer : answer + "1");
                quiz.findViewById(R.id.btn_check).performClick();
                break;
            case "2":
                for (int id : new int[]{R.id.txt_op1, R.id.txt_op2, R.id.txt_op3, R.id.txt_op4}) {
                    TextView option = quiz.findViewById(id);
                    // Taps the first option whose match with the answer equals right, so a wrong
                    // answer picks any option other than the correct one.
                    if (option.getText().toString().equals(answer) == right) {
                        option.performClick();
                        break;
                    }
                }
                break;
            default:
                // Any other type shows option1 as a claim to judge; when the claim is true and a
                // wrong answer is wanted, claimTrue == right is false and the wrong button is
                // tapped.
                boolean claimTrue = question.getOption1().equals(answer);
                quiz.findViewById(claimTrue == right ? R.id.img_btn_right : R.id.img_btn_wrong).performClick();
        }
        // The quiz moves to the next question after a delay, so 800 ms are idled before the next
        // answer is given.
        idle(800);
    }

    @Test
    public void menuOpensTrickPageThenLevelGrid() {
        SubstractActivity menu = Robolectric.buildActivity(SubstractActivity.class).setup().get();
        menu.findViewById(R.id.liner_substract_from_1000).performClick();
        Intent trickIntent = shadowOf(menu).getNextStartedActivity();
        SubtractionTrickActivity trick = Robolectric.buildActivity(SubtractionTrickActivity.class, trickIntent).setup().get();
        // The trick page is expected to add one line to liner_text for each entry of the
        // subtract_from_100 array.
        assertEquals(context.getResources().getStringArray(R.array.subtract_from_100).length,
                ((LinearLayout) trick.findViewById(R.id.liner_text)).getChildCount());
        trick.findViewById(R.id.img_trick_next).performClick();
        Intent gridIntent = shadowOf(trick).getNextStartedActivity();
        assertEquals("3", gridIntent.getStringExtra("sub"));
        SubtractionLevelActivity grid = Robolectric.buildActivity(SubtractionLevelActivity.class, gridIntent).setup().get();
        assertEquals(10, ((RecyclerView) grid.findViewById(R.id.recycle_view_sub)).getAdapter().getItemCount());
    }

    @Test
    public void unlockedLevelOpensQuizAtThatLevel() {
        SubstractDataUpdateActivity quiz = quiz(4);
        assertEquals(4, AppState.subCloseTo100Level);
        // The level label is expected to read " :4", the text before the level number included.
        assertEquals(" :4", ((TextView) quiz.findViewById(R.id.txt_level)).getText().toString());
        // Opens level 2 of topic 1 so that its row shows the unlock area tapped below.
        new LevelDatabase(context).setSubLevelScore(2, 1);
        SubtractionLevelActivity grid = grid("1");
        row(grid, 1).findViewById(R.id.liner_unlock).performClick();
        assertEquals(2, AppState.subLevel);
        assertEquals(SubstractDataUpdateActivity.class.getName(),
                shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedLevelIsUnlockedForPointsOrRefused() {
        SubtractionLevelActivity grid = grid("3");
        row(grid, 1).performClick();
        // With no points stored, the first tap on the locked row must show the locked dialog.
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.shared_locked_title), shadowOf(refused).getTitle().toString());
        PrefsHelper.setIntPref(context, "score", 250);
        row(grid, 1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // 250 points before and 50 after shows that unlocking costs 200 points.
        assertEquals(50, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals(1, new LevelDatabase(context).getSubFrom1000Levels().get(1).getStatus());
        // The grid's own list is updated as well, not only the database, so the row redraws as
        // unlocked.
        assertEquals(1, grid.levels.get(1).getStatus());
    }

    @Test
    public void answersChangeScoreAndEmptyAnswerIsRefused() {
        SubstractDataUpdateActivity quiz = quiz(1);
        // A single space counts as an empty answer and gives a toast.
        quiz.answerEdit.setText(" ");
        quiz.findViewById(R.id.btn_check).performClick();
        assertEquals("Enter value ", ShadowToast.getTextOfLatestToast());
        answer(quiz, true);
        // The score starts unset, a right answer adds 50 and a wrong one takes 10 away (50 to 40);
        // after two answers the quiz is on question 3.
        assertEquals(50, PrefsHelper.getIntPref(context, "score", 0));
        answer(quiz, false);
        assertEquals(40, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals(3, quiz.questionNumber);
    }

    @Test
    public void finishedLevelStoresStarsAndHomeUnlocksNextLevel() {
        SubstractDataUpdateActivity quiz = quiz(1);
        for (int i = 0; i < 10; i++) {
            answer(quiz, true);
        }
        // Ten right answers end the level and show the result dialog; the right-answer count, 10,
        // is also stored as the level's score.
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("10", ((TextView) result.findViewById(R.id.tv_right_ans_result)).getText().toString());
        assertEquals(10, new LevelDatabase(context).findSubCloseTo100LevelStars("1").get(0).getScore());
        // Home unlocks the next level, both in AppState and in the database, and closes the quiz.
        result.findViewById(R.id.iv_home).performClick();
        assertEquals(2, AppState.subCloseTo100Level);
        assertEquals(1, new LevelDatabase(context).getSubCloseto100Levels().get(1).getStatus());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void tipsShowWorkedExampleOfTheQuestion() {
        SubstractDataUpdateActivity quiz = quiz(1);
        VideoItem question = quiz.questions.get(0);
        quiz.findViewById(R.id.img_tips).performClick();
        Intent tipsIntent = shadowOf(quiz).getNextStartedActivity();
        ShowsubtractionTricksActivity tips = Robolectric.buildActivity(ShowsubtractionTricksActivity.class, tipsIntent).setup().get();
        // The tips page is expected to show the current question's second number and its answer.
        assertEquals(question.getNumber2(), ((TextView) tips.findViewById(R.id.txt_tips_num_2)).getText().toString());
        assertEquals(question.getAnswer(), ((TextView) tips.findViewById(R.id.txt_tips_num_ans)).getText().toString());
    }
}
