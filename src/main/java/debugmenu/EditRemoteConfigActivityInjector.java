package debugmenu;

/**
 * Injector the activity component implements for EditRemoteConfigActivity; its Hilt base casts the component to it.
 */
public interface EditRemoteConfigActivityInjector {
}
