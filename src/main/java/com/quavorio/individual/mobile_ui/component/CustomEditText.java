/*
 * Edit text that passes every key event it gets before the input method to one optional listener.
 * It then returns false, so normal handling still continues.
 */
package com.quavorio.individual.mobile_ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is kept: setting a new one replaces the old, and null removes it.
     */
    private OnKeyImeChangeListener keyImeChangeListener;

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // With no listener set, the event passes through with no side effect.
        if (keyImeChangeListener != null) {
            keyImeChangeListener.onKey(keyCode, event);
        }
        return false;
    }

    public void setKeyImeChangeListener(OnKeyImeChangeListener listener) {
        keyImeChangeListener = listener;
    }

    public interface OnKeyImeChangeListener {
        void onKey(int keyCode, KeyEvent event);
    }
}
