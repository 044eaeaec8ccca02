/*
 * Routes a fragment result bundle into a view-model action. The mode fixed at construction decides
 * whether the bundle carries a feeling or a start or end date-time. The request key passed to
 * invoke is not consulted.
 */
package app.actions

import android.os.Build
import android.os.Bundle
import app.fasting2.OnDateTimeChanged
import app.fasting2.OnFeelingChanged
import java.time.LocalDateTime
import tech.torravel.fastingapp.ui.fasting.edit.FastingEditingFragment

internal class EditResultListener(
    private val fragment: FastingEditingFragment,
    private val mode: Int,
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        when (mode) {
            // A missing feeling falls back to an empty string rather than failing.
            0 -> {
                fragment.viewModel.dispatch(
                    OnFeelingChanged(
                        value = bundle.getString(
                            "arg_selected_item",
                            ""
                        ),
                    )
                )
            }
            // Mode 1 tags the change as the start date, and every value other than 0 or 1 is
            // treated as the end; a missing date-time throws NullPointerException instead of
            // dispatching.
            1 -> {
                fragment.viewModel.dispatch(
                    OnDateTimeChanged(
                        value = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getSerializable(
                                "arg_selected_date_time",
                                LocalDateTime::class.java
                            )
                        } else {
                            bundle.getSerializable("arg_selected_date_time") as LocalDateTime?
                        }) ?: throw NullPointerException(LocalDateTime::class.java.name + " is null"),
                        requestKey = "key_date_start"
                    )
                )
            }
            else -> {
                fragment.viewModel.dispatch(
                    OnDateTimeChanged(
                        value = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getSerializable(
                                "arg_selected_date_time",
                                LocalDateTime::class.java
                            )
                        } else {
                            bundle.getSerializable("arg_selected_date_time") as LocalDateTime?
                        }) ?: throw NullPointerException(LocalDateTime::class.java.name + " is null"),
                        requestKey = "key_date_end"
                    )
                )
            }
        }
    }
}
