/*
 * Turns a tap on a multiplication level into a call to the activity's onLevelSelected. It reads
 * the activity's selectedMul string and accepts only the texts "1" through "36". For an accepted
 * text it writes the matching number into the activity's selectedLevel, then passes that level,
 * the tapped item's status and the tap position to onLevelSelected. Any other text ends the tap
 * with no change. The activity must set selectedMul and fill items before a tap arrives.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.view.View;

import app.levels.adapter.MultiplicationLevelAdapter.MultiplicationItemClickCallback;

/**
 * Implements the adapter's item-click callback. All the state it reads and writes lives on the
 * activity it holds, so it keeps none of its own.
 */
class LevelSelectListener implements MultiplicationItemClickCallback {
    final MultiplicationLevelActivity activity;

    LevelSelectListener(MultiplicationLevelActivity multiplicationLevelActivity) {
        this.activity = multiplicationLevelActivity;
    }

    /**
     * i is the tapped row's position and must be a valid index into activity.items, because
     * items.get(i) runs once the text is accepted; view is not used.
     */
    @Override
    public void onItemClick(View view, int i) {
        // A null selectedMul throws NullPointerException at hashCode below, before any state
        // changes.
        String str = this.activity.selectedMul;
        // The switches below match the text through String.hashCode and then confirm it with
        // equals. The variable hashCode is reused as the result slot: it ends as a position 0..35
        // for a matched text, or -1 otherwise.
        int hashCode = str.hashCode();
        // Single-character texts "1".."9" hash to their char codes 49..57, so "5" hits case 53. A
        // case breaks only when equals confirms the text. A different string with the same hash
        // fails that check, falls through the later cases, whose equals checks also fail, and
        // reaches default.
        switch (hashCode) {
            case 49:
                if (str.equals("1")) {
                    // The position is the number minus one, so "1" gives 0.
                    hashCode = 0;
                    break;
                }
            case 50:
                if (str.equals("2")) {
                    hashCode = 1;
                    break;
                }
            case 51:
                if (str.equals("3")) {
                    hashCode = 2;
                    break;
                }
            case 52:
                if (str.equals("4")) {
                    hashCode = 3;
                    break;
                }
            case 53:
                if (str.equals("5")) {
                    hashCode = 4;
                    break;
                }
            case 54:
                if (str.equals("6")) {
                    hashCode = 5;
                    break;
                }
            case 55:
                if (str.equals("7")) {
                    hashCode = 6;
                    break;
                }
            case 56:
                if (str.equals("8")) {
                    hashCode = 7;
                    break;
                }
            case 57:
                if (str.equals("9")) {
                    hashCode = 8;
                    break;
                }
            // Default catches every two-character text and every miss from above. hashCode still
            // holds the original hash here, because it is overwritten only on a confirmed match.
            default:
                switch (hashCode) {
                    // A two-digit hash is 31 × first char + second char: "10" is 31 × 49 + 48 =
                    // 1567 and "19" is 1576, so the teens take 1567..1576.
                    case 1567:
                        if (str.equals("10")) {
                            // A break in a nested switch leaves only that switch. Each nested
                            // switch is the last statement of its enclosing default, so control
                            // drops straight to the mapping switch below.
                            hashCode = 9;
                            break;
                        }
                    case 1568:
                        if (str.equals("11")) {
                            hashCode = 10;
                            break;
                        }
                    case 1569:
                        if (str.equals("12")) {
                            hashCode = 11;
                            break;
                        }
                    case 1570:
                        if (str.equals("13")) {
                            hashCode = 12;
                            break;
                        }
                    case 1571:
                        if (str.equals("14")) {
                            hashCode = 13;
                            break;
                        }
                    case 1572:
                        if (str.equals("15")) {
                            hashCode = 14;
                            break;
                        }
                    case 1573:
                        if (str.equals("16")) {
                            hashCode = 15;
                            break;
                        }
                    case 1574:
                        if (str.equals("17")) {
                            hashCode = 16;
                            break;
                        }
                    case 1575:
                        if (str.equals("18")) {
                            hashCode = 17;
                            break;
                        }
                    case 1576:
                        if (str.equals("19")) {
                            hashCode = 18;
                            break;
                        }
                    default:
                        // The twenties run from 31 × 50 + 48 = 1598 to 1607. Each decade sits in
                        // its own switch, reached only through the default of the one before.
                        switch (hashCode) {
                            case 1598:
                                if (str.equals("20")) {
                                    hashCode = 19;
                                    break;
                                }
                            case 1599:
                                if (str.equals("21")) {
                                    hashCode = 20;
                                    break;
                                }
                            case 1600:
                                if (str.equals("22")) {
                                    hashCode = 21;
                                    break;
                                }
                            case 1601:
                                if (str.equals("23")) {
                                    hashCode = 22;
                                    break;
                                }
                            case 1602:
                                if (str.equals("24")) {
                                    hashCode = 23;
                                    break;
                                }
                            case 1603:
                                if (str.equals("25")) {
                                    hashCode = 24;
                                    break;
                                }
                            case 1604:
                                if (str.equals("26")) {
                                    hashCode = 25;
                                    break;
                                }
                            case 1605:
                                if (str.equals("27")) {
                                    hashCode = 26;
                                    break;
                                }
                            case 1606:
                                if (str.equals("28")) {
                                    hashCode = 27;
                                    break;
                                }
                            case 1607:
                                if (str.equals("29")) {
                                    hashCode = 28;
                                    break;
                                }
                            default:
                                switch (hashCode) {
                                    // The thirties start at 31 × 51 + 48 = 1629 and stop at "36",
                                    // hash 1635. "37" and above are not listed and end as -1.
                                    case 1629:
                                        if (str.equals("30")) {
                                            hashCode = 29;
                                            break;
                                        }
                                    case 1630:
                                        if (str.equals("31")) {
                                            hashCode = 30;
                                            break;
                                        }
                                    case 1631:
                                        if (str.equals("32")) {
                                            hashCode = 31;
                                            break;
                                        }
                                    case 1632:
                                        if (str.equals("33")) {
                                            hashCode = 32;
                                            break;
                                        }
                                    case 1633:
                                        if (str.equals("34")) {
                                            hashCode = 33;
                                            break;
                                        }
                                    case 1634:
                                        if (str.equals("35")) {
                                            hashCode = 34;
                                            break;
                                        }
                                    case 1635:
                                        if (str.equals("36")) {
                                            hashCode = 35;
                                            break;
                                        }
                                    default:
                                        // Every unmatched text ends here. That includes strings
                                        // whose hash equals a listed case and strings whose hash
                                        // is small, such as 0..35, so a raw hash is never mistaken
                                        // for a position.
                                        hashCode = -1;
                                        break;
                                }
                        }
                }
        }
        // Maps position p to level p + 1, so selectedLevel ends equal to the number in
        // selectedMul; for example "17" gives position 16, then level 17.
        switch (hashCode) {
            case 0:
                this.activity.selectedLevel = 1;
                break;
            case 1:
                this.activity.selectedLevel = 2;
                break;
            case 2:
                this.activity.selectedLevel = 3;
                break;
            case 3:
                this.activity.selectedLevel = 4;
                break;
            case 4:
                this.activity.selectedLevel = 5;
                break;
            case 5:
                this.activity.selectedLevel = 6;
                break;
            case 6:
                this.activity.selectedLevel = 7;
                break;
            case 7:
                this.activity.selectedLevel = 8;
                break;
            case 8:
                this.activity.selectedLevel = 9;
                break;
            case 9:
                this.activity.selectedLevel = 10;
                break;
            case 10:
                this.activity.selectedLevel = 11;
                break;
            case 11:
                this.activity.selectedLevel = 12;
                break;
            case 12:
                this.activity.selectedLevel = 13;
                break;
            case 13:
                this.activity.selectedLevel = 14;
                break;
            case 14:
                this.activity.selectedLevel = 15;
                break;
            case 15:
                this.activity.selectedLevel = 16;
                break;
            case 16:
                this.activity.selectedLevel = 17;
                break;
            case 17:
                this.activity.selectedLevel = 18;
                break;
            case 18:
                this.activity.selectedLevel = 19;
                break;
            case 19:
                this.activity.selectedLevel = 20;
                break;
            case 20:
                this.activity.selectedLevel = 21;
                break;
            case 21:
                this.activity.selectedLevel = 22;
                break;
            case 22:
                this.activity.selectedLevel = 23;
                break;
            case 23:
                this.activity.selectedLevel = 24;
                break;
            case 24:
                this.activity.selectedLevel = 25;
                break;
            case 25:
                this.activity.selectedLevel = 26;
                break;
            case 26:
                this.activity.selectedLevel = 27;
                break;
            case 27:
                this.activity.selectedLevel = 28;
                break;
            case 28:
                this.activity.selectedLevel = 29;
                break;
            case 29:
                this.activity.selectedLevel = 30;
                break;
            case 30:
                this.activity.selectedLevel = 31;
                break;
            case 31:
                this.activity.selectedLevel = 32;
                break;
            case 32:
                this.activity.selectedLevel = 33;
                break;
            case 33:
                this.activity.selectedLevel = 34;
                break;
            case 34:
                this.activity.selectedLevel = 35;
                break;
            // The highest accepted text, "36", gives level 36.
            case 35:
                this.activity.selectedLevel = 36;
                break;
            // On -1 the method returns before touching selectedLevel or calling onLevelSelected.
            // An unrecognised selectedMul makes the tap a no-op and keeps the previous
            // selectedLevel.
            default:
                return;
        }
        // Reads the tapped item's status from items at position i and passes it with the level
        // just stored and the position. The same selectedLevel is in the activity field and in the
        // argument, so onLevelSelected sees one value either way.
        this.activity.onLevelSelected(this.activity.items.get(i).getStatus(), this.activity.selectedLevel, i);
    }
}
