package app.dialog;

/**
 * No members; BigWarningDialogBase casts its component to this type, then to FeatureComponent.
 */
public interface BigWarningDialogComponent {
}
