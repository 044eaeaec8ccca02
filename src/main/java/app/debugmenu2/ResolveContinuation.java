/*
 * Suspension record for ZenletoItem.resolve. The request, helper and processor fields outlive a
 * suspension, and on resume resolve is re-entered with two null arguments and this object.
 */
package app.debugmenu2;

import kc.e0_2;

public final class ResolveContinuation extends cn.c_2 {
    public e0_2 request;
    public ZenletoItem helper;
    public Object result;
    public int state;
    public final ZenletoItem host;
    public ProcessorMarker processor;

    public ResolveContinuation(ZenletoItem host, an.c_2 continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // Bit 31 flags state as resumed; the lower bits still select the step.
        state |= 0x80000000;
        return host.resolve(null, null, this);
    }
}
