/*
 * Stateless UI event used through INSTANCE, with type-only equality and a constant hash, so it can
 * be compared or kept in hashed collections as a value.
 */
package app.dashboard2;

public final class OnFastingChallengeClicked extends UiEvent {
    public static final OnFastingChallengeClicked INSTANCE = new OnFastingChallengeClicked();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFastingChallengeClicked)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return -1822652836;
    }
    
    @Override
    public String toString() {
        return "OnFastingChallengeClicked";
    }
}
