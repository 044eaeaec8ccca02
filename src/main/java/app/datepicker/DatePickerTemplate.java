/*
 * An abstract base for date picker models that holds shared lists of dates, positions and hour
 * labels, plus fixed AM and PM labels. Subclasses supply the hour list, the current DatePosition,
 * hour formatting and the 24-hour choice.
 */
package app.datepicker;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DatePickerTemplate {
    public final ArrayList dates = new ArrayList<>();

    public final ArrayList<Integer> positions = new ArrayList<>();

    public final ArrayList<Integer> hourLabels = new ArrayList<>();

    /**
     * Index 0 holds AM and index 1 holds PM.
     */
    public final List partOfDayLabels = CollectionsKt.listOf(new String[]{"AM", "PM"});

    public abstract ArrayList createHours();

    public abstract DatePosition getDatePosition();

    public abstract int formatHour(int index, boolean isAm);

    public abstract boolean is24Hour();
}
