package app.rateus;

/**
 * No members; RateUsDialogBase casts its component to this type, then to FeatureComponent.
 */
public interface RateUsDialogInjector {
}
