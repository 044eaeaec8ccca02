/*
 * View effect that carries an integer code and is compared by that code.
 */
package app.recipes.mvi;

public final class TrackScreenErrorLoad extends ViewEffect {
    public final int code;

    public TrackScreenErrorLoad(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only when both effects hold the same code.
            return (obj instanceof TrackScreenErrorLoad) && code == ((TrackScreenErrorLoad) obj).code;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Hash is the code itself, for example 500 gives 500.
        return Integer.hashCode(code);
    }

    @Override
    public final String toString() {
        // For code 500 this builds "TrackScreenErrorLoad(code=500)".
        return new StringBuilder("TrackScreenErrorLoad(code=").append(code).append(")").toString();
    }
}
