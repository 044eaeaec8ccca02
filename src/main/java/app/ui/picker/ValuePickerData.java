/*
 * Immutable value type holding two integer sets, each with a minimum, maximum, step and current
 * value, with field-by-field equals, hashCode and toString.
 */
package app.ui.picker;

public final class ValuePickerData {
    public final int wMinValue;
    public final int wMaxValue;
    public final int wStep;
    public final int wCurrentValue;
    public final int fMinValue;
    public final int fMaxValue;
    public final int fStep;
    public final int fCurrentValue;

    // Each set bit in mask replaces the matching argument with its default value.
    public ValuePickerData(int wMinValue, int wMaxValue, int wStep, int wCurrentValue, int fMaxValue, int fCurrentValue, int mask) {
        // Bits 1 and 2 reset wMinValue and wMaxValue to 0, bit 4 resets wStep to 1, bit 32 resets
        // fMaxValue to 0 and bit 128 resets fCurrentValue to 0. Example: mask 6 keeps wMinValue
        // from its argument but gives wMaxValue 0 and wStep 1.
        this.wMinValue = ((mask & 1) != 0) ? 0 : wMinValue;
        this.wMaxValue = ((mask & 2) != 0) ? 0 : wMaxValue;
        this.wStep = ((mask & 4) != 0) ? 1 : wStep;
        // wCurrentValue always comes from its argument, and fMinValue and fStep below are always 0
        // and 1, whatever the mask.
        this.wCurrentValue = wCurrentValue;
        this.fMinValue = 0;
        this.fMaxValue = ((mask & 32) != 0) ? 0 : fMaxValue;
        this.fStep = 1;
        this.fCurrentValue = ((mask & 128) != 0) ? 0 : fCurrentValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValuePickerData)) {
            return false;
        }
        ValuePickerData wValuePickerData = (ValuePickerData) obj;
        if (this.wMinValue != wValuePickerData.wMinValue) {
            return false;
        }
        if (this.wMaxValue != wValuePickerData.wMaxValue) {
            return false;
        }
        if (this.wStep != wValuePickerData.wStep) {
            return false;
        }
        if (this.wCurrentValue != wValuePickerData.wCurrentValue) {
            return false;
        }
        if (this.fMinValue != wValuePickerData.fMinValue) {
            return false;
        }
        if (this.fMaxValue != wValuePickerData.fMaxValue) {
            return false;
        }
        if (this.fStep != wValuePickerData.fStep) {
            return false;
        }
        // Two instances are equal only when all eight fields match, which keeps equals consistent
        // with hashCode.
        return this.fCurrentValue == wValuePickerData.fCurrentValue;
    }

    @Override
    public final int hashCode() {
        // Folds the fields from wMinValue outward, multiplying by 31 at each step, and
        // Integer.hashCode(x) is x itself. Example: with every field 0 except the fixed fStep of 1
        // and an fCurrentValue of 5, the hash is 1*31 + 5 = 36. Large field values wrap on int
        // overflow.
        return Integer.hashCode(this.fCurrentValue) + (this.fStep + (this.fMaxValue + (this.fMinValue + (this.wCurrentValue + (this.wStep + (this.wMaxValue + Integer.hashCode(this.wMinValue) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ValuePickerData(wMinValue=");
        sb.append(this.wMinValue);
        sb.append(", wMaxValue=");
        sb.append(this.wMaxValue);
        sb.append(", wStep=");
        sb.append(this.wStep);
        sb.append(", wCurrentValue=");
        sb.append(this.wCurrentValue);
        sb.append(", fMinValue=");
        sb.append(this.fMinValue);
        sb.append(", fMaxValue=");
        sb.append(this.fMaxValue);
        sb.append(", fStep=");
        sb.append(this.fStep);
        sb.append(", fCurrentValue=");
        return sb.append(this.fCurrentValue).append(")").toString();
    }
}
