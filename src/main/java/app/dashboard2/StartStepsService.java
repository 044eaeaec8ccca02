/*
 * Stateless screen effect, a ScreenAction, used through INSTANCE; any instance equals any other
 * and every instance hashes to the same constant.
 */
package app.dashboard2;

public final class StartStepsService extends ScreenAction {
    public static final StartStepsService INSTANCE = new StartStepsService();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartStepsService)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return -1159795195;
    }
    
    @Override
    public String toString() {
        return "StartStepsService";
    }
}
