package fasting.plans.support;

/**
 * Injector the fragment component implements; HiltEatingWindowBase casts its generated component to it.
 */
public interface EatingWindowInjector {
}
