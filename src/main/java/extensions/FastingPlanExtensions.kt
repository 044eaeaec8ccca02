package extensions

import fasting.FastingPlan

/** The plan as the reminders config and analytics name it: fasting and eating hours, e.g. "16:8". */
fun FastingPlan.toPlanKey(): String = "$fastingWindow:${24 - fastingWindow}"
