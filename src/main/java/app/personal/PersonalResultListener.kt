/*
 * Handles result bundles for PersonalFragment, picking a branch by the kind given at construction.
 * Kinds 0 and 1 read a ProfileField and write either a chosen item or a number into the view
 * model's state. Kind 2 downloads data for a returned email, kind 3 launches MarkLoadComplete, and
 * kind 4 logs and saves a hydration goal. Any other kind hands the bundle to
 * NotificationPermissionRequest inside a coroutine. No branch reads the request key.
 */
package app.personal

import android.os.Build
import android.os.Bundle
import app.fasting.model.ActivityLevel
import app.fasting.model.Gender
import app.fasting.model.ProfileField
import app.fasting.model.UnitBasedTitle
import app.fasting.model.WeightGoal
import app.utils.AppUtils
import timepicker2.BundleArgs
import launcher.CoroutineLauncher
import scopes.FragmentScopes
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment
import viewmodel.launchRequest
import java.io.Serializable
import java.time.LocalDate

class PersonalResultListener(
    val fragment: PersonalFragment,
    val kind: Int
) : (String, Bundle) -> Unit {

    fun onResult(
        requestKey: String,
        result: Bundle
    ) {
        val fragment = fragment
        when (kind) {

            0 -> {
                // On API 33 and newer the field comes from BundleArgs.getUserField, and older
                // releases read "arg_user_field" with the deprecated getSerializable. A missing
                // field throws NullPointerException naming ProfileField, and the same rule applies
                // to the selected item below.
                val userField = (Build.VERSION.SDK_INT.let { sdkInt ->
                    if (sdkInt >= 33) {
                        BundleArgs.getUserField(result)
                    } else {
                        @Suppress("DEPRECATION")
                        result.getSerializable("arg_user_field") as ProfileField?
                    }
                } ?: throw NullPointerException("${ProfileField::class.java.name} is null")) as ProfileField
                val selectedItem: Serializable = Build.VERSION.SDK_INT.let { sdkInt ->
                        if (sdkInt >= 33) {
                            BundleArgs.getSelectedItem(result)
                        } else {
                            @Suppress("DEPRECATION")
                            result.getSerializable("arg_selected_item")
                        }
                    } ?: throw NullPointerException("${Serializable::class.java.name} is null")
                // Each branch casts the item to its own type, so an item that does not match its
                // field throws ClassCastException. Fields not listed here are ignored.
                when (userField) {
                    ProfileField.GENDER -> {
                        val viewModel = fragment.viewModel
                        val gender = selectedItem as Gender
                        viewModel.state.update(viewModel.state.value.copy(gender = gender))
                    }
                    ProfileField.UNITS -> {
                        val viewModel = fragment.viewModel
                        // Units are unwrapped from the UnitBasedTitle rather than stored as the
                        // item itself.
                        val units = (selectedItem as UnitBasedTitle).units
                        viewModel.state.update(viewModel.state.value.copy(units = units))
                    }
                    ProfileField.GOAL -> {
                        val viewModel = fragment.viewModel
                        val goal = selectedItem as WeightGoal
                        viewModel.state.update(viewModel.state.value.copy(goal = goal))
                    }
                    ProfileField.ACTIVITY_LEVEL -> {
                        val viewModel = fragment.viewModel
                        val activityLevel = selectedItem as ActivityLevel
                        viewModel.state.update(viewModel.state.value.copy(activityLevel = activityLevel))
                    }
                    else -> {}
                }
            }

            1 -> {
                val userField = (Build.VERSION.SDK_INT.let { sdkInt ->
                    if (sdkInt >= 33) {
                        BundleArgs.getUserField(result)
                    } else {
                        @Suppress("DEPRECATION")
                        result.getSerializable("arg_user_field") as ProfileField?
                    }
                } ?: throw NullPointerException("${ProfileField::class.java.name} is null")) as ProfileField
                // getDouble returns 0.0 when "arg_value" is absent, so a missing number is stored
                // as zero rather than rejected.
                val numericValue = result.getDouble("arg_value")
                when (userField) {
                    ProfileField.AGE -> {
                        // toInt drops the fraction, so an age of 30.7 gives a birth year 30 below
                        // the current year.
                        val viewModel = fragment.viewModel
                        // Age is stored as a birth date on January 1st of the derived year
                        val birthDate = LocalDate.of(AppUtils.currentDate().year - numericValue.toInt(), 1, 1)
                        viewModel.state.update(viewModel.state.value.copy(birthDate = birthDate))
                    }
                    ProfileField.HEIGHT -> {
                        val viewModel = fragment.viewModel
                        viewModel.state.update(viewModel.state.value.copy(height = numericValue))
                    }
                    ProfileField.WEIGHT -> {
                        val viewModel = fragment.viewModel
                        viewModel.state.update(viewModel.state.value.copy(weight = numericValue))
                    }
                    ProfileField.START_WEIGHT -> {
                        val state = fragment.viewModel.state
                        state.update(state.value.copy(startWeight = numericValue))
                    }
                    ProfileField.TARGET_WEIGHT -> {
                        val viewModel = fragment.viewModel
                        viewModel.state.update(viewModel.state.value.copy(targetWeight = numericValue))
                    }
                    ProfileField.STEP_GOAL -> {
                        val state = fragment.viewModel.state
                        // toInt truncates, so 8500.9 is stored as a step goal of 8500.
                        state.update(state.value.copy(stepGoal = numericValue.toInt()))
                    }
                    else -> {}
                }
            }

            2 -> {
                val email = result.getString("key_email")
                // A null email skips the request and nothing else happens.
                if (email != null) {
                    with(fragment.viewModel) {
                        launchRequest(
                            shouldShowLoading = true,
                            action = DownloadDataAction(this, email)
                        )
                    }
                }
            }

            3 -> {
                val viewModel = fragment.viewModel
                // Loading is shown while MarkLoadComplete runs, and its failures go to
                // HandleLoadError.
                viewModel.launchRequest(
                    shouldShowLoading = true,
                    exceptionHandler = HandleLoadError(viewModel),
                    action = MarkLoadComplete(viewModel)
                )
            }

            4 -> {
                // getBoolean defaults to false, so a missing flag is logged as "manual" and saved
                // as a manual goal.
                val useRecommendation =
                    result.getBoolean("arg_use_recommendation_value")
                val goalType =
                    if (useRecommendation) "recommended" else "manual"
                fragment.analytics.logEvent(
                    "hydration_goal__changed",
                    mapOf("goal_type" to goalType)
                )
                val viewModel = fragment.viewModel
                // getFloat returns 0f when the key is absent, and that value is passed on together
                // with the flag.
                val value = result.getFloat("arg_current_value")
                viewModel.launchRequest(
                    action = SaveHydrationGoalAction(viewModel, value, useRecommendation)
                )
            }

            else -> {
                // Every kind other than 0 to 4 ends here, including negative values. The suspend
                // call runs in a coroutine launched in the fragment's scope.
                CoroutineLauncher.launchTask(FragmentScopes.scopeOf(fragment)) {
                    NotificationPermissionRequest(fragment, result)
                }
            }
        }
    }

    /**
     * Lets an instance serve as a (String, Bundle) -> Unit callback by forwarding both arguments
     * unchanged to onResult.
     */
    override fun invoke(p1: String, p2: Bundle) {
        onResult(p1, p2)
    }
}
