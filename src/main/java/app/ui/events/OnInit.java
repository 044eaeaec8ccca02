/*
 * Stateless ScreenAction exposed as INSTANCE; equality depends only on the type, and hashCode is
 * one fixed constant.
 */
package app.ui.events;

public final class OnInit extends ScreenAction {
    public static final OnInit INSTANCE = new OnInit();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnInit;
    }

    @Override
    public final int hashCode() {
        return 1169459106;
    }

    @Override
    public final String toString() {
        return "OnInit";
    }
}
