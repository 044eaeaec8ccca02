/*
 * A navigation effect for opening settings that carries one flag asking to force the keto meal
 * plan open; equality, hash and text depend only on that flag.
 */
package app.navigation;

public final class MoveToSettings extends NavigationEvent {

    public final boolean forceOpenKetoMealPlan;

    public MoveToSettings(boolean forceOpenKetoMealPlan) {
        this.forceOpenKetoMealPlan = forceOpenKetoMealPlan;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MoveToSettings)) return false;
        MoveToSettings that = (MoveToSettings) other;

        return (forceOpenKetoMealPlan == that.forceOpenKetoMealPlan);
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so equal events always hash alike.
        return forceOpenKetoMealPlan ? 1 : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("MoveToSettings(forceOpenKetoMealPlan=").append(forceOpenKetoMealPlan).append(")").toString();
    }
}
