/*
 * Stateless pedometer event used through INSTANCE; equality depends only on the type and the hash
 * is a fixed constant, so equal events always hash alike.
 */
package app.dashboard2;

public final class OnConnectClicked extends PedometerEvent {
    public static final OnConnectClicked INSTANCE = new OnConnectClicked();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnConnectClicked)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return -1330870672;
    }
    
    @Override
    public String toString() {
        return "OnConnectClicked";
    }
}
