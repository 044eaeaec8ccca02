package app.datepicker;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DatePickerTemplate {
    public final ArrayList dates = new ArrayList<>();

    public final ArrayList positions = new ArrayList<>();

    public final ArrayList hourLabels = new ArrayList<>();

    /**
     * Index 0 is AM and index 1 is PM. The three other lists start empty.
     */
    public final List partOfDayLabels = CollectionsKt.listOf(new String[]{"AM", "PM"});

    public abstract ArrayList getDates();

    public abstract DatePosition getDatePosition();

    public abstract int getHour(int i, boolean z);

    public abstract boolean getIs24Hour();
}
