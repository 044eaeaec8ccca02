// Stand-in for com.zhpan.indicator.IndicatorView of zhpanvip's viewpagerindicator (no registry serves it): the layout
// inflates it by this name and the view binding holds it. It keeps the options the code sets (the library's
// mIndicatorOptions) and the page count of the ViewPager2 it is set up with; it draws nothing.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.option.IndicatorOptions;

public class IndicatorView extends View {
    private IndicatorOptions mIndicatorOptions = new IndicatorOptions();

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IndicatorOptions getMIndicatorOptions() {
        return mIndicatorOptions;
    }

    public void setMIndicatorOptions(IndicatorOptions options) {
        mIndicatorOptions = options;
    }

    /** As the library does: the page count becomes the pager adapter's item count. */
    public void setupWithViewPager(ViewPager2 viewPager2) {
        if (viewPager2.getAdapter() != null) {
            mIndicatorOptions.setPageSize(viewPager2.getAdapter().getItemCount());
        }
    }
}
