package app.profile

/** The unit names a user-field step shows on its imperial and metric tabs. */
class UnitsState(val imperial: String, val metric: String) {
    fun getImperialName(): String = imperial

    fun getMetricName(): String = metric
}
