package app.boot;

/**
 * Injector the application component implements for BootReceiver; its base casts the component to it.
 */
public interface BootReceiverInjector {
}
