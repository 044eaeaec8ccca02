/*
 * PermissionEvent holding step and total labels, a float progress value and a permission flag.
 */
package app.dashboard2

import app.core2.LabelProvider

data class DataState(
    val steps: LabelProvider,
    val total: LabelProvider,
    val progressF: Float,
    val hasStepsPermission: Boolean,
) : PermissionEvent()
