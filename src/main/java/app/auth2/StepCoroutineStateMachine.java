/*
 * Continuation for SignUpUseCase.signUp: on resume invokeSuspend stores the value in result, sets
 * the high bit of label and calls signUp again with a null first argument and itself.
 */
package app.auth2;

public final class StepCoroutineStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public SignUpUseCase input;
    public Object result;
    public int label;
    public final SignUpUseCase owner;

    public StepCoroutineStateMachine(SignUpUseCase signUpUseCase, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = signUpUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.signUp(null, this);
    }
}
