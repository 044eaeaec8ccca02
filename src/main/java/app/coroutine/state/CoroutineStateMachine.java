package app.coroutine.state;

public final class CoroutineStateMachine extends cn.c_2 {

    public Object result;
    public int label;
    public final PagedApiRepository owner;

    public CoroutineStateMachine(PagedApiRepository paged, an.c_2 completion) {
        super(completion);
        this.owner = paged;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The high bit of label is set before fetchPage is re-entered with this object. The
        // arguments 0, 0 are not the original call's values.
        return this.owner.fetchPage(0, 0, this);
    }
}
