package fasting.plans.support;

/**
 * Injector the fragment component implements; HiltFastingPlansBase casts its generated component to it.
 */
public interface FastingPlansInjector {
}
