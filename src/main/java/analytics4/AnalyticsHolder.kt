/*
 * Holds e_2 and builds storage on first access from a1_2(19, this).
 */
package analytics4

import app.ui.collectors.a1_2
import la.e_2

class AnalyticsHolder(val amplitude: e_2) {
    val storage by lazy(a1_2(19, this))
}
