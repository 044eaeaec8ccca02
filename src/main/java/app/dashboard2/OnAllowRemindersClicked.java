/*
 * Stateless UI event used through INSTANCE; equals accepts any instance of this class, so an extra
 * instance still matches it, and hashCode is a fixed constant.
 */
package app.dashboard2;

public final class OnAllowRemindersClicked extends UiEvent {
    public static final OnAllowRemindersClicked INSTANCE = new OnAllowRemindersClicked();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAllowRemindersClicked)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return -619282815;
    }
    
    @Override
    public String toString() {
        return "OnAllowRemindersClicked";
    }
}
