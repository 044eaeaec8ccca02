package app.dispatch4;

import w0.m3_2;

/**
 * Fixed state: getValue returns the Boolean from construction on every call.
 */
public final class ConstantState implements m3_2 {
    public final boolean value;

    public ConstantState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
