/*
 * Runs LevelDatabase against a new copy of the bundled asset under Robolectric; each test copies
 * the file into the app's database path, opens it, and closes it afterwards. The tests check the
 * addition grid's starting state, that stars and unlocks land in their own topic's table, the
 * shape of a times-11 question, and saving and deleting history rows.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The database needs no app start-up, so a plain Application stands in for MainApplication.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LevelDatabaseTest {
    private LevelDatabase db;

    // Puts the bundled database where the app's first start copies it.
    @Before
    public void copyAsset() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath(LevelDatabase.DATABASE_NAME);
        file.getParentFile().mkdirs();
        // Both streams close when the block ends, even on failure, so the file is complete before
        // LevelDatabase opens it.
        try (InputStream in = context.getAssets().open("hindi_database.sql"); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns the number of bytes it filled, up to 8192; the loop stops at the first
            // result of zero or -1, the end of the asset.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        db = new LevelDatabase(context);
    }

    @After
    public void close() {
        db.closeDatabase();
    }

    @Test
    public void levelGridHasTenLevelsWithOnlyTheFirstOpen() {
        ArrayList<TimeRecord> levels = db.loadAddLevels();
        assertEquals(10, levels.size());
        assertEquals(1, levels.get(0).getLevelNumber());
        // Status 1 means open and 0 means locked: level 1 starts open and level 10 starts locked.
        assertEquals(1, levels.get(0).getStatus());
        assertEquals(10, levels.get(9).getLevelNumber());
        assertEquals(0, levels.get(9).getStatus());
    }

    @Test
    public void squareStarsAreStoredInTheSquareTable() {
        db.updateSquareBtw10To19Star(3, 3, 7);
        // Level 3 is row index 2 of the full list. The same level of the multiplication
        // ending-in-1 topic keeps score 0, so the write touched only the square table.
        assertEquals(7, db.getSquareBetween10To19LevelStars("3").get(0).getScore());
        assertEquals(7, db.getSquareBetween10To19Levels().get(2).getScore());
        assertEquals(0, db.getMultiplicationEndingIn1LevelStars("3").get(0).getScore());
    }

    @Test
    public void unlockFromTheGridOpensTheLevelOfThatTopic() {
        db.updateLevelSetOne(2, 1);
        // Row index 1 is level 2; it is opened in the exponentiation 2a list while the
        // exponentiation star list still shows it locked.
        assertEquals(1, db.getExponentiation2aLevels().get(1).getStatus());
        assertEquals(0, db.getExponentiation2LevelStars().get(1).getStatus());
    }

    @Test
    public void questionOfLevelFourMultipliesItsNumberBy11() {
        VideoItem question = db.getMultiplicationTwodigitNumberBy11Questions("35").get(0);
        assertEquals("11", question.getNumber2());
        // For example, a number1 of 23 must come with the answer 253, and that answer must be one
        // of the four options.
        assertEquals(Integer.parseInt(question.getNumber1()) * 11, Integer.parseInt(question.getAnswer()));
        assertTrue(Arrays.asList(question.getOption1(), question.getOption2(), question.getOption3(), question.getOption4()).contains(question.getAnswer()));
    }

    @Test
    public void savedAnswerShowsInHistoryAndIsDeletedAloneOrWithItsDay() {
        db.saveHistory("Add", "12", "30", "42", "+");
        db.saveHistory("Per", "80", "25", "20", "%");
        ArrayList<VideoItem> history = db.getHistory();
        assertEquals(2, history.size());
        assertEquals("Add", history.get(0).getCategory());
        // The argument order is category, first number, second number, answer, operator, and rows
        // come back in the order they were saved.
        assertEquals("12 + 30 = 42", history.get(0).getNum1() + " " + history.get(0).getOperator() + " " + history.get(0).getNum2() + " = " + history.get(0).getAnswer());
        db.deleteHistory(history.get(0).getId());
        assertEquals("Per", db.getHistory().get(0).getCategory());
        // The first ten characters of the remaining row's time give its day. Both rows were saved
        // in the same run, so deleting that day empties the history.
        db.deleteHistoryByDate(history.get(1).getTime().substring(0, 10));
        assertTrue(db.getHistory().isEmpty());
    }
}
