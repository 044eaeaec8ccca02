/*
 * A screen event with no data, used through INSTANCE; every OnInit is equal to any other and
 * returns one fixed hash code.
 */
package app.navigation;

public final class OnInit extends ScreenEvent {

    public static final OnInit INSTANCE = new OnInit();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnInit)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 1919469576;
    }

    @Override
    public String toString() {
        return "OnInit";
    }
}
