/*
 * Keeps the owner, a map, an iterator, a cached AnalyticsEvent2 and the label of
 * SyncCoordinator.syncMap between re-entries; u stores the value it is given, sets the sign bit of
 * label and re-enters syncMap with only itself.
 */
package app.sync;

import analytics.AnalyticsEvent2;
import java.util.Iterator;
import java.util.Map;

public final class MapSyncContinuation extends cn.c_2 {
    public SyncCoordinator owner;
    public Object input;
    public int label;
    public Object result;
    public AnalyticsEvent2 cache;
    public Iterator iterator;
    public Map map;
    public final SyncCoordinator host;

   public MapSyncContinuation(final SyncCoordinator host, final an.c_2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object u(final Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return host.syncMap(this);
    }
}
