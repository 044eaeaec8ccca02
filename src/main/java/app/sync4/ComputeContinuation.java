/*
 * Suspension record for the static ChannelUtils.send. key and sender survive a suspension, and on
 * resume send is re-entered with two null arguments and this object.
 */
package app.sync4;

import app.database2.ChannelUtils;
import gq.n1_2;

public final class ComputeContinuation extends cn.c_2 {
    public Object key;
    public Object result;
    public int state;
    public n1_2 sender;

    public ComputeContinuation(an.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        state |= 0x80000000;
        return ChannelUtils.send(null, null, this);
    }
}
