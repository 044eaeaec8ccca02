package app.notification.permission;

/**
 * No members; RemindersPermissionDialogBase casts its component to this type, then to FeatureComponent.
 */
public interface RemindersPermissionDialogInjector {
}
