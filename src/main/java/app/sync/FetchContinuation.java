/*
 * Keeps a cached AnalyticsEvent2, a result slot and the label of SyncRepository.fetch between
 * re-entries; u saves the value it is given, sets the sign bit of label and calls fetch with a
 * null argument.
 */
package app.sync;

import analytics.AnalyticsEvent2;

public final class FetchContinuation extends cn.c_2 {
    public Object result;
    public AnalyticsEvent2 cache;
    public Object input;
    public int label;
    public final SyncRepository host;

   public FetchContinuation(final SyncRepository host, final an.c_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object u(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return host.fetch(null, this);
    }
}
