/*
 * ViewPager whose height follows the page being shown. Selecting a page requests a new layout, and
 * onMeasure then sizes the pager to that page's content.
 */
package com.quavorio.individual.mobile_ui.eLeave.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPageListener();
    }

    private void setupPageListener() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Forces a new measure pass so the height switches to the newly selected page.
                requestLayout();
            }
        });
    }

    // Sizes the pager to the measured height of the current page.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The current item index is used as a child index; when no child is there, the incoming
        // height spec is kept.
        View child = getChildAt(getCurrentItem());
        if (child != null) {
            // UNSPECIFIED lets the page report its full natural height, which then becomes an
            // EXACTLY spec for the pager.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
