/*
 * Builds an ordered list of target locators for a logger. The Compose locator is added first, and
 * only when both named classes can be loaded. The plain view locator is always added last, so the
 * list is never empty.
 */
package transition

import app.util2.CodeWriterBase
import logging.Logger

internal object TargetLocatorFactory : (Logger) -> List<TransitionFactory> {
    override fun invoke(logger: Logger): List<TransitionFactory> =
        buildList {
            // "androidx.compose.ui.node.Owner" is a jetpack-compose class
            // "com.amplitude.android.internal.locators.ComposeViewTargetLocator" is an Amplitude class
            if (CodeWriterBase.isClassLoadable("androidx.compose.ui.node.Owner", null) &&
                CodeWriterBase.isClassLoadable(
                    "com.amplitude.android.internal.locators.ComposeViewTargetLocator",
                    null,
                )
            ) {
                add(ComposeViewTargetLocator(logger))
            }
            add(ViewTargetLocator())
        }
}
