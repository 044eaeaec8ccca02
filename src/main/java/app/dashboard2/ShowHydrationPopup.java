/*
 * Stateless tab effect used through INSTANCE; equality depends only on the type and the hash is a
 * fixed constant, keeping equals and hashCode consistent.
 */
package app.dashboard2;

public final class ShowHydrationPopup extends TabAction {
    public static final ShowHydrationPopup INSTANCE = new ShowHydrationPopup();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowHydrationPopup)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return 11343001;
    }
    
    @Override
    public String toString() {
        return "ShowHydrationPopup";
    }
}
