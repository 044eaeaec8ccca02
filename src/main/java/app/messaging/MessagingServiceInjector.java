package app.messaging;

/**
 * Injector the service component implements; the Hilt base casts its generated component to it.
 */
public interface MessagingServiceInjector {
}
