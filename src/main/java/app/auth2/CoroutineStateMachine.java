package app.auth2;

public final class CoroutineStateMachine extends cn.c_2 {

    public Object result;
    public int label;
    public final HasStoredValueUseCase owner;

    public CoroutineStateMachine(HasStoredValueUseCase hasStoredValueUseCase, an.c_2 completion) {
        super(completion);
        this.owner = hasStoredValueUseCase;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The high bit of label is set before hasStoredValue is re-entered with this object as its
        // continuation.
        return this.owner.hasStoredValue(this);
    }
}
