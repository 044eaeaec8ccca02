/*
 * Keeps a suspended LogoutInteractor.logout call resumable, with a token string and the interactor
 * kept across a suspension, plus the result and label.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public final LogoutInteractor owner;
    public Object result;
    public LogoutInteractor savedOwner;
    public String token;
    public int label;

    public TokenContinuation(LogoutInteractor logoutInteractor, Continuation continuation) {
        super(continuation);
        this.owner = logoutInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so logout goes on with the token and owner saved
        // in this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.logout(null, this);
    }
}
