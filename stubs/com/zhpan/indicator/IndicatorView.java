// Stand-in for com.zhpan.indicator.IndicatorView of zhpanvip's viewpagerindicator (no registry serves it): the layout
// inflates it by this name and the view binding holds it; nothing else is called on it, so it is a plain, empty View.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
