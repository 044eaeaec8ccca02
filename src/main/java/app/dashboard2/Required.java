/*
 * Stateless Status used through INSTANCE; equals accepts any instance of the class and the hash is
 * a fixed constant that agrees with it.
 */
package app.dashboard2;

public final class Required extends Status {
    public static final Required INSTANCE = new Required();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Required)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return 2041690490;
    }
    
    @Override
    public String toString() {
        return "Required";
    }
}
