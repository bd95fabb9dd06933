/*
 * A base view holding toggle state: the on flag, its own enabled flag, size fields and a listener
 * for subclasses to use. Its setters only store values; they neither redraw nor notify the
 * listener.
 */
package com.quavorio.individual.mobile_ui.component.toggle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewDebug;

import com.quavorio.individual.mobile_ui.component.toggle.listener.OnToggledListener;

public class ToggleView extends View {
    protected boolean on;
    protected boolean enabled;
    protected int height;
    protected int width;
    protected OnToggledListener onToggledListener;

    public ToggleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean isOn() {
        return on;
    }

    @Override
    @ViewDebug.ExportedProperty
    public boolean isEnabled() {
        // Returns this class's own field rather than View's enabled state; because setEnabled does
        // not call super, View's own enabled flag is not changed by it.
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public void setOnToggledListener(OnToggledListener onToggledListener) {
        this.onToggledListener = onToggledListener;
    }
}
