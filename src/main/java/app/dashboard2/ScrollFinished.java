/*
 * Stateless UI event used through INSTANCE; equality depends only on the type and hashCode returns
 * one constant, so equal events always hash alike.
 */
package app.dashboard2;

public final class ScrollFinished extends UiEvent {
    public static final ScrollFinished INSTANCE = new ScrollFinished();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollFinished)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return 1730195502;
    }
    
    @Override
    public String toString() {
        return "ScrollFinished";
    }
}
