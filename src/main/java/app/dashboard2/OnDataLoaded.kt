/*
 * LifecycleEvent pairing a list of Fasting records with one FastingPlan.
 */
package app.dashboard2

import fasting.Fasting
import fasting.FastingPlan

data class OnDataLoaded(
    val fastings: List<Fasting>,
    val fastingPlan: FastingPlan,
) : LifecycleEvent()
