/*
 * Robolectric tests for the nth-root screens: menu, trick page, level grid, quiz, result dialog
 * and tips screen, each test run against a fresh copy of the bundled database. The topic key sent
 * as "nthroot" picks the root: key "2" shows cube roots ("3√…") and key "3" shows fourth roots
 * ("4√…"). The helpers build a topic's grid and force its RecyclerView through layout to tap a
 * row. They open level 1 through the grid, and play a level with ten right answers. root() works
 * out the true root from the text on screen, so answer() can reply rightly or wrongly in the
 * numpad, option or right/wrong mode.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.database.LevelDatabase;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NthRootFlowTest {
    private Context context;
    private LevelDatabase db;

    // The bundled database where MainActivity's first start copies it.
    @Before
    public void setUp() throws IOException {
        // The databases directory is created, then the asset is streamed over the database file in
        // 8 KB chunks. The loop stops when read returns -1 at the end of the stream.
        context = RuntimeEnvironment.getApplication();
        context.getDatabasePath(LevelDatabase.DATABASE_NAME).getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("hindi_database.sql");
             OutputStream out = new FileOutputStream(context.getDatabasePath(LevelDatabase.DATABASE_NAME))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        db = new LevelDatabase(context);
        // ShadowMediaPlayer fails on a data source with no registered media info, so an empty
        // MediaInfo is supplied for every source and the screens' sounds can play without error.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void menuOpensTrickPageWhichOpensTheLevelGrid() {
        NthRootActivity menu = Robolectric.buildActivity(NthRootActivity.class).setup().get();
        // Before any play, the menu shows "1" for this topic. Tapping it sends key "2" to the
        // trick page, which forwards the same key to a grid of ten levels.
        assertEquals("1", text(menu.findViewById(R.id.txt_level_completed_exponential_a_2_10_to_99)));
        menu.findViewById(R.id.liner_exponential_a_2_10_to_99).performClick();
        Intent trick = shadowOf(menu).getNextStartedActivity();
        assertEquals(NthRootTrickActivity.class.getName(), trick.getComponent().getClassName());
        assertEquals("2", trick.getStringExtra("nthroot"));

        NthRootTrickActivity page = Robolectric.buildActivity(NthRootTrickActivity.class, trick).setup().get();
        page.findViewById(R.id.img_trick_next).performClick();
        Intent grid = shadowOf(page).getNextStartedActivity();
        assertEquals(NthRootLevelActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("2", grid.getStringExtra("nthroot"));
        NthRootLevelActivity levels = Robolectric.buildActivity(NthRootLevelActivity.class, grid).setup().get();
        assertEquals(10, ((RecyclerView) levels.findViewById(R.id.recycle_view_sub)).getAdapter().getItemCount());
    }

    @Test
    public void unlockedLevelOpensTheQuizAtThatLevel() {
        // Marks level 4 of the fourth roots as reached, so row 3 of grid "3" shows its unlocked
        // layout.
        db.setNthRoot4aScore(4, 1);
        NthRootLevelActivity grid = grid("3");
        row(grid, 3, R.id.liner_unlock).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(NthRootDataUpdateActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping the row stores the chosen level in static AppState before the quiz starts; the
        // quiz then reads it back as " :4".
        assertEquals(4, AppState.fourthRootLevel);

        NthRootDataUpdateActivity quiz = Robolectric.buildActivity(NthRootDataUpdateActivity.class, intent).setup().get();
        assertEquals(" :4", text(quiz.levelText));
        // Level 4 of the fourth roots asks the roots 11 to 14 (level 1 asks 2 to 5).
        assertTrue(text(quiz.num1Text).startsWith("4√") && root(quiz) >= 11);
    }

    @Test
    public void lockedLevelIsRefusedWithoutPointsAndUnlockedForThem() {
        // One point short: the refusal message names the price, and the second level stays at
        // status 0.
        PrefsHelper.setIntPref(context, "score", AppState.unlockCost - 1);
        NthRootLevelActivity grid = grid("1");
        row(grid, 1, R.id.liner_lock).performClick();
        assertEquals(context.getString(R.string.shared_not_enough_message, AppState.unlockCost),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, db.getNthRoot2Stars().get(1).getStatus());

        // With the price plus 50, confirming the unlock leaves exactly 50 points. The row switches
        // to its unlocked layout once the posted work has run.
        PrefsHelper.setIntPref(context, "score", AppState.unlockCost + 50);
        row(grid, 1, R.id.liner_lock).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(50, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals(1, db.getNthRoot2Stars().get(1).getStatus());
        assertEquals(View.VISIBLE, row(grid, 1, R.id.liner_unlock).getVisibility());
    }

    @Test
    public void rightAnswerRaisesTheScoreAndWrongOneShowsRed() {
        // Starting from 100, a right answer adds 50 and a wrong one takes 10. Preferences go 150
        // then 140, while the quiz label shows only this session's 50 then 40.
        PrefsHelper.setIntPref(context, "score", 100);
        NthRootDataUpdateActivity quiz = quiz("1");
        answer(quiz, true);
        assertEquals(150, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals("50", text(quiz.scoreText));

        ShadowLooper.idleMainLooper(800, MILLISECONDS);
        View shown = answer(quiz, false);
        assertEquals(140, PrefsHelper.getIntPref(context, "score", 0));
        assertEquals("40", text(quiz.scoreText));
        if (shown instanceof ImageView) {
            assertEquals(R.drawable.ic_wrong_red, shadowOf(((ImageView) shown).getDrawable()).getCreatedFromResId());
        } else {
            assertEquals(context.getColor(R.color.color_red), ((ColorDrawable) shown.getBackground()).getColor());
        }
    }

    @Test
    public void finishedLevelShowsResultSavesStarsAndHomeUnlocksTheNextLevel() {
        // Key "2" is the cube-root topic; its level-1 result and stored score of 10 are read
        // through the "3" queries.
        NthRootDataUpdateActivity quiz = quiz("2");
        playLevel(quiz);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("10", text(result.findViewById(R.id.tv_right_ans_result)));
        assertEquals(10, db.findNthRoot3Questions("1").get(0).getScore());

        // Home unlocks the second level and opens the grid.
        result.findViewById(R.id.iv_home).performClick();
        assertEquals(1, db.getNthRoot3Stars().get(1).getStatus());
        assertEquals(NthRootLevelActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratePromptFromTheThirdLevelLetsTheGameGoOnToTheNextLevel() {
        // With two levels already counted as saved, finishing this one shows the rate prompt
        // before the result dialog.
        PrefsHelper.setIntPref(context, "SAVED_LEVEL_COUNT", 2);
        NthRootDataUpdateActivity quiz = quiz("1");
        playLevel(quiz);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.shared_rate_title), shadowOf(prompt).getTitle().toString());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("10", text(result.findViewById(R.id.tv_right_ans_result)));

        // Next moves the same quiz to level 2; that level's row reads unlocked with score 0.
        result.findViewById(R.id.iv_next).performClick();
        assertEquals(" :2", text(quiz.levelText));
        assertEquals(1, db.loadNthRoot2aLevels("2").get(0).getStatus());
        assertEquals(0, db.loadNthRoot2aLevels("2").get(0).getScore());
    }

    @Test
    public void tipsScreenShowsTheRootIndexOverTheNumberOfTheQuestion() {
        NthRootDataUpdateActivity quiz = quiz("2");
        // The tips screen must repeat the question's "3√n" text and show its true root as the
        // answer.
        quiz.tipsImage.performClick();
        ShowNthRootTricksActivity tips = Robolectric.buildActivity(ShowNthRootTricksActivity.class,
                shadowOf(quiz).getNextStartedActivity()).setup().get();
        assertEquals(text(quiz.num1Text), text(tips.num1Text));
        assertTrue(text(tips.num1Text).startsWith("3√"));
        assertEquals(String.valueOf(root(quiz)), text(tips.answerText));
    }

    @Test
    public void emptyNumpadAnswerIsRefused() {
        PrefsHelper.setIntPref(context, "score", 100);
        NthRootDataUpdateActivity quiz = quiz("1");
        // Level 1 holds numpad questions; answer the others until one shows.
        while (quiz.numpadLayout.getVisibility() != View.VISIBLE) {
            answer(quiz, true);
            ShadowLooper.idleMainLooper(800, MILLISECONDS);
        }
        int score = PrefsHelper.getIntPref(context, "score", 0);
        // The check with nothing typed shows a toast, leaves the score unchanged and keeps the
        // button usable.
        quiz.checkImage.performClick();
        assertEquals("Enter value ", ShadowToast.getTextOfLatestToast());
        assertEquals(score, PrefsHelper.getIntPref(context, "score", 0));
        assertTrue(quiz.checkImage.isEnabled());
    }

    /**
     * A fresh grid for one topic key, built through setup() so its rows are loaded.
     */
    private NthRootLevelActivity grid(String topic) {
        return Robolectric.buildActivity(NthRootLevelActivity.class,
                new Intent(context, NthRootLevelActivity.class).putExtra("nthroot", topic)).setup().get();
    }

    /**
     * RecyclerView binds no rows until measured and laid out, so this is done before asking for
     * the holder at a position; an unbound position gives null.
     */
    private static View row(NthRootLevelActivity grid, int position, int id) {
        RecyclerView list = grid.findViewById(R.id.recycle_view_sub);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    // Level 1 of the topic, opened from its grid.
    private NthRootDataUpdateActivity quiz(String topic) {
        // Row 0 is level 1, which the tests treat as open without paying.
        NthRootLevelActivity grid = grid(topic);
        row(grid, 0, R.id.liner_unlock).performClick();
        return Robolectric.buildActivity(NthRootDataUpdateActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
    }

    /**
     * Ten right answers, each followed by an 800 ms wait so the next question appears; the tests
     * expect the tenth to end the level.
     */
    private static void playLevel(NthRootDataUpdateActivity quiz) {
        for (int i = 0; i < 10; i++) {
            answer(quiz, true);
            ShadowLooper.idleMainLooper(800, MILLISECONDS);
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    // The true root of the question shown ("k√n").
    private static long root(NthRootDataUpdateActivity quiz) {
        // Splits "k√n" at the root sign and rounds n to the power 1/k. For "4√14641", 14641^0.25
        // is 11; the rounding absorbs floating error such as 10.999999.
        String[] parts = text(quiz.num1Text).split("√");
        return Math.round(Math.pow(Long.parseLong(parts[1]), 1.0 / Integer.parseInt(parts[0])));
    }

    // Answers in the question's own input mode; returns the view that shows right or wrong.
    private static View answer(NthRootDataUpdateActivity quiz, boolean right) {
        String root = String.valueOf(root(quiz));
        // On the numpad, a wrong answer is the root with "1" appended ("11" becomes "111"). Each
        // character indexes digitButtons by its digit value.
        if (quiz.numpadLayout.getVisibility() == View.VISIBLE) {
            for (char digit : (right ? root : root + "1").toCharArray()) quiz.digitButtons[digit - '0'].performClick();
            quiz.checkImage.performClick();
            return quiz.checkImage;
        }
        if (quiz.optionContainer.getVisibility() == View.VISIBLE) {
            TextView[] options = {quiz.option1Text, quiz.option2Text, quiz.option3Text, quiz.option4Text};
            View[] layouts = {quiz.option1Layout, quiz.option2Layout, quiz.option3Layout, quiz.option4Layout};
            // The loop taps the first option whose match with the root equals the wanted outcome.
            // It has no bound, so if no option fits, the index passes 3 and throws.
            for (int i = 0; ; i++) {
                if (text(options[i]).equals(root) == right) {
                    options[i].performClick();
                    return layouts[i];
                }
            }
        }
        // Otherwise one proposed solution is shown: right is tapped when "the proposal is the
        // root" matches the wanted outcome, and the tapped layout is returned as the verdict view.
        View target = text(quiz.solutionText).equals(root) == right ? quiz.rightOptionLayout : quiz.wrongOptionLayout;
        target.performClick();
        return target;
    }
}
