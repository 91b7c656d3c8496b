/*
 * Robolectric tests for the exponentiation screens: topic menu, trick page, level grid, quiz, tips
 * screen and the quiz's read-aloud and exit prompt. Before each test the bundled asset
 * "hindi_database.sql" is copied to the level database path. The tests pick a quiz level by
 * setting the static AppState progress field of a topic before starting the quiz with the topic
 * key under "exp". answer learns the correct result from the intent the tips button starts, then
 * answers through whichever input is visible: numpad, four options or a right/wrong pair. Scores,
 * stars and unlocks are read back from the "score" preference, the database and the screens.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

@RunWith(RobolectricTestRunner.class)
public class ExponentiationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // The app's first start copies the bundled database; these screens read it.
    @Before
    public void copyDatabase() throws Exception {
        File file = context.getDatabasePath(LevelDatabase.DATABASE_NAME);
        file.getParentFile().mkdirs();
        // The asset's own name differs from the database name, but it is written to the path of
        // LevelDatabase.DATABASE_NAME, where the screens open it.
        try (InputStream in = context.getAssets().open("hindi_database.sql"); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
    }

    private static Intent intent(Class<?> screen, String topic) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("exp", topic);
    }

    private ExponentiationLevelActivity grid(String topic) {
        // The list is measured and laid out at a fixed 1080 by 3000 pixels so its rows are bound;
        // without a layout, findViewHolderForAdapterPosition in row returns null.
        ExponentiationLevelActivity grid = Robolectric.buildActivity(ExponentiationLevelActivity.class, intent(ExponentiationLevelActivity.class, topic)).setup().get();
        RecyclerView list = grid.findViewById(R.id.recycle_view_sub);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return grid;
    }

    private static View row(ExponentiationLevelActivity grid, int position, int part) {
        RecyclerView list = grid.findViewById(R.id.recycle_view_sub);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(part);
    }

    private ExponentiaionDataUpdateActivity quiz(String topic) {
        return Robolectric.buildActivity(ExponentiaionDataUpdateActivity.class, intent(ExponentiaionDataUpdateActivity.class, topic)).setup().get();
    }

    // The question's numbers and answer, as the quiz hands them to its tips screen.
    private static Intent tips(ExponentiaionDataUpdateActivity quiz) {
        // Tapping tips starts the tips screen, and getNextStartedActivity takes that intent, whose
        // extras "NUM_1", "NUM_2" and "Answer" hold the question; answer calls this before every
        // reply, so the quiz's started intents are consumed here.
        quiz.findViewById(R.id.img_tips).performClick();
        return shadowOf(quiz).getNextStartedActivity();
    }

    private static boolean shown(ExponentiaionDataUpdateActivity quiz, int id) {
        return quiz.findViewById(id).getVisibility() == View.VISIBLE;
    }

    // Answers the current question right or wrong in its own input mode; returns the view that shows the verdict.
    private static View answer(ExponentiaionDataUpdateActivity quiz, boolean right) {
        String correct = tips(quiz).getStringExtra("Answer");
        if (shown(quiz, R.id.liner_numpad)) {
            // Each character of the answer taps the numpad button whose id name is "btn_" plus
            // that character; a wrong answer adds a trailing "1", so "64" is entered as 6, 4, 1.
            for (char digit : (right ? correct : correct + "1").toCharArray()) {
                quiz.findViewById(quiz.getResources().getIdentifier("btn_" + digit, "id", quiz.getPackageName())).performClick();
            }
            quiz.findViewById(R.id.btn_check).performClick();
            return quiz.findViewById(R.id.btn_check);
        }
        if (shown(quiz, R.id.liner_option)) {
            int[] options = {R.id.txt_op1, R.id.txt_op2, R.id.txt_op3, R.id.txt_op4};
            int[] rows = {R.id.liner_op_1, R.id.liner_op_2, R.id.liner_op_3, R.id.liner_op_4};
            // Taps the first option whose match with the correct answer equals the wanted verdict;
            // if no option qualifies the loop ends and control falls to the right/wrong check
            // below.
            for (int i = 0; i < 4; i++) {
                TextView option = quiz.findViewById(options[i]);
                if (option.getText().toString().equals(correct) == right) {
                    option.performClick();
                    return quiz.findViewById(rows[i]);
                }
            }
        }
        // txt_sol shows the claimed result; the right row is tapped when the claim's truth equals
        // the wanted verdict, so a false claim answered right taps liner_wrong.
        boolean claimTrue = ((TextView) quiz.findViewById(R.id.txt_sol)).getText().toString().equals(correct);
        int pick = claimTrue == right ? R.id.liner_right : R.id.liner_wrong;
        quiz.findViewById(pick).performClick();
        return quiz.findViewById(pick);
    }

    private static void nextQuestion() {
        // Advances the main looper 800 ms so the quiz's delayed move to the next question runs.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
    }

    private static void answerAllRight(ExponentiaionDataUpdateActivity quiz) {
        for (int i = 0; i < 10; i++) {
            answer(quiz, true);
            nextQuestion();
        }
    }

    @Test
    public void menuOpensTrickPageWhichOpensLevelGrid() {
        ExponentialActivity menu = Robolectric.buildActivity(ExponentialActivity.class).setup().get();
        // The menu shows "9" levels complete, and the a_6 row opens the trick page for topic "8".
        assertEquals("9", ((TextView) menu.findViewById(R.id.txt_level_complete)).getText().toString());
        menu.findViewById(R.id.liner_exponential_a_6).performClick();
        Intent trick = shadowOf(menu).getNextStartedActivity();
        assertEquals(ExponentialTrickActivity.class.getName(), trick.getComponent().getClassName());
        assertEquals("8", trick.getStringExtra("exp"));

        ExponentialTrickActivity page = Robolectric.buildActivity(ExponentialTrickActivity.class, trick).setup().get();
        page.findViewById(R.id.img_trick_next).performClick();
        Intent level = shadowOf(page).getNextStartedActivity();
        assertEquals(ExponentiationLevelActivity.class.getName(), level.getComponent().getClassName());
        // The trick page's next button starts the level grid with a "dia" extra; the grid lists
        // ten levels and shows a dialog on opening.
        assertEquals("dia", level.getStringExtra("dia"));

        ExponentiationLevelActivity grid = Robolectric.buildActivity(ExponentiationLevelActivity.class, level).setup().get();
        assertEquals(10, ((RecyclerView) grid.findViewById(R.id.recycle_view_sub)).getAdapter().getItemCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void openLevelStartsQuizAtThatLevel() {
        // With level 3 saved as played through updateExponentiation6Score, the third row of topic
        // "8" is open; tapping it sets levelProgressEight to 3, which the quiz then shows as "
        // :3".
        new LevelDatabase(context).updateExponentiation6Score(3, 1);
        ExponentiationLevelActivity grid = grid("8");
        row(grid, 2, R.id.liner_unlock).performClick();
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(ExponentiaionDataUpdateActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, AppState.levelProgressEight);

        ExponentiaionDataUpdateActivity quiz = Robolectric.buildActivity(ExponentiaionDataUpdateActivity.class, started).setup().get();
        assertEquals(" :3", ((TextView) quiz.findViewById(R.id.txt_level)).getText().toString());
    }

    @Test
    public void lockedLevelIsRefusedWithoutPointsAndUnlockedWithThem() {
        ExponentiationLevelActivity grid = grid("9");
        LevelDatabase db = new LevelDatabase(context);
        row(grid, 1, R.id.liner_lock).performClick();
        // Without points the dialog message is the not-enough-points string formatted with the
        // unlock cost, and level "2" (row 1) stays locked.
        assertEquals(context.getString(R.string.shared_not_enough_message, AppState.unlockCost),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, db.getExponentiationA9Levels("2").get(0).getStatus());

        PrefsHelper.setIntPref(context, "score", 500);
        row(grid, 1, R.id.liner_lock).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // With 500 points, confirming takes the cost off the score and opens level "2" in the
        // database and in the grid's list.
        assertEquals(500 - AppState.unlockCost, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals(1, db.getExponentiationA9Levels("2").get(0).getStatus());
        assertEquals(1, grid.levels.get(1).getStatus());
    }

    @Test
    public void rightAnswerScoresAndWrongAnswerShowsWrongState() {
        // Starting at level 5 of topic "8", a right answer gives 50 points and shows them, and the
        // next wrong answer takes off 10, leaving 40.
        AppState.levelProgressEight = 5;
        ExponentiaionDataUpdateActivity quiz = quiz("8");
        assertFalse(((TextView) quiz.findViewById(R.id.txt_num1)).getText().toString().isEmpty());
        answer(quiz, true);
        assertEquals(50, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals("50", ((TextView) quiz.findViewById(R.id.txt_score)).getText().toString());
        nextQuestion();

        View verdict = answer(quiz, false);
        assertEquals(40, PrefsHelper.getIntPref(context, "score", 0));
        if (verdict instanceof ImageView) {
            assertEquals(R.drawable.ic_wrong_red, shadowOf(((ImageView) verdict).getDrawable()).getCreatedFromResId());
        } else {
            assertEquals(quiz.getResources().getColor(R.color.color_red), ((ColorDrawable) verdict.getBackground()).getColor());
        }
    }

    @Test
    public void tenAnswersCompleteLevelStoreStarsAndNextOpensNextLevel() {
        AppState.levelProgressEight = 5;
        ExponentiaionDataUpdateActivity quiz = quiz("8");
        // Ten right answers show 10 on the result dialog and store that score for level "5"; next
        // sets levelProgressEight to 6, opens level "6" and closes the dialog.
        answerAllRight(quiz);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("10", ((TextView) result.findViewById(R.id.tv_right_ans_result)).getText().toString());
        LevelDatabase db = new LevelDatabase(context);
        assertEquals(10, db.findExponentiationLevels("5").get(0).getScore());

        result.findViewById(R.id.iv_next).performClick();
        assertEquals(6, AppState.levelProgressEight);
        assertEquals(1, db.findExponentiationLevels("6").get(0).getStatus());
        assertFalse(result.isShowing());
    }

    @Test
    public void ratePromptFromThirdLevelThenResultHomeReturnsToGrid() {
        // A saved level count of 2 makes finishing this level raise the rate prompt; after it is
        // dismissed the latest dialog is the result dialog, a different one, and home returns to
        // the grid.
        PrefsHelper.setIntPref(context, "SAVED_LEVEL_COUNT", 2);
        // The grid for topic "2" is built before the quiz starts, as it is in a real run of the
        // app.
        grid("2");
        AppState.levelProgressTwo = 1;
        ExponentiaionDataUpdateActivity quiz = quiz("2");
        answerAllRight(quiz);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing() && result != rate);
        result.findViewById(R.id.iv_home).performClick();
        assertEquals(ExponentiationLevelActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        // Finishing level 1 of topic "2" opens level "2".
        assertEquals(1, new LevelDatabase(context).findExponentiation2Levels10To19("2").get(0).getStatus());
    }

    @Test
    public void tipsShowTheQuestionAndItsAnswer() {
        AppState.levelProgressEight = 1;
        Intent sent = tips(quiz("8"));
        ShowExponentiationTricksActivity tips = Robolectric.buildActivity(ShowExponentiationTricksActivity.class, sent).setup().get();
        String base = sent.getStringExtra("NUM_1");
        // For topic "8" the tips screen shows the base followed by "6", so base "7" gives "76",
        // and the answer 7 to the sixth power, 117649.
        assertEquals(base + "6", ((TextView) tips.findViewById(R.id.txt_tips_num_1)).getText().toString());
        assertEquals(new BigInteger(base).pow(6).toString(), ((TextView) tips.findViewById(R.id.txt_tips_num_ans)).getText().toString());

        AppState.levelProgressThree = 1;
        sent = tips(quiz("3"));
        // For topic "3" the base has three digits and the answer is its square, so "125" gives
        // "15625".
        assertEquals(3, sent.getStringExtra("NUM_1").length());
        assertEquals(new BigInteger(sent.getStringExtra("NUM_1")).pow(2).toString(), sent.getStringExtra("Answer"));

        AppState.levelProgressOne = 1;
        sent = tips(quiz("1"));
        tips = Robolectric.buildActivity(ShowExponentiationTricksActivity.class, sent).setup().get();
        String exponent = sent.getStringExtra("NUM_2");
        // For topic "1" the question is a power of two: exponent "10" is shown as "210", and the
        // answer is 1024.
        assertEquals("2" + exponent, ((TextView) tips.findViewById(R.id.txt_tips_num_1)).getText().toString());
        assertEquals(BigInteger.TWO.pow(Integer.parseInt(exponent)).toString(), sent.getStringExtra("Answer"));
    }

    @Test
    public void cubeOfThreeDigitsTrickShowsItsSecondPictureOnTheTrickPageAndInTheTips() {
        // The trick page for topic "6" shows the second cube picture, and that topic's tips screen
        // shows both pictures.
        ExponentialTrickActivity page = Robolectric.buildActivity(ExponentialTrickActivity.class, intent(ExponentialTrickActivity.class, "6")).setup().get();
        assertEquals(R.drawable.expo_a_3_100_999_2, picture(page, R.id.img_sub_2));
        AppState.levelProgressSix = 1;
        ShowExponentiationTricksActivity tips = Robolectric.buildActivity(ShowExponentiationTricksActivity.class, tips(quiz("6"))).setup().get();
        assertEquals(R.drawable.expo_a_3_100_999, picture(tips, R.id.img_sub_1));
        assertEquals(R.drawable.expo_a_3_100_999_2, picture(tips, R.id.img_sub_2));
    }

    /**
     * Returns the resource id the ImageView's drawable was created from.
     */
    private static int picture(android.app.Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readAloudSpeaksEqualsApartFromTheNumbers() {
        AppState.levelProgressTwo = 1;
        ExponentiaionDataUpdateActivity quiz = quiz("2");
        String base = tips(quiz).getStringExtra("NUM_1");
        // The speaker is tapped first; the test then registers US English as available and calls
        // the shadow's init listener with SUCCESS itself, after which runs of spaces are collapsed
        // and the spoken text must begin with the base followed by " square equals".
        quiz.findViewById(R.id.img_vol_eyer).performClick();
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        shadowOf(quiz.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        String spoken = shadowOf(quiz.tts).getLastSpokenText().replaceAll(" +", " ");
        assertTrue(spoken, spoken.startsWith(base + " square equals"));
    }

    @Test
    public void emptyNumpadAnswerIsRefused() {
        AppState.levelProgressFive = 1;
        ExponentiaionDataUpdateActivity quiz = quiz("5");
        // Answers right until a numpad question appears; if none ever does, this loop does not
        // end.
        while (!shown(quiz, R.id.liner_numpad)) {
            answer(quiz, true);
            nextQuestion();
        }
        int score = PrefsHelper.getIntPref(context, "score", 0);
        // One digit followed by two backspaces leaves the input empty, so checking is refused with
        // a toast, the score is unchanged and the check button stays enabled.
        quiz.findViewById(R.id.btn_1).performClick();
        quiz.findViewById(R.id.btn_backsplace).performClick();
        quiz.findViewById(R.id.btn_backsplace).performClick();
        quiz.findViewById(R.id.btn_check).performClick();
        assertEquals("Enter value ", ShadowToast.getTextOfLatestToast());
        assertEquals(score, PrefsHelper.getIntPref(context, "score", 0));
        assertTrue(quiz.findViewById(R.id.btn_check).isEnabled());
    }

    @Test
    public void backAsksBeforeLeavingTheQuiz() {
        grid("9");
        AppState.levelProgressNine = 1;
        ExponentiaionDataUpdateActivity quiz = quiz("9");
        // Back opens an appcompat AlertDialog: the negative button closes it and keeps the quiz
        // open, and the positive button starts the level grid.
        quiz.onBackPressed();
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(exit.isShowing());
        assertNotNull(quiz.findViewById(R.id.txt_num1));

        quiz.onBackPressed();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ExponentiationLevelActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }
}
