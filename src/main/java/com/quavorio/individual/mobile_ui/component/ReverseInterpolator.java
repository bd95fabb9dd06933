/*
 * Interpolator that maps t to |1 - t|, running an animation backwards: 0 gives 1 and 1 gives 0.
 */
package com.quavorio.individual.mobile_ui.component;

import android.view.animation.Interpolator;

public class ReverseInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float paramFloat) {
        return Math.abs(1.0f - paramFloat);
    }


}
