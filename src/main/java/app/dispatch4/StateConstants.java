/*
 * Holds a single shared ConstantState(false), so a false state needs no new allocation.
 */
package app.dispatch4;

public abstract class StateConstants {
    public static final ConstantState falseState;

    static {
        falseState = new ConstantState(false);
    }
}
