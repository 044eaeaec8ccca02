/*
 * Stateless UI event used through INSTANCE; any instance of this class equals any other, and the
 * hash is a fixed constant that agrees with that equality.
 */
package app.dashboard2;

public final class OnFastingCompleted extends UiEvent {
    public static final OnFastingCompleted INSTANCE = new OnFastingCompleted();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFastingCompleted)) {
            return false;
        }
        OnFastingCompleted other = (OnFastingCompleted)obj;
        return true;
    }
    
    @Override
    public int hashCode() {
        return -1562156749;
    }
    
    @Override
    public String toString() {
        return "OnFastingCompleted";
    }
}
