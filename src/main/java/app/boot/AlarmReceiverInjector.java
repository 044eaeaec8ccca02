package app.boot;

/**
 * Injector the application component implements for AlarmReceiver; its base casts the component to it.
 */
public interface AlarmReceiverInjector {
}
