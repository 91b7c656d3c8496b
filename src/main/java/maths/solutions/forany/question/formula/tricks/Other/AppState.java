/*
 * Holds app-wide state as public static fields that other classes can read and write directly: the
 * language code, the selected level and topic, cached lists, flags, per-topic level counters and
 * several key strings. It also has small UI helpers that show a message dialog, hide the keyboard,
 * and decide whether ads should show. Nothing here saves the fields, so each returns to its
 * declared default whenever the process starts again. The only stored value the class consults is
 * the ad flag that shouldShowAds reads through PrefsHelper. The fields are shared and unguarded,
 * so the order in which screens set and read them is what keeps them consistent.
 */
package maths.solutions.forany.question.formula.tricks.Other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.levels.model.AdModel;
import app.levels.model.CategoryModel;
import app.levels.model.ItemModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import maths.solutions.forany.question.formula.tricks.R;

/**
 * Every member is static and no constructor is declared, so the class serves as one shared
 * namespace rather than something to instantiate.
 */
public class AppState {
    /**
     * Starts as "en". Being a plain non-final static, a new value assigned anywhere is what every
     * later reader in the process sees.
     */
    public static String language = "en";

    public static void showMessageDialog(Activity activity, String title, String message)
    {
        // Building from the Activity with the app's dialog style themes the dialog. The Activity
        // must still be showing, since a dialog attached to a finished Activity cannot be
        // displayed.
        AlertDialog.Builder alertDialogBuilder =new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        // A null listener still closes the dialog when OK is pressed and nothing else happens. The
        // method returns right after show() without waiting for the user.
        alertDialogBuilder.setPositiveButton("OK", null);
        alertDialogBuilder.show();
    }

    /**
     * The collections below are handed out by reference, so a caller that adds to or clears one
     * changes it for every other screen reading the same field.
     */
    public static ArrayList<CategoryModel> levelItems=new ArrayList<>();
    public static int levelIndexK;
    public static String selectedLevelName;
    public static int currentPage=0;
    public static int currentTab=0;
    public static ArrayList<AdModel> topicItems = new ArrayList<>();
    /**
     * Starts at "HOME" and is only a string, so any value compared against it must match exactly,
     * including case.
     */
    public static String lastScreen="HOME";
    public static int screenHistoryIndex=0;
    public static ArrayList<CategoryModel> favouriteItems=new ArrayList<>();
    public static ArrayList<File> downloadedFiles=new ArrayList<>();
    public static String selectedTopicName;
    public static ArrayList<AdModel> searchResults=new ArrayList<>();
    public static ArrayList<String> recentNames = new ArrayList<>();
    public static ArrayList<ItemModel> formulaGroups = new ArrayList<>();
    public static boolean isLoadingFlag=false;
    public static ArrayList<String> pendingNames = new ArrayList<>();
    public static boolean isPremiumFlag=false;
    public static ArrayList<AdModel> bookmarkedItems=new ArrayList<>();
    /**
     * Boxed Boolean, unlike the other flags: it starts as false, but if null is ever assigned, an
     * if-test or negation on it throws a NullPointerException while unboxing.
     */
    public static Boolean isOnlineFlag=false;
    /**
     * Ads show unless the "is_ads_removed" preference exists and is true. Traced: key absent gives
     * true; stored false gives !false = true; stored true gives false. Falling through to true
     * means a fresh install shows ads.
     */
    public static boolean shouldShowAds(Context context) {
        if (PrefsHelper.containsPref(context,"is_ads_removed") ) {
            return !PrefsHelper.getBooleanPref(context,"is_ads_removed");
        }
        return true;
    }

    /**
     * Raw ArrayList: it accepts any object, so readers must cast each element to the type they
     * expect, and a wrong cast only fails when that element is read.
     */
    public static ArrayList animations=new ArrayList();

    /**
     * These strings are non-final statics, so reassigning one changes the text every later reader
     * gets, and anything looked up under the old text would no longer match.
     */
    public static String unlockLevelKey="unlock_level";
    public static String unlockLevelCloseTo100Key="unlock_level_add_close_to_100";
    public static String unlockAllKey="unlock_level_all";

