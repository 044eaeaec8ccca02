/*
 * A ScrollTargetBase carrying a string resource id for a toast and an optional, nullable module
 * name.
 */
package app.lesson

data class ShowToast(val textResId: Int, val moduleName: String?): ScrollTargetBase()
