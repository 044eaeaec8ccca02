/*
 * Stateless lifecycle event used through INSTANCE with type-only equality; it prints as "OnInit",
 * so logs cannot tell it apart from OnInitAction.
 */
package app.dashboard2;

public final class OnInitEvent extends LifecycleEvent {
    public static final OnInitEvent INSTANCE = new OnInitEvent();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnInitEvent)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return 562109267;
    }
    
    @Override
    public String toString() {
        return "OnInit";
    }
}
