package app.auth;

/**
 * Injector the activity component implements for AuthActivity; its Hilt base casts the component to it.
 */
public interface AuthActivityInjector {
}
