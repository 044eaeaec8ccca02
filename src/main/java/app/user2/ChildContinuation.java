/*
 * Keeps a suspended EmailValidator.validateEmail call resumable with its owner, resume result and
 * label.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChildContinuation extends ContinuationImpl {
    public final EmailValidator owner;
    public Object result;
    public int label;

    public ChildContinuation(EmailValidator emailValidator, Continuation continuation) {
        super(continuation);
        this.owner = emailValidator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so validateEmail continues from label and does not start a
        // new validation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.validateEmail(null, this);
    }
}
