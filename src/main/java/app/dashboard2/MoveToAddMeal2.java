/*
 * Stateless dialog event used through its shared INSTANCE; any two instances compare equal and
 * share one fixed hash.
 */
package app.dashboard2;

public final class MoveToAddMeal2 extends DialogEvent {
    public static final MoveToAddMeal2 INSTANCE = new MoveToAddMeal2();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveToAddMeal2)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return 1538087347;
    }
    
    @Override
    public String toString() {
        // The printed name drops the trailing 2 of the class name.
        return "MoveToAddMeal";
    }
}
