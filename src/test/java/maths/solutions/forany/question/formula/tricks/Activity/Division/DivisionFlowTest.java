/*
 * Robolectric tests that drive the division screens from the topic menu through the trick page,
 * level grid, quiz and tips screen, checking scores, stars, unlocks and the next started screen.
 * Before each test, setUp copies the bundled level database into the app's database path and
 * resets the static division level. The helpers start screens with a topic key under the "div"
 * extra, take the intent each screen starts, reach rows of the level grid, press dialog buttons
 * and answer the current question with the controls of its type. The tests read score and level
 * state back from the "score" preference, the database and the screens.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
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

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;

import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

@RunWith(RobolectricTestRunner.class)
public class DivisionFlowTest {
    /**
     * The Robolectric application, set in setUp and used for assets, preferences, resources and
     * intents.
     */
    private Context context;

    // The bundled database where the app's first start copies it; every topic plays level 1.
    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // FileOutputStream cannot create the file unless the databases directory exists, so the
        // parent directory is made first.
        context.getDatabasePath(LevelDatabase.DATABASE_NAME).getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(LevelDatabase.DATABASE_NAME);
             OutputStream out = new FileOutputStream(context.getDatabasePath(LevelDatabase.DATABASE_NAME))) {
            // The whole asset is copied byte for byte, and try-with-resources closes both streams
            // even if the copy fails.
            in.transferTo(out);
        }
        AppState.divisionLevel = 1;
    }

    /**
     * Builds the screen with an intent carrying the topic key under "div" and runs it through
     * setup, so its views are created and shown before the test touches them.
     */
    private <T extends android.app.Activity> T start(Class<T> screen, String key) {
        return Robolectric.buildActivity(screen, new Intent(context, screen).putExtra("div", key)).setup().get();
    }

    /**
     * Takes the next intent the activity started and checks its target class; if nothing was
     * started the intent is null and the test fails with a NullPointerException.
     */
    private Intent next(android.app.Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this only
     * reaches rows the grid has bound.
     */
    private View row(DivisionLevelActivity grid, int position, int part) {
        RecyclerView list = grid.findViewById(R.id.recycle_view_sub);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(part);
    }

    // The latest AlertDialog's button; its click reaches the listener through the main looper.
    private void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int score() {
        return PrefsHelper.getIntPref(context, "score", 0);
    }

    // Answers the shown question right or wrong with the controls of its type; returns the view
    // that shows the verdict.
    private View answer(DivisionDataUpdateActivity quiz, boolean right) {
        // Index 0 of questionList is taken as the question on screen, and its type string picks
        // the input mode.
        VideoItem question = quiz.questionList.get(0);
        String answer = question.getAnswer();
        if (question.getQuestionType().equals("1")) {
            // A wrong answer appends "1", so "12" becomes "121"; the leading space matches the
            // lone space that emptyAnswerIsRefused shows is treated as empty.
            quiz.answerEdit.setText(" " + (right ? answer : answer + "1"));
            quiz.checkImage.performClick();
            return quiz.checkImage;
        }
        if (question.getQuestionType().equals("2")) {
            TextView[] options = {quiz.option1Text, quiz.option2Text, quiz.option3Text, quiz.option4Text};
            View[] layouts = {quiz.op1Layout, quiz.op2Layout, quiz.op3Layout, quiz.op4Layout};
            int i = 0;
            while (options[i].getText().toString().equals(answer) != right) i++;
            options[i].performClick();
            return layouts[i];
        }
        // Any other type is a true-or-false claim whose shown result is option1; if the claim is
        // false and a right answer is wanted, the wrong button is tapped, and the layout beside
        // the tapped button is returned.
        boolean statementTrue = question.getOption1().equals(answer);
        (statementTrue == right ? quiz.rightImage : quiz.wrongImage).performClick();
        return statementTrue == right ? quiz.rightLayout : quiz.wrongLayout;
    }

    /**
     * An ImageView verdict is checked by the drawable resource it was created from, and any other
     * view by its background color, which must be a ColorDrawable or the cast throws.
     */
    private void assertVerdict(View shown, boolean right) {
        if (shown instanceof ImageView) {
            assertEquals(right ? R.drawable.ic_right_green : R.drawable.ic_wrong_red,
                    shadowOf(((ImageView) shown).getDrawable()).getCreatedFromResId());
        } else {
            assertEquals(context.getColor(right ? R.color.color_green : R.color.color_red),
                    ((ColorDrawable) shown.getBackground()).getColor());
        }
    }

    /**
     * A level is ten questions; after each right answer the main looper is advanced 800 ms so the
     * quiz's delayed move to the next question runs before the next answer.
     */
    private void playLevel(DivisionDataUpdateActivity quiz) {
        for (int i = 0; i < 10; i++) {
            answer(quiz, true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        }
    }

    @Test
    public void menuOpensTrickPageThenLevelGridAndBackLeaves() {
        DivisionActivity menu = Robolectric.buildActivity(DivisionActivity.class).setup().get();
        LinearLayout rows = menu.findViewById(R.id.liner_division_topics);
        // The seventh menu row is the divide-by-4 topic, labelled with its progress out of ten
        // levels, and "17" is the topic count shown.
        assertEquals("Divide by 4   1/10", ((TextView) rows.getChildAt(6)).getText().toString());
        assertEquals("17", ((TextView) menu.findViewById(R.id.txt_level_complete)).getText().toString());
        rows.getChildAt(6).performClick();
        Intent trick = next(menu, DivisionTrickActivity.class);
        assertEquals("7", trick.getStringExtra("div"));

        DivisionTrickActivity page = Robolectric.buildActivity(DivisionTrickActivity.class, trick).setup().get();
        // The trick page shows one line for each entry of the division_by_4 string array.
        assertEquals(context.getResources().getStringArray(R.array.division_by_4).length,
                ((LinearLayout) page.findViewById(R.id.liner_text)).getChildCount());
        page.findViewById(R.id.img_trick_next).performClick();
        assertEquals("7", next(page, DivisionLevelActivity.class).getStringExtra("div"));

        // Back on the menu finishes it.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void gridOpensQuizAtTappedLevelOfItsTopic() {
        // With level 3 of the divide-by-4 topic saved as played, the grid shows it open (status 1)
        // at position 2, and tapping it sets the static level that the quiz then shows as " :3".
        new LevelDatabase(context).setDivisionBy4Score(3, 1);
        DivisionLevelActivity grid = start(DivisionLevelActivity.class, "7");
        assertEquals(1, grid.levelItems.get(2).getStatus());
        row(grid, 2, R.id.liner_unlock).performClick();
        assertEquals(3, AppState.divisionBy4Level);

        DivisionDataUpdateActivity quiz = Robolectric.buildActivity(DivisionDataUpdateActivity.class,
                next(grid, DivisionDataUpdateActivity.class)).setup().get();
        assertEquals(" :3", quiz.levelText.getText().toString());
        assertEquals("4", quiz.questionList.get(0).getNumber2());
    }

    @Test
    public void lockedLevelIsRefusedWithoutPointsAndUnlockedForThem() {
        DivisionLevelActivity grid = start(DivisionLevelActivity.class, "5");
        // With no points the positive button refuses the unlock and the level stays at status 0.
        row(grid, 1, R.id.liner_lock).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, grid.levelItems.get(1).getStatus());

        PrefsHelper.setIntPref(context, "score", 500);
        row(grid, 1, R.id.liner_lock).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // With 500 points the unlock cost is taken off, and level 2 opens in the database, in the
        // grid's list and in the score shown on the grid.
        assertEquals(500 - AppState.unlockCost, score());
        assertEquals(1, new LevelDatabase(context).getDivisionBy0_2_5LevelStars().get(1).getStatus());
        assertEquals(1, grid.levelItems.get(1).getStatus());
        assertEquals(String.valueOf(score()), grid.scoreText.getText().toString());
    }

    @Test
    public void rightAnswerScoresAndWrongOneShowsWrong() {
        DivisionDataUpdateActivity quiz = start(DivisionDataUpdateActivity.class, "1");
        // From a score of 0, a right answer gives 50 and the following wrong one takes off 10,
        // leaving 40.
        assertVerdict(answer(quiz, true), true);
        assertEquals(50, score());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertVerdict(answer(quiz, false), false);
        assertEquals(40, score());
        assertEquals("40", quiz.scoreText.getText().toString());
    }

    @Test
    public void emptyAnswerIsRefused() {
        DivisionDataUpdateActivity quiz = start(DivisionDataUpdateActivity.class, "1");
        // A lone space is refused with a toast, and neither the question number nor the score
        // moves.
        quiz.answerEdit.setText(" ");
        quiz.checkImage.performClick();
        assertEquals("Enter value ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, quiz.questionNumber);
        assertEquals(0, score());
    }

    @Test
    public void finishedLevelSavesStarsAndNextUnlocksTheNextLevel() {
        DivisionDataUpdateActivity quiz = start(DivisionDataUpdateActivity.class, "1");
        playLevel(quiz);
        Dialog complete = ShadowDialog.getLatestDialog();
        // Ten right answers show 10 on the result dialog and store a score of 10 for level 1.
        assertEquals("10", ((TextView) complete.findViewById(R.id.tv_right_ans_result)).getText().toString());
        LevelDatabase database = new LevelDatabase(context);
        assertEquals(10, database.getDivisionLevelStars("1").get(0).getScore());

        // Next advances the static level to 2, opens level 2 in the database and updates the
        // quiz's level label without leaving the screen.
        complete.findViewById(R.id.iv_next).performClick();
        assertEquals(2, AppState.divisionLevel);
        assertEquals(1, database.getDivisionLevelStars("2").get(0).getStatus());
        assertEquals(" :2", quiz.levelText.getText().toString());
    }

    // A level with no right answer after a three-star level shows no stars.
    @Test
    public void levelWithNoRightAnswerShowsNoStars() {
        DivisionDataUpdateActivity quiz = start(DivisionDataUpdateActivity.class, "1");
        playLevel(quiz);
        // Level 1 is played all right first, so level 2's result must not reuse its three-star
        // image.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_next).performClick();
        for (int i = 0; i < 10; i++) {
            answer(quiz, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        }
        ImageView stars = ShadowDialog.getLatestDialog().findViewById(R.id.iv_result_star);
        assertEquals(R.drawable.star_blank_3, shadowOf(stars.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void ratePromptLetsTheGameContinue() {
        // With two levels already counted, finishing this level brings up the rate prompt as the
        // latest AlertDialog; dismissing it must still leave the result dialog with its next
        // button.
        PrefsHelper.setIntPref(context, "SAVED_LEVEL_COUNT", 2);
        playLevel(start(DivisionDataUpdateActivity.class, "1"));
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.iv_next) != null);
    }

    @Test
    public void tipsShowTheQuestionAndItsTrick() {
        DivisionDataUpdateActivity quiz = start(DivisionDataUpdateActivity.class, "2");
        quiz.tipsImage.performClick();
        // The tips screen shows the question's first number and its answer, one line per entry of
        // the division_by_2 array, and no second picture.
        Intent tips = next(quiz, ShowDivisionTricksActivity.class);
        ShowDivisionTricksActivity screen = Robolectric.buildActivity(ShowDivisionTricksActivity.class, tips).setup().get();
        assertEquals(quiz.questionList.get(0).getNumber1(), ((TextView) screen.findViewById(R.id.txt_tips_num_1)).getText().toString());
        assertEquals(quiz.questionList.get(0).getAnswer(), ((TextView) screen.findViewById(R.id.txt_tips_num_ans)).getText().toString());
        assertEquals(context.getResources().getStringArray(R.array.division_by_2).length,
                ((LinearLayout) screen.findViewById(R.id.liner_text)).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.img_sub_2).getVisibility());
    }

    // Each key plays one question of its own topic (key "15" once fell through into "16").
    @Test
    public void eachTopicPlaysItsOwnQuestions() {
        // Keys 2 to 17 map in order to these divisors, so key 2 gives "2" and key 15 gives
        // divisors[13], "25"; each quiz built here holds exactly one question.
        String[] divisors = {"2", "3", "0.2", "0.25", "0.5", "4", "5", "6", "7", "8", "9", "15", "20", "25", "40", "50"};
        for (int key = 2; key <= 17; key++) {
            DivisionDataUpdateActivity quiz = start(DivisionDataUpdateActivity.class, String.valueOf(key));
            assertEquals(1, quiz.questionList.size());
            assertEquals(divisors[key - 2], quiz.questionList.get(0).getNumber2());
        }
    }
}
