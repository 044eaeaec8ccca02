package app.payment.guides;

/**
 * No members; GuidesSentHiltFragment casts its component to this and to FeatureComponent, so it
 * must implement both.
 */
public interface GuidesFragmentEntryPoint {
}
