/*
 * Holds the saved state of UserPropertiesSender.sendUserProperties across a suspension, including
 * a page count and the owning sender, and calls back into that method when resumed.
 */
package app.coroutine5;

// Continuation state for UserPropertiesSender.sendUserProperties
public final class PagerContinuation extends cn.c_2 {

    public int label;
    public UserPropertiesSender owner;
    public Object result;
    public final UserPropertiesSender host;
    public int pageCount;

    public PagerContinuation(UserPropertiesSender userPropertiesSender, an.c_2 continuation) {
        super(continuation);
        this.host = userPropertiesSender;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption, so the re-entered method can tell
        // this object from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.host.sendUserProperties(null, null, false, this);
    }
}
