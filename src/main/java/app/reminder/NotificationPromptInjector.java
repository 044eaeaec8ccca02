package app.reminder;

/**
 * No members; NotificationPromptFragmentBase casts its component to this type, then to FeatureComponent.
 */
public interface NotificationPromptInjector {
}
