package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppConstants;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * Screen that shows level progress for the multiplication tables and resets the answer controls
 * before a level is started; it also receives view clicks.
 */
public class MultiplicationDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {
    protected ImageView checkButton;
    protected TextView optionThreeText;
    protected TextView optionOneText;
    protected TextView optionFourText;
    protected TextView optionTwoText;
    protected LinearLayout answerLayoutSix;
    protected LinearLayout answerLayoutTwelve;
    /**
     * Holds twelve digit buttons; every slot must be filled before initializeInteractionState
     * runs, because its loop touches all twelve.
     */
    protected ImageView[] digButton = new ImageView[12];
    protected LinearLayout answerLayoutFive;
    protected LinearLayout answerLayoutThree;
    CardView answer_card_one;
    CardView answer_card_two;
    protected LinearLayout answerLayoutFour;
    protected LinearLayout answerLayoutOne;
    /**
     * Filled by loadTableList; setLevelGoalText reads only the first ten entries.
     */
    ArrayList<TimeRecord> tblList = new ArrayList<>();
    /**
     * Recounted from zero each time setLevelGoalText reaches the finish check, so repeated calls
     * never add up.
     */
    int completedItem = 0;
    protected ImageView wrongImage;
    protected ImageView rightImage;

    // Shows the progress value stored for the given level; once it reaches 10 the controls are hidden
    // and the finish layout appears when all ten table entries are complete.
    private void setLevelGoalText(String str, TextView textView, ImageView imageView, View view, RelativeLayout relativeLayout) {
        // Falls back to level 1's progress when the string matches no case, including text whose
        // hash collides with a listed case.
        int i = AppConstants.levelProgress1;
        // Case labels are String.hashCode values of the level strings: "1" hashes to 49, and "10"
        // to 31*49+48 = 1567. The equals check inside each case keeps a colliding string from
        // being taken as that level. A null string throws here.
        switch (str.hashCode()) {
            case 49:
                if (str.equals("1")) {
                    i = AppConstants.levelProgress1;
                }
                break;
            case 50:
                if (str.equals("2")) {
                    i = AppConstants.levelProgress2;
                }
                break;
            case 51:
                if (str.equals("3")) {
                    i = AppConstants.levelProgress3;
                }
                break;
            case 52:
                if (str.equals("4")) {
                    i = AppConstants.levelProgress4;
                }
                break;
            case 53:
                if (str.equals("5")) {
                    i = AppConstants.levelProgress5;
                }
                break;
            case 54:
                if (str.equals("6")) {
                    i = AppConstants.levelProgress6;
                }
                break;
            case 55:
                if (str.equals("7")) {
                    i = AppConstants.levelProgress7;
                }
                break;
            case 56:
                if (str.equals("8")) {
                    i = AppConstants.levelProgress8;
                }
                break;
            case 57:
                if (str.equals("9")) {
                    i = AppConstants.levelProgress9;
                }
                break;
            case 1567:
                if (str.equals("10")) {
                    i = AppConstants.levelProgress10;
                }
                break;
            case 1568:
                if (str.equals("11")) {
                    i = AppConstants.levelProgress11;
                }
                break;
            case 1569:
                if (str.equals("12")) {
                    i = AppConstants.levelProgress12;
                }
                break;
            case 1570:
                if (str.equals("13")) {
                    i = AppConstants.levelProgress13;
                }
                break;
            case 1571:
                if (str.equals("14")) {
                    i = AppConstants.levelProgress14;
                }
                break;
            case 1572:
                if (str.equals("15")) {
                    i = AppConstants.levelProgress15;
                }
                break;
            case 1573:
                if (str.equals("16")) {
                    i = AppConstants.levelProgress16;
                }
                break;
            case 1574:
                if (str.equals("17")) {
                    i = AppConstants.levelProgress17;
                }
                break;
            case 1575:
                if (str.equals("18")) {
                    i = AppConstants.levelProgress18;
                }
                break;
            case 1576:
                if (str.equals("19")) {
                    i = AppConstants.levelProgress19;
                }
                break;
            case 1598:
                if (str.equals("20")) {
                    i = AppConstants.levelProgress20;
                }
                break;
            case 1599:
                if (str.equals("21")) {
                    i = AppConstants.levelProgress21;
                }
                break;
            case 1600:
                if (str.equals("22")) {
                    i = AppConstants.levelProgress22;
                }
                break;
            case 1601:
                if (str.equals("23")) {
                    i = AppConstants.levelProgress23;
                }
                break;
            case 1602:
                if (str.equals("24")) {
                    i = AppConstants.levelProgress24;
                }
                break;
            case 1603:
                if (str.equals("25")) {
                    i = AppConstants.levelProgress25;
                }
                break;
            case 1604:
                if (str.equals("26")) {
                    i = AppConstants.levelProgress26;
                }
                break;
            case 1605:
                if (str.equals("27")) {
                    i = AppConstants.levelProgress27;
                }
                break;
            case 1606:
                if (str.equals("28")) {
                    i = AppConstants.levelProgress28;
                }
                break;
            case 1607:
                if (str.equals("29")) {
                    i = AppConstants.levelProgress29;
                }
                break;
            case 1629:
                if (str.equals("30")) {
                    i = AppConstants.levelProgress30;
                }
                break;
            case 1630:
                if (str.equals("31")) {
                    i = AppConstants.levelProgress31;
                }
                break;
            case 1631:
                if (str.equals("32")) {
                    i = AppConstants.levelProgress32;
                }
                break;
            case 1632:
                if (str.equals("33")) {
                    i = AppConstants.levelProgress33;
                }
                break;
            case 1633:
                if (str.equals("34")) {
                    i = AppConstants.levelProgress34;
                }
                break;
            case 1634:
                if (str.equals("35")) {
                    i = AppConstants.levelProgress35;
                }
                break;
            case 1635:
                if (str.equals("36")) {
                    i = AppConstants.levelProgress36;
                }
                break;
            default:
                break;
        }
        String string = getString(R.string.level_complete_dialog);
        String string2 = getString(R.string.level_complete_dialog_post);
        // Two spaces on each side of the number, e.g. "<before>  7  <after>".
        textView.setText((String) TextUtils.concat(string, "  ", String.valueOf(i), "  ", string2));
        // Only exactly 10 hides the controls; values above 10 leave them showing.
        if (i == 10) {
            imageView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            // Reload before counting so the finish check sees current records; the list must hold
            // at least ten entries or get() throws.
            loadTableList();
            completedItem = 0;
            for (int i2 = 0; i2 < 10; i2++) {
                // An entry counts as complete only when its total is exactly 1 millisecond.
                if (tblList.get(i2).getTotalMillis() == 1L) {
                    completedItem++;
                }
            }
            // The finish layout is only shown here, never hidden, so it stays visible once all ten
            // are complete.
            if (completedItem == 10) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps a level from 1 to 10 onto a table and an inclusive start/end range of ten numbers:
     * level n covers 10*(n-1)+1 to 10*n, e.g. level 7 covers 61 to 70. Any other level starts
     * nothing.
     */
    private void switchLevelStartArgs(int i) {
        int table;
        int end;
        int start;
        int rangeEnd;
        int rangeStart;
        // Levels 1, 4, 5 and 10 call startNewLevel directly and return; the others set the three
        // locals and fall through to the single call at the end.
        switch (i) {
            case 1:
                startNewLevel(1, 10, 1);
                return;
            case 2:
                table = 2;
                end = 20;
                start = 11;
                break;
            case 3:
                table = 3;
                end = 30;
                start = 21;
                break;
            case 4:
                rangeEnd = 40;
                rangeStart = 31;
                startNewLevel(1, rangeEnd, rangeStart);
                return;
            case 5:
                rangeEnd = 50;
                rangeStart = 41;
                startNewLevel(1, rangeEnd, rangeStart);
                return;
            case 6:
                table = 6;
                end = 60;
                start = 51;
                break;
            case 7:
                table = 7;
                end = 70;
                start = 61;
                break;
            case 8:
                table = 8;
                end = 80;
                start = 71;
                break;
            case 9:
                table = 9;
                end = 90;
                start = 81;
                break;
            case 10:
                startNewLevel(10, 100, 91);
                return;
            default:
                return;
        }
        startNewLevel(table, end, start);
    }

    /**
     * Returns every answer control to its default, enabled state before the level is set up.
     */
    private void initializeInteractionState(int i, int i2, int i3) {
        this.optionOneText.setClickable(true);
        this.optionTwoText.setClickable(true);
        this.optionThreeText.setClickable(true);
        this.optionFourText.setClickable(true);
        this.optionOneText.setEnabled(true);
        this.optionTwoText.setEnabled(true);
        this.optionThreeText.setEnabled(true);
        this.optionFourText.setEnabled(true);
        this.checkButton.setClickable(true);
        this.checkButton.setEnabled(true);
        this.rightImage.setEnabled(true);
        this.wrongImage.setEnabled(true);
        this.rightImage.setClickable(true);
        this.wrongImage.setClickable(true);
        this.answer_card_one.setEnabled(true);
        this.answer_card_two.setEnabled(true);
        this.answer_card_one.setClickable(true);
        this.answer_card_two.setClickable(true);
        this.answerLayoutTwelve.setEnabled(true);
        this.answerLayoutOne.setEnabled(true);
        this.answerLayoutTwelve.setClickable(true);
        this.answerLayoutOne.setClickable(true);
        // Backgrounds go back to white so colouring from a previous answer does not carry into the
        // next question.
        this.answerLayoutTwelve.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutOne.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutThree.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutFour.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutFive.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutSix.setBackgroundColor(getResources().getColor(R.color.white));
        this.optionOneText.setTextColor(-7829368);
        this.optionTwoText.setTextColor(-7829368);
        this.optionThreeText.setTextColor(-7829368);
        this.optionFourText.setTextColor(-7829368);
        this.wrongImage.setImageResource(R.drawable.ic_wrong);
        this.rightImage.setImageResource(R.drawable.ic_right);
        this.checkButton.setImageResource(R.drawable.ic_check_ans);

        // Relies on all twelve digit buttons being assigned; an empty slot throws here.
        for (int i4 = 0; i4 < 12; i4++) {
            this.digButton[i4].setEnabled(true);
            this.digButton[i4].setClickable(true);
        }
        // Runs after the reset so anything it changes on these views is not overwritten by the
        // defaults above.
        switchLevelSwitch(i);
    }
}
