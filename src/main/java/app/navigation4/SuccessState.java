/*
 * Stateless screen state printed as SuccessState and shared through the instance singleton.
 */
package app.navigation4;

public final class SuccessState extends ScreenState {

    public static final SuccessState instance = new SuccessState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only SuccessState objects pass, and any two of them are equal
        // with one fixed hash.
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1716951499;
    }

    @Override
    public final String toString() {
        return "SuccessState";
    }
}
