package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Activity that handles its own view clicks through View.OnClickListener. Topic levels live in the
 * shared AppState fields and are copied to preferences and LevelDatabase when a level advances.
 */
public class MultiplicationDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {
    protected ImageView checkButton;
    protected ImageView firstImage;
    protected ImageView hintImage2;
    protected ImageView fourthImage;
    protected TextView optionThreeText;
    protected ImageView iconFive;
    protected ImageView iconTwo;
    /**
     * Starts at 0, the same value setDifficulty gives for the lowest tier. Later holds 0 to 3.
     */
    protected int currentIndex = 0;
    /**
     * Reset to 0 by selectLevel each time a level advances.
     */
    protected int answeredCount = 0;
    protected int columnCount;
    protected Boolean isRunning = false;
    protected int attemptCount = 0;
    protected int correctCount2;
    LevelDatabase dataHelper;
    CountDownTimer countDownTimer;
    boolean answeredWrong = false;
    /**
     * Starts at 1 and is set back to 1 by selectLevel before a new session begins.
     */
    int questionNumber = 1;
    ProgressBar progressBar;
    ArrayList<TimeRecord> choiceList = new ArrayList<>();
    protected TextView questionText;
    protected TextView answerText2;
    protected LinearLayout answerLayoutOne;
    protected LinearLayout answerLayoutOne2;
    protected LinearLayout answerLayoutThree;
    protected LinearLayout answerLayoutFour;
    protected LinearLayout answerLayoutFive;
    protected LinearLayout answerLayoutSix;
    protected LinearLayout keypadLayout;
    protected TextToSpeech speech;

    /**
     * An int below 3, including any negative value, falls into tier 0, so currentIndex is never
     * left unset by this method.
     */
    private void setDifficulty(int value) { // picks a difficulty tier from the value, then shows the icon
        // Tiers by value: below 3 gives 0, 3 to 5 gives 1, 6 to 9 gives 2, and 10 or more gives 3.
        // For example, 7 gives tier 2 and 10 gives tier 3.
        if (value < 3) {
            currentIndex = 0;
        } else if (value < 6) {
            currentIndex = 1;
        } else if (value < 10) {
            currentIndex = 2;
        } else currentIndex = 3;


        // iconFive is shown whatever tier was chosen. The icon does not depend on currentIndex
        // here.
        showIcon(iconFive);
    }

    /**
     * speech must already be created before this is called. If it is null, speak throws
     * NullPointerException.
     */
    private void speakText(String text) {
        stopSpeech(); // Stop any existing speech
        // QUEUE_FLUSH drops anything still queued on the engine, so only this text plays. It is
        // used together with the stopSpeech call above.
        speech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }


