/*
 * Stores and serves the drill data in one SQLite file: per-topic level progress, per-topic
 * questions, and a log of answered questions. Three private helpers carry all topic access. One
 * reads level rows into TimeRecord lists, one reads a question by id into a VideoItem list, and
 * one writes a single column of one level row. The hundreds of public one-liners only bind a fixed
 * table prefix, and for writes a column name, to those helpers, while the history methods work on
 * a separate history table. Every call goes through the helper's cached connection, which opens on
 * first use; onCreate builds nothing, so each table must already exist in the file before a query
 * runs.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;

/**
 * The level and question database. MainActivity copies the bundled asset hindi_database.sql over
 * this helper's file on the first start, so the tables come from the asset (made by
 * tools/make_db.py) and onCreate/onUpgrade leave the file alone. Each topic has a table
 * &lt;topic&gt;_levels (level, status 1 open / 0 locked, star = right answers) and a table
 * &lt;topic&gt;_questions (100 rows; level n asks ids 10n-9..10n). Answered questions go to history.
 */
public class LevelDatabase extends SQLiteOpenHelper {

    /**
     * File name the helper opens inside the app's database directory. DatabaseCopier writes to
     * context.getDatabasePath with this same literal, so the two must stay identical. If they
     * differ, the helper creates or opens a separate file that has none of the topic or history
     * tables, and queries against it fail with a missing-table error.
     */
    public static final String DATABASE_NAME = "hindi_database.sql";
    /**
     * Schema version passed to SQLiteOpenHelper. A file whose stored version already equals 1
     * opens with neither callback. A file stored at 0 gets the empty onCreate and is then stamped
     * 1. Raising this number runs the empty onUpgrade on existing files and stamps the new number
     * without touching any table or row.
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * Context handed to the constructor, kept for the lifetime of the helper.
     */
    private final Context context;

    /**
     * Builds the helper without touching the disk. SQLiteOpenHelper opens or creates the file only
     * when getReadableDatabase or getWritableDatabase is first called, which is what open triggers
     * early.
     */
    public LevelDatabase(Context context) {
        // The null cursor factory makes SQLite use its default cursor class for every rawQuery
        // below.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * SQLiteOpenHelper calls this inside a transaction when the file's stored version is 0.
     * Creating nothing here means a freshly created empty file stays empty, and the first topic or
     * history query on it throws for a missing table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Called when the stored version is below DATABASE_VERSION. With an empty body, an older file
     * is only restamped, and its tables and progress rows stay exactly as they were.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Forces the file to open, and to be created if absent, now rather than on the first query, so
     * an open failure surfaces at this call instead of inside a quiz screen.
     */
    public void open() {
        // The returned database is not kept because SQLiteOpenHelper caches it. Later
        // getReadableDatabase and getWritableDatabase calls in this class reuse that same
        // connection rather than opening new ones.
        getWritableDatabase();
    }

    /**
     * Closes the cached connection. Later calls to the methods below reopen it, because each one
     * asks the helper for the database again instead of holding a reference.
     */
    public void closeDatabase() {
        close();
    }

    // All level rows of a topic in level order, or only the row of the given level.
    private ArrayList<TimeRecord> levels(String topic, String level) {
        // The list starts empty, so a table with no rows, or a level that matches nothing, yields
        // an empty list rather than null.
        ArrayList<TimeRecord> rows = new ArrayList<>();
        // The table name comes from the topic prefix, e.g. topic add1 gives add1_levels. With
        // level null the query is SELECT level, status, star FROM add1_levels ORDER BY level with
        // no arguments. With level "3" it becomes the same SELECT ending in WHERE level = ? with
        // the single argument "3". Both ternaries test the same null check, so the placeholder and
        // its argument always appear together. Passing null through any single-level wrapper
        // therefore returns the full ordered list.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT level, status, star FROM " + topic + "_levels"
                + (level == null ? " ORDER BY level" : " WHERE level = ?"), level == null ? null : new String[]{level});
        // moveToNext returns false at once on an empty cursor, so the body may never run. Each
        // pass creates a fresh TimeRecord, so no two rows share an object.
        while (cursor.moveToNext()) {
            TimeRecord row = new TimeRecord();
            // Columns are read by position and must follow the SELECT order: 0 is level, 1 is
            // status, 2 is star. Reordering the SELECT without changing these indexes would swap
            // the values.
            row.setLevelNumber(cursor.getLong(0));
            row.setStatus(cursor.getLong(1));
            // The star column is stored through setScore. A row (5, 1, 8) becomes level number 5,
            // status 1 and score 8.
            row.setScore(cursor.getLong(2));
            // Rows are appended in cursor order, so in the all-levels query the ORDER BY clause is
            // what puts level 1 first in the list.
            rows.add(row);
        }
        // Closed after the loop so the cursor's memory window is released before the list is
        // handed back.
        cursor.close();
        return rows;
    }

