package app.fasting.events2;

/**
 * The hydration screen's save click. Does not override equals, so compare by identity with instance.
 */
public final class OnSaveClicked extends FastingEvent {
   public static final OnSaveClicked instance = new OnSaveClicked();
}
