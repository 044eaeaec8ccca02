package app.dispatch3

import hydration.model.Liquid
import hydration.model.LiquidRequest
import hydration.model.LiquidType
import hydration2.HydrationAmount
import units.UnitSystem

import android.content.Context
import androidx.appcompat.app.AlertDialog
import errors.AppError
import errors.AppError.NetworkError
import fasteasy.dailyburn.fastingtracker.R
import listeners.ButtonListener
import app.core2.NetworkChecker
import kotlin.reflect.KProperty

/**
 * The property delegate role of this R8 hub: kind 0 builds the error dialog, kind 2 the hydration
 * screen's custom portion. Kind 1 waits in EventStoreTaskPending.kt, the merged Firebase roles are
 * in EventStoreTaskLibraryRoles.kt.
 */
class EventStoreTask<T>(
    val primary: Any?,
    val tertiary: Any?,
    val secondary: Any?,
    val kind: Int,
) {

    /**
     * Kind 0 builds the offline dialog; it is null when the device is online and the error is not a
     * network error.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return when (kind) {
            0 -> {
                val error = primary as AppError
                val context = tertiary as Context
                val onClickButton = secondary as Function2<*, *, *>

                // The dialog is shown for connection errors or whenever the device is offline.
                if (error is NetworkError || !NetworkChecker(context).isOnline()) {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(R.string.no_connection_description)
                    builder.setTitle(R.string.no_connection_title)
                    val withRetry = builder.setPositiveButton(R.string.action_retry, ButtonListener(1, onClickButton))
                    // Only a retry button is set, and the dialog is not cancelable.
                    withRetry.setCancelable(false)
                    withRetry.create()
                } else {
                    // A null result means no dialog should be shown.
                    null
                }
            }
            2 -> {
                val liquid = primary as Liquid
                val liquidType = tertiary as LiquidType
                val unitSystem = secondary as UnitSystem
                // The custom portion the hydration screen adds to a type's three: zero amounts, no
                // custom amount chosen yet.
                LiquidRequest(0, 0.0, 0.0, liquid.kind.apiKey, liquidType.liquidTypeCategoryId, true, unitSystem, HydrationAmount.CUSTOM_AMOUNT_NOT_SET, false)
            }
            else -> throw NoWhenBranchMatchedException()
        } as T
    }
}
