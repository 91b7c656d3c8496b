package app.common.library.base.core.utils.database;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import maths.solutions.forany.question.formula.tricks.Activity.MainActivity;

/**
 * Copies the bundled database (MainActivity.databaseStream, opened on the asset) over the
 * app's database file, then closes the stream.
 */
public class DatabaseCopier {

    public static void copy(Context context) throws IOException {
        try (InputStream in = MainActivity.databaseStream;
             OutputStream out = new FileOutputStream(context.getDatabasePath("hindi_database.sql"))) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }
}
