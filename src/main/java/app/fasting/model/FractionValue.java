/*
 * Common fractions, each pairing a double value with a single display char. getValue and
 * getUnicode read them back, and getEntries lists them in declaration order.
 */
package app.fasting.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FractionValue {
    /**
     * Entries are not sorted by value: TWO_THIRDS (about 0.667) comes after ONE_EIGHTH (0.125).
     * Code that needs the nearest or smallest fraction must compare values rather than rely on
     * position.
     */
    ONE_QUARTER(0.25d, (char) 188),
    HALF(0.5d, (char) 189),
    ONE_SEVENTH(0.14285714285714285d, (char) 8528),
    ONE_NINTH(0.1111111111111111d, (char) 8529),
    ONE_TENTH(0.1d, (char) 8530),
    ONE_THIRD(0.3333333333333333d, (char) 8531),
    ONE_FIFTH(0.2d, (char) 8533),
    ONE_SIXTH(0.16666666666666666d, (char) 8537),
    ONE_EIGHTH(0.125d, (char) 8539),
    TWO_THIRDS(0.6666666666666666d, (char) 8532),
    TWO_FIFTHS(0.4d, (char) 8534),
    THREE_QUARTERS(0.75d, (char) 190),
    THREE_FIFTHS(0.6d, (char) 8535),
    THREE_EIGHTHS(0.375d, (char) 8540),
    FOUR_FIFTHS(0.8d, (char) 8536),
    FIVE_SIXTHS(0.8333333333333334d, (char) 8538),
    FIVE_EIGHTHS(0.625d, (char) 8541),
    SEVEN_EIGHTHS(0.875d, (char) 8542);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final double value;

    FractionValue(double value, char unicode) {
        this.value = value;
        this.unicode = unicode;
    }

    private final char unicode;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final char getUnicode() {
        return unicode;
    }

    public final double getValue() {
        return value;
    }
}
