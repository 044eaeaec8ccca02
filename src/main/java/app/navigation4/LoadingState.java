/*
 * Stateless screen state printed as LoadingState and shared through the instance singleton.
 */
package app.navigation4;

public final class LoadingState extends ScreenState {

    public static final LoadingState instance = new LoadingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so only LoadingState objects pass, and any two of them are equal
        // with one fixed hash.
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 346988700;
    }

    @Override
    public final String toString() {
        return "LoadingState";
    }
}
