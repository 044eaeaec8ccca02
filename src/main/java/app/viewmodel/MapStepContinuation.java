/*
 * Resume object for RemoteConfigSection.syncRemoteConfig, with slots for a Map, an Iterator and a
 * String. u saves its argument in result, sets label's sign bit and calls syncRemoteConfig again
 * with the owner and itself.
 */
package app.viewmodel;

import java.util.Iterator;
import java.util.Map;

public final class MapStepContinuation extends cn.c_2 {
    public RemoteConfigSection L$0;
    public Map L$1;
    public Iterator L$2;
    public String L$3;
    public int label;
    public final RemoteConfigSection owner;
    public Object result;

    public MapStepContinuation(RemoteConfigSection remoteConfigSection, an.c_2 continuation) {
        super(continuation);
        this.owner = remoteConfigSection;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        RemoteConfigSection remoteConfigSection = this.owner;
        return RemoteConfigSection.syncRemoteConfig(remoteConfigSection, this);
    }
}
