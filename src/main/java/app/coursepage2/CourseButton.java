/*
 * Lists the buttons the screen can show. Each one holds an Android string resource id, and getId
 * exposes that id through Identifiable, so the same int both names the button and points to its
 * label.
 */
package app.coursepage2;

import kotlin.enums.EnumEntries;
import fasteasy.dailyburn.fastingtracker.R;
import kotlin.enums.EnumEntriesKt;
import model.Identifiable;

import org.jetbrains.annotations.NotNull;

public enum CourseButton implements Identifiable {
    START(R.string.courses_start_the_course),
    CONTINUE(R.string.action_continue),
    SEE_ALL(R.string.courses_see_all_course);

    /**
     * Built once from values(), so each getEntries call returns the same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;

    CourseButton(int id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public int getId() {
        return id;
    }
}
