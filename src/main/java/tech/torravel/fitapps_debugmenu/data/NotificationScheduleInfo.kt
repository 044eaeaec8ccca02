package tech.torravel.fitapps_debugmenu.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from "exact" and "range". Absent keys leave empty lists.
 */
data class NotificationScheduleInfo(
    @SerializedName("exact") private val exact: List<Any> = emptyList(),
    @SerializedName("range") private val range: List<Any> = emptyList()
)
