/*
 * TextInputLayout that keeps the layout from changing the edit text's background tint. Around
 * state changes and setError, it captures the current color filter of the edit text background and
 * reapplies it after the superclass runs. Error state is shown instead by swapping the layout's
 * own background between the default and error drawables in setErrorEnabled.
 */
package com.quavorio.individual.mobile_ui.component;

import android.content.Context;
import android.graphics.ColorFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.quavorio.individual.R;

public class NoChangingBackgroundTextInputLayout extends TextInputLayout {

    public NoChangingBackgroundTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setDefaultBackground() {
        this.setBackgroundResource(R.drawable.bg_textfield_default);
    }

    private void setErrorBackground() {
        this.setBackgroundResource(R.drawable.bg_textfield_error);
    }

    private void applyColorFilter(ColorFilter filter) {
        final EditText editText = getEditText();

        // Does nothing when there is no edit text or no background; a captured null filter clears
        // any filter the superclass set.
        if (editText == null) return;
        if (editText.getBackground() == null) return;

        editText.getBackground().setColorFilter(filter);
    }

    private ColorFilter getBackgroundDefaultColorFilter() {
        final EditText editText = getEditText();

        if (editText == null) {
            return null;
        }

        if (editText.getBackground() == null) {
            return null;
        }

        return DrawableCompat.getColorFilter(editText.getBackground());
    }

    @Override
    protected void drawableStateChanged() {
        // Captured before the superclass call, which may replace the filter, and restored right
        // after it.
        ColorFilter backgroundDefaultColorFilter = getBackgroundDefaultColorFilter();

        super.drawableStateChanged();

        applyColorFilter(backgroundDefaultColorFilter);
    }

    @Override
    public void setError(CharSequence error) {
        ColorFilter backgroundDefaultColorFilter = getBackgroundDefaultColorFilter();

        super.setError(error);

        applyColorFilter(backgroundDefaultColorFilter);
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        // The superclass runs first, then the layout's own background is swapped to match the
        // enabled state.
        super.setErrorEnabled(enabled);

        if (enabled) {
            setErrorBackground();
        } else {
            setDefaultBackground();
        }
    }

}
