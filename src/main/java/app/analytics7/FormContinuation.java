package app.analytics7;

public final class FormContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object response;
    public String pageKey;
    public Integer pageIndex;
    public Object extra;
    public Object input;
    public int flags;
    public final AnalyticsEventBuilder source;

    public FormContinuation(AnalyticsEventBuilder analyticsEventBuilder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = analyticsEventBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before the call below, since prepareEvent receives this object and can read
        // response from it.
        this.response = obj;
        // Only the sign bit is set; pageKey, pageIndex, extra and input keep their saved values.
        this.flags |= Integer.MIN_VALUE;
        return this.source.prepareEvent(null, this);
    }
}
