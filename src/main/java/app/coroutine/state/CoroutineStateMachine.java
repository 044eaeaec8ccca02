/*
 * Continuation for PagedApiRepository.fetchPage: on resume it saves the value in result, sets the
 * high bit of label and re-enters fetchPage with both int arguments as 0.
 */
package app.coroutine.state;

public final class CoroutineStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final PagedApiRepository owner;

    public CoroutineStateMachine(PagedApiRepository paged, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = paged;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPage(0, 0, this);
    }
}
