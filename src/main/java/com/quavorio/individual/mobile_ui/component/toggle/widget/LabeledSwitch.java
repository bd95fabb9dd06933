/*
 * Draws everything itself: a rounded track coloured by the enabled and on state, a white thumb at
 * one end and the current label in the other half. It uses the on, enabled, width, height and
 * listener fields it inherits. onMeasure fills width and height, which onDraw then reads. Every
 * change of state is followed by invalidate so the track is redrawn.
 */
package com.quavorio.individual.mobile_ui.component.toggle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.component.toggle.view.ToggleView;

/**
 * A switch that shows the label of its current state on its track, such as "AM" when on and "PM"
 * when off. A tap flips it while it is enabled and tells the listener the new state.
 */
public class LabeledSwitch extends ToggleView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private String labelOn;
    private String labelOff;
    private int colorOn;
    private int colorOff;
    private int colorDisabled;

    public LabeledSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        enabled = true;
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.LabeledSwitch);
        labelOn = attributes.getString(R.styleable.LabeledSwitch_labelOn);
        labelOff = attributes.getString(R.styleable.LabeledSwitch_labelOff);
        on = attributes.getBoolean(R.styleable.LabeledSwitch_switchOn, false);
        colorOn = attributes.getColor(R.styleable.LabeledSwitch_colorOn, Color.parseColor("#6A1B9A"));
        colorOff = attributes.getColor(R.styleable.LabeledSwitch_colorOff, Color.parseColor("#9E9E9E"));
        // TypedArrays are pooled, so the array is given back once all attributes are read.
        attributes.recycle();
        colorDisabled = Color.parseColor("#E0E0E0");
        // Labels left out of the XML fall back to ON and OFF.
        if (labelOn == null) labelOn = "ON";
        if (labelOff == null) labelOff = "OFF";
        setClickable(true);
    }

    @Override
    public void setOn(boolean on) {
        super.setOn(on);
        // Redraws so the track colour, thumb and label follow the new state.
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 72 by 32 dp; resolveSize keeps that unless the parent fixes the size or allows
        // less. At density 2 that is 144 by 64 px.
        width = resolveSize((int) (72 * density), widthMeasureSpec);
        height = resolveSize((int) (32 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height: the corner radius that rounds the track's ends, and the thumb centre's
        // distance from either end.
        float radius = height / 2f;
        bounds.set(0, 0, width, height);
        paint.setStyle(Paint.Style.FILL);
        // The disabled colour overrides both the on and the off colour.
        paint.setColor(!enabled ? colorDisabled : on ? colorOn : colorOff);
        canvas.drawRoundRect(bounds, radius, radius, paint);

        // The thumb sits at the right when on and at the left when off; the label takes the
        // other half.
        float thumbX = on ? width - radius : radius;
        paint.setColor(Color.WHITE);
        // The thumb is 80% of half the height, leaving a ring of track around it.
        canvas.drawCircle(thumbX, radius, radius * 0.8f, paint);

        paint.setTextSize(height * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The label is centred in the track minus the thumb's 2 × radius. At 72 by 32 px (radius
        // 16), on puts the text at x 20 and off at x 52, while the thumb sits at 56 or 16.
        float textX = on ? (width - 2 * radius) / 2f : radius * 2 + (width - 2 * radius) / 2f;
        // Ascent is negative, so this moves the baseline down by half the text height and centres
        // the text vertically on the track.
        float textY = radius - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(on ? labelOn : labelOff, textX, textY, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            // Touches are consumed even when disabled, so they never reach the views behind the
            // switch.
            return true;
        }
        // Only the release counts as a tap; down and move events are swallowed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // The base class's click handling runs first, whether or not the switch is enabled.
        super.performClick();
        if (!enabled) {
            return true;
        }
        // Flips the inherited field directly instead of calling setOn, then redraws and reports
        // the new state to the listener, if one is set.
        on = !on;
        invalidate();
        if (onToggledListener != null) {
            onToggledListener.onToggled(this, on);
        }
        return true;
    }
}
