/*
 * Shows one multiplication trick, chosen by the "mul" Intent extra, together with a sample problem
 * passed in the NUM_1, NUM_2, Answer and Opreator extras. onCreate inflates the layout and then
 * initViews does the rest. It binds the views, fills in the sample problem and hands the code to
 * showTricks. showTricks turns the string "1".."36" into an index 0..35. For that index it sets
 * one or two drawables and, for 33 of the 36 indexes, appends the lines of a string array through
 * addTipViews. A code outside that range leaves the inflated layout unchanged.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import maths.solutions.forany.question.formula.tricks.R;

public class ShowMultiplicationTricksActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * subImage1 and subImage2 receive the drawables. imageOne and imageTwo are only shown or
     * hidden alongside them and never get an image here, so their content comes from the layout.
     */
    protected ImageView subImage1, subImage2, imageOne, imageTwo, percentageImage;
    protected TextView num1Text, num2Text, answerText, plusText, titleText;
    /**
     * These are filled from Intent extras in initViews. An extra that is absent reads as null.
     */
    protected String multiplierCode, num1, num2, answer, operator;
    protected ImageView backButton;
    protected LinearLayout tipsOpenLayout, textLayout;
    /**
     * Holds the string array last loaded by showTricks. Codes that show only images leave it
     * unchanged.
     */
    String[] tipLines;
    private FirebaseAnalytics analytics;

    /**
     * Appends one TextView per array element to textLayout, in array order. An empty array adds
     * nothing. Nothing is removed first, so views from an earlier call would remain. textLayout
     * must already be bound when this runs.
     */
    private void addTipViews(String[] strArr) {
        for (int i = 0; i < strArr.length; i++) {
            TextView textView = new TextView(this);
            textView.setText(strArr[i]);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 18 size scales with the user's font
            // setting.
            textView.setTextSize(2, 18.0f);
            textView.setTextColor(ContextCompat.getColor(this, R.color.black));
            this.textLayout.addView(textView);
        }
    }

    // Maps the trick number ("1".."36") to its tip lines and images.
    private void showTricks(String str) {
        // 65535 is the largest char value and matches no case in the switch on c. A code that is
        // not recognised therefore reaches the default there and returns with nothing changed. If
        // multiplierCode is null, the hashCode call below throws NullPointerException.
        char c = 65535;
        // This first switch covers only one-character codes, whose String hash equals the
        // character value: "1" is 49 and "9" is 57. Every other hash drops into the default, which
        // tries the next group.
        switch (str.hashCode()) {
            case 49:
                if (str.equals("1")) {
                    c = 0;
                    break;
                }
                // Reached when a hash matches but equals fails, for another string sharing that
                // hash. c then stays at 65535.
                break;
            case 50:
                if (str.equals("2")) {
                    c = 1;
                    break;
                }
                break;
            case 51:
                if (str.equals("3")) {
                    c = 2;
                    break;
                }
                break;
            case 52:
                if (str.equals("4")) {
                    c = 3;
                    break;
                }
                break;
            case 53:
                if (str.equals("5")) {
                    c = 4;
                    break;
                }
                break;
            case 54:
                if (str.equals("6")) {
                    c = 5;
                    break;
                }
                break;
            case 55:
                if (str.equals("7")) {
                    c = 6;
                    break;
                }
                break;
            case 56:
                if (str.equals("8")) {
                    c = 7;
                    break;
                }
                break;
            case 57:
                if (str.equals("9")) {
                    c = 8;
                    break;
                }
                break;
            default:
                // Two-character codes hash to 31 × first char + second char. "10" is 31×49+48 =
                // 1567, and the group runs up to "19" at 1576.
                switch (str.hashCode()) {
                    case 1567:
                        if (str.equals("10")) {
                            c = 9;
                            // A break inside a nested switch leaves only that innermost switch.
                            // The enclosing default blocks have nothing after it, so control still
                            // goes straight to the switch on c.
                            break;
                        }
                        break;
                    case 1568:
                        if (str.equals("11")) {
                            c = 10;
                            break;
                        }
                        break;
                    case 1569:
                        if (str.equals("12")) {
                            c = 11;
                            break;
                        }
                        break;
                    case 1570:
                        if (str.equals("13")) {
                            c = 12;
                            break;
                        }
                        break;
                    case 1571:
                        if (str.equals("14")) {
                            c = 13;
                            break;
                        }
                        break;
                    case 1572:
                        if (str.equals("15")) {
                            c = 14;
                            break;
                        }
                        break;
                    case 1573:
                        if (str.equals("16")) {
                            c = 15;
                            break;
                        }
                        break;
                    case 1574:
                        if (str.equals("17")) {
                            c = 16;
                            break;
                        }
                        break;
                    case 1575:
                        if (str.equals("18")) {
                            c = 17;
                            break;
                        }
                        break;
                    case 1576:
                        if (str.equals("19")) {
                            c = 18;
                            break;
                        }
                        break;
                    default:
                        // "20" hashes to 31×50+48 = 1598, and this group runs through "29" at
                        // 1607.
                        switch (str.hashCode()) {
                            case 1598:
                                if (str.equals("20")) {
                                    c = 19;
                                    break;
                                }
                                break;
                            case 1599:
                                if (str.equals("21")) {
                                    c = 20;
                                    break;
                                }
                                break;
                            case 1600:
                                if (str.equals("22")) {
                                    c = 21;
                                    break;
                                }
                                break;
                            case 1601:
                                if (str.equals("23")) {
                                    c = 22;
                                    break;
                                }
                                break;
                            case 1602:
                                if (str.equals("24")) {
                                    c = 23;
                                    break;
                                }
                                break;
                            case 1603:
                                if (str.equals("25")) {
                                    c = 24;
                                    break;
                                }
                                break;
                            case 1604:
                                if (str.equals("26")) {
                                    c = 25;
                                    break;
                                }
                                break;
                            case 1605:
                                if (str.equals("27")) {
                                    c = 26;
                                    break;
                                }
                                break;
                            case 1606:
                                if (str.equals("28")) {
                                    c = 27;
                                    break;
                                }
                                break;
                            case 1607:
                                if (str.equals("29")) {
                                    c = 28;
                                    break;
                                }
                                break;
                            default:
                                // "30" hashes to 31×51+48 = 1629, and this group runs through "36"
                                // at 1635. "37" hashes to 1636 and, like any other unlisted value,
                                // matches nothing, so c stays 65535.
                                switch (str.hashCode()) {
                                    case 1629:
                                        if (str.equals("30")) {
                                            c = 29;
                                            break;
                                        }
                                        break;
                                    case 1630:
                                        if (str.equals("31")) {
                                            c = 30;
                                            break;
                                        }
                                        break;
                                    case 1631:
                                        if (str.equals("32")) {
                                            c = 31;
                                            break;
                                        }
                                        break;
                                    case 1632:
                                        if (str.equals("33")) {
                                            c = 32;
                                            break;
                                        }
                                        break;
                                    case 1633:
                                        if (str.equals("34")) {
                                            c = 33;
                                            break;
                                        }
                                        break;
                                    case 1634:
                                        if (str.equals("35")) {
                                            c = 34;
                                            break;
                                        }
                                        break;
                                    case 1635:
                                        if (str.equals("36")) {
                                            c = 35;
                                            break;
                                        }
                                        break;
                                }
                        }
                }
        }
        // c is the numeric code minus one. Every case returns at once, so exactly one layout is
        // applied and nothing runs after the switch.
        switch (c) {
            // Code "1" (hash 49, c = 0) shows both image slots with mul_1 and mul_2. It reads no
            // string array, so no tip lines are added and tipLines is left untouched.
            case 0:
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_2);
                return;
            // Code "2" (hash 50, c = 1) is image-only, like code "1", and uses the mul_by_2 pair.
            // textLayout gets no extra lines.
            case 1:
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_2_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_2_2);
                return;
            // Code "3" (hash 51, c = 2) is the first index that appends tips. Each line of the
            // array becomes its own TextView in textLayout before the images are made visible.
            case 2:
                this.tipLines = null;
                // getStringArray throws Resources.NotFoundException if the id has no array
                // resource. In that case no views are added and the images stay as inflated.
                this.tipLines = getResources().getStringArray(R.array.multiply_by_3);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_3_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_3_2);
                return;
            // Code "4" (hash 52, c = 3) is the only index with a single picture, and it adds no
            // tips.
            case 3:
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.multiplication_table);
                // GONE rather than INVISIBLE, so the unused second slot takes no space in the
                // layout.
                this.imageTwo.setVisibility(View.GONE);
                this.subImage2.setVisibility(View.GONE);
                return;
            // Code "5" (hash 53, c = 4) loads the multiply_two_digit_by_11 lines followed by the
            // mul_by_11 image pair.
            case 4:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_two_digit_by_11);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_11_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_11_2);
                return;
            // Code "6" (hash 54, c = 5) uses the multiply_two_digit_sum_10 lines and the
            // mul_sum_10 images. Like every tip case, it loads the array, appends the views, then
            // shows both slots.
            case 5:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_two_digit_sum_10);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_sum_10_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_sum_10_2);
                return;
            // Code "7" (hash 55, c = 6) uses the multiply_two_digit_num_ending_in_1 lines and the
            // mul_ending_in_1 pair.
            case 6:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_two_digit_num_ending_in_1);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_ending_in_1_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_ending_in_1_2);
                return;
            // Code "8" (hash 56, c = 7) uses the multiply_num_between_11_to_19 lines and the
            // mul_btn_11_to_19 images.
            case 7:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_num_between_11_to_19);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_btn_11_to_19_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_btn_11_to_19_2);
                return;
            // Code "9" (hash 57, c = 8) is the last single-character code. It uses the
            // multiply_by_0_2 lines and the mul_by_0_2 images.
            case 8:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_0_2);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_0_2_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_0_2_2);
                return;
            // Code "10" (hash 1567, c = 9) is the first code resolved by the second-level switch.
            // It uses the multiply_by_0_2_5 lines and the mul_by_0_2_5 pair.
            case 9:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_0_2_5);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_0_2_5_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_0_2_5_2);
                return;
            // Code "11" (hash 1568, c = 10) uses the multiply_by_0_5 lines and the mul_by_0_5
            // images.
            case 10:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_0_5);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_0_5_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_0_5_2);
                return;
            // Code "12" (hash 1569, c = 11) uses the multiply_by_4 lines and the mul_by_4 images.
            // From here on, the number in a resource name has no fixed link to the code or to c.
            case 11:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_4);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_4_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_4_2);
                return;
            // Code "13" (hash 1570, c = 12) uses the multiply_by_5 lines and the mul_by_5 images.
            case 12:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_5);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_5_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_5_2);
                return;
            // Code "14" (hash 1571, c = 13) uses the multiply_by_6 lines and the mul_by_6 images.
            case 13:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_6);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_6_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_6_2);
                return;
            // Code "15" (hash 1572, c = 14) uses the multiply_by_7 lines and the mul_by_7 images.
            case 14:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_7);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_7_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_7_2);
                return;
            // Code "16" (hash 1573, c = 15) uses the multiply_by_8 lines and the mul_by_8 images.
            case 15:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_8);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_8_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_8_2);
                return;
            // Code "17" (hash 1574, c = 16) uses the multiply_by_9 lines and the mul_by_9 images.
            case 16:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_9);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_9_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_9_2);
                return;
            // Code "18" (hash 1575, c = 17) uses the multiply_by_12 lines and the mul_by_12
            // images.
            case 17:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_12);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_12_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_12_2);
                return;
            // Code "19" (hash 1576, c = 18) is the last code in the "1x" group. It uses the
            // multiply_by_13 lines and the mul_by_13 images.
            case 18:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_13);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_13_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_13_2);
                return;
            // Code "20" (hash 1598, c = 19) is the first code resolved by the third-level switch.
            // It uses the multiply_by_14 lines and the mul_by_14 images.
            case 19:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_14);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_14_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_14_2);
                return;
            // Code "21" (hash 1599, c = 20) uses the multiply_by_15 lines and the mul_by_15
            // images.
            case 20:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_15);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_15_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_15_2);
                return;
            // Code "22" (hash 1600, c = 21) uses the multiply_by_16 lines and the mul_by_16
            // images.
            case 21:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_16);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_16_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_16_2);
                return;
            // Code "23" (hash 1601, c = 22) uses the multiply_by_17 lines. Its drawables are named
            // nul_by_17, and cases 22 through 25 use that prefix as it stands.
            case 22:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_17);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.nul_by_17_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.nul_by_17_2);
                return;
            // Code "24" (hash 1602, c = 23) uses the multiply_by_18 lines and the nul_by_18
            // images.
            case 23:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_18);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.nul_by_18_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.nul_by_18_2);
                return;
            // Code "25" (hash 1603, c = 24) uses the multiply_by_19 lines and the nul_by_19
            // images.
            case 24:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_19);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.nul_by_19_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.nul_by_19_2);
                return;
            // Code "26" (hash 1604, c = 25) uses the multiply_by_20 lines and the nul_by_20
            // images.
            case 25:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_20);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.nul_by_20_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.nul_by_20_2);
                return;
            // Code "27" (hash 1605, c = 26) uses the multiply_by_25 lines, and the drawables go
            // back to the mul_by prefix.
            case 26:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_25);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_25_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_25_2);
                return;
            // Code "28" (hash 1606, c = 27) uses the multiply_by_50 lines and the mul_by_50
            // images.
            case 27:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_50);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_50_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_50_2);
                return;
            // Code "29" (hash 1607, c = 28) is the last code in the "2x" group. It uses the
            // multiply_by_75 lines and the mul_by_75 images.
            case 28:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_75);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_75_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_75_2);
                return;
            // Code "30" (hash 1629, c = 29) is the first code resolved by the innermost switch. It
            // uses the multiply_by_99 lines and the mul_by_99 images.
            case 29:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_99);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_99_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_99_2);
                return;
            // Code "31" (hash 1630, c = 30) uses the multiply_by_125 lines and the mul_by_125
            // images.
            case 30:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_125);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_125_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_125_2);
                return;
            // Code "32" (hash 1631, c = 31) uses the multiply_by_250 lines and the mul_by_250
            // images.
            case 31:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_250);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_250_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_250_2);
                return;
            // Code "33" (hash 1632, c = 32) uses the multiply_by_500 lines and the mul_by_500
            // images.
            case 32:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_500);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_500_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_500_2);
                return;
            // Code "34" (hash 1633, c = 33) uses the multiply_by_750 lines and the mul_by_750
            // images.
            case 33:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_750);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_750_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_750_2);
                return;
            // Code "35" (hash 1634, c = 34) uses the multiply_by_999 lines and the mul_by_999
            // images.
            case 34:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_999);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.mul_by_999_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.mul_by_999_2);
                return;
            // Code "36" (hash 1635, c = 35) is the highest code handled. It uses the
            // multiply_by_tough_mul lines and the tough_mul images.
            case 35:
                this.tipLines = null;
                this.tipLines = getResources().getStringArray(R.array.multiply_by_tough_mul);
                addTipViews(this.tipLines);
                this.imageOne.setVisibility(View.VISIBLE);
                this.subImage1.setVisibility(View.VISIBLE);
                this.subImage1.setImageResource(R.drawable.tough_mul_1);
                this.imageTwo.setVisibility(View.VISIBLE);
                this.subImage2.setVisibility(View.VISIBLE);
                this.subImage2.setImageResource(R.drawable.tough_mul_2);
                return;
            // Only c = 65535 reaches here, so the inflated layout is shown with no tip lines and
            // default image visibility.
            default:
                return;
        }
    }

    private void prepareExtras() {
    }

    private void prepareLayout() {
    }

    /**
     * Binds views, reads the extras and applies the trick. img_sub_1, img_sub_2, img_one, img_two
     * and liner_text must all be bound before showTricks is called near the end, because it uses
     * every one of them.
     */
    private void initViews() {
        this.subImage1 = (ImageView) findViewById(R.id.img_sub_1);
        this.subImage2 = (ImageView) findViewById(R.id.img_sub_2);
        this.imageOne = (ImageView) findViewById(R.id.img_one);
        this.imageTwo = (ImageView) findViewById(R.id.img_two);
        this.titleText = (TextView) findViewById(R.id.txt_show_tricks);
        this.titleText.setText(getResources().getString(R.string.multiplication));
        // If the "mul" extra is absent, this is null and showTricks throws on its hashCode call.
        this.multiplierCode = getIntent().getStringExtra("mul");
        this.num1 = getIntent().getStringExtra("NUM_1");
        this.num2 = getIntent().getStringExtra("NUM_2");
        this.answer = getIntent().getStringExtra("Answer");
        // The key must match the one used by the sending side exactly, letter for letter.
        this.operator = getIntent().getStringExtra("Opreator");
        this.tipsOpenLayout = (LinearLayout) findViewById(R.id.liner_tips_open);
        this.textLayout = (LinearLayout) findViewById(R.id.liner_text);
        this.num1Text = (TextView) findViewById(R.id.txt_tips_num_1);
        this.num2Text = (TextView) findViewById(R.id.txt_tips_num_2);
        this.answerText = (TextView) findViewById(R.id.txt_tips_num_ans);
        this.plusText = (TextView) findViewById(R.id.txt_tips_num_plus);
        this.percentageImage = (ImageView) findViewById(R.id.img_tips_num_percentage);
        // The percentage image is hidden unconditionally on this screen.
        this.percentageImage.setVisibility(View.GONE);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        // A missing extra passes null here, and TextView shows null as empty text.
        this.num1Text.setText(this.num1);
        this.num2Text.setText(this.num2);
        this.answerText.setText(this.answer);
        this.plusText.setText(this.operator);
        showTricks(this.multiplierCode);
        // Clicks on the back image go to a BackPressClickListener built with this activity.
        this.backButton.setOnClickListener(new BackPressClickListener(this));
    }

    @Override
    public void onClick(View view) {
        // Only the back view's id is handled; clicks from any other view do nothing.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before initViews, because findViewById returns null until
        // the layout is inflated.
        setContentView(R.layout.activity_show_additional_tricks);
        // getInstance returns the app-wide FirebaseAnalytics object for this context.
        this.analytics = FirebaseAnalytics.getInstance(this);

        // initViews performs all the setup. prepareLayout and prepareExtras are called after it.
        initViews();
        prepareLayout();
        prepareExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // System.gc only requests a collection. The runtime may ignore it, and nothing after this
        // depends on it running.
        System.gc();
    }
}