    /**
     * Advances the topic named by data ("1" to "36") by one level, saves it and starts a new
     * session. The counters are reset before the switch, so they are cleared even when no case
     * matches. A string outside "1" to "36" changes no topic, but startSession and
     * refreshLevelView still run. A null data throws NullPointerException, because a switch on a
     * String dereferences it.
     */
    private void selectLevel(String data) {
        // Reset here rather than inside each case, so every branch and the no-match path begin the
        // next session at question 1 with nothing answered.
        questionNumber = 1;
        answeredCount = 0;
        // Each case follows the same order: increment the shared AppState counter, then write the
        // new value to preferences and the database. That way all three hold the incremented
        // level. For example, topic1Level 4 becomes 5, "level_add" is set to 5, setTopic1Score(5,
        // 1) runs and setTopic1Star(5, 5, 0) runs.
        switch (data) {
            case "1":
                // Only case "1" writes the "level_add" key. The other cases use
                // "level_add_close_to_100".
                AppState.topic1Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add", AppState.topic1Level);
                dataHelper.setTopic1Score(AppState.topic1Level, 1);
                // The local alias adds no behaviour; it refers to the same dataHelper instance.
                LevelDatabase levelDatabase = dataHelper;
                int largest1 = AppState.topic1Level;
                // The just-incremented level is passed as both of the first two arguments, and 0
                // as the third.
                levelDatabase.setTopic1Star(largest1, largest1, 0);
                break;
            case "2":
                AppState.topic2Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic2Level);
                dataHelper.setTopic2Score(AppState.topic2Level, 1);
                LevelDatabase levelDatabase1 = dataHelper;
                int largest = AppState.topic2Level;
                levelDatabase1.setTopic2Star(largest, largest, 0);
                break;
            case "3":
                AppState.topic3Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic3Level);
                dataHelper.setTopic3Score(AppState.topic3Level, 1);
                LevelDatabase levelDatabase2 = dataHelper;
                int largest2 = AppState.topic3Level;
                levelDatabase2.setTopic3Star(largest2, largest2, 0);
                break;
            case "4":
                AppState.topic4Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic4Level);
                dataHelper.setTopic4Score(AppState.topic4Level, 1);
                LevelDatabase levelDatabase3 = dataHelper;
                int largest3 = AppState.topic4Level;
                levelDatabase3.setTopic4Star(largest3, largest3, 0);
                break;
            case "5":
                AppState.topic5Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic5Level);
                dataHelper.setTopic5Score(AppState.topic5Level, 1);
                LevelDatabase levelDatabase4 = dataHelper;
                int largest4 = AppState.topic5Level;
                levelDatabase4.setTopic5Star(largest4, largest4, 0);
                break;
            case "6":
                AppState.topic6Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic6Level);
                dataHelper.setTopic6Score(AppState.topic6Level, 1);
                LevelDatabase levelDatabase5 = dataHelper;
                int largest5 = AppState.topic6Level;
                levelDatabase5.setTopic6Star(largest5, largest5, 0);
                break;
            case "7":
                AppState.topic7Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic7Level);
                dataHelper.setTopic7Score(AppState.topic7Level, 1);
                LevelDatabase levelDatabase6 = dataHelper;
                int largest6 = AppState.topic7Level;
                levelDatabase6.setTopic7Star(largest6, largest6, 0);
                break;
            case "8":
                AppState.topic8Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic8Level);
                dataHelper.setTopic8Score(AppState.topic8Level, 1);
                LevelDatabase levelDatabase7 = dataHelper;
                int largest7 = AppState.topic8Level;
                levelDatabase7.setTopic8Star(largest7, largest7, 0);
                break;
            case "9":
                AppState.topic9Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic9Level);
                dataHelper.setTopic9Score(AppState.topic9Level, 1);
                LevelDatabase levelDatabase8 = dataHelper;
                int largest8 = AppState.topic9Level;
                levelDatabase8.setTopic9Star(largest8, largest8, 0);
                break;
            case "10":
                AppState.topic10Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic10Level);
                dataHelper.setTopic10Score(AppState.topic10Level, 1);
                LevelDatabase levelDatabase9 = dataHelper;
                int largest9 = AppState.topic10Level;
                levelDatabase9.setTopic10Star(largest9, largest9, 0);
                break;
            case "11":
                AppState.topic11Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic11Level);
                dataHelper.setTopic11Score(AppState.topic11Level, 1);
                LevelDatabase levelDatabase10 = dataHelper;
                int largest10 = AppState.topic11Level;
                levelDatabase10.setTopic11Star(largest10, largest10, 0);
                break;
            case "12":
                AppState.topic12Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic12Level);
                dataHelper.setTopic12Score(AppState.topic12Level, 1);
                LevelDatabase levelDatabase11 = dataHelper;
                int largest11 = AppState.topic12Level;
                levelDatabase11.setTopic12Star(largest11, largest11, 0);
                break;
            case "13":
                AppState.topic13Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic13Level);
                dataHelper.setTopic13Score(AppState.topic13Level, 1);
                LevelDatabase levelDatabase12 = dataHelper;
                int largest12 = AppState.topic13Level;
                levelDatabase12.setTopic13Star(largest12, largest12, 0);
                break;
            case "14":
                AppState.topic14Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic14Level);
                dataHelper.setTopic14Score(AppState.topic14Level, 1);
                LevelDatabase levelDatabase13 = dataHelper;
                int largest13 = AppState.topic14Level;
                levelDatabase13.setTopic14Star(largest13, largest13, 0);
                break;
            case "15":
                AppState.topic15Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic15Level);
                dataHelper.setTopic15Score(AppState.topic15Level, 1);
                LevelDatabase levelDatabase14 = dataHelper;
                int largest14 = AppState.topic15Level;
                levelDatabase14.setTopic15Star(largest14, largest14, 0);
                break;
            case "16":
                AppState.topic16Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic16Level);
                dataHelper.setTopic16Score(AppState.topic16Level, 1);
                LevelDatabase levelDatabase15 = dataHelper;
                int largest15 = AppState.topic16Level;
                levelDatabase15.setTopic16Star(largest15, largest15, 0);
                break;
            case "17":
                AppState.topic17Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic17Level);
                dataHelper.setTopic17Score(AppState.topic17Level, 1);
                LevelDatabase levelDatabase16 = dataHelper;
                int largest16 = AppState.topic17Level;
                levelDatabase16.setTopic17Star(largest16, largest16, 0);
                break;
            case "18":
                AppState.topic18Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic18Level);
                dataHelper.setTopic18Score(AppState.topic18Level, 1);
                LevelDatabase levelDatabase17 = dataHelper;
                int largest17 = AppState.topic18Level;
                levelDatabase17.setTopic18Star(largest17, largest17, 0);
                break;
            case "19":
                AppState.topic19Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic19Level);
                dataHelper.setTopic19Score(AppState.topic19Level, 1);
                LevelDatabase levelDatabase18 = dataHelper;
                int largest18 = AppState.topic19Level;
                levelDatabase18.setTopic19Star(largest18, largest18, 0);
                break;
            case "20":
                AppState.topic20Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic20Level);
                dataHelper.setTopic20Score(AppState.topic20Level, 1);
                LevelDatabase levelDatabase19 = dataHelper;
                int largest19 = AppState.topic20Level;
                levelDatabase19.setTopic20Star(largest19, largest19, 0);
                break;
            case "21":
                AppState.topic21Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic21Level);
                dataHelper.setTopic21Score(AppState.topic21Level, 1);
                LevelDatabase levelDatabase20 = dataHelper;
                int largest20 = AppState.topic21Level;
                levelDatabase20.setTopic21Star(largest20, largest20, 0);
                break;
            case "22":
                AppState.topic22Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic22Level);
                dataHelper.setTopic22Score(AppState.topic22Level, 1);
                LevelDatabase levelDatabase21 = dataHelper;
                int largest21 = AppState.topic22Level;
                levelDatabase21.setTopic22Star(largest21, largest21, 0);
                break;
            case "23":
                AppState.topic23Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic23Level);
                dataHelper.setTopic23Score(AppState.topic23Level, 1);
                LevelDatabase levelDatabase22 = dataHelper;
                int largest22 = AppState.topic23Level;
                levelDatabase22.setTopic23Star(largest22, largest22, 0);
                break;
            case "24":
                AppState.topic24Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic24Level);
                dataHelper.setTopic24Score(AppState.topic24Level, 1);
                LevelDatabase levelDatabase23 = dataHelper;
                int largest23 = AppState.topic24Level;
                levelDatabase23.setTopic24Star(largest23, largest23, 0);
                break;
            case "25":
                AppState.topic25Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic25Level);
                dataHelper.setTopic25Score(AppState.topic25Level, 1);
                LevelDatabase levelDatabase24 = dataHelper;
                int largest24 = AppState.topic25Level;
                levelDatabase24.setTopic25Star(largest24, largest24, 0);
                break;
            case "26":
                AppState.topic26Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic26Level);
                dataHelper.setTopic26Score(AppState.topic26Level, 1);
                LevelDatabase levelDatabase25 = dataHelper;
                int largest25 = AppState.topic26Level;
                levelDatabase25.setTopic26Star(largest25, largest25, 0);
                break;
            case "27":
                AppState.topic27Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic27Level);
                dataHelper.setTopic27Score(AppState.topic27Level, 1);
                LevelDatabase levelDatabase26 = dataHelper;
                int largest26 = AppState.topic27Level;
                levelDatabase26.setTopic27Star(largest26, largest26, 0);
                break;
            case "28":
                AppState.topic28Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic28Level);
                dataHelper.setTopic28Score(AppState.topic28Level, 1);
                LevelDatabase levelDatabase27 = dataHelper;
                int largest27 = AppState.topic28Level;
                levelDatabase27.setTopic28Star(largest27, largest27, 0);
                break;
            case "29":
                AppState.topic29Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic29Level);
                dataHelper.setTopic29Score(AppState.topic29Level, 1);
                LevelDatabase levelDatabase28 = dataHelper;
                int largest28 = AppState.topic29Level;
                levelDatabase28.setTopic29Star(largest28, largest28, 0);
                break;
            case "30":
                AppState.topic30Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic30Level);
                dataHelper.setTopic30Score(AppState.topic30Level, 1);
                LevelDatabase levelDatabase29 = dataHelper;
                int largest29 = AppState.topic30Level;
                levelDatabase29.setTopic30Star(largest29, largest29, 0);
                break;
            case "31":
                AppState.topic31Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic31Level);
                dataHelper.setTopic31Score(AppState.topic31Level, 1);
                LevelDatabase levelDatabase30 = dataHelper;
                int largest30 = AppState.topic31Level;
                levelDatabase30.setTopic31Star(largest30, largest30, 0);
                break;
            case "32":
                AppState.topic32Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic32Level);
                dataHelper.setTopic32Score(AppState.topic32Level, 1);
                LevelDatabase levelDatabase31 = dataHelper;
                int largest31 = AppState.topic32Level;
                levelDatabase31.setTopic32Star(largest31, largest31, 0);
                break;
            case "33":
                AppState.topic33Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic33Level);
                dataHelper.setTopic33Score(AppState.topic33Level, 1);
                LevelDatabase levelDatabase32 = dataHelper;
                int largest32 = AppState.topic33Level;
                levelDatabase32.setTopic33Star(largest32, largest32, 0);
                break;
            case "34":
                AppState.topic34Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic34Level);
                dataHelper.setTopic34Score(AppState.topic34Level, 1);
                LevelDatabase levelDatabase33 = dataHelper;
                int largest33 = AppState.topic34Level;
                levelDatabase33.setTopic34Star(largest33, largest33, 0);
                break;
            case "35":
                AppState.topic35Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic35Level);
                dataHelper.setTopic35Score(AppState.topic35Level, 1);
                LevelDatabase levelDatabase34 = dataHelper;
                int largest34 = AppState.topic35Level;
                levelDatabase34.setTopic35Star(largest34, largest34, 0);
                break;
            case "36":
                AppState.topic36Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.topic36Level);
                dataHelper.setTopic36Score(AppState.topic36Level, 1);
                LevelDatabase levelDatabase35 = dataHelper;
                int largest35 = AppState.topic36Level;
                levelDatabase35.setTopic36Star(largest35, largest35, 0);
                break;

        }
        // The session starts only after the level has been raised and saved, so it runs with the
        // new level and the reset counters.
        startSession();
        // The view is refreshed last, so it shows the level and counters set above.
        refreshLevelView();
    }
}
