package app.flow2

/**
 * One screen of the onboarding flow: its server id, the navigation destination and global action
 * that open it, whether it shows the progress bar and toolbar, and the id analytics report.
 */
interface FlowStep {
    val id: String
    val navId: Int
    val actionId: Int
    val withProgress: Boolean
    val withToolbar: Boolean
    val analyticsId: String
}
