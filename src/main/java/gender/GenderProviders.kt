package gender

import javax.inject.Provider

/**
 * The body-shape views of the target-zone question for either gender (FeatureComponent's two
 * SwitchFactory providers: 0 the male shape, 1 the female one).
 */
class GenderProviders(
    val maleProvider: Provider<TargetZoneViews>,
    val femaleProvider: Provider<TargetZoneViews>,
) {
    fun provide(isMale: Boolean): TargetZoneViews =
        if (isMale) maleProvider.get() else femaleProvider.get()
}
