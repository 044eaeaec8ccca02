/*
 * Stateless Outcome used through INSTANCE; any instance equals any other and hashes to the same
 * constant, so it works as a value.
 */
package app.dashboard2;

public final class Show extends Outcome {
    public static final Show INSTANCE = new Show();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Show)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return 793788074;
    }
    
    @Override
    public String toString() {
        return "Show";
    }
}