    // The question with the given id, filled through the setters whose getters the quiz screens read.
    private ArrayList<VideoItem> question(String topic, String id) {
        // The list holds every row with the given id, so an id missing from the table gives an
        // empty list rather than null.
        ArrayList<VideoItem> rows = new ArrayList<>();
        // Eleven columns are selected in a fixed order, and each getter index below depends on
        // that order. Inserting a column into the SELECT would shift every later index. The id is
        // bound as an argument, while the topic is part of the table name. For example, topic mul4
        // with id "23" queries mul4_questions for id 23.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, num1, operator, num2, answer, option1, option2, option3, option4, type, solution FROM "
                + topic + "_questions WHERE id = ?", new String[]{id});
        // One VideoItem is created for each matching row, so no two results share state.
        while (cursor.moveToNext()) {
            VideoItem item = new VideoItem();
            // Every column is read with getString whatever its stored type, because SQLite
            // converts numbers to text. An integer id of 23 arrives as "23".
            item.setId(cursor.getString(0));
            // num1, at index 1, goes to setAuthor. getHistory uses the same setter for its num1
            // column, so questions and history rows carry the first operand in the same field.
            item.setAuthor(cursor.getString(1));
            // Index 2, the operator, is given to both setCategory and setOperator. For a question
            // row, category and operator therefore hold the same text, e.g. "+" in each.
            item.setCategory(cursor.getString(2));
            item.setOperator(cursor.getString(2));
            // num2, at index 3, goes to setImageUrl, and the answer, at index 4, goes to
            // setPlayUrl. getHistory pairs its num2 and answer columns with these same two
            // setters.
            item.setImageUrl(cursor.getString(3));
            item.setPlayUrl(cursor.getString(4));
            // The four options, at indexes 5 to 8, fill setDuration, setLevel, setType and setTags
            // in that order. So option1 lands in duration and option4 in tags.
            item.setDuration(cursor.getString(5));
            item.setLevel(cursor.getString(6));
            item.setType(cursor.getString(7));
            item.setTags(cursor.getString(8));
            // The type column, at index 9, goes to setViews, and the solution, at index 10, goes
            // to setRating. Both are the last values of the SELECT, so a new column appended after
            // solution would need index 11.
            item.setViews(cursor.getString(9));
            item.setRating(cursor.getString(10));
            rows.add(item);
        }
        // Closed after the loop, as in levels, so the cursor is released before the list is
        // returned.
        cursor.close();
        return rows;
    }

    /**
     * Writes one integer into one column of the row whose level matches, in the topic's levels
     * table. The wrappers pass either star with a count of right answers, or status with a lock
     * flag.
     */
    private void setLevelValue(String topic, String column, int level, int value) {
        ContentValues values = new ContentValues();
        // The column name is the map key, so update sets exactly that column and leaves the others
        // as they are. For example, column star with value 7 changes only that row's star.
        values.put(column, value);
        // For topic add1, column star, level 5 and value 7, this runs UPDATE add1_levels SET star
        // = 7 WHERE level = ? with the argument "5". A level with no row changes nothing and
        // raises no error, and the affected-row count from update is not passed on.
        getWritableDatabase().update(topic + "_levels", values, "level = ?", new String[]{String.valueOf(level)});
    }

    // Stores one answered question; the time is written in the form the history list parses.
    public void saveHistory(String category, String num1, String num2, String answer, String operator) {
        // The map keys must match the history table's column names. Category here is whatever text
        // the caller passes, whereas question rows put the operator into the category setter.
        ContentValues values = new ContentValues();
        values.put("category", category);
        values.put("num1", num1);
        values.put("num2", num2);
        values.put("answer", answer);
        values.put("operator", operator);
        // The pattern puts the day first, then a 12-hour clock: hh is the 12-hour field and aaa
        // the AM/PM marker, so 15:15 is written as 03:15 followed by the marker.
        // SimpleDateFormat(String) uses the default locale, so the marker text follows the device
        // language. deleteHistoryByDate matches on the leading dd-MM-yyyy part, so changing the
        // start of this pattern stops deletion by day from finding rows.
        values.put("time", new SimpleDateFormat("dd-MM-yyyy hh:mm aaa").format(new Date()));
        // insert returns the new row id, or -1 when the row cannot be stored, and neither value is
        // passed back to the caller.
        getWritableDatabase().insert("history", null, values);
    }

    // Every history row, oldest first.
    public ArrayList<VideoItem> getHistory() {
        ArrayList<VideoItem> rows = new ArrayList<>();
        // Rows are sorted by id, and there is no WHERE clause, so the list grows with every saved
        // answer until rows are deleted. The seven columns are read by position below and must
        // stay in this order.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, category, num1, num2, answer, operator, time FROM history ORDER BY id", null);
        while (cursor.moveToNext()) {
            VideoItem item = new VideoItem();
            // The id is read as a string, the same type deleteHistory takes.
            item.setId(cursor.getString(0));
            // The category column, at index 1, goes to setCategory. Question rows put the operator
            // there instead.
            item.setCategory(cursor.getString(1));
            // num1, num2 and answer land in setAuthor, setImageUrl and setPlayUrl, the same
            // setters question uses for those three values.
            item.setAuthor(cursor.getString(2));
            item.setImageUrl(cursor.getString(3));
            item.setPlayUrl(cursor.getString(4));
            // The operator, at index 5, goes to setOperator. The time string, at index 6, is
            // passed to setDate exactly as saveHistory formatted it, without any parsing.
            item.setOperator(cursor.getString(5));
            item.setDate(cursor.getString(6));
            rows.add(item);
        }
        // Closed before returning, as in the other readers.
        cursor.close();
        return rows;
    }

    public void deleteHistory(String id) {
        // Deletes the row whose id equals the given string. An id with no row deletes nothing, and
        // the count that delete returns is not passed on.
        getWritableDatabase().delete("history", "id = ?", new String[]{id});
    }

    // Deletes every row of one day; date is the "dd-MM-yyyy" start of the stored time.
    public void deleteHistoryByDate(String date) {
        // The argument becomes a LIKE prefix pattern. A day in dd-MM-yyyy form plus % matches
        // every time string saveHistory wrote on that day, whatever the clock part. Day and month
        // need their leading zeros, as the pattern writes them. An empty argument gives the bare
        // pattern %, which deletes every row. A null argument becomes the text null%, which
        // matches no time string saveHistory writes.
        getWritableDatabase().delete("history", "time LIKE ?", new String[]{date + "%"});
    }

    // Addition: topic N reads and writes the tables addN_levels and addN_questions.
    public ArrayList<TimeRecord> loadAddLevels() { return levels("add1", null); }
    /**
     * For add1, getLevels runs the same query as the loadAddLevels line above it, and
     * getAddLevelStars narrows the result to one level. setAddStar stores rightCount as star.
     * setAddScore and updateLevelLock both write status, so either one can open or lock a level.
     * For example, updateLevelLock(4, 1) sets status 1 on level 4.
     */
    public ArrayList<TimeRecord> getLevels() { return levels("add1", null); }
    public ArrayList<TimeRecord> getAddLevelStars(String level) { return levels("add1", level); }
    public ArrayList<VideoItem> findAdditionQuestions(String id) { return question("add1", id); }
    public void setAddStar(int id, int level, int rightCount) { setLevelValue("add1", "star", level, rightCount); }
    public void setAddScore(int level, int status) { setLevelValue("add1", "status", level, status); }
    public void updateLevelLock(int level, int status) { setLevelValue("add1", "status", level, status); }
    /**
     * add2 has the same shape as add1, using add2_levels and add2_questions. It has two list
     * readers, one single-level reader, one question reader, one star writer, and two status
     * writers that issue identical updates.
     */
    public ArrayList<TimeRecord> loadAddNearTo100Levels() { return levels("add2", null); }
    public ArrayList<TimeRecord> getAltLevels() { return levels("add2", null); }
    public ArrayList<TimeRecord> getAddNearTo100LevelStar(String level) { return levels("add2", level); }
    public ArrayList<VideoItem> findAdditionCloseTo100Questions(String id) { return question("add2", id); }
    public void setAddNearTo100Star(int id, int level, int rightCount) { setLevelValue("add2", "star", level, rightCount); }
    public void setAddNearTo100Score(int level, int status) { setLevelValue("add2", "status", level, status); }
    public void updateAltLevelLock(int level, int status) { setLevelValue("add2", "status", level, status); }

    // Substraction: topic N reads and writes the tables subN_levels and subN_questions.
    public ArrayList<TimeRecord> getSubLevels() { return levels("sub1", null); }
    /**
     * For sub1, getSubtractionLevels repeats getSubLevels above it. setSubLevelScore and
     * updateSubtractionLevel both set status. updateSubLevelStar(1, 2, 9) stores 9 in the star of
     * level 2 of sub1_levels.
     */
    public ArrayList<TimeRecord> getSubtractionLevels() { return levels("sub1", null); }
    public ArrayList<TimeRecord> findSubLevelStars(String level) { return levels("sub1", level); }
    public ArrayList<VideoItem> getSubtractionQuestions(String id) { return question("sub1", id); }
    public void updateSubLevelStar(int id, int level, int rightCount) { setLevelValue("sub1", "star", level, rightCount); }
    public void setSubLevelScore(int level, int status) { setLevelValue("sub1", "status", level, status); }
    public void updateSubtractionLevel(int level, int status) { setLevelValue("sub1", "status", level, status); }
    /**
     * sub2 works on sub2_levels and sub2_questions. getSubCloseto100Levels and getCloseTo100Levels
     * return the same ordered list, and updateSubCloseTo100Score and updateCloseTo100Level perform
     * the same status update.
     */
    public ArrayList<TimeRecord> getSubCloseto100Levels() { return levels("sub2", null); }
    public ArrayList<TimeRecord> getCloseTo100Levels() { return levels("sub2", null); }
    public ArrayList<TimeRecord> findSubCloseTo100LevelStars(String level) { return levels("sub2", level); }
    public ArrayList<VideoItem> getSubtractionCloseTo100Questions(String id) { return question("sub2", id); }
    public void updateSubCloseTo100Star(int id, int level, int rightCount) { setLevelValue("sub2", "star", level, rightCount); }
    public void updateSubCloseTo100Score(int level, int status) { setLevelValue("sub2", "status", level, status); }
    public void updateCloseTo100Level(int level, int status) { setLevelValue("sub2", "status", level, status); }
    /**
     * sub3 follows the same pattern. getSubtractionFrom1000Questions("40") reads row id 40 of
     * sub3_questions into a one-element list, or returns an empty list when that id is absent.
     */
    public ArrayList<TimeRecord> getSubFrom1000Levels() { return levels("sub3", null); }
    public ArrayList<TimeRecord> getFrom1000Levels() { return levels("sub3", null); }
    public ArrayList<TimeRecord> findSubFrom1000LevelStars(String level) { return levels("sub3", level); }
    public ArrayList<VideoItem> getSubtractionFrom1000Questions(String id) { return question("sub3", id); }
    public void updateSubFrom1000Star(int id, int level, int rightCount) { setLevelValue("sub3", "star", level, rightCount); }
    public void updateSubFrom1000Score(int level, int status) { setLevelValue("sub3", "status", level, status); }
    public void updateFrom1000Level(int level, int status) { setLevelValue("sub3", "status", level, status); }

    // Multiplication: topic N reads and writes the tables mulN_levels and mulN_questions.
    public ArrayList<TimeRecord> loadMultiplicationLevels() { return levels("mul1", null); }
    /**
     * mul1 has two star writers, setMultiplicationStar and setTopic1Star, and three status
     * writers. Each pair or trio issues the same UPDATE, so any of them has the same effect on
     * mul1_levels.
     */
    public ArrayList<TimeRecord> getFirstSetLevels() { return levels("mul1", null); }
    public ArrayList<TimeRecord> findMultiplicationLevels(String level) { return levels("mul1", level); }
    public ArrayList<VideoItem> getMultiplicationQuestions(String id) { return question("mul1", id); }
    public void setMultiplicationStar(int id, int level, int rightCount) { setLevelValue("mul1", "star", level, rightCount); }
    public void setTopic1Star(int id, int level, int rightCount) { setLevelValue("mul1", "star", level, rightCount); }
    public void updateFirstSetLevel(int level, int status) { setLevelValue("mul1", "status", level, status); }
    public void setMultiplicationScore(int level, int status) { setLevelValue("mul1", "status", level, status); }
    public void setTopic1Score(int level, int status) { setLevelValue("mul1", "status", level, status); }
    /**
     * In mul2, the numbered setTopicNStar and setTopicNScore wrappers follow the table number:
     * setTopic2Star writes mul2_levels exactly as setMultiplicationBy2Star does.
     */
    public ArrayList<TimeRecord> loadMultiplicationBy2Levels() { return levels("mul2", null); }
    public ArrayList<TimeRecord> getSecondSetLevels() { return levels("mul2", null); }
    public ArrayList<TimeRecord> getMultiplicationBy2Levels(String level) { return levels("mul2", level); }
    public ArrayList<VideoItem> findMultiplicationBy2(String id) { return question("mul2", id); }
    public void setMultiplicationBy2Star(int id, int level, int rightCount) { setLevelValue("mul2", "star", level, rightCount); }
    public void setTopic2Star(int id, int level, int rightCount) { setLevelValue("mul2", "star", level, rightCount); }
    public void updateSecondSetLevel(int level, int status) { setLevelValue("mul2", "status", level, status); }
    public void updateMultiplicationBy2Score(int level, int status) { setLevelValue("mul2", "status", level, status); }
    public void setTopic2Score(int level, int status) { setLevelValue("mul2", "status", level, status); }
    /**
     * For mul3, getMultiplicationBy3LevelStarsById takes a level number, not a question id, and
     * returns that level's row from mul3_levels.
     */
    public ArrayList<TimeRecord> loadMultiplicationBy3Levels() { return levels("mul3", null); }
    public ArrayList<TimeRecord> getThirdSetLevels() { return levels("mul3", null); }
    public ArrayList<TimeRecord> getMultiplicationBy3LevelStarsById(String level) { return levels("mul3", level); }
    public ArrayList<VideoItem> loadMultiplicationBy3Questions(String id) { return question("mul3", id); }
    public void setMultiplicationBy3Star(int id, int level, int rightCount) { setLevelValue("mul3", "star", level, rightCount); }
    public void setTopic3Star(int id, int level, int rightCount) { setLevelValue("mul3", "star", level, rightCount); }
    public void updateThirdSetLevel(int level, int status) { setLevelValue("mul3", "status", level, status); }
    public void updateMultiplicationBy3Score(int level, int status) { setLevelValue("mul3", "status", level, status); }
    public void setTopic3Score(int level, int status) { setLevelValue("mul3", "status", level, status); }
    /**
     * For mul4, getMultiplicationTableLevelStars takes no argument and returns every mul4 level in
     * level order. This is the same list getFourthSetLevels returns.
     */
    public ArrayList<TimeRecord> getMultiplicationTableLevelStars() { return levels("mul4", null); }
    public ArrayList<TimeRecord> getFourthSetLevels() { return levels("mul4", null); }
    public ArrayList<TimeRecord> getMultiplicationTableLevels(String level) { return levels("mul4", level); }
    public ArrayList<VideoItem> getMultiplicationTable(String id) { return question("mul4", id); }
    public void setMultiplicationTableStar(int id, int level, int rightCount) { setLevelValue("mul4", "star", level, rightCount); }
    public void setTopic4Star(int id, int level, int rightCount) { setLevelValue("mul4", "star", level, rightCount); }
    public void updateFourthSetLevel(int level, int status) { setLevelValue("mul4", "status", level, status); }
    public void setMultiplicationTableScore(int level, int status) { setLevelValue("mul4", "status", level, status); }
    public void setTopic4Score(int level, int status) { setLevelValue("mul4", "status", level, status); }
    /**
     * For mul5, findMultiplication11Levels("2") returns the level-2 row of mul5_levels. The
     * question reader getMultiplicationTwodigitNumberBy11Questions reads mul5_questions.
     */
    public ArrayList<TimeRecord> getMultiplicationBy11LevelStars() { return levels("mul5", null); }
    public ArrayList<TimeRecord> getFifthSetLevels() { return levels("mul5", null); }
    public ArrayList<TimeRecord> findMultiplication11Levels(String level) { return levels("mul5", level); }
    public ArrayList<VideoItem> getMultiplicationTwodigitNumberBy11Questions(String id) { return question("mul5", id); }
    public void updateMultiplicationBy11Star(int id, int level, int rightCount) { setLevelValue("mul5", "star", level, rightCount); }
    public void setTopic5Star(int id, int level, int rightCount) { setLevelValue("mul5", "star", level, rightCount); }
    public void updateFifthSetLevel(int level, int status) { setLevelValue("mul5", "status", level, status); }
    public void updateMultiplicationBy11Score(int level, int status) { setLevelValue("mul5", "status", level, status); }
    public void setTopic5Score(int level, int status) { setLevelValue("mul5", "status", level, status); }
    /**
     * Five writers reach mul6_levels: two for star, updateMultiplicationSumIs10Star and
     * setTopic6Star, and three for status, including updateSixthSetLevel.
     */
    public ArrayList<TimeRecord> getMultiplicationSumIs10Levels() { return levels("mul6", null); }
    public ArrayList<TimeRecord> getSixthSetLevels() { return levels("mul6", null); }
    public ArrayList<TimeRecord> getMultiplicationSumIs10LevelStars(String level) { return levels("mul6", level); }
    public ArrayList<VideoItem> getMultiplicationTwodigitSumIs10Questions(String id) { return question("mul6", id); }
    public void updateMultiplicationSumIs10Star(int id, int level, int rightCount) { setLevelValue("mul6", "star", level, rightCount); }
    public void setTopic6Star(int id, int level, int rightCount) { setLevelValue("mul6", "star", level, rightCount); }
    public void updateSixthSetLevel(int level, int status) { setLevelValue("mul6", "status", level, status); }
    public void updateMultiplicationSumIs10Score(int level, int status) { setLevelValue("mul6", "status", level, status); }
    public void setTopic6Score(int level, int status) { setLevelValue("mul6", "status", level, status); }
    /**
     * For mul7, loadMultiplicationEndingIn1LevelStars() and
     * getMultiplicationEndingIn1LevelStars(String) differ in more than their prefix: the first
     * lists every level and the second returns one.
     */
    public ArrayList<TimeRecord> loadMultiplicationEndingIn1LevelStars() { return levels("mul7", null); }
    public ArrayList<TimeRecord> getSeventhSetLevels() { return levels("mul7", null); }
    public ArrayList<TimeRecord> getMultiplicationEndingIn1LevelStars(String level) { return levels("mul7", level); }
    public ArrayList<VideoItem> loadMultiplicationEndingin1Questions(String id) { return question("mul7", id); }
    public void setMultiplicationEndingIn1Star(int id, int level, int rightCount) { setLevelValue("mul7", "star", level, rightCount); }
    public void setTopic7Star(int id, int level, int rightCount) { setLevelValue("mul7", "star", level, rightCount); }
    public void updateSeventhSetLevel(int level, int status) { setLevelValue("mul7", "status", level, status); }
    public void setMultiplicationEndingin1Score(int level, int status) { setLevelValue("mul7", "status", level, status); }
    public void setTopic7Score(int level, int status) { setLevelValue("mul7", "status", level, status); }
    /**
     * For mul8, getMultiplicationBtn11to19ById takes a question id within mul8_questions, not a
     * level number.
     */
    public ArrayList<TimeRecord> getMultiplicationBtn11to19Levels() { return levels("mul8", null); }
    public ArrayList<TimeRecord> getEighthSetLevels() { return levels("mul8", null); }
    public ArrayList<TimeRecord> getMultiplicationBtn11To19LevelStars(String level) { return levels("mul8", level); }
    public ArrayList<VideoItem> getMultiplicationBtn11to19ById(String id) { return question("mul8", id); }
    public void updateMultiplicationBtn11to19Star(int id, int level, int rightCount) { setLevelValue("mul8", "star", level, rightCount); }
    public void setTopic8Star(int id, int level, int rightCount) { setLevelValue("mul8", "star", level, rightCount); }
    public void updateEighthSetLevel(int level, int status) { setLevelValue("mul8", "status", level, status); }
    public void updateMultiplicationBtn11to19Score(int level, int status) { setLevelValue("mul8", "status", level, status); }
    public void setTopic8Score(int level, int status) { setLevelValue("mul8", "status", level, status); }
    /**
     * mul9 starts the Group names. setFirstGroupLevelStatus writes status on mul9_levels, as
     * setMultiplicationBy02Score and setTopic9Score also do.
     */
    public ArrayList<TimeRecord> loadMultiplicationBy02LevelStars() { return levels("mul9", null); }
    public ArrayList<TimeRecord> getFirstGroupLevels() { return levels("mul9", null); }
    public ArrayList<TimeRecord> getMultiplicationBy02LevelsById(String level) { return levels("mul9", level); }
    public ArrayList<VideoItem> loadMultiplicationBy02Questions(String id) { return question("mul9", id); }
    public void setMultiplicationBy02Star(int id, int level, int rightCount) { setLevelValue("mul9", "star", level, rightCount); }
    public void setTopic9Star(int id, int level, int rightCount) { setLevelValue("mul9", "star", level, rightCount); }
    public void setFirstGroupLevelStatus(int level, int status) { setLevelValue("mul9", "status", level, status); }
    public void setMultiplicationBy02Score(int level, int status) { setLevelValue("mul9", "status", level, status); }
    public void setTopic9Score(int level, int status) { setLevelValue("mul9", "status", level, status); }
    /**
     * getMultiplicationBy025LevelStars is overloaded: Java picks the no-argument form for all
     * levels and the String form for one. Calling the String form with null reaches levels with a
     * null level and so also returns the full ordered list.
     */
    public ArrayList<TimeRecord> getMultiplicationBy025LevelStars() { return levels("mul10", null); }
    public ArrayList<TimeRecord> getSecondGroupLevels() { return levels("mul10", null); }
    public ArrayList<TimeRecord> getMultiplicationBy025LevelStars(String level) { return levels("mul10", level); }
    public ArrayList<VideoItem> loadMultiplicationBy025Questions(String id) { return question("mul10", id); }
    public void setMultiplicationBy025Star(int id, int level, int rightCount) { setLevelValue("mul10", "star", level, rightCount); }
    public void setTopic10Star(int id, int level, int rightCount) { setLevelValue("mul10", "star", level, rightCount); }
    public void setSecondGroupLevelStatus(int level, int status) { setLevelValue("mul10", "status", level, status); }
    public void setMultiplicationBy025Score(int level, int status) { setLevelValue("mul10", "status", level, status); }
    public void setTopic10Score(int level, int status) { setLevelValue("mul10", "status", level, status); }
    /**
     * mul11 is listed by getThirdGroupLevels or getMultiplicationBy05LevelStars.
     * setThirdGroupLevelStatus changes the status of one mul11 level.
     */
    public ArrayList<TimeRecord> getMultiplicationBy05LevelStars() { return levels("mul11", null); }
    public ArrayList<TimeRecord> getThirdGroupLevels() { return levels("mul11", null); }
    public ArrayList<TimeRecord> getMultiplicationBy05LevelsById(String level) { return levels("mul11", level); }
    public ArrayList<VideoItem> getMultiplicationBy05Questions(String id) { return question("mul11", id); }
    public void setMultiplicationBy05Star(int id, int level, int rightCount) { setLevelValue("mul11", "star", level, rightCount); }
    public void setTopic11Star(int id, int level, int rightCount) { setLevelValue("mul11", "star", level, rightCount); }
    public void setThirdGroupLevelStatus(int level, int status) { setLevelValue("mul11", "status", level, status); }
    public void setMultiplicationBy05Score(int level, int status) { setLevelValue("mul11", "status", level, status); }
    public void setTopic11Score(int level, int status) { setLevelValue("mul11", "status", level, status); }
    /**
     * For mul12, setFourthGroupLevelStatus(6, 0) runs UPDATE mul12_levels SET status = 0 WHERE
     * level = ? with the argument "6".
     */
    public ArrayList<TimeRecord> loadMultiplicationBy4LevelStars() { return levels("mul12", null); }
    public ArrayList<TimeRecord> getFourthGroupLevels() { return levels("mul12", null); }
    public ArrayList<TimeRecord> getMultiplicationBy4LevelStars(String level) { return levels("mul12", level); }
    public ArrayList<VideoItem> getMultiplicationBy4Questions(String id) { return question("mul12", id); }
    public void updateMultiplicationBy4Star(int id, int level, int rightCount) { setLevelValue("mul12", "star", level, rightCount); }
    public void setTopic12Star(int id, int level, int rightCount) { setLevelValue("mul12", "star", level, rightCount); }
    public void setFourthGroupLevelStatus(int level, int status) { setLevelValue("mul12", "status", level, status); }
    public void updateMultiplicationBy4Score(int level, int status) { setLevelValue("mul12", "status", level, status); }
    public void setTopic12Score(int level, int status) { setLevelValue("mul12", "status", level, status); }
    /**
     * For mul13, getMultiplyBy5Stars reads one level of mul13_levels. The list readers are
     * getMultiplicationBy5Levels and getFifthGroupLevels.
     */
    public ArrayList<TimeRecord> getMultiplicationBy5Levels() { return levels("mul13", null); }
    public ArrayList<TimeRecord> getFifthGroupLevels() { return levels("mul13", null); }
    public ArrayList<TimeRecord> getMultiplyBy5Stars(String level) { return levels("mul13", level); }
    public ArrayList<VideoItem> getMultiplicationBy5Questions(String id) { return question("mul13", id); }
    public void updateMultiplicationBy5Star(int id, int level, int rightCount) { setLevelValue("mul13", "star", level, rightCount); }
    public void setTopic13Star(int id, int level, int rightCount) { setLevelValue("mul13", "star", level, rightCount); }
    public void setFifthGroupLevelStatus(int level, int status) { setLevelValue("mul13", "status", level, status); }
    public void updateMultiplicationBy5Score(int level, int status) { setLevelValue("mul13", "status", level, status); }
    public void setTopic13Score(int level, int status) { setLevelValue("mul13", "status", level, status); }
    /**
     * mul14 starts the LevelList and LevelState names. getLevelListOne lists the mul14 levels, and
     * updateLevelStateOne sets a status there.
     */
    public ArrayList<TimeRecord> loadMultiplicationBy6Levels() { return levels("mul14", null); }
    public ArrayList<TimeRecord> getLevelListOne() { return levels("mul14", null); }
    public ArrayList<TimeRecord> getMultiplicationBy6LevelStars(String level) { return levels("mul14", level); }
    public ArrayList<VideoItem> getMultiplicationBy6Questions(String id) { return question("mul14", id); }
    public void updateMultiplicationBy6Star(int id, int level, int rightCount) { setLevelValue("mul14", "star", level, rightCount); }
    public void setTopic14Star(int id, int level, int rightCount) { setLevelValue("mul14", "star", level, rightCount); }
    public void updateLevelStateOne(int level, int status) { setLevelValue("mul14", "status", level, status); }
    public void updateMultiplicationBy6Score(int level, int status) { setLevelValue("mul14", "status", level, status); }
    public void setTopic14Score(int level, int status) { setLevelValue("mul14", "status", level, status); }
    /**
     * For mul15, loadMultiplicationBy7Levels takes a level and returns one row, while
     * getMultiplicationBy7Levels and getLevelListTwo list all levels. getMultiplicationBy7 reads a
     * question.
     */
    public ArrayList<TimeRecord> getMultiplicationBy7Levels() { return levels("mul15", null); }
    public ArrayList<TimeRecord> getLevelListTwo() { return levels("mul15", null); }
    public ArrayList<TimeRecord> loadMultiplicationBy7Levels(String level) { return levels("mul15", level); }
    public ArrayList<VideoItem> getMultiplicationBy7(String id) { return question("mul15", id); }
    public void updateMultiplyBy7Star(int id, int level, int rightCount) { setLevelValue("mul15", "star", level, rightCount); }
    public void setTopic15Star(int id, int level, int rightCount) { setLevelValue("mul15", "star", level, rightCount); }
    public void updateLevelStateTwo(int level, int status) { setLevelValue("mul15", "status", level, status); }
    public void updateMultiplication7Score(int level, int status) { setLevelValue("mul15", "status", level, status); }
    public void setTopic15Score(int level, int status) { setLevelValue("mul15", "status", level, status); }
    /**
     * updateLevelStateThree, updateMultiplyBy8Score and setTopic16Score all set status on
     * mul16_levels with the same UPDATE.
     */
    public ArrayList<TimeRecord> getMultiplicationBy8Levels() { return levels("mul16", null); }
    public ArrayList<TimeRecord> getLevelListThree() { return levels("mul16", null); }
    public ArrayList<TimeRecord> findMultiplicationBy8LevelStars(String level) { return levels("mul16", level); }
    public ArrayList<VideoItem> loadMultiplyBy8Questions(String id) { return question("mul16", id); }
    public void setMultiplicationBy8Star(int id, int level, int rightCount) { setLevelValue("mul16", "star", level, rightCount); }
    public void setTopic16Star(int id, int level, int rightCount) { setLevelValue("mul16", "star", level, rightCount); }
    public void updateLevelStateThree(int level, int status) { setLevelValue("mul16", "status", level, status); }
    public void updateMultiplyBy8Score(int level, int status) { setLevelValue("mul16", "status", level, status); }
    public void setTopic16Score(int level, int status) { setLevelValue("mul16", "status", level, status); }
    /**
     * For mul17, getMultiplicationBy9LevelStars has two overloads, one for all levels and one for
     * a single level. getLevelListFour is the other all-levels reader.
     */
    public ArrayList<TimeRecord> getMultiplicationBy9LevelStars() { return levels("mul17", null); }
    public ArrayList<TimeRecord> getLevelListFour() { return levels("mul17", null); }
    public ArrayList<TimeRecord> getMultiplicationBy9LevelStars(String level) { return levels("mul17", level); }
    public ArrayList<VideoItem> getMultiplicationBy9Questions(String id) { return question("mul17", id); }
    public void updateMultiplyBy9Star(int id, int level, int rightCount) { setLevelValue("mul17", "star", level, rightCount); }
    public void setTopic17Star(int id, int level, int rightCount) { setLevelValue("mul17", "star", level, rightCount); }
    public void updateLevelStateFour(int level, int status) { setLevelValue("mul17", "status", level, status); }
    public void updateMultiplicationBy9Score(int level, int status) { setLevelValue("mul17", "status", level, status); }
    public void setTopic17Score(int level, int status) { setLevelValue("mul17", "status", level, status); }
    /**
     * For mul18, after setMultiplyBy12Star(1, 3, 10), getMultiplyBy12LevelStars("3") returns a row
     * whose score is 10, because levels reads star back through setScore.
     */
    public ArrayList<TimeRecord> getMultiplyBy12LevelStars() { return levels("mul18", null); }
    public ArrayList<TimeRecord> getLevelListFive() { return levels("mul18", null); }
    public ArrayList<TimeRecord> getMultiplyBy12LevelStars(String level) { return levels("mul18", level); }
    public ArrayList<VideoItem> findMultiplicationBy12Questions(String id) { return question("mul18", id); }
    public void setMultiplyBy12Star(int id, int level, int rightCount) { setLevelValue("mul18", "star", level, rightCount); }
    public void setTopic18Star(int id, int level, int rightCount) { setLevelValue("mul18", "star", level, rightCount); }
    public void updateLevelStateFive(int level, int status) { setLevelValue("mul18", "status", level, status); }
    public void setMultiplyBy12Score(int level, int status) { setLevelValue("mul18", "status", level, status); }
    public void setTopic18Score(int level, int status) { setLevelValue("mul18", "status", level, status); }
    /**
     * For mul19, findMultiplyBy13Levels lists every level and getMultiplyBy13Levels fetches one.
     * updateLevelStateSix is the LevelState alias for setting status.
     */
    public ArrayList<TimeRecord> findMultiplyBy13Levels() { return levels("mul19", null); }
    public ArrayList<TimeRecord> getLevelListSix() { return levels("mul19", null); }
    public ArrayList<TimeRecord> getMultiplyBy13Levels(String level) { return levels("mul19", level); }
    public ArrayList<VideoItem> getMultiplyBy13Questions(String id) { return question("mul19", id); }
    public void setMultiplyBy13Star(int id, int level, int rightCount) { setLevelValue("mul19", "star", level, rightCount); }
    public void setTopic19Star(int id, int level, int rightCount) { setLevelValue("mul19", "star", level, rightCount); }
    public void updateLevelStateSix(int level, int status) { setLevelValue("mul19", "status", level, status); }
    public void setMultiplyBy13Score(int level, int status) { setLevelValue("mul19", "status", level, status); }
    public void setTopic19Score(int level, int status) { setLevelValue("mul19", "status", level, status); }
    /**
     * mul20 has the same readers and writers as mul19, pointed at mul20_levels and
     * mul20_questions.
     */
    public ArrayList<TimeRecord> findMultiplyBy14Levels() { return levels("mul20", null); }
    public ArrayList<TimeRecord> getLevelListSeven() { return levels("mul20", null); }
    public ArrayList<TimeRecord> getMultiplyBy14Levels(String level) { return levels("mul20", level); }
    public ArrayList<VideoItem> getMultiplyBy14Questions(String id) { return question("mul20", id); }
    public void setMultiplyBy14Star(int id, int level, int rightCount) { setLevelValue("mul20", "star", level, rightCount); }
    public void setTopic20Star(int id, int level, int rightCount) { setLevelValue("mul20", "star", level, rightCount); }
    public void updateLevelStateSeven(int level, int status) { setLevelValue("mul20", "status", level, status); }
    public void setMultiplyBy14Score(int level, int status) { setLevelValue("mul20", "status", level, status); }
    public void setTopic20Score(int level, int status) { setLevelValue("mul20", "status", level, status); }
    /**
     * mul21 starts the First, Second, Third and so on names. getFirstLevels and
     * updateFirstLevelState act on mul21, not on a table of their own.
     */
    public ArrayList<TimeRecord> findMultiplyBy15Levels() { return levels("mul21", null); }
    public ArrayList<TimeRecord> getFirstLevels() { return levels("mul21", null); }
    public ArrayList<TimeRecord> getMultiplyBy15Stars(String level) { return levels("mul21", level); }
    public ArrayList<VideoItem> getMultiplyBy15Questions(String id) { return question("mul21", id); }
    public void setMultiplyBy15Star(int id, int level, int rightCount) { setLevelValue("mul21", "star", level, rightCount); }
    public void setTopic21Star(int id, int level, int rightCount) { setLevelValue("mul21", "star", level, rightCount); }
    public void updateFirstLevelState(int level, int status) { setLevelValue("mul21", "status", level, status); }
    public void setMultiplyBy15Score(int level, int status) { setLevelValue("mul21", "status", level, status); }
    public void setTopic21Score(int level, int status) { setLevelValue("mul21", "status", level, status); }
    /**
     * For mul22, getSecondLevels lists the mul22 levels, and getMultiplyBy16Stars(level) returns
     * only the matching level row.
     */
    public ArrayList<TimeRecord> getMultiplyBy16Levels() { return levels("mul22", null); }
    public ArrayList<TimeRecord> getSecondLevels() { return levels("mul22", null); }
    public ArrayList<TimeRecord> getMultiplyBy16Stars(String level) { return levels("mul22", level); }
    public ArrayList<VideoItem> getMultiplyBy16Questions(String id) { return question("mul22", id); }
    public void updateMultiplyBy16Star(int id, int level, int rightCount) { setLevelValue("mul22", "star", level, rightCount); }
    public void setTopic22Star(int id, int level, int rightCount) { setLevelValue("mul22", "star", level, rightCount); }
    public void updateSecondLevelState(int level, int status) { setLevelValue("mul22", "status", level, status); }
    public void setMultiplyBy16Score(int level, int status) { setLevelValue("mul22", "status", level, status); }
    public void setTopic22Score(int level, int status) { setLevelValue("mul22", "status", level, status); }
    /**
     * getThirdLevels and updateThirdLevelState act on mul23_levels, alongside the MultiplyBy17 and
     * Topic23 wrappers.
     */
    public ArrayList<TimeRecord> getMultiplyBy17Levels() { return levels("mul23", null); }
    public ArrayList<TimeRecord> getThirdLevels() { return levels("mul23", null); }
    public ArrayList<TimeRecord> getMultiplyBy17Stars(String level) { return levels("mul23", level); }
    public ArrayList<VideoItem> getMultiplyBy17Questions(String id) { return question("mul23", id); }
    public void updateMultiplyBy17Star(int id, int level, int rightCount) { setLevelValue("mul23", "star", level, rightCount); }
    public void setTopic23Star(int id, int level, int rightCount) { setLevelValue("mul23", "star", level, rightCount); }
    public void updateThirdLevelState(int level, int status) { setLevelValue("mul23", "status", level, status); }
    public void setMultiplyBy17Score(int level, int status) { setLevelValue("mul23", "status", level, status); }
    public void setTopic23Score(int level, int status) { setLevelValue("mul23", "status", level, status); }
    /**
     * For mul24, getMultiplyBy18Levels exists with and without a level argument; the overload
     * picks one row or the ordered list.
     */
    public ArrayList<TimeRecord> getMultiplyBy18Levels() { return levels("mul24", null); }
    public ArrayList<TimeRecord> getFourthLevels() { return levels("mul24", null); }
    public ArrayList<TimeRecord> getMultiplyBy18Levels(String level) { return levels("mul24", level); }
    public ArrayList<VideoItem> getMultiplyBy18Questions(String id) { return question("mul24", id); }
    public void updateMultiplyBy18Star(int id, int level, int rightCount) { setLevelValue("mul24", "star", level, rightCount); }
    public void setTopic24Star(int id, int level, int rightCount) { setLevelValue("mul24", "star", level, rightCount); }
    public void updateFourthLevelState(int level, int status) { setLevelValue("mul24", "status", level, status); }
    public void updateMultiplyBy18Score(int level, int status) { setLevelValue("mul24", "status", level, status); }
    public void setTopic24Score(int level, int status) { setLevelValue("mul24", "status", level, status); }
    /**
     * mul25 has one star writer, setTopic25Star, and two status writers, updateFifthLevelState and
     * setTopic25Score. Its list readers are findAllMultiplyBy19LevelStars and getFifthLevels.
     */
    public ArrayList<TimeRecord> findAllMultiplyBy19LevelStars() { return levels("mul25", null); }
    public ArrayList<TimeRecord> getFifthLevels() { return levels("mul25", null); }
    public ArrayList<TimeRecord> getMultiplyBy19Levels(String level) { return levels("mul25", level); }
    public ArrayList<VideoItem> getMultiplyBy19Questions(String id) { return question("mul25", id); }
    public void setTopic25Star(int id, int level, int rightCount) { setLevelValue("mul25", "star", level, rightCount); }
    public void updateFifthLevelState(int level, int status) { setLevelValue("mul25", "status", level, status); }
    public void setTopic25Score(int level, int status) { setLevelValue("mul25", "status", level, status); }
    /**
     * mul26 has three all-levels readers. One of them, getAllLevels, reads only mul26_levels
     * despite its name, and updateLevelStatus writes status there as well.
     */
    public ArrayList<TimeRecord> loadMultiplyBy20LevelStars() { return levels("mul26", null); }
    public ArrayList<TimeRecord> findAllMultiplyBy20LevelStars() { return levels("mul26", null); }
    public ArrayList<TimeRecord> getAllLevels() { return levels("mul26", null); }
    public ArrayList<TimeRecord> loadMultiplyBy20Levels(String level) { return levels("mul26", level); }
    public ArrayList<VideoItem> getMultiplyBy20Questions(String id) { return question("mul26", id); }
    public void updateMultiplyBy20Star(int id, int level, int rightCount) { setLevelValue("mul26", "star", level, rightCount); }
    public void setTopic26Star(int id, int level, int rightCount) { setLevelValue("mul26", "star", level, rightCount); }
    public void updateLevelStatus(int level, int status) { setLevelValue("mul26", "status", level, status); }
    public void updateMultiplyBy20Score(int level, int status) { setLevelValue("mul26", "status", level, status); }
    public void setTopic26Score(int level, int status) { setLevelValue("mul26", "status", level, status); }
    /**
     * mul27 also has three list readers. setTopic27Star is its only star writer, and
     * setLevelStateP, updateMultiplyBy25Score and setTopic27Score each set status.
     */
    public ArrayList<TimeRecord> loadMultiplyBy25Levels() { return levels("mul27", null); }
    public ArrayList<TimeRecord> loadMultiplyBy25LevelStars() { return levels("mul27", null); }
    public ArrayList<TimeRecord> getLevelsW() { return levels("mul27", null); }
    public ArrayList<TimeRecord> getMultiplyBy25LevelStars(String level) { return levels("mul27", level); }
    public ArrayList<VideoItem> getMultiplyBy25Questions(String id) { return question("mul27", id); }
    public void setTopic27Star(int id, int level, int rightCount) { setLevelValue("mul27", "star", level, rightCount); }
    public void setLevelStateP(int level, int status) { setLevelValue("mul27", "status", level, status); }
    public void updateMultiplyBy25Score(int level, int status) { setLevelValue("mul27", "status", level, status); }
    public void setTopic27Score(int level, int status) { setLevelValue("mul27", "status", level, status); }
    /**
     * For mul28, getLevelsZ and setLevelStateS list the levels and set status on mul28_levels,
     * alongside the MultiplyBy50 wrappers.
     */
    public ArrayList<TimeRecord> getMultiplyBy50LevelStars() { return levels("mul28", null); }
    public ArrayList<TimeRecord> loadMultiplyBy50Levels() { return levels("mul28", null); }
    public ArrayList<TimeRecord> getLevelsZ() { return levels("mul28", null); }
    public ArrayList<TimeRecord> getMultiplyBy50Stars(String level) { return levels("mul28", level); }
    public ArrayList<VideoItem> getMultiplyBy50Questions(String id) { return question("mul28", id); }
    public void updateMultiplyBy50Star(int id, int level, int rightCount) { setLevelValue("mul28", "star", level, rightCount); }
    public void setTopic28Star(int id, int level, int rightCount) { setLevelValue("mul28", "star", level, rightCount); }
    public void setLevelStateS(int level, int status) { setLevelValue("mul28", "status", level, status); }
    public void updateMultiplyBy50Score(int level, int status) { setLevelValue("mul28", "status", level, status); }
    public void setTopic28Score(int level, int status) { setLevelValue("mul28", "status", level, status); }
    /**
     * For mul29, getMultiplyBy75 reads a question row, not levels, while
     * loadMultiplyBy75Levels(level) returns the single matching level row.
     */
    public ArrayList<TimeRecord> getMultiplyBy75LevelStars() { return levels("mul29", null); }
    public ArrayList<TimeRecord> getLevelsDa() { return levels("mul29", null); }
    public ArrayList<TimeRecord> loadMultiplyBy75Levels(String level) { return levels("mul29", level); }
    public ArrayList<VideoItem> getMultiplyBy75(String id) { return question("mul29", id); }
    public void updateMultiplyBy75Star(int id, int level, int rightCount) { setLevelValue("mul29", "star", level, rightCount); }
    public void setTopic29Star(int id, int level, int rightCount) { setLevelValue("mul29", "star", level, rightCount); }
    public void setLevelStateW(int level, int status) { setLevelValue("mul29", "status", level, status); }
    public void updateMultiplyBy75Score(int level, int status) { setLevelValue("mul29", "status", level, status); }
    public void setTopic29Score(int level, int status) { setLevelValue("mul29", "status", level, status); }
    /**
     * For mul30, getMultiplyBy99LevelStars is overloaded. getLevelsHa lists the levels and
     * setLevelStateAa sets status.
     */
    public ArrayList<TimeRecord> getMultiplyBy99LevelStars() { return levels("mul30", null); }
    public ArrayList<TimeRecord> getLevelsHa() { return levels("mul30", null); }
    public ArrayList<TimeRecord> getMultiplyBy99LevelStars(String level) { return levels("mul30", level); }
    public ArrayList<VideoItem> getMultiplyBy99Questions(String id) { return question("mul30", id); }
    public void updateMultiplyBy99Star(int id, int level, int rightCount) { setLevelValue("mul30", "star", level, rightCount); }
    public void setTopic30Star(int id, int level, int rightCount) { setLevelValue("mul30", "star", level, rightCount); }
    public void setLevelStateAa(int level, int status) { setLevelValue("mul30", "status", level, status); }
    public void setMultiplyBy99Score(int level, int status) { setLevelValue("mul30", "status", level, status); }
    public void setTopic30Score(int level, int status) { setLevelValue("mul30", "status", level, status); }
    /**
     * setMultiplyBy125Star and setMultiplyBy125Score write mul31_levels. The similarly named
     * updateMultiplyBy125Star and updateMultiplyBy125Score further down write per2_levels, so the
     * set or update prefix decides which table changes.
     */
    public ArrayList<TimeRecord> findAllMultiplyBy125LevelStars() { return levels("mul31", null); }
    public ArrayList<TimeRecord> getMultiplyBy125LevelStars() { return levels("mul31", null); }
    public ArrayList<TimeRecord> getLevelsL() { return levels("mul31", null); }
    public ArrayList<TimeRecord> getMultiplyBy125LevelStars(String level) { return levels("mul31", level); }
    public ArrayList<VideoItem> getMultiplyBy125Questions(String id) { return question("mul31", id); }
    public void setMultiplyBy125Star(int id, int level, int rightCount) { setLevelValue("mul31", "star", level, rightCount); }
    public void setTopic31Star(int id, int level, int rightCount) { setLevelValue("mul31", "star", level, rightCount); }
    public void setLevelStateE(int level, int status) { setLevelValue("mul31", "status", level, status); }
    public void setMultiplyBy125Score(int level, int status) { setLevelValue("mul31", "status", level, status); }
    public void setTopic31Score(int level, int status) { setLevelValue("mul31", "status", level, status); }
    /**
     * For mul32, loadMultiplyBy250Levels is overloaded: it returns all levels with no argument and
     * one level when given a level string.
     */
    public ArrayList<TimeRecord> loadMultiplyBy250Levels() { return levels("mul32", null); }
    public ArrayList<TimeRecord> findAllMultiplyBy250LevelStars() { return levels("mul32", null); }
    public ArrayList<TimeRecord> getLevelsV() { return levels("mul32", null); }
    public ArrayList<TimeRecord> loadMultiplyBy250Levels(String level) { return levels("mul32", level); }
    public ArrayList<VideoItem> getMultiplyBy250Questions(String id) { return question("mul32", id); }
    public void updateMultiplyBy250Star(int id, int level, int rightCount) { setLevelValue("mul32", "star", level, rightCount); }
    public void setTopic32Star(int id, int level, int rightCount) { setLevelValue("mul32", "star", level, rightCount); }
    public void setLevelStateO(int level, int status) { setLevelValue("mul32", "status", level, status); }
    public void updateMultiplyBy250Score(int level, int status) { setLevelValue("mul32", "status", level, status); }
    public void setTopic32Score(int level, int status) { setLevelValue("mul32", "status", level, status); }
    /**
     * For mul33, getMultiplyBy500LevelStarById takes a level number as text, e.g. "8", and returns
     * that level's row.
     */
    public ArrayList<TimeRecord> loadMultiplyBy500Levels() { return levels("mul33", null); }
    public ArrayList<TimeRecord> getLevelsY() { return levels("mul33", null); }
    public ArrayList<TimeRecord> getMultiplyBy500LevelStarById(String level) { return levels("mul33", level); }
    public ArrayList<VideoItem> getMultiplyBy500Questions(String id) { return question("mul33", id); }
    public void updateMultiplyBy500Star(int id, int level, int rightCount) { setLevelValue("mul33", "star", level, rightCount); }
    public void setTopic33Star(int id, int level, int rightCount) { setLevelValue("mul33", "star", level, rightCount); }
    public void setLevelStateR(int level, int status) { setLevelValue("mul33", "status", level, status); }
    public void updateMultiplyBy500Score(int level, int status) { setLevelValue("mul33", "status", level, status); }
    public void setTopic33Score(int level, int status) { setLevelValue("mul33", "status", level, status); }
    /**
     * mul34 starts the Table names: getFirstTableLevels and updateFirstTableLevel act on mul34.
     * setFirstTableLevelState further down acts on per16 instead.
     */
    public ArrayList<TimeRecord> getMultiplyBy750LevelStars() { return levels("mul34", null); }
    public ArrayList<TimeRecord> loadMultiplyBy750Levels() { return levels("mul34", null); }
    public ArrayList<TimeRecord> getFirstTableLevels() { return levels("mul34", null); }
    public ArrayList<TimeRecord> getMultiplyBy750LevelStars(String level) { return levels("mul34", level); }
    public ArrayList<VideoItem> getMultiplyBy750Questions(String id) { return question("mul34", id); }
    public void updateMultiplyBy750Star(int id, int level, int rightCount) { setLevelValue("mul34", "star", level, rightCount); }
    public void setTopic34Star(int id, int level, int rightCount) { setLevelValue("mul34", "star", level, rightCount); }
    public void updateFirstTableLevel(int level, int status) { setLevelValue("mul34", "status", level, status); }
    public void updateMultiplyBy750Score(int level, int status) { setLevelValue("mul34", "status", level, status); }
    public void setTopic34Score(int level, int status) { setLevelValue("mul34", "status", level, status); }
    /**
     * getSecondTableLevels and updateSecondTableLevel belong to mul35, while
     * setSecondTableLevelState writes per17.
     */
    public ArrayList<TimeRecord> loadMultiplyBy999Levels() { return levels("mul35", null); }
    public ArrayList<TimeRecord> getMultiplyBy999LevelStars() { return levels("mul35", null); }
    public ArrayList<TimeRecord> getSecondTableLevels() { return levels("mul35", null); }
    public ArrayList<TimeRecord> findMultiplyBy999LevelStars(String level) { return levels("mul35", level); }
    public ArrayList<VideoItem> loadMultiplyBy999Questions(String id) { return question("mul35", id); }
    public void updateMultiplyBy999Star(int id, int level, int rightCount) { setLevelValue("mul35", "star", level, rightCount); }
    public void setTopic35Star(int id, int level, int rightCount) { setLevelValue("mul35", "star", level, rightCount); }
    public void updateSecondTableLevel(int level, int status) { setLevelValue("mul35", "status", level, status); }
    public void updateMultiplyBy999Score(int level, int status) { setLevelValue("mul35", "status", level, status); }
    public void setTopic35Score(int level, int status) { setLevelValue("mul35", "status", level, status); }
    /**
     * getToughMultiplicationById reads a question row by id from mul36_questions.
     * getThirdTableLevels and updateThirdTableLevel act on mul36, unlike setThirdTableLevelState,
     * which acts on per18.
     */
    public ArrayList<TimeRecord> getToughMultiplicationLevelStars() { return levels("mul36", null); }
    public ArrayList<TimeRecord> getThirdTableLevels() { return levels("mul36", null); }
    public ArrayList<TimeRecord> getToughMultiplicationLevelStars(String level) { return levels("mul36", level); }
    public ArrayList<VideoItem> getToughMultiplicationById(String id) { return question("mul36", id); }
    public void updateToughMultiplicationStar(int id, int level, int rightCount) { setLevelValue("mul36", "star", level, rightCount); }
    public void setTopic36Star(int id, int level, int rightCount) { setLevelValue("mul36", "star", level, rightCount); }
    public void updateThirdTableLevel(int level, int status) { setLevelValue("mul36", "status", level, status); }
    public void updateToughMultiplicationScore(int level, int status) { setLevelValue("mul36", "status", level, status); }
    public void setTopic36Score(int level, int status) { setLevelValue("mul36", "status", level, status); }

    // Division: topic N reads and writes the tables divN_levels and divN_questions.
    public ArrayList<TimeRecord> getDivisionLevelStars() { return levels("div1", null); }
    /**
     * div1 has no status alias: setDivisionScore is its only status writer and setDivisionStar its
     * only star writer. getDivisionLevelStars is overloaded for all levels or one level.
     */
    public ArrayList<TimeRecord> getDivisionLevelStars(String level) { return levels("div1", level); }
    public ArrayList<VideoItem> getDivisionQuestions(String id) { return question("div1", id); }
    public void setDivisionStar(int id, int level, int rightCount) { setLevelValue("div1", "star", level, rightCount); }
    public void setDivisionScore(int level, int status) { setLevelValue("div1", "status", level, status); }
    /**
     * getDivisionBy2Stars and getDivisionBy2LevelStars both list the div2 levels.
     * getDivisionBy2LevelStarsById takes a level number, not a question id.
     */
    public ArrayList<TimeRecord> getDivisionBy2Stars() { return levels("div2", null); }
    public ArrayList<TimeRecord> getDivisionBy2LevelStars() { return levels("div2", null); }
    public ArrayList<TimeRecord> getDivisionBy2LevelStarsById(String level) { return levels("div2", level); }
    public ArrayList<VideoItem> getDivisionBy2Questions(String id) { return question("div2", id); }
    public void updateDivisionBy2Star(int id, int level, int rightCount) { setLevelValue("div2", "star", level, rightCount); }
    public void updateDivisionBy2Score(int level, int status) { setLevelValue("div2", "status", level, status); }
    /**
     * In div3 the question reader is named DivisionBy3 while the level methods say DivideBy3; all
     * five reach div3 tables.
     */
    public ArrayList<TimeRecord> getDivideBy3Levels() { return levels("div3", null); }
    public ArrayList<TimeRecord> getDivideBy3LevelStars(String level) { return levels("div3", level); }
    public ArrayList<VideoItem> getDivisionBy3Questions(String id) { return question("div3", id); }
    public void updateDivideBy3Star(int id, int level, int rightCount) { setLevelValue("div3", "star", level, rightCount); }
    public void updateDivideBy3Score(int level, int status) { setLevelValue("div3", "status", level, status); }
    /**
     * For div4, getDivisionBy02LevelStars, without the underscore, reads one level. The
     * underscored getDivisionBy0_2LevelStars lists them all.
     */
    public ArrayList<TimeRecord> getDivisionBy0_2LevelStars() { return levels("div4", null); }
    public ArrayList<TimeRecord> getDivisionBy02LevelStars(String level) { return levels("div4", level); }
    public ArrayList<VideoItem> getDivisionBy0_2Questions(String id) { return question("div4", id); }
    public void updateDivisionBy0_2Star(int id, int level, int rightCount) { setLevelValue("div4", "star", level, rightCount); }
    public void updateDivisionBy0_2Score(int level, int status) { setLevelValue("div4", "status", level, status); }
    /**
     * For div5, setDivisionBy025Star(1, 2, 6) stores 6 in the star of level 2 in div5_levels.
     */
    public ArrayList<TimeRecord> getDivisionBy0_2_5LevelStars() { return levels("div5", null); }
    public ArrayList<TimeRecord> getDivisionBy0_2_5LevelsById(String level) { return levels("div5", level); }
    public ArrayList<VideoItem> getDivisionBy025Questions(String id) { return question("div5", id); }
    public void setDivisionBy025Star(int id, int level, int rightCount) { setLevelValue("div5", "star", level, rightCount); }
    public void setDivisionBy025Score(int level, int status) { setLevelValue("div5", "status", level, status); }
    /**
     * For div6, getDivisionBy05LevelStars is overloaded, and the question reader is named
     * getDivideBy05Questions.
     */
    public ArrayList<TimeRecord> getDivisionBy05LevelStars() { return levels("div6", null); }
    public ArrayList<TimeRecord> getDivisionBy05LevelStars(String level) { return levels("div6", level); }
    public ArrayList<VideoItem> getDivideBy05Questions(String id) { return question("div6", id); }
    public void updateDivisionBy0_5Star(int id, int level, int rightCount) { setLevelValue("div6", "star", level, rightCount); }
    public void updateDivisionBy0_5Score(int level, int status) { setLevelValue("div6", "status", level, status); }
    /**
     * div7 has the same shape as div6: an overloaded level reader, one question reader, and one
     * writer each for star and status.
     */
    public ArrayList<TimeRecord> getDivisionBy4LevelStars() { return levels("div7", null); }
    public ArrayList<TimeRecord> getDivisionBy4LevelStars(String level) { return levels("div7", level); }
    public ArrayList<VideoItem> getDivisionBy4Questions(String id) { return question("div7", id); }
    public void setDivisionBy4Star(int id, int level, int rightCount) { setLevelValue("div7", "star", level, rightCount); }
    public void setDivisionBy4Score(int level, int status) { setLevelValue("div7", "status", level, status); }
    /**
     * For div8, getDivisionBy5Questions("97") returns the row with id 97 of div8_questions, or an
     * empty list when that id is absent.
     */
    public ArrayList<TimeRecord> getDivisionBy5Levels() { return levels("div8", null); }
    public ArrayList<TimeRecord> getDivisionBy5LevelStars(String level) { return levels("div8", level); }
    public ArrayList<VideoItem> getDivisionBy5Questions(String id) { return question("div8", id); }
    public void setDivisionBy5Star(int id, int level, int rightCount) { setLevelValue("div8", "star", level, rightCount); }
    public void setDivisionBy5Score(int level, int status) { setLevelValue("div8", "status", level, status); }
    /**
     * For div9, loadDivisionBy6Levels takes a level and returns its row, while
     * getDivisionBy6Levels lists all levels.
     */
    public ArrayList<TimeRecord> getDivisionBy6Levels() { return levels("div9", null); }
    public ArrayList<TimeRecord> loadDivisionBy6Levels(String level) { return levels("div9", level); }
    public ArrayList<VideoItem> getDivisionBy6Questions(String id) { return question("div9", id); }
    public void setDivisionBy6Star(int id, int level, int rightCount) { setLevelValue("div9", "star", level, rightCount); }
    public void setDivisionBy6Score(int level, int status) { setLevelValue("div9", "status", level, status); }
    /**
     * For div10, getDivisionBy7Stars lists whole level rows, not only stars.
     * loadDivisionBy7Questions reads one question.
     */
    public ArrayList<TimeRecord> getDivisionBy7Stars() { return levels("div10", null); }
    public ArrayList<TimeRecord> findDivisionBy7LevelStars(String level) { return levels("div10", level); }
    public ArrayList<VideoItem> loadDivisionBy7Questions(String id) { return question("div10", id); }
    public void setDivisionBy7Star(int id, int level, int rightCount) { setLevelValue("div10", "star", level, rightCount); }
    public void setDivisionBy7Score(int level, int status) { setLevelValue("div10", "status", level, status); }
    /**
     * For div11, findDivisionBy8Questions reads div11_questions and setDivisionBy8Score writes the
     * status column.
     */
    public ArrayList<TimeRecord> getDivisionBy8Stars() { return levels("div11", null); }
    public ArrayList<TimeRecord> findDivisionBy8LevelStars(String level) { return levels("div11", level); }
    public ArrayList<VideoItem> findDivisionBy8Questions(String id) { return question("div11", id); }
    public void setDivisionBy8Star(int id, int level, int rightCount) { setLevelValue("div11", "star", level, rightCount); }
    public void setDivisionBy8Score(int level, int status) { setLevelValue("div11", "status", level, status); }
    /**
     * div12 has one wrapper for each helper use: setDivisionBy9Star writes star and
     * setDivisionBy9Score writes status.
     */
    public ArrayList<TimeRecord> getDivisionBy9Levels() { return levels("div12", null); }
    public ArrayList<TimeRecord> getDivisionBy9LevelStars(String level) { return levels("div12", level); }
    public ArrayList<VideoItem> getDivisionBy9Questions(String id) { return question("div12", id); }
    public void setDivisionBy9Star(int id, int level, int rightCount) { setLevelValue("div12", "star", level, rightCount); }
    public void setDivisionBy9Score(int level, int status) { setLevelValue("div12", "status", level, status); }
    /**
     * For div13, getDivisionBy15Levels takes a level, and the list form is
     * getDivisionBy15LevelStars.
     */
    public ArrayList<TimeRecord> getDivisionBy15LevelStars() { return levels("div13", null); }
    public ArrayList<TimeRecord> getDivisionBy15Levels(String level) { return levels("div13", level); }
    public ArrayList<VideoItem> getDivisionBy15Questions(String id) { return question("div13", id); }
    public void updateDivisionBy15Star(int id, int level, int rightCount) { setLevelValue("div13", "star", level, rightCount); }
    public void updateDivisionBy15Score(int level, int status) { setLevelValue("div13", "status", level, status); }
    /**
     * For div14, getDivisionBy20Stars(level) returns one row of div14_levels and
     * getDivisionBy20Levels() returns them all.
     */
    public ArrayList<TimeRecord> getDivisionBy20Levels() { return levels("div14", null); }
    public ArrayList<TimeRecord> getDivisionBy20Stars(String level) { return levels("div14", level); }
    public ArrayList<VideoItem> getDivisionBy20Questions(String id) { return question("div14", id); }
    public void updateDivisionBy20Star(int id, int level, int rightCount) { setLevelValue("div14", "star", level, rightCount); }
    public void updateDivisionBy20Score(int level, int status) { setLevelValue("div14", "status", level, status); }
    /**
     * For div15, getDivisionBy25Levels is overloaded, and getDivisionBy25 reads a question by id.
     */
    public ArrayList<TimeRecord> getDivisionBy25Levels() { return levels("div15", null); }
    public ArrayList<TimeRecord> getDivisionBy25Levels(String level) { return levels("div15", level); }
    public ArrayList<VideoItem> getDivisionBy25(String id) { return question("div15", id); }
    public void updateDivisionBy25Star(int id, int level, int rightCount) { setLevelValue("div15", "star", level, rightCount); }
    public void updateDivisionBy25Score(int level, int status) { setLevelValue("div15", "status", level, status); }
    /**
     * For div16, loadDivisionBy40Levels(level) returns one level row and loadDivisionBy40Questions
     * returns one question.
     */
    public ArrayList<TimeRecord> getDivisionBy40Levels() { return levels("div16", null); }
    public ArrayList<TimeRecord> loadDivisionBy40Levels(String level) { return levels("div16", level); }
    public ArrayList<VideoItem> loadDivisionBy40Questions(String id) { return question("div16", id); }
    public void setDivisionBy40Star(int id, int level, int rightCount) { setLevelValue("div16", "star", level, rightCount); }
    public void setDivisionBy40Score(int level, int status) { setLevelValue("div16", "status", level, status); }
    /**
     * For div17, getDivisionBy50ById takes a question id and reads div17_questions, while
     * getDivisionBy50Stars takes a level.
     */
    public ArrayList<TimeRecord> getDivisionBy50LevelStars() { return levels("div17", null); }
    public ArrayList<TimeRecord> getDivisionBy50Stars(String level) { return levels("div17", level); }
    public ArrayList<VideoItem> getDivisionBy50ById(String id) { return question("div17", id); }
    public void setDivisionBy50Star(int id, int level, int rightCount) { setLevelValue("div17", "star", level, rightCount); }
    public void setDivisionBy50Score(int level, int status) { setLevelValue("div17", "status", level, status); }

    // Square: topic N reads and writes the tables squN_levels and squN_questions.
    public ArrayList<TimeRecord> getSquareBetween10To19Levels() { return levels("squ1", null); }
    /**
     * squ1 has a single status writer, updateSquareBtw10To19Score, and a single star writer.
     * getSquareBetween10To19Questions reads squ1_questions.
     */
    public ArrayList<TimeRecord> getSquareBetween10To19LevelStars(String level) { return levels("squ1", level); }
    public ArrayList<VideoItem> getSquareBetween10To19Questions(String id) { return question("squ1", id); }
    public void updateSquareBtw10To19Star(int id, int level, int rightCount) { setLevelValue("squ1", "star", level, rightCount); }
    public void updateSquareBtw10To19Score(int level, int status) { setLevelValue("squ1", "status", level, status); }
    /**
     * squ2 has the same shape as squ1: updateSquareBtw20to29Star writes star and
     * updateSquareBtw20to29Score writes status.
     */
    public ArrayList<TimeRecord> getSquareBetween20To29Levels() { return levels("squ2", null); }
    public ArrayList<TimeRecord> getSquareBetween20To29LevelStars(String level) { return levels("squ2", level); }
    public ArrayList<VideoItem> getSquareBetween20To29Questions(String id) { return question("squ2", id); }
    public void updateSquareBtw20to29Star(int id, int level, int rightCount) { setLevelValue("squ2", "star", level, rightCount); }
    public void updateSquareBtw20to29Score(int level, int status) { setLevelValue("squ2", "status", level, status); }
    /**
     * squ3 starts the LevelsSet names, and the set numbers do not follow the topic numbers:
     * getLevelsSet1 reads squ3, getLevelsSet12 reads squ4, and getLevelsSet2 reads squ11.
     */
    public ArrayList<TimeRecord> getSquareBetween30To30Levels() { return levels("squ3", null); }
    public ArrayList<TimeRecord> getLevelsSet1() { return levels("squ3", null); }
    public ArrayList<TimeRecord> findSquareBtw30to30Levels(String level) { return levels("squ3", level); }
    public ArrayList<VideoItem> getSquareBetween30To30Questions(String id) { return question("squ3", id); }
    public void updateSquareBtw30to30Star(int id, int level, int rightCount) { setLevelValue("squ3", "star", level, rightCount); }
    public void updateSquareBtw30to30Score(int level, int status) { setLevelValue("squ3", "status", level, status); }
    public void updateLevelStatusSet1(int level, int status) { setLevelValue("squ3", "status", level, status); }
    /**
     * getLevelsSet12 and updateLevelStatusSet12 act on squ4. getSquareEndingIn5LevelStar,
     * singular, reads one level.
     */
    public ArrayList<TimeRecord> getSquareEndingIn5LevelStars() { return levels("squ4", null); }
    public ArrayList<TimeRecord> getLevelsSet12() { return levels("squ4", null); }
    public ArrayList<TimeRecord> getSquareEndingIn5LevelStar(String level) { return levels("squ4", level); }
    public ArrayList<VideoItem> getSquareEndingIn5Questions(String id) { return question("squ4", id); }
    public void updateSquareEndingIn5Star(int id, int level, int rightCount) { setLevelValue("squ4", "star", level, rightCount); }
    public void updateSquareEndingIn5Score(int level, int status) { setLevelValue("squ4", "status", level, status); }
    public void updateLevelStatusSet12(int level, int status) { setLevelValue("squ4", "status", level, status); }
    /**
     * getLevelsSet8 and updateLevelStatusSet8 act on squ5, alongside the EndingIn05 wrappers.
     */
    public ArrayList<TimeRecord> loadSquareEndingIn05Levels() { return levels("squ5", null); }
    public ArrayList<TimeRecord> getLevelsSet8() { return levels("squ5", null); }
    public ArrayList<TimeRecord> getSquareEndingIn05Levels(String level) { return levels("squ5", level); }
    public ArrayList<VideoItem> getSquareEndingIn05Questions(String id) { return question("squ5", id); }
    public void updateSquareEndingin05Star(int id, int level, int rightCount) { setLevelValue("squ5", "star", level, rightCount); }
    public void updateSquareEndingIn05Score(int level, int status) { setLevelValue("squ5", "status", level, status); }
    public void updateLevelStatusSet8(int level, int status) { setLevelValue("squ5", "status", level, status); }
    /**
     * For squ6, the alias set is Set10: updateSquareEndingin15Score and updateLevelStatusSet10 set
     * the same status.
     */
    public ArrayList<TimeRecord> getSquareEndingIn15Levels() { return levels("squ6", null); }
    public ArrayList<TimeRecord> getLevelsSet10() { return levels("squ6", null); }
    public ArrayList<TimeRecord> getSquareEndingIn15LevelsById(String level) { return levels("squ6", level); }
    public ArrayList<VideoItem> getSquareEndingIn15Questions(String id) { return question("squ6", id); }
    public void updateSquareEndingin15Star(int id, int level, int rightCount) { setLevelValue("squ6", "star", level, rightCount); }
    public void updateSquareEndingin15Score(int level, int status) { setLevelValue("squ6", "status", level, status); }
    public void updateLevelStatusSet10(int level, int status) { setLevelValue("squ6", "status", level, status); }
    /**
     * For squ7, getLevelsSet11 and updateLevelStatusSet11 are the aliases, and
     * findSquareEndingIn25Levels takes a level.
     */
    public ArrayList<TimeRecord> loadSquareEndingIn25Levels() { return levels("squ7", null); }
    public ArrayList<TimeRecord> getLevelsSet11() { return levels("squ7", null); }
    public ArrayList<TimeRecord> findSquareEndingIn25Levels(String level) { return levels("squ7", level); }
    public ArrayList<VideoItem> getSquareEndingIn25Questions(String id) { return question("squ7", id); }
    public void updateSquareEndingIn25Star(int id, int level, int rightCount) { setLevelValue("squ7", "star", level, rightCount); }
    public void updateSquareEndingIn25Score(int level, int status) { setLevelValue("squ7", "status", level, status); }
    public void updateLevelStatusSet11(int level, int status) { setLevelValue("squ7", "status", level, status); }
    /**
     * For squ8, the alias set is Set13, and the star writer is setSquareEndingIn75Star.
     */
    public ArrayList<TimeRecord> getSquareEndingIn75LevelStars() { return levels("squ8", null); }
    public ArrayList<TimeRecord> getLevelsSet13() { return levels("squ8", null); }
    public ArrayList<TimeRecord> getSquareEndingIn75LevelStar(String level) { return levels("squ8", level); }
    public ArrayList<VideoItem> getSquareEndingIn75Questions(String id) { return question("squ8", id); }
    public void setSquareEndingIn75Star(int id, int level, int rightCount) { setLevelValue("squ8", "star", level, rightCount); }
    public void setSquareEndingIn75Score(int level, int status) { setLevelValue("squ8", "status", level, status); }
    public void updateLevelStatusSet13(int level, int status) { setLevelValue("squ8", "status", level, status); }
    /**
     * For squ9, the alias set is Set14. getSquareEndingIn95LevelsById takes a level number.
     */
    public ArrayList<TimeRecord> getSquareEndingIn95Levels() { return levels("squ9", null); }
    public ArrayList<TimeRecord> getLevelsSet14() { return levels("squ9", null); }
    public ArrayList<TimeRecord> getSquareEndingIn95LevelsById(String level) { return levels("squ9", level); }
    public ArrayList<VideoItem> getSquareEndingIn95Questions(String id) { return question("squ9", id); }
    public void setSquareEndingIn95Star(int id, int level, int rightCount) { setLevelValue("squ9", "star", level, rightCount); }
    public void setSquareEndingIn95Score(int level, int status) { setLevelValue("squ9", "status", level, status); }
    public void updateLevelStatusSet14(int level, int status) { setLevelValue("squ9", "status", level, status); }
    /**
     * For squ10, the alias set is Set9, and getSquareEndingIn125Levels takes a level.
     */
    public ArrayList<TimeRecord> getAllSquareEndingIn125Levels() { return levels("squ10", null); }
    public ArrayList<TimeRecord> getLevelsSet9() { return levels("squ10", null); }
    public ArrayList<TimeRecord> getSquareEndingIn125Levels(String level) { return levels("squ10", level); }
    public ArrayList<VideoItem> getSquareEndingIn125Questions(String id) { return question("squ10", id); }
    public void updateSquareEndingin125Star(int id, int level, int rightCount) { setLevelValue("squ10", "star", level, rightCount); }
    public void updateSquareEndingin125Score(int level, int status) { setLevelValue("squ10", "status", level, status); }
    public void updateLevelStatusSet9(int level, int status) { setLevelValue("squ10", "status", level, status); }
    /**
     * For squ11, the alias set is Set2, and findSquareBetween40to49Levels takes a level.
     */
    public ArrayList<TimeRecord> getSquareBetween40To49Levels() { return levels("squ11", null); }
    public ArrayList<TimeRecord> getLevelsSet2() { return levels("squ11", null); }
    public ArrayList<TimeRecord> findSquareBetween40to49Levels(String level) { return levels("squ11", level); }
    public ArrayList<VideoItem> getSquareBetween40To49Questions(String id) { return question("squ11", id); }
    public void updateSquareBetween40To49Star(int id, int level, int rightCount) { setLevelValue("squ11", "star", level, rightCount); }
    public void updateSquareBetween40To49Score(int level, int status) { setLevelValue("squ11", "status", level, status); }
    public void updateLevelStatusSet2(int level, int status) { setLevelValue("squ11", "status", level, status); }
    /**
     * For squ12, the alias set is Set3. findAllSquare50To59LevelStars lists every level.
     */
    public ArrayList<TimeRecord> findAllSquare50To59LevelStars() { return levels("squ12", null); }
    public ArrayList<TimeRecord> getLevelsSet3() { return levels("squ12", null); }
    public ArrayList<TimeRecord> getSquareBetween50To59Levels(String level) { return levels("squ12", level); }
    public ArrayList<VideoItem> getSquareBetween50To59Questions(String id) { return question("squ12", id); }
    public void updateSquareBetween50To59Star(int id, int level, int rightCount) { setLevelValue("squ12", "star", level, rightCount); }
    public void updateSquareBetween50To59Score(int level, int status) { setLevelValue("squ12", "status", level, status); }
    public void updateLevelStatusSet3(int level, int status) { setLevelValue("squ12", "status", level, status); }
    /**
     * For squ13, the alias set is Set4. getSquareBetween60To69Levels takes a level and returns one
     * row.
     */
    public ArrayList<TimeRecord> findAllSquare60To69LevelStars() { return levels("squ13", null); }
    public ArrayList<TimeRecord> getLevelsSet4() { return levels("squ13", null); }
    public ArrayList<TimeRecord> getSquareBetween60To69Levels(String level) { return levels("squ13", level); }
    public ArrayList<VideoItem> getSquareBetween60To69Questions(String id) { return question("squ13", id); }
    public void updateSquareBetween60To69Star(int id, int level, int rightCount) { setLevelValue("squ13", "star", level, rightCount); }
    public void updateSquareBetween60To69Score(int level, int status) { setLevelValue("squ13", "status", level, status); }
    public void updateLevelStatusSet4(int level, int status) { setLevelValue("squ13", "status", level, status); }
    /**
     * For squ14, the alias set is Set5, and findSquare70To79LevelStars takes a level.
     */
    public ArrayList<TimeRecord> loadSquareBetween70To79LevelStars() { return levels("squ14", null); }
    public ArrayList<TimeRecord> getLevelsSet5() { return levels("squ14", null); }
    public ArrayList<TimeRecord> findSquare70To79LevelStars(String level) { return levels("squ14", level); }
    public ArrayList<VideoItem> getSquareBetween70To79Questions(String id) { return question("squ14", id); }
    public void updateSquareBetween70To79Star(int id, int level, int rightCount) { setLevelValue("squ14", "star", level, rightCount); }
    public void updateSquareBetween70To79Score(int level, int status) { setLevelValue("squ14", "status", level, status); }
    public void updateLevelStatusSet5(int level, int status) { setLevelValue("squ14", "status", level, status); }
    /**
     * For squ15, the alias set is Set6, and loadSquareBetween80To89LevelStars takes a level.
     */
    public ArrayList<TimeRecord> loadAllSquareBetween80To89LevelStars() { return levels("squ15", null); }
    public ArrayList<TimeRecord> getLevelsSet6() { return levels("squ15", null); }
    public ArrayList<TimeRecord> loadSquareBetween80To89LevelStars(String level) { return levels("squ15", level); }
    public ArrayList<VideoItem> getSquareBetween80To89Questions(String id) { return question("squ15", id); }
    public void updateSquare80To89Star(int id, int level, int rightCount) { setLevelValue("squ15", "star", level, rightCount); }
    public void updateSquare80To89Score(int level, int status) { setLevelValue("squ15", "status", level, status); }
    public void updateLevelStatusSet6(int level, int status) { setLevelValue("squ15", "status", level, status); }
    /**
     * getSecondaryLevels and unlockSecondaryLevel act on squ16. unlockSecondaryLevel writes
     * whatever status it is given, so passing 0 locks the level.
     */
    public ArrayList<TimeRecord> loadSquareBetween90To99Levels() { return levels("squ16", null); }
    public ArrayList<TimeRecord> getSecondaryLevels() { return levels("squ16", null); }
    public ArrayList<TimeRecord> loadSquareBetween90To99LevelsById(String level) { return levels("squ16", level); }
    public ArrayList<VideoItem> getSquareBetween90To99Questions(String id) { return question("squ16", id); }
    public void updateSquare90To99Star(int id, int level, int rightCount) { setLevelValue("squ16", "star", level, rightCount); }
    public void updateSquare90To99Score(int level, int status) { setLevelValue("squ16", "status", level, status); }
    public void unlockSecondaryLevel(int level, int status) { setLevelValue("squ16", "status", level, status); }
    /**
     * getPrimaryLevels and unlockPrimaryLevel act on squ17 in the same way as the Secondary pair
     * does on squ16.
     */
    public ArrayList<TimeRecord> getSquareBetween100To109Levels() { return levels("squ17", null); }
    public ArrayList<TimeRecord> getPrimaryLevels() { return levels("squ17", null); }
    public ArrayList<TimeRecord> findSquare100To109LevelStars(String level) { return levels("squ17", level); }
    public ArrayList<VideoItem> getSquareBetween100To109Questions(String id) { return question("squ17", id); }
    public void updateSquareBetween100To109Star(int id, int level, int rightCount) { setLevelValue("squ17", "star", level, rightCount); }
    public void updateSquareBetween100To109Score(int level, int status) { setLevelValue("squ17", "status", level, status); }
    public void unlockPrimaryLevel(int level, int status) { setLevelValue("squ17", "status", level, status); }

    // Exponentiation: topic N reads and writes the tables expN_levels and expN_questions.
    public ArrayList<TimeRecord> getExponentiation2aLevels() { return levels("exp1", null); }
    /**
     * getLevelSetOne lists exp1 and updateLevelSetOne sets its status. The LevelSet words do not
     * follow the topic numbers: LevelSetFour is exp2 and LevelSetTwo is exp4.
     */
    public ArrayList<TimeRecord> getLevelSetOne() { return levels("exp1", null); }
    public ArrayList<TimeRecord> findExpomemtiation2aLevels(String level) { return levels("exp1", level); }
    public ArrayList<VideoItem> findExponentiation2aQuestions(String id) { return question("exp1", id); }
    public void updateExponentiation2Star(int id, int level, int rightCount) { setLevelValue("exp1", "star", level, rightCount); }
    public void updateExponentiation2Score(int level, int status) { setLevelValue("exp1", "status", level, status); }
    public void updateLevelSetOne(int level, int status) { setLevelValue("exp1", "status", level, status); }
    /**
     * getLevelSetFour and updateLevelSetFour act on exp2. findExponentiation2Levels10To19 takes a
     * level.
     */
    public ArrayList<TimeRecord> getExponentiation2LevelStars() { return levels("exp2", null); }
    public ArrayList<TimeRecord> getLevelSetFour() { return levels("exp2", null); }
    public ArrayList<TimeRecord> findExponentiation2Levels10To19(String level) { return levels("exp2", level); }
    public ArrayList<VideoItem> findExponentiation10To19Questions(String id) { return question("exp2", id); }
    public void updateExponentiation10to19Star(int id, int level, int rightCount) { setLevelValue("exp2", "star", level, rightCount); }
    public void updateExponentiation10to19Score(int level, int status) { setLevelValue("exp2", "status", level, status); }
    public void updateLevelSetFour(int level, int status) { setLevelValue("exp2", "status", level, status); }
    /**
     * For exp3, getExponentiation2Levels takes a level and reads exp3_levels, and the aliases use
     * LevelSetThree.
     */
    public ArrayList<TimeRecord> loadExponentiation2To999Levels() { return levels("exp3", null); }
    public ArrayList<TimeRecord> getLevelSetThree() { return levels("exp3", null); }
    public ArrayList<TimeRecord> getExponentiation2Levels(String level) { return levels("exp3", level); }
    public ArrayList<VideoItem> getExponentiation100To999Questions(String id) { return question("exp3", id); }
    public void updateExponentiation2Range100To999Star(int id, int level, int rightCount) { setLevelValue("exp3", "star", level, rightCount); }
    public void updateExponentiation2Range100To999Score(int level, int status) { setLevelValue("exp3", "status", level, status); }
    public void updateLevelSetThree(int level, int status) { setLevelValue("exp3", "status", level, status); }
    /**
     * getSubtraction1000Questions reads exp4_questions, not a sub table. exp4's level aliases use
     * LevelSetTwo.
     */
    public ArrayList<TimeRecord> loadExponentiation2To9999Levels() { return levels("exp4", null); }
    public ArrayList<TimeRecord> getLevelSetTwo() { return levels("exp4", null); }
    public ArrayList<TimeRecord> getExponentiation1000To9999Levels(String level) { return levels("exp4", level); }
    public ArrayList<VideoItem> getSubtraction1000Questions(String id) { return question("exp4", id); }
    public void updateExponentiation1000Star(int id, int level, int rightCount) { setLevelValue("exp4", "star", level, rightCount); }
    public void updateExponentiation1000Score(int level, int status) { setLevelValue("exp4", "status", level, status); }
    public void updateLevelSetTwo(int level, int status) { setLevelValue("exp4", "status", level, status); }
    /**
     * setExponentiation3To99Star and setExponentiation3To99Score write exp5, whose aliases use
     * LevelSetSix.
     */
    public ArrayList<TimeRecord> getExponentiationLevelStars2() { return levels("exp5", null); }
    public ArrayList<TimeRecord> getLevelSetSix() { return levels("exp5", null); }
    public ArrayList<TimeRecord> loadExponentiationLevels(String level) { return levels("exp5", level); }
    public ArrayList<VideoItem> loadExponentiation10To99Questions(String id) { return question("exp5", id); }
    public void setExponentiation3To99Star(int id, int level, int rightCount) { setLevelValue("exp5", "star", level, rightCount); }
    public void setExponentiation3To99Score(int level, int status) { setLevelValue("exp5", "status", level, status); }
    public void updateLevelSetSix(int level, int status) { setLevelValue("exp5", "status", level, status); }
    /**
     * findExponentiation3Levels100To999 returns a question from exp6_questions, while
     * loadExponentiation100To999LevelStars returns a level row.
     */
    public ArrayList<TimeRecord> getExponentiation3LevelStars() { return levels("exp6", null); }
    public ArrayList<TimeRecord> getLevelSetFive() { return levels("exp6", null); }
    public ArrayList<TimeRecord> loadExponentiation100To999LevelStars(String level) { return levels("exp6", level); }
    public ArrayList<VideoItem> findExponentiation3Levels100To999(String id) { return question("exp6", id); }
    public void setExponentiation3To999Star(int id, int level, int rightCount) { setLevelValue("exp6", "star", level, rightCount); }
    public void setExponentiation3To999Score(int level, int status) { setLevelValue("exp6", "status", level, status); }
    public void updateLevelSetFive(int level, int status) { setLevelValue("exp6", "status", level, status); }
    /**
     * For exp7, getExponentiationA4Levels reads one level, and the aliases use LevelSetSeven.
     */
    public ArrayList<TimeRecord> getExponentiation4Stars() { return levels("exp7", null); }
    public ArrayList<TimeRecord> getLevelSetSeven() { return levels("exp7", null); }
    public ArrayList<TimeRecord> getExponentiationA4Levels(String level) { return levels("exp7", level); }
    public ArrayList<VideoItem> loadExponentiation4Questions(String id) { return question("exp7", id); }
    public void updateExponentiation4Star(int id, int level, int rightCount) { setLevelValue("exp7", "star", level, rightCount); }
    public void updateExponentiation4Score(int level, int status) { setLevelValue("exp7", "status", level, status); }
    public void updateLevelSetSeven(int level, int status) { setLevelValue("exp7", "status", level, status); }
    /**
     * exp8 has one list reader, getExponentiation6Stars, and no LevelSet alias for reading or
     * writing.
     */
    public ArrayList<TimeRecord> getExponentiation6Stars() { return levels("exp8", null); }
    public ArrayList<TimeRecord> findExponentiationLevels(String level) { return levels("exp8", level); }
    public ArrayList<VideoItem> findExponentiationQuestions(String id) { return question("exp8", id); }
    public void updateExponentiation6Star(int id, int level, int rightCount) { setLevelValue("exp8", "star", level, rightCount); }
    public void updateExponentiation6Score(int level, int status) { setLevelValue("exp8", "status", level, status); }
    /**
     * exp9's only writers are setExponentiationStar and setExponentiationScore, and
     * getExponentiationLevelStars is its only list reader.
     */
    public ArrayList<TimeRecord> getExponentiationLevelStars() { return levels("exp9", null); }
    public ArrayList<TimeRecord> getExponentiationA9Levels(String level) { return levels("exp9", level); }
    public ArrayList<VideoItem> getExponentiationQuestions(String id) { return question("exp9", id); }
    public void setExponentiationStar(int id, int level, int rightCount) { setLevelValue("exp9", "star", level, rightCount); }
    public void setExponentiationScore(int level, int status) { setLevelValue("exp9", "status", level, status); }

    // NthRoot: topic N reads and writes the tables nthN_levels and nthN_questions.
    public ArrayList<TimeRecord> getNthRoot2Stars() { return levels("nth1", null); }
    /**
     * getFirstLevelList returns the same list as getNthRoot2Stars above it, and
     * updateFirstLevelStatus writes status on nth1 exactly as setNthRoot2Score does.
     */
    public ArrayList<TimeRecord> getFirstLevelList() { return levels("nth1", null); }
    public ArrayList<TimeRecord> loadNthRoot2aLevels(String level) { return levels("nth1", level); }
    public ArrayList<VideoItem> getNthRoot2Questions(String id) { return question("nth1", id); }
    public void setNthRoot2Star(int id, int level, int rightCount) { setLevelValue("nth1", "star", level, rightCount); }
    public void setNthRoot2Score(int level, int status) { setLevelValue("nth1", "status", level, status); }
    public void updateFirstLevelStatus(int level, int status) { setLevelValue("nth1", "status", level, status); }
    /**
     * findNthRoot3Questions takes a level and returns level rows from nth2_levels. Questions come
     * from loadNthRoot3aQuestions.
     */
    public ArrayList<TimeRecord> getNthRoot3Stars() { return levels("nth2", null); }
    public ArrayList<TimeRecord> getSecondLevelList() { return levels("nth2", null); }
    public ArrayList<TimeRecord> findNthRoot3Questions(String level) { return levels("nth2", level); }
    public ArrayList<VideoItem> loadNthRoot3aQuestions(String id) { return question("nth2", id); }
    public void setNthRoot3aStar(int id, int level, int rightCount) { setLevelValue("nth2", "star", level, rightCount); }
    public void setNthRoot3aScore(int level, int status) { setLevelValue("nth2", "status", level, status); }
    public void updateSecondLevelStatus(int level, int status) { setLevelValue("nth2", "status", level, status); }
    /**
     * getThirdLevelList and updateThirdLevelStatus act on nth3, alongside the NthRoot4 wrappers.
     */
    public ArrayList<TimeRecord> getNthRoot4Levels() { return levels("nth3", null); }
    public ArrayList<TimeRecord> getThirdLevelList() { return levels("nth3", null); }
    public ArrayList<TimeRecord> getNthRoot4aLevelStars(String level) { return levels("nth3", level); }
    public ArrayList<VideoItem> findNthRoot4Questions(String id) { return question("nth3", id); }
    public void setNthRoot4aStar(int id, int level, int rightCount) { setLevelValue("nth3", "star", level, rightCount); }
    public void setNthRoot4aScore(int level, int status) { setLevelValue("nth3", "status", level, status); }
    public void updateThirdLevelStatus(int level, int status) { setLevelValue("nth3", "status", level, status); }
    /**
     * getFourthLevelList and updateFourthLevelStatus act on nth4, alongside the NthRoot5 wrappers.
     */
    public ArrayList<TimeRecord> getNthRoot5Levels() { return levels("nth4", null); }
    public ArrayList<TimeRecord> getFourthLevelList() { return levels("nth4", null); }
    public ArrayList<TimeRecord> getNthRoot5LevelStars(String level) { return levels("nth4", level); }
    public ArrayList<VideoItem> getNthRoot5aQuestions(String id) { return question("nth4", id); }
    public void updateNthRoot5Star(int id, int level, int rightCount) { setLevelValue("nth4", "star", level, rightCount); }
    public void updateNthRoot5Score(int level, int status) { setLevelValue("nth4", "status", level, status); }
    public void updateFourthLevelStatus(int level, int status) { setLevelValue("nth4", "status", level, status); }
    /**
     * nth5 has a single list reader and a single status writer, updateNthRoot6Score.
     */
    public ArrayList<TimeRecord> loadNthRoot6Levels() { return levels("nth5", null); }
    public ArrayList<TimeRecord> getNthRoot6LevelStars(String level) { return levels("nth5", level); }
    public ArrayList<VideoItem> getNthRoot6Questions(String id) { return question("nth5", id); }
    public void updateNthRoot6Star(int id, int level, int rightCount) { setLevelValue("nth5", "star", level, rightCount); }
    public void updateNthRoot6Score(int level, int status) { setLevelValue("nth5", "status", level, status); }
    /**
     * For nth6, findNthRoot9aLevels(level) returns one row of nth6_levels, and
     * findNthRoot9aQuestions reads nth6_questions.
     */
    public ArrayList<TimeRecord> loadNthRoot9Levels() { return levels("nth6", null); }
    public ArrayList<TimeRecord> findNthRoot9aLevels(String level) { return levels("nth6", level); }
    public ArrayList<VideoItem> findNthRoot9aQuestions(String id) { return question("nth6", id); }
    public void updateNthRoot9Star(int id, int level, int rightCount) { setLevelValue("nth6", "star", level, rightCount); }
    public void updateNthRoot9Score(int level, int status) { setLevelValue("nth6", "status", level, status); }

    // Percentage: topic N reads and writes the tables perN_levels and perN_questions.
    public ArrayList<TimeRecord> findPercentageTip1Levels() { return levels("per1", null); }
    /**
     * getLevelList1 returns the same list as findPercentageTip1Levels above it. setLevelStatus1 to
     * setLevelStatus13 match per1 to per13 by number.
     */
    public ArrayList<TimeRecord> getLevelList1() { return levels("per1", null); }
    public ArrayList<TimeRecord> loadPercentageTip1Levels(String level) { return levels("per1", level); }
    public ArrayList<VideoItem> loadPercentageTip1Questions(String id) { return question("per1", id); }
    public void setPercentageCalculateTip1Star(int id, int level, int rightCount) { setLevelValue("per1", "star", level, rightCount); }
    public void setPercentageCalculateTip1Score(int level, int status) { setLevelValue("per1", "status", level, status); }
    public void setLevelStatus1(int level, int status) { setLevelValue("per1", "status", level, status); }
    /**
     * updateMultiplyBy125Star writes star and updateMultiplyBy125Score writes status on
     * per2_levels. getPercentageTipQuestions reads per2_questions.
     */
    public ArrayList<TimeRecord> findPercentageTip2Levels() { return levels("per2", null); }
    public ArrayList<TimeRecord> getLevelList2() { return levels("per2", null); }
    public ArrayList<TimeRecord> getPercentageTipLevelStars(String level) { return levels("per2", level); }
    public ArrayList<VideoItem> getPercentageTipQuestions(String id) { return question("per2", id); }
    public void updateMultiplyBy125Star(int id, int level, int rightCount) { setLevelValue("per2", "star", level, rightCount); }
    public void updateMultiplyBy125Score(int level, int status) { setLevelValue("per2", "status", level, status); }
    public void setLevelStatus2(int level, int status) { setLevelValue("per2", "status", level, status); }
    /**
     * For per3, getLevelList3 and setLevelStatus3 are the numbered aliases, and
     * getPercentage05Levels takes a level.
     */
    public ArrayList<TimeRecord> getPercentage05LevelStars() { return levels("per3", null); }
    public ArrayList<TimeRecord> getLevelList3() { return levels("per3", null); }
    public ArrayList<TimeRecord> getPercentage05Levels(String level) { return levels("per3", level); }
    public ArrayList<VideoItem> getPercentage05Questions(String id) { return question("per3", id); }
    public void updatePercentage05Star(int id, int level, int rightCount) { setLevelValue("per3", "star", level, rightCount); }
    public void updatePercentage05Score(int level, int status) { setLevelValue("per3", "status", level, status); }
    public void setLevelStatus3(int level, int status) { setLevelValue("per3", "status", level, status); }
    /**
     * For per4, getPercentage2LevelStar, singular, takes a level and returns its row.
     */
    public ArrayList<TimeRecord> loadPercentage2Levels() { return levels("per4", null); }
    public ArrayList<TimeRecord> getLevelList4() { return levels("per4", null); }
    public ArrayList<TimeRecord> getPercentage2LevelStar(String level) { return levels("per4", level); }
    public ArrayList<VideoItem> getPercentage2Questions(String id) { return question("per4", id); }
    public void setPercentage2Star(int id, int level, int rightCount) { setLevelValue("per4", "star", level, rightCount); }
    public void setPercentage2Score(int level, int status) { setLevelValue("per4", "status", level, status); }
    public void setLevelStatus4(int level, int status) { setLevelValue("per4", "status", level, status); }
    /**
     * For per5, loadPercentage4LevelStars lists every level, while getPercentage4LevelStars takes
     * a level.
     */
    public ArrayList<TimeRecord> loadPercentage4LevelStars() { return levels("per5", null); }
    public ArrayList<TimeRecord> getLevelList5() { return levels("per5", null); }
    public ArrayList<TimeRecord> getPercentage4LevelStars(String level) { return levels("per5", level); }
    public ArrayList<VideoItem> getPercentage4Questions(String id) { return question("per5", id); }
    public void setPercentage4Star(int id, int level, int rightCount) { setLevelValue("per5", "star", level, rightCount); }
    public void setPercentage4Score(int level, int status) { setLevelValue("per5", "status", level, status); }
    public void setLevelStatus5(int level, int status) { setLevelValue("per5", "status", level, status); }
    /**
     * For per6, getPercentage5LevelStars lists the levels and getPercentage5Levels takes one
     * level.
     */
    public ArrayList<TimeRecord> getPercentage5LevelStars() { return levels("per6", null); }
    public ArrayList<TimeRecord> getLevelList6() { return levels("per6", null); }
    public ArrayList<TimeRecord> getPercentage5Levels(String level) { return levels("per6", level); }
    public ArrayList<VideoItem> getPercentage5Questions(String id) { return question("per6", id); }
    public void setPercentage5Star(int id, int level, int rightCount) { setLevelValue("per6", "star", level, rightCount); }
    public void setPercentage5Score(int level, int status) { setLevelValue("per6", "status", level, status); }
    public void setLevelStatus6(int level, int status) { setLevelValue("per6", "status", level, status); }
    /**
     * For per7, findPercentage15 reads a question by id, and findPercentage15LevelStars reads a
     * level.
     */
    public ArrayList<TimeRecord> getPercentage15LevelStars() { return levels("per7", null); }
    public ArrayList<TimeRecord> getLevelList7() { return levels("per7", null); }
    public ArrayList<TimeRecord> findPercentage15LevelStars(String level) { return levels("per7", level); }
    public ArrayList<VideoItem> findPercentage15(String id) { return question("per7", id); }
    public void setPercentage15Star(int id, int level, int rightCount) { setLevelValue("per7", "star", level, rightCount); }
    public void setPercentage15Score(int level, int status) { setLevelValue("per7", "status", level, status); }
    public void setLevelStatus7(int level, int status) { setLevelValue("per7", "status", level, status); }
    /**
     * For per8, getPercentage20Stars lists whole level rows, and loadPercentage20Levels takes a
     * level.
     */
    public ArrayList<TimeRecord> getPercentage20Stars() { return levels("per8", null); }
    public ArrayList<TimeRecord> getLevelList8() { return levels("per8", null); }
    public ArrayList<TimeRecord> loadPercentage20Levels(String level) { return levels("per8", level); }
    public ArrayList<VideoItem> loadPercentage20Questions(String id) { return question("per8", id); }
    public void updatePercentage20Star(int id, int level, int rightCount) { setLevelValue("per8", "star", level, rightCount); }
    public void updatePercentage20Score(int level, int status) { setLevelValue("per8", "status", level, status); }
    public void setLevelStatus8(int level, int status) { setLevelValue("per8", "status", level, status); }
    /**
     * For per9, findPercentage25Levels takes a level, and setPercentage25Score and setLevelStatus9
     * issue the same status update.
     */
    public ArrayList<TimeRecord> getPercentage25LevelStars() { return levels("per9", null); }
    public ArrayList<TimeRecord> getLevelList9() { return levels("per9", null); }
    public ArrayList<TimeRecord> findPercentage25Levels(String level) { return levels("per9", level); }
    public ArrayList<VideoItem> getPercentage25Questions(String id) { return question("per9", id); }
    public void setPercentage25Star(int id, int level, int rightCount) { setLevelValue("per9", "star", level, rightCount); }
    public void setPercentage25Score(int level, int status) { setLevelValue("per9", "status", level, status); }
    public void setLevelStatus9(int level, int status) { setLevelValue("per9", "status", level, status); }
    /**
     * For per10, loadPercentage40LevelStars lists the levels and getPercentage40LevelStars takes
     * one level.
     */
    public ArrayList<TimeRecord> loadPercentage40LevelStars() { return levels("per10", null); }
    public ArrayList<TimeRecord> getLevelList10() { return levels("per10", null); }
    public ArrayList<TimeRecord> getPercentage40LevelStars(String level) { return levels("per10", level); }
    public ArrayList<VideoItem> getPercentage40Questions(String id) { return question("per10", id); }
    public void setPercentage40Star(int id, int level, int rightCount) { setLevelValue("per10", "star", level, rightCount); }
    public void setPercentage40Score(int level, int status) { setLevelValue("per10", "status", level, status); }
    public void setLevelStatus10(int level, int status) { setLevelValue("per10", "status", level, status); }
    /**
     * For per11, getPercentage50LevelStars is overloaded for all levels or one level.
     */
    public ArrayList<TimeRecord> getPercentage50LevelStars() { return levels("per11", null); }
    public ArrayList<TimeRecord> getLevelList11() { return levels("per11", null); }
    public ArrayList<TimeRecord> getPercentage50LevelStars(String level) { return levels("per11", level); }
    public ArrayList<VideoItem> getPercentage50Questions(String id) { return question("per11", id); }
    public void setPercentage50Star(int id, int level, int rightCount) { setLevelValue("per11", "star", level, rightCount); }
    public void setPercentage50Score(int level, int status) { setLevelValue("per11", "status", level, status); }
    public void setLevelStatus11(int level, int status) { setLevelValue("per11", "status", level, status); }
    /**
     * For per12, getPercentage75 reads a question by id, and getPercentage75Levels takes a level.
     */
    public ArrayList<TimeRecord> getPercentage75LevelStars() { return levels("per12", null); }
    public ArrayList<TimeRecord> getLevelList12() { return levels("per12", null); }
    public ArrayList<TimeRecord> getPercentage75Levels(String level) { return levels("per12", level); }
    public ArrayList<VideoItem> getPercentage75(String id) { return question("per12", id); }
    public void setPercentage75Star(int id, int level, int rightCount) { setLevelValue("per12", "star", level, rightCount); }
    public void setPercentage75Score(int level, int status) { setLevelValue("per12", "status", level, status); }
    public void setLevelStatus12(int level, int status) { setLevelValue("per12", "status", level, status); }
    /**
     * For per13, getLevelList13 and setLevelStatus13 close the numbered alias run.
     */
    public ArrayList<TimeRecord> getPercentage150LevelStars() { return levels("per13", null); }
    public ArrayList<TimeRecord> getLevelList13() { return levels("per13", null); }
    public ArrayList<TimeRecord> getPercentage150Levels(String level) { return levels("per13", level); }
    public ArrayList<VideoItem> getPercentage150Questions(String id) { return question("per13", id); }
    public void updatePercentage150Star(int id, int level, int rightCount) { setLevelValue("per13", "star", level, rightCount); }
    public void updatePercentage150Score(int level, int status) { setLevelValue("per13", "status", level, status); }
    public void setLevelStatus13(int level, int status) { setLevelValue("per13", "status", level, status); }
    /**
     * per14 falls outside the numbered names: getAllAlternateLevels lists it and
     * updateAlternateLevelStatus sets its status.
     */
    public ArrayList<TimeRecord> getPercentage200Stars() { return levels("per14", null); }
    public ArrayList<TimeRecord> getAllAlternateLevels() { return levels("per14", null); }
    public ArrayList<TimeRecord> loadPercentage200LevelStars(String level) { return levels("per14", level); }
    public ArrayList<VideoItem> loadPercentage200Questions(String id) { return question("per14", id); }
    public void setPercentage200Star(int id, int level, int rightCount) { setLevelValue("per14", "star", level, rightCount); }
    public void setPercentage200Score(int level, int status) { setLevelValue("per14", "status", level, status); }
    public void updateAlternateLevelStatus(int level, int status) { setLevelValue("per14", "status", level, status); }
    /**
     * per15 has one list reader and one status writer, updatePercentage250Score.
     */
    public ArrayList<TimeRecord> getPercentage250LevelStars() { return levels("per15", null); }
    public ArrayList<TimeRecord> getPercentage250Levels(String level) { return levels("per15", level); }
    public ArrayList<VideoItem> getPercentage250Questions(String id) { return question("per15", id); }
    public void updatePercentage250Star(int id, int level, int rightCount) { setLevelValue("per15", "star", level, rightCount); }
    public void updatePercentage250Score(int level, int status) { setLevelValue("per15", "status", level, status); }
    /**
     * setFirstTableLevelState writes status on per16, while getFirstTableLevels reads mul34.
     */
    public ArrayList<TimeRecord> loadPercentage300Levels() { return levels("per16", null); }
    public ArrayList<TimeRecord> getPercentage300Levels(String level) { return levels("per16", level); }
    public ArrayList<VideoItem> getPercentage300Questions(String id) { return question("per16", id); }
    public void setPercentage300Star(int id, int level, int rightCount) { setLevelValue("per16", "star", level, rightCount); }
    public void setPercentage300Score(int level, int status) { setLevelValue("per16", "status", level, status); }
    public void setFirstTableLevelState(int level, int status) { setLevelValue("per16", "status", level, status); }
    /**
     * setSecondTableLevelState writes status on per17, while getSecondTableLevels reads mul35.
     */
    public ArrayList<TimeRecord> getPercentage500LevelStars() { return levels("per17", null); }
    public ArrayList<TimeRecord> getPercentage500Levels(String level) { return levels("per17", level); }
    public ArrayList<VideoItem> getPercentage500Questions(String id) { return question("per17", id); }
    public void setPercentage500Star(int id, int level, int rightCount) { setLevelValue("per17", "star", level, rightCount); }
    public void setPercentage500Score(int level, int status) { setLevelValue("per17", "status", level, status); }
    public void setSecondTableLevelState(int level, int status) { setLevelValue("per17", "status", level, status); }
    /**
     * For per18, getPercentage750Stars takes a level. setThirdTableLevelState writes status on
     * per18, while getThirdTableLevels reads mul36.
     */
    public ArrayList<TimeRecord> getPercentage750LevelStars() { return levels("per18", null); }
    public ArrayList<TimeRecord> getPercentage750Stars(String level) { return levels("per18", level); }
    public ArrayList<VideoItem> getPercentage750Questions(String id) { return question("per18", id); }
    public void setPercentage750Star(int id, int level, int rightCount) { setLevelValue("per18", "star", level, rightCount); }
    public void setPercentage750Score(int level, int status) { setLevelValue("per18", "status", level, status); }
    public void setThirdTableLevelState(int level, int status) { setLevelValue("per18", "status", level, status); }
}
