package app.boot;

/**
 * Injector the application component implements for RemindersStatusReceiver; its base casts the component to it.
 */
public interface RemindersStatusReceiverInjector {
}
