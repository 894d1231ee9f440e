package com.androidplot.xy;

/**
 * Current touch/zoom mode used to remember the state of our touch of zoom events.
 *      NONE: no touch
 *      ONE_FINGER_DRAG: one finger touch
 *      TWO_FINGERS_DRAG: 2 fingers touch
 */
enum TouchMode {
    /**
     * Declaration order fixes the ordinals, so NONE is zero.
     */
    NONE,
    ONE_FINGER_DRAG,
    TWO_FINGERS_DRAG
}
