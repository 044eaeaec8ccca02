package app.coroutine;

import app.mapping.Mapper;

import java.util.ArrayList;
import java.util.List;

// Continuation that keeps the suspended state of LoadIngredientsInteractor.loadIngredients.
public final class SuspendCall extends cn.c_2 {
    public ArrayList savedArrayList;
    public Mapper savedMapper;
    public Object value;
    /**
     * Resuming sets the sign bit here, on top of whatever bits were already stored.
     */
    public int labelBits;
    public LoadIngredientsInteractor savedInteractor;
    public List savedList;
    public final LoadIngredientsInteractor delegate;

    public SuspendCall(LoadIngredientsInteractor loadIngredientsInteractor, an.c_2 continuation) {
        super(continuation);
        this.delegate = loadIngredientsInteractor;
    }

    @Override
    public final Object u(Object obj) {
        // Keep the resume value so that loadIngredients can read it when it runs again from this
        // saved state.
        this.value = obj;
        // Flags the call as resumed before re-entering the suspending function.
        this.labelBits |= Integer.MIN_VALUE;
        return delegate.loadIngredients(this);
    }
}