    /**
     * get on a level with no entry returns null, and unboxing that straight into an int throws, so
     * check containsKey first.
     */
    public static HashMap<Integer,Integer> levelScores=new HashMap<>();
    /**
     * Holds boxed Integers, so remove(3) removes the element at index 3 while
     * remove(Integer.valueOf(3)) removes the value 3; pick the overload deliberately.
     */
    public static ArrayList<Integer> unlockedLevels=new ArrayList<>();
    /**
     * The defaults are not uniform. trickPoint, totalScore and settingC to settingL start at 0,
     * settingQb at 11, unlockCost at 200, and all the others at 1. Keep these values when adding or
     * moving fields.
     */
    public static int trickPoint=0;
    public static int totalScore=0;
    public static int settingC=0;
    public static int settingD=0;
    public static int settingE=0;
    public static int settingF=0;
    public static int settingG=0;
    public static int settingH=0;
    public static int settingI=0;
    public static int settingJ=0;
    public static int settingK=0;
    public static int settingL=0;
    public static int settingM=1;
    public static int settingN=1;
    public static int settingO=1;
    public static int settingP=1;
    public static int settingQ=1;
    public static int multiplicationLevel=1;
    public static int settingS=1;
    public static String volumeForTextKey="volume_for_text";
    public static int multiplicationBy2Level=1;
    public static int multiplicationBy3Level=1;
    public static int multiplicationTableLevel=1;
    public static int multiplicationBy11Level=1;
    public static int multiplicationSumIs10Level=1;
    public static int multiplicationEndingIn1Level=1;
    public static int multiplyBy750Level=1;
    public static int multiplyBy999Level=1;
    public static int toughMultiplicationLevel=1;
    public static int settingDA=1;
    public static int settingEA=1;
    public static int settingFA=1;
    public static int settingGA=1;
    public static int settingHA=1;
    public static int settingIA=1;
    public static int settingJA=1;
    public static int settingKA=1;
    public static int settingLA=1;
    public static int settingMA=1;
    public static int settingNA=1;
    public static int settingOA=1;
    public static int settingPA=1;
    public static int settingQA=1;
    public static int settingRA=1;
    public static int settingSA=1;
    public static int settingTA=1;
    public static int settingUA=1;
    public static int settingVA=1;
    public static int settingWA=1;
    public static int settingXA=1;
    public static int settingYA=1;
    public static int settingZA=1;
    public static int multiplicationBetween11And19Level=1;
    public static int multiplicationBy02Level=1;
    public static int multiplicationBy025Level=1;
    public static int multiplicationBy05Level=1;
    public static int multiplicationBy4Level=1;
    public static int multiplicationBy5Level=1;
    public static int multiplicationBy6Level=1;
    public static int multiplicationBy7Level=1;
    public static int multiplyBy8Level=1;
    public static int multiplicationBy9Level=1;
    public static int multiplyBy12Level=1;
    public static int multiplyBy13Level=1;
    public static int multiplyBy14Level=1;
    public static int multiplyBy15Level=1;
    public static int multiplyBy16Level=1;
    public static int multiplyBy17Level=1;
    public static int multiplyBy18Level=1;
    public static int multiplyBy14SecondLevel=1;
    public static int multiplyBy20Level=1;
    public static int multiplyBy25Level=1;
    public static int multiplyBy50Level=1;
    public static int multiplyBy75Level=1;
    public static int multiplyBy99Level=1;
    public static int multiplyBy125Level=1;
    public static int multiplyBy250Level=1;
    public static int multiplyBy500Level=1;
    public static int setting_a=1;
    public static int settingAB=1;
    public static int settingBB=1;
    public static int settingCB=1;
    public static int settingDB=1;
    public static int settingEB=1;
    public static int settingFB=1;
    public static int settingGB=1;
    public static int settingHB=1;
    public static int settingIB=1;
    public static int settingJB=1;
    public static int settingKB=1;
    public static int settingLB=1;
    public static int settingMB=1;
    public static int settingNB=1;
    public static int settingOB=1;
    public static int settingPB=1;
    public static int settingQB=1;
    public static int settingRB=1;
    public static int settingSB=1;
    public static int settingTB=1;
    public static int settingUB=1;
    public static int settingVB=1;
    public static int settingWB=1;
    public static int settingXB=1;
    public static int settingYB=1;
    public static int settingZB=1;
    public static int settingAb=1;
    public static int settingBb=1;
    public static int settingCb=1;
    public static int settingDb=1;
    public static int settingEb=1;
    public static int settingFb=1;
    public static int settingGb=1;
    public static int settingHb=1;
    public static int settingIb=1;
    public static int settingJb=1;
    public static int settingKb=1;
    public static int settingLb=1;
    public static int settingMb=1;
    public static int settingNb=1;
    public static int settingOb=1;
    public static int settingPb=1;
    public static int settingQb=11;
    public static int unlockCost=200;

