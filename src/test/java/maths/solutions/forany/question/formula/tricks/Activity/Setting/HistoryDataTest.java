/*
 * Checks the history screen against a real copy of the bundled database. Setup copies an asset
 * file over the app's database path and opens LevelDatabase on it. Tests then write answers
 * through saveHistory, build HistoryData, and read or click rows of its list. The copy replaces
 * any existing file, so each test starts from the same database contents.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.R;

@RunWith(RobolectricTestRunner.class)
public class HistoryDataTest {
    /**
     * Opened in setup on the freshly copied file; tests use it both to seed history rows and to
     * check what the screen's delete buttons removed.
     */
    private LevelDatabase db;

    // Puts the bundled database where the category home's first start copies it.
    @Before
    public void copyDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath(LevelDatabase.DATABASE_NAME);
        // getDatabasePath points into a databases folder that may not exist yet in a fresh
        // Robolectric app, and Files.copy fails when the target's parent directory is missing.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("hindi_database.sql")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        db = new LevelDatabase(context);
    }

    private static RecyclerView laidOutList(HistoryData history) {
        RecyclerView list = history.findViewById(R.id.rcv_history);
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // pass getChildAt(0) would return null; the fixed 1080 by 1920 area leaves room for the
        // first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void emptyHistoryShowsItsText() {
        HistoryData history = Robolectric.buildActivity(HistoryData.class).setup().get();
        // Passes only while the copied database holds no history rows, since nothing is saved in
        // this test.
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_history).getVisibility());
    }

    @Test
    public void answersShowNewestFirstAndDeleteOneOrADay() {
        db.saveHistory("Add", "12", "5", "17", "+");
        db.saveHistory("Sub", "40", "8", "32", "-");
        db.saveHistory("Mul", "7", "6", "42", "*");
        HistoryData history = Robolectric.buildActivity(HistoryData.class).setup().get();
        assertEquals(View.GONE, history.findViewById(R.id.tv_history).getVisibility());
        RecyclerView list = laidOutList(history);
        // The third save is on top, so rows run newest first; the question reads number, operator
        // and number joined by spaces.
        assertEquals("7 * 6", ((TextView) list.getChildAt(0).findViewById(R.id.txt_qus)).getText().toString());

        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, db.getHistory().size());
        // The list is laid out again so its first child shows the data after the deletion; the
        // next-newest entry, the subtraction, is now first.
        assertEquals("40 - 8", ((TextView) laidOutList(history).getChildAt(0).findViewById(R.id.txt_qus)).getText().toString());

        // The date button on the first row clears both remaining entries, which were saved the
        // same day, and the empty text becomes visible again.
        laidOutList(history).getChildAt(0).findViewById(R.id.iv_delete_date).performClick();
        assertEquals(0, db.getHistory().size());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_history).getVisibility());
    }
}
