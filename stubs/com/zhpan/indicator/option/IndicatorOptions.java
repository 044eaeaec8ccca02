// Stand-in for com.zhpan.indicator.option.IndicatorOptions of zhpanvip's viewpagerindicator: only the options the
// code sets (page count and the normal and checked slider widths).
package com.zhpan.indicator.option;

public class IndicatorOptions {
    private int pageSize;
    private float normalSliderWidth;
    private float checkedSliderWidth;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public float getNormalSliderWidth() {
        return normalSliderWidth;
    }

    public void setNormalSliderWidth(float normalSliderWidth) {
        this.normalSliderWidth = normalSliderWidth;
    }

    public float getCheckedSliderWidth() {
        return checkedSliderWidth;
    }

    public void setCheckedSliderWidth(float checkedSliderWidth) {
        this.checkedSliderWidth = checkedSliderWidth;
    }
}
