/*
 * Runs each Square screen against a fresh copy of the bundled database. Screens are chained
 * through the intents the previous screen started, read from Robolectric's shadow, so their extras
 * travel as on a device. Tests read results back through LevelDatabase, the "score" preference,
 * static level counters on AppState and the toasts and dialogs shown. The helpers at the end open
 * a topic's grid or quiz, find grid rows, answer questions by type, and read texts and pictures.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Square category through its own screens: menu, trick page, level grid, quiz, tips. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {
    private Context context;
    /**
     * Opened on the copied file for seeding levels and reading back level statuses, stars and
     * history.
     */
    private LevelDatabase db;

    // The bundled database, where the category home's first start copies it; no countdown in the quiz.
    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath(LevelDatabase.DATABASE_NAME);
        file.getParentFile().mkdirs();
        // The asset copied here is named after the database itself, and REPLACE_EXISTING resets
        // levels, scores and history before every test.
        try (InputStream in = context.getAssets().open(LevelDatabase.DATABASE_NAME)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        db = new LevelDatabase(context);
        new SettingsStore(context).putString("SELECT_CHALLENGE", "no_limit");
    }

    @Test
    public void menuOpensTheTrickPageWhoseNextOpensTheTopicGrid() {
        SquareActivity menu = Robolectric.buildActivity(SquareActivity.class).setup().get();
        // These counts come from the bundled database as copied, so changing that asset changes
        // what is expected here.
        assertEquals("1", text(menu, R.id.txt_level_completed_square_btw_20_to_29));
        assertEquals("17", text(menu, R.id.txt_level_complete));
        menu.findViewById(R.id.liner_square_btw_20_to_29).performClick();
        Intent trick = shadowOf(menu).getNextStartedActivity();
        // The 20 to 29 row passes topic "2" under the "squ" extra, which the trick page and then
        // the grid receive.
        assertEquals("2", trick.getStringExtra("squ"));

        SquareTrickActivity page = Robolectric.buildActivity(SquareTrickActivity.class, trick).setup().get();
        // One child view per line of the topic's trick text array.
        assertEquals(page.getResources().getStringArray(R.array.square_between_20_to_29).length,
                ((LinearLayout) page.findViewById(R.id.liner_text)).getChildCount());
        page.findViewById(R.id.img_trick_next).performClick();
        Intent grid = shadowOf(page).getNextStartedActivity();
        assertEquals(SquareLevelActivity.class.getName(), grid.getComponent().getClassName());
        SquareLevelActivity levels = Robolectric.buildActivity(SquareLevelActivity.class, grid).setup().get();
        // The grid for a topic holds ten levels, the first labelled 1.
        assertEquals(10, levels.levelAdapter.getItemCount());
        assertEquals("1", ((TextView) row(levels, 0).findViewById(R.id.add_level)).getText().toString());
    }

    @Test
    public void tappingAnUnlockedLevelPlaysThatLevel() {
        // Writes level 3 of topic "8" before the grid reads the database; the tap below is on that
        // level's row at position 2.
        db.setSquareEndingIn75Score(3, 1);
        SquareLevelActivity grid = grid("8");
        row(grid, 2).findViewById(R.id.liner_unlock).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        // Position 2 becomes level 3: the tap stores position plus one in the topic's static
        // counter, and the quiz then shows level 3.
        assertEquals(3, AppState.levelCount8);
        SquareDataUpdateActivity quiz = Robolectric.buildActivity(SquareDataUpdateActivity.class, intent).setup().get();
        assertEquals(" :3", text(quiz, R.id.txt_level));
        // level 3 of "ending in 75" asks questions 21..30
        int id = Integer.parseInt(quiz.questions.get(0).getId());
        assertTrue(id >= 21 && id <= 30);
    }

    @Test
    public void lockedLevelIsUnlockedForPointsAndRefusedWithoutThem() {
        // Enough for exactly one unlock with 50 to spare: unlockCost + 50 − unlockCost = 50 after
        // the first unlock, and the second row is then refused.
        PrefsHelper.setIntPref(context, "score", AppState.unlockCost + 50);
        SquareLevelActivity grid = grid("1");
        row(grid, 1).findViewById(R.id.liner_lock).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm button's effects are checked only after the main looper runs what it posted.
        ShadowLooper.idleMainLooper();
        assertEquals(50, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals("50", text(grid, R.id.txt_score));
        // Status 1 marks the level at index 1 as unlocked, while index 2 stays 0 below.
        assertEquals(1, db.getSquareBetween10To19Levels().get(1).getStatus());

        row(grid, 2).findViewById(R.id.liner_lock).performClick();
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        // The refusal message is formatted with the unlock cost, and neither the level status nor
        // the score changes.
        assertEquals(context.getString(R.string.shared_not_enough_message, AppState.unlockCost), shadowOf(refusal).getMessage().toString());
        assertEquals(0, db.getSquareBetween10To19Levels().get(2).getStatus());
        assertEquals(50, PrefsHelper.getIntPref(context, "score", 0));
    }

    @Test
    public void rightAnswerScoresAndWrongAnswerCostsPointsBothKeptInHistory() {
        SquareDataUpdateActivity quiz = quiz("4");
        // A right answer adds 50 and a wrong one takes 10: 0 + 50 = 50, then 50 − 10 = 40.
        answer(quiz, true);
        assertEquals(50, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals("50", text(quiz, R.id.txt_score));
        // The quiz moves on after a delay; idling 800 ms runs it, so question 2 is showing.
        ShadowLooper.idleMainLooper(800, MILLISECONDS);
        assertEquals(" :2", text(quiz, R.id.txt_question));
        answer(quiz, false);
        assertEquals(40, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals("40", text(quiz, R.id.txt_score));
        // One history row per answer, right or wrong, since the copied database starts with none.
        assertEquals(2, db.getHistory().size());
    }

    @Test
    public void tenAnswersCompleteTheLevelStoreItsStarsAndNextPlaysTheUnlockedNextLevel() {
        SquareDataUpdateActivity quiz = quiz("1");
        // Each answer is followed by the 800 ms idle so the next question loads; the tenth answer
        // ends the level and shows the result dialog instead.
        for (int i = 0; i < 10; i++) {
            answer(quiz, true);
            ShadowLooper.idleMainLooper(800, MILLISECONDS);
        }
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("10", ((TextView) done.findViewById(R.id.tv_right_ans_result)).getText().toString());
        // Ten right answers are stored as the level's score among the stars for topic "1".
        assertEquals(10, db.getSquareBetween10To19LevelStars("1").get(0).getScore());

        // Next stays in the same quiz activity: it moves the counter to level 2, unlocks that
        // level in the database and shows level 2.
        done.findViewById(R.id.iv_next).performClick();
        assertEquals(2, AppState.levelCount1);
        assertEquals(1, db.getSquareBetween10To19Levels().get(1).getStatus());
        assertEquals(" :2", text(quiz, R.id.txt_level));
    }

    @Test
    public void ratePromptFromTheThirdLevelLetsTheGameContinue() {
        SquareDataUpdateActivity quiz = quiz("12");
        // With two levels already counted, this completion is the third, which shows the rate
        // prompt; declining it brings up the result dialog with its next button.
        PrefsHelper.setIntPref(context, "SAVED_LEVEL_COUNT", 2);
        // Called directly so the test does not have to play ten questions.
        quiz.onLevelCompleted();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_next));
    }

    @Test
    public void tipsShowTheWorkedExampleOfTheCurrentQuestion() {
        SquareDataUpdateActivity quiz = quiz("11");
        // Kept before the click so the tips can be compared with the question that was showing.
        VideoItem question = quiz.questions.get(0);
        quiz.findViewById(R.id.img_tips).performClick();
        ShowSquareTricksActivity tips = Robolectric.buildActivity(ShowSquareTricksActivity.class,
                shadowOf(quiz).getNextStartedActivity()).setup().get();
        assertEquals(question.getNumber1(), text(tips, R.id.txt_tips_num_1));
        assertEquals(question.getAnswer(), text(tips, R.id.txt_tips_num_ans));
        // Topic "11" uses the 40 to 49 trick lines, one child view each.
        assertEquals(tips.getResources().getStringArray(R.array.square_between_40_to_49).length,
                ((LinearLayout) tips.findViewById(R.id.liner_text)).getChildCount());
        tips.findViewById(R.id.iv_back).performClick();
        assertTrue(tips.isFinishing());
    }

    @Test
    public void sixtiesTrickShowsItsSecondPictureOnTheTrickPageAndInTheTips() {
        SquareTrickActivity page = Robolectric.buildActivity(SquareTrickActivity.class,
                new Intent(context, SquareTrickActivity.class).putExtra("squ", "13")).setup().get();
        // Pictures are compared by the resource they were loaded from, on the trick page and in
        // the tips for the same topic "13".
        assertEquals(R.drawable.square_btn_60_to_69_2, picture(page, R.id.img_sub_2));
        SquareDataUpdateActivity quiz = quiz("13");
        quiz.findViewById(R.id.img_tips).performClick();
        ShowSquareTricksActivity tips = Robolectric.buildActivity(ShowSquareTricksActivity.class,
                shadowOf(quiz).getNextStartedActivity()).setup().get();
        assertEquals(R.drawable.square_btn_60_to_69_1, picture(tips, R.id.img_sub_1));
        assertEquals(R.drawable.square_btn_60_to_69_2, picture(tips, R.id.img_sub_2));
    }

    @Test
    public void emptyAnswerIsRefusedWithAPrompt() {
        SquareDataUpdateActivity quiz = quiz("2");
        // A single space counts as empty: no points, a prompt, and the quiz stays on question 1.
        quiz.answerEdit.setText(" ");
        quiz.findViewById(R.id.btn_check).performClick();
        assertEquals("Enter value ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals(" :1", text(quiz, R.id.txt_question));
    }

    /**
     * Opens a topic's level grid directly, with the topic under the same "squ" extra the trick
     * page passes.
     */
    private SquareLevelActivity grid(String topic) {
        return Robolectric.buildActivity(SquareLevelActivity.class, new Intent(context, SquareLevelActivity.class)
                .putExtra("squ", topic)).setup().get();
    }

    // The quiz at level 1 of the topic, opened from the topic's grid.
    private SquareDataUpdateActivity quiz(String topic) {
        SquareLevelActivity grid = grid(topic);
        // Position 0 is level 1, tapped on its unlock view; the tests rely on the bundled database
        // leaving it open for every topic they use.
        row(grid, 0).findViewById(R.id.liner_unlock).performClick();
        return Robolectric.buildActivity(SquareDataUpdateActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
    }

    /**
     * Lays the grid out at 1080 by 1920 before asking for a holder, because a RecyclerView has
     * none for positions it has not laid out; a position off screen would give null.
     */
    private static View row(SquareLevelActivity grid, int position) {
        grid.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.recyclerView.layout(0, 0, 1080, 1920);
        return grid.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    // Answers the current question right or wrong the way its type asks (numpad, four options, true/false).
    private static void answer(SquareDataUpdateActivity quiz, boolean right) {
        VideoItem question = quiz.questions.get(0);
        String answer = question.getAnswer();
        // Type "1" is typed in: a wrong answer appends a digit, so "400" becomes "4001", which can
        // never match.
        if (quiz.questionType.equals("1")) {
            quiz.answerEdit.setText(right ? answer : answer + "1");
            quiz.findViewById(R.id.btn_check).performClick();
        } else if (quiz.questionType.equals("2")) {
            // Clicks the first option whose text matches the answer when right, or differs from it
            // when wrong; if none fits, nothing is clicked.
            for (int id : new int[]{R.id.txt_op1, R.id.txt_op2, R.id.txt_op3, R.id.txt_op4}) {
                TextView option = quiz.findViewById(id);
                if (option.getText().toString().equals(answer) == right) {
                    option.performClick();
                    return;
                }
            }
        } else {
            // Option 1 is the value being judged. If option 1 is "400" and the answer is "400", a
            // right answer clicks the right button and a wrong one the wrong button. If option 1
            // differs from the answer, the two are swapped.
            quiz.findViewById(question.getOption1().equals(answer) == right ? R.id.img_btn_right : R.id.img_btn_wrong).performClick();
        }
    }

    private static int picture(android.app.Activity activity, int id) {
        // Reads the resource id a shadow drawable records when it is loaded from a resource.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
