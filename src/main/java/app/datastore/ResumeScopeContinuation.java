/*
 * Continuation frame for the static AppUtils.invokeChainSuspending, keeping a Serializable of
 * items and an Iterator across a suspension; resuming calls it with this AppUtils, two nulls and
 * this frame.
 */
package app.datastore;

import an.Continuation;
import app.shared.AppUtils;

import java.io.Serializable;
import java.util.Iterator;

public final class ResumeScopeContinuation extends cn.ContinuationImpl {

    public final AppUtils appUtils;

    public int label;

    public Object result;

    public Serializable items;

    public Iterator iterator;

    public ResumeScopeContinuation(AppUtils appUtils, Continuation<? super ResumeScopeContinuation> continuation) {
        super(continuation);
        this.appUtils = appUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is set, so step 1 reads as -2147483647.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.invokeChainSuspending(this.appUtils, null, null, this);
    }
}
