/*
 * A value object holding four picker indexes: date, hour, minute and part of day. Equality
 * compares all four ints. hashCode folds them together with factor 31 through
 * CodeHelpers.combineHashInt, and toString prints them in declaration order.
 */
package app.datepicker;

import app.bundling.ComposeHelpers;

import app.util.CodeHelpers;

public final class DatePosition {
    public final int datesPosition;
    public final int hoursPosition;
    public final int minutesPosition;
    public final int partOfDaysPosition;

    public DatePosition(int datesPosition, int hoursPosition, int minutesPosition, int partOfDaysPosition) {
        this.datesPosition = datesPosition;
        this.hoursPosition = hoursPosition;
        this.minutesPosition = minutesPosition;
        this.partOfDaysPosition = partOfDaysPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatePosition)) {
            return false;
        }
        DatePosition datePosition = (DatePosition) obj;
        // Two positions are equal only if every one of the four indexes matches; for example,
        // (1,2,3,0) and (1,2,3,1) differ.
        return this.datesPosition == datePosition.datesPosition && this.hoursPosition == datePosition.hoursPosition && this.minutesPosition == datePosition.minutesPosition && this.partOfDaysPosition == datePosition.partOfDaysPosition;
    }

    @Override
    public final int hashCode() {
        // datesPosition's hash times 31 seeds the chain, hoursPosition and then minutesPosition
        // are combined in with factor 31, and partOfDaysPosition's hash is added last. Only these
        // four fields feed the hash, so equal objects hash alike.
        return Integer.hashCode(this.partOfDaysPosition) + CodeHelpers.combineHashInt(this.minutesPosition, CodeHelpers.combineHashInt(this.hoursPosition, Integer.hashCode(this.datesPosition) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int i = this.datesPosition;
        int i2 = this.hoursPosition;
        int i3 = this.minutesPosition;
        int i4 = this.partOfDaysPosition;
        StringBuilder sb = new StringBuilder();
        sb.append("DatePosition(datesPosition=");
        sb.append(i);
        sb.append(", hoursPosition=");
        sb.append(i2);
        sb.append(", minutesPosition=");
        sb.append(i3);
        sb.append(", partOfDaysPosition=");
        // For (1,2,3,0), the helper receives the text up to "partOfDaysPosition=", the number 0
        // and the closing parenthesis.
        return ComposeHelpers.appendIntAndString(sb, i4, ")");
    }
}
