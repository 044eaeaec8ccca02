/*
 * Stateless screen effect, a ScreenAction and so an Effect, used through INSTANCE; any instance
 * equals any other and hashes to one constant.
 */
package app.dashboard2;

public final class OpenStatisticsTab extends ScreenAction {
    public static final OpenStatisticsTab INSTANCE = new OpenStatisticsTab();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenStatisticsTab)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return 503990333;
    }
    
    @Override
    public String toString() {
        return "OpenStatisticsTab";
    }
}
