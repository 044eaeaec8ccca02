/*
 * Field-free UiState singleton; equals accepts any Loading and hashCode is a fixed constant, so
 * all instances act as one value.
 */
package app.course.state;

public final class Loading extends LoadingState {
    public static final Loading INSTANCE = new Loading();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Loading;
    }

    @Override
    public final int hashCode() {
        return 696906274;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
