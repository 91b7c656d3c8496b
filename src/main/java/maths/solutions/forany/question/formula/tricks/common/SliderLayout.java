package maths.solutions.forany.question.formula.tricks.common;

/**
 * Slider of the first commit's design; only its transition names remain in use, by
 * SliderTransitionSwitchMap.
 */
class SliderLayout {

    enum Transition {
        Default, Accordion, Background2Foreground, CubeIn, DepthPage, Fade, FlipHorizontal, FlipPage,
        Foreground2Background, RotateDown, RotateUp, Stack, Tablet, ZoomIn, ZoomOutSlide, ZoomOut
    }
}
