/*
 * Stateless Status used through INSTANCE; equality depends only on the type, and toString gives
 * "None", the same text NoneOutcome prints.
 */
package app.dashboard2;

public final class NoneStatus extends Status {
    public static final NoneStatus INSTANCE = new NoneStatus();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoneStatus)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return -513580397;
    }
    
    @Override
    public String toString() {
        return "None";
    }
}
