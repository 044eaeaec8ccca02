/*
 * Stateless pedometer event used through INSTANCE; equals accepts any instance of the class and
 * hashCode returns one constant, so equal events always hash alike.
 */
package app.dashboard2;

public final class OnPedometerClicked extends PedometerEvent {
    public static final OnPedometerClicked INSTANCE = new OnPedometerClicked();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnPedometerClicked)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return 35269489;
    }
    
    @Override
    public String toString() {
        return "OnPedometerClicked";
    }
}
