/*
 * Stateless UI event used through INSTANCE; equality depends only on the type, and its toString
 * text "OnInit" is the same as OnInitEvent's.
 */
package app.dashboard2;

public final class OnInitAction extends UiEvent {
    public static final OnInitAction INSTANCE = new OnInitAction();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnInitAction)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return -1523652700;
    }
    
    @Override
    public String toString() {
        return "OnInit";
    }
}
