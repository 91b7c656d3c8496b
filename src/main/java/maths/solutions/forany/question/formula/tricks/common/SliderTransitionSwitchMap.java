/*
 * Builds a lookup table from SliderLayout.Transition ordinals to fixed integers 1 through 16, so
 * code can branch on a transition by a number that does not change when the enum's constants are
 * reordered. The static initializer fills the table once, the first time the class is used. Each
 * constant is assigned in its own guarded step, so one absent constant leaves its slot at zero
 * without stopping the others.
 */
package maths.solutions.forany.question.formula.tricks.common;

// Maps each slider transition to a stable switch index; entries missing at runtime are skipped.
class SliderTransitionSwitchMap {
    /**
     * Sized from values().length so every ordinal is a valid index. A constant not named below
     * keeps the default 0, which matches none of the assigned numbers. Slots are found by ordinal
     * at runtime, so Fade's slot holds 6 whatever position Fade has in the enum.
     */
    static final int[] $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition = new int[SliderLayout.Transition.values().length];

    static {
        // The JVM throws NoSuchFieldError when the loaded enum lacks the referenced constant.
        // Catching it per entry leaves only that slot at zero and lets the later assignments still
        // run.
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.Accordion.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.Background2Foreground.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.CubeIn.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.DepthPage.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.Fade.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.FlipHorizontal.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The numbers follow the order of these statements, not the enum's declaration order, so
        // the table needs no re-sorting when constants move.
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.FlipPage.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.Foreground2Background.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.RotateDown.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.RotateUp.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.Stack.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.Tablet.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.ZoomIn.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.ZoomOutSlide.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // To map another constant, add one more guarded assignment with the next unused number,
        // here 17. Reusing a number would make two transitions indistinguishable to any switch
        // that reads this table.
        try {
            $SwitchMap$maths$solutions$forany$question$formula$tricks$common$SliderLayout$Transition[SliderLayout.Transition.ZoomOut.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
    }
}
