/*
 * Turns each value emitted by a Personal screen flow into a UI effect on PersonalFragment,
 * choosing the effect by the collector's fixed index. Each PersonalStateCollectionN class builds
 * one PersonalStateCollector with index N and collects its flow into it, optionally through
 * distinctUntilChanged, so one collector instance serves one flow. Values arrive untyped, so each
 * branch casts to the type its flow must emit, and a value of the wrong type fails with
 * ClassCastException. Branches use the fragment's binding, menu item, navigation controller,
 * context and activity, so a branch that reaches requireContext or requireActivity throws if the
 * fragment is not attached at that point.
 */
package app.personal

import app.core2.GlucoseChartHelper
import app.core2.ToastHelper
import app.core2.WeightUnit
import coroutine.core.l0_2
import app.analytics8.EventDispatcher
import fasteasy.dailyburn.fastingtracker.R
import app.util3.TypeSystemHelpers
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import measure.UnitSystem
import navigation.AppUtils
import system.restartApp
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment
import app.ui.BundlingScreens
import app.meal3.MutableUser
import app.util2.UiHelpers

/**
 * Holds only its two constructor values. Index is checked on every emission, and any index outside
 * 0 to 8 falls to the toast branch.
 */
class PersonalStateCollector(
    val fragment: PersonalFragment,
    val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        l0_2.x0(coroutineContext)

        when (index) {
            0 -> {
                // Only three actions navigate, each through navigateIfDestinationExists with its
                // own action id. Every other PersonalAction value is ignored.
                val personalAction = value as PersonalAction
                val navController = AppUtils.findNavController(fragment)
                when (personalAction) {
                    PersonalAction.LEGACY ->
                        TypeSystemHelpers.navigateIfDestinationExists(navController, R.id.action_personal_to_delete_data)
                    PersonalAction.MANAGE_SUBSCRIPTION ->
                        TypeSystemHelpers.navigateIfDestinationExists(navController, R.id.action_personal_to_manage_subscriptions)
                    PersonalAction.ADDITIONAL_EMAIL ->
                        TypeSystemHelpers.navigateIfDestinationExists(navController, R.id.action_personal_to_delete_account_data)
                    else -> Unit
                }
            }
            1 -> {
                // The emitted number is truncated to an Int and passed with false, so a value of
                // 2.7 arrives as 2.
                fragment.handleLoadingVisibility(false, (value as Number).toInt())
            }
            2 -> {
                // Only true changes the button text. False leaves whatever text it already had, so
                // this branch never resets the title.
                if (value as Boolean) {
                    val fragmentPersonalBinding = fragment.binding
                    fragmentPersonalBinding.btnDeleteData.setText(R.string.dialog_delete_account_and_personal_data_title)
                }
            }
            3 -> {
                val mutableUser = value as MutableUser
                val fragmentPersonalBinding = fragment.binding
                fragmentPersonalBinding.itemName.setValueText(mutableUser.name)
            }
            4 -> {
                val mutableUser = value as MutableUser
                val fragmentPersonalBinding = fragment.binding

                val analytics = fragment.analytics
                val units = mutableUser.units
                val gender = mutableUser.gender
                val height = mutableUser.height
                val weight = mutableUser.weight
                val targetWeight = mutableUser.targetWeight
                val stepsGoal = mutableUser.stepsGoal
                val hydrationGoalMl = mutableUser.hydrationGoalMl
                val activityLevel = mutableUser.activityLevel
                val goal = mutableUser.goal
                val dietType = mutableUser.dietType
                // The analytics payload is rebuilt and sent on every MutableUser emission, before
                // any row is updated. Each nullable enum field maps to its apiKey or to null, and
                // water_goal is sent as a whole number.
                val properties = mapOf(
                    Pair("name", mutableUser.name),
                    Pair("units", units.key),
                    Pair("gender", if (gender != null) gender.apiKey else null),
                    Pair("height", height),
                    Pair("weight", weight),
                    Pair("target_weight", targetWeight),
                    Pair("age", BundlingScreens.getAge(mutableUser)),
                    Pair("step_goal", stepsGoal),
                    // Falls back to 2000 when no hydration goal is set
                    Pair("water_goal", (if (hydrationGoalMl != null) hydrationGoalMl.toFloat() else 2000.0f).toInt()),
                    Pair("BMI", mutableUser.bmi),
                    Pair("activity_level", if (activityLevel != null) activityLevel.apiKey else null),
                    Pair("goal", if (goal != null) goal.apiKey else null),
                    Pair("diets", if (dietType != null) dietType.apiKey else null),
                )
                EventDispatcher.sendDefaultProperties(analytics, properties)
                // Each row gets null text when its source field is null, so a cleared field also
                // clears its row.
                fragmentPersonalBinding.itemGender.setValueText(if (gender != null) fragment.getString(gender.titleRes) else null)
                val age = BundlingScreens.getAge(mutableUser)
                fragmentPersonalBinding.itemAge.setValueText(if (age != null) age.toString() else null)
                fragmentPersonalBinding.itemUnits.setValueText(fragment.getString(UiHelpers.createUnitSystem(units).titleRes))
                // Metric shows whole centimetres. Otherwise the centimetre height is converted to
                // inches, for example 180 times 0.393701 gives 70.87, which is truncated to 70
                // inches before the feet and inches split.
                val heightText = if (units == UnitSystem.METRIC) {
                    if (height != null) fragment.getString(R.string.cm, height.toInt()) else null
                } else if (height != null) {
                    // Centimetres to inches, then split into feet and inches
                    val feetAndInches = UiHelpers.toFeetAndInches((height * 0.393701f).toInt())
                    fragment.getString(R.string.ft_in, feetAndInches.feet, feetAndInches.inches)
                } else {
                    null
                }
                fragmentPersonalBinding.itemHeight.setValueText(heightText)
                val hydrationText = if (hydrationGoalMl != null) {
                    val goalValue = hydrationGoalMl.toDouble()
                    BundlingScreens.formatVolumeString(units, fragment.requireContext(), goalValue.toFloat())
                } else {
                    null
                }
                fragmentPersonalBinding.itemDailyHydrationGoal.setValueText(hydrationText)
                // One unit label serves all three weight rows. Metric shows the stored number as
                // is, and other unit systems first convert it with WeightUnit.KILOGRAM.toPound,
                // which treats the stored weight as kilograms.
                val weightRes = if (units == UnitSystem.METRIC) R.string.kg else R.string.lb
                val startWeight = mutableUser.startWeight
                val startWeightText = if (startWeight != null) {
                    val weightValue = startWeight.toDouble()
                    fragment.getString(weightRes, if (units != UnitSystem.METRIC) WeightUnit.KILOGRAM.toPound(weightValue) else weightValue)
                } else {
                    null
                }
                fragmentPersonalBinding.itemStartWeight.setValueText(startWeightText)
                val actualWeightText = if (weight != null) {
                    val weightValue = weight.toDouble()
                    fragment.getString(weightRes, if (units != UnitSystem.METRIC) WeightUnit.KILOGRAM.toPound(weightValue) else weightValue)
                } else {
                    null
                }
                fragmentPersonalBinding.itemActualWeight.setValueText(actualWeightText)
                val targetWeightText = if (targetWeight != null) {
                    val weightValue = targetWeight.toDouble()
                    fragment.getString(weightRes, if (units != UnitSystem.METRIC) WeightUnit.KILOGRAM.toPound(weightValue) else weightValue)
                } else {
                    null
                }
                fragmentPersonalBinding.itemTargetWeight.setValueText(targetWeightText)
                fragmentPersonalBinding.itemGoal.setValueText(if (goal != null) fragment.getString(goal.titleRes) else null)
                // The step goal is truncated to an Int and formatted with grouping.
                fragmentPersonalBinding.itemStepGoal.setValueText(if (stepsGoal != null) GlucoseChartHelper.formatGrouped(stepsGoal.toInt()) else null)
                fragmentPersonalBinding.itemActivityLevel.setValueText(if (activityLevel != null) fragment.getString(activityLevel.titleRes) else null)
            }
            5 -> {
                val booleanValue = value as Boolean
                // The menu item's visibility follows the latest value directly.
                fragment.actionMenuItem.setVisible(booleanValue)
            }
            6 -> {
                val booleanValue = value as Boolean
                val fragmentPersonalBinding3 = fragment.binding
                // 8 and 0 are View.GONE and View.VISIBLE. False therefore removes the progress
                // view from the layout rather than only hiding it.
                var i4 = 8
                if (booleanValue) {
                    i4 = 0
                }
                fragmentPersonalBinding3.progress.setVisibility(i4)
            }
            7 -> {
                // The emitted value is never read, so every emission makes this same call on the
                // navigation controller.
                AppUtils.findNavController(fragment).l()
            }
            8 -> {
                // Only true acts here. It first shows loading with a null second argument, then
                // restarts the app from the fragment's activity. False does nothing.
                if (value as Boolean) {
                    fragment.handleLoadingVisibility(true, null)
                    val requireActivity = fragment.requireActivity()
                    restartApp(requireActivity)
                }
            }
            else -> {
                // This is the fallback for any index outside 0 to 8. The value must be a Number
                // holding a string resource id, which is shown as a toast with the error
                // background.
                val messageRes = (value as Number).toInt()
                ToastHelper.showToastResource(fragment.requireContext(), messageRes, R.drawable.bg_message_error)
            }
        }
    }
}
