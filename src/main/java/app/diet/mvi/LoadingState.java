/*
 * A state with no fields, shared through INSTANCE. Equality is by type alone and hashCode returns
 * one fixed constant, so all LoadingState objects are interchangeable.
 */
package app.diet.mvi;

public final class LoadingState extends State {

    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof LoadingState;
    }

    @Override
    public final int hashCode() {
        return 1314644150;
    }

    @Override
    public String toString() {
        return "Loading";
    }

}
