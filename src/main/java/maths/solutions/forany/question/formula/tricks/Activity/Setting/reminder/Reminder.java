/*
 * Plain data holder for one reminder row: the database id, the day as "dd-MM-yyyy" text, the time
 * as "HH:mm" text, and the combined "dd-MM-yyyy HH:mm" string used for duplicate checks, as
 * TimeSetListener fills them.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting.reminder;

public class Reminder {
    private String date;
    private int id;
    private String time;
    private String dateTime;

    public String getDate() {
        return this.date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getId() {
        return this.id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return this.time;
    }
}
