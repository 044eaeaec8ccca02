/*
 * Abstract serializable base for TitledItem values that keep a unit system; subclasses define
 * resolveValue.
 */
package app.fasting.model;

public abstract class UnitBasedTitle implements TitledItem, java.io.Serializable {

    public final units.UnitSystem unitSystem;

    public UnitBasedTitle(units.UnitSystem unitSystem) {
        this.unitSystem = unitSystem;
    }

    public abstract int resolveValue();
}
