package app.insights;

/**
 * Injector the fragment component implements; HiltInsightsReadModeFragment casts its generated component to it.
 */
public interface InsightsReadModePermissionFragmentComponent {
}
