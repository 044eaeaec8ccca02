/*
 * Stateless tab effect used through INSTANCE; equality depends only on the type and the hash is a
 * fixed constant, so it acts as a value.
 */
package app.dashboard2;

public final class OpenInsightsTab extends TabAction {
    public static final OpenInsightsTab INSTANCE = new OpenInsightsTab();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenInsightsTab)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return 1585758186;
    }
    
    @Override
    public String toString() {
        return "OpenInsightsTab";
    }
}
