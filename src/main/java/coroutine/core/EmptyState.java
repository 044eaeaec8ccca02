/*
 * Job state with no handlers registered: getList always returns null, and active tells a started
 * state from a new one.
 */
package coroutine.core;

public final class EmptyState implements StateHandle {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override public boolean isActive() {
        return active;
    }

    @Override public NodeList getList() {
        return null;
    }

    @Override public String toString() {
        return "Empty{" + (active ? "Active" : "New") + '}';
    }
}
