/*
 * Stateless Outcome used through INSTANCE; every instance equals every other and hashes to one
 * constant, so it behaves as a value.
 */
package app.dashboard2;

public final class NoneOutcome extends Outcome {
    public static final NoneOutcome INSTANCE = new NoneOutcome();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoneOutcome)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return 793645797;
    }
    
    @Override
    public String toString() {
        return "None";
    }
}
