/*
 * Abstract measurement contract: a double from two ints, int formatting, label, unit, picker data
 * and an enabled flag.
 */
package app.profile2;

import app.ui.picker.ValuePickerData;

public abstract class MeasurementProvider {

    public abstract double computeValue(int primary, int secondary);

    public abstract String formatValue(int value);

    public abstract String getLabel();

    public abstract ValuePickerData getPlan();

    public abstract String getUnit();

    public abstract boolean isEnabled();
}
