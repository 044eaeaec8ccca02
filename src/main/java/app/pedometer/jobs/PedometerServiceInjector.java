package app.pedometer.jobs;

/**
 * Injector the service component implements for PedometerService; its Hilt base casts the
 * generated component to it.
 */
public interface PedometerServiceInjector {
}
