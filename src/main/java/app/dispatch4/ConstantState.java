/*
 * Wraps one fixed boolean as a Compose State; getValue returns it boxed as a Boolean on every
 * call.
 */
package app.dispatch4;

import androidx.compose.runtime.State;

public final class ConstantState implements State {
    public final boolean value;

    public ConstantState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
