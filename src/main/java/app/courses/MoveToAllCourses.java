/*
 * A stateless navigation effect with one shared INSTANCE. Every instance of the class equals every
 * other, which matches the fixed hash code, so comparing against INSTANCE is enough.
 */
package app.courses;

public final class MoveToAllCourses extends NavCommand {

    public static final MoveToAllCourses INSTANCE = new MoveToAllCourses();

    @Override
    public final String toString() {
        return "MoveToAllCoursesScreen";
    }

    @Override
    public final int hashCode() {
        return -298669106;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoveToAllCourses)) {
            return false;
        }
        MoveToAllCourses that = (MoveToAllCourses)other;
        return true;
    }
}
