/*
 * Holder passed to AnalyticsEventBuilder.prepareEvent, with fields for a page key, a page index,
 * an extra and an input; u stores its argument in response, sets the sign bit of flags and calls
 * prepareEvent(null, this).
 */
package app.analytics7;

public final class FormContinuation extends cn.c_2 {

    public Object response;
    public String pageKey;
    public Integer pageIndex;
    public Object extra;
    public Object input;
    public int flags;
    public final AnalyticsEventBuilder source;

    public FormContinuation(AnalyticsEventBuilder analyticsEventBuilder, an.c_2 continuation) {
        super(continuation);
        this.source = analyticsEventBuilder;
    }

    @Override
    public final Object u(Object obj) {
        this.response = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.source.prepareEvent(null, this);
    }
}
