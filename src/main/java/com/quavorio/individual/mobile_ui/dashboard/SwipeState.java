/*
 * Which side of a row, if either, shows its swipe buttons.
 */
package com.quavorio.individual.mobile_ui.dashboard;

enum SwipeState{
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