    /**
     * Hides the soft keyboard first, then stops editText from offering its text menu. The menu
     * part is attached to editText itself, so it lasts after the keyboard comes back.
     */
    public static void hideKeyboardAndSetupMenu(EditText editText, Activity activity){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flags 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS, so the keyboard is hidden
        // however it was opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Below API 11 the text menu comes from the context menu, so it is emptied as it is
        // created. From API 11 on, selection opens an action mode instead, and the callback below
        // is installed on that path.
        if (Build.VERSION.SDK_INT < 11) {
            editText.setOnCreateContextMenuListener(new ContextMenuClearer());
        } else {
            editText.setCustomSelectionActionModeCallback(new SelectionMenuBlocker());
        }
    }

    // ---- Addition ----
    /** The level being played in addition topic 1 / topic 2, set by the level grid. */
    public static int addLevel = 1, addCloseTo100Level = 1;


    // ---- Substraction ----
    /** The level being played in subtraction topic 1 / 2 / 3, set by the level grid. */
    public static int subLevel = 1, subCloseTo100Level = 1, subFrom1000Level = 1;
    /**
     * No initialiser, so both start at 0, unlike the level fields around them, which start at 1.
     */
    public static int basicSubtractionOpened, rangeSubtractionOpened;


    // ---- Division ----
    /**
     * The level (1-10) being played in each division topic, keys "1".."17" in the order of
     * DivisionDataUpdateActivity: set by the level grid, raised by the quiz.
     */
    public static int divisionLevel=1, divisionBy2Level=1, divideBy3Level=1, divisionBy0_2Level=1,
            divisionBy0_25Level=1, divisionBy0_5Level=1, divisionBy4Level=1, divisionBy5Level=1,
            divisionBy6Level=1, divisionBy7Level=1, divisionBy8Level=1, divisionBy9Level=1,
            divisionBy15Level=1, divisionBy20Level=1, divisionBy25Level=1, divisionBy40Level=1,
            divisionBy50Level=1;


    // ---- Square ----
    /** Level (1-10) being played in Square topic N ("squ" = N): set by the level grid and its ad listeners, read and advanced by the quiz. */
    public static int levelCount1 = 1, levelCount2 = 1, levelCount3 = 1, levelCount4 = 1, levelCount5 = 1, levelCount6 = 1,
            levelCount7 = 1, levelCount8 = 1, levelCount9 = 1, levelCount10 = 1, levelCount11 = 1, levelCount12 = 1,
            levelCount13 = 1, levelCount14 = 1, levelCount15 = 1, levelCount16 = 1, levelCount17 = 1;


    // ---- Exponentiation ----
    /** The level (1 to 10) being played in Exponentiation topic 1 to 9: set by the level grid, read and advanced by the quiz. */
    public static int levelProgressOne, levelProgressTwo, levelProgressThree, levelProgressFour, levelProgressFive,
            levelProgressSix, levelProgressSeven, levelProgressEight, levelProgressNine;


    // ---- NthRoot ----
    /** The level (1 to 10) being played in NthRoot topic 1 to 6: set by the level grid, read and advanced by the quiz. */
    public static int squareRootLevel = 1, cubeRootLevel = 1, fourthRootLevel = 1, fifthRootLevel = 1, sixthRootLevel = 1,
            ninthRootLevel = 1;


    // ---- Percentage ----
    /** Level being played in percentage type K (1..18): set by the level grid, read and advanced by the quiz. */
    public static int levelProgress1, levelProgress2, levelProgress3, levelProgress4, levelProgress5, levelProgress6,
            levelProgress7, levelProgress8, levelProgress9, levelProgress10, levelProgress11, levelProgress12,
            levelProgress13, levelProgress14, levelProgress15, levelProgress16, levelProgress17, levelProgress18;
}
