package app.zenleto.flow

import android.content.Context
import android.content.SharedPreferences
import zenleto.FlowRepository

/**
 * Keeps the last fetched Zenleto flow under "pref_zenleto_flow" in its own preferences.
 */
class ZenletoRepository(
    context: Context,
) : FlowRepository {
    val preferences: SharedPreferences = context.getSharedPreferences("zenleto", Context.MODE_PRIVATE)

    fun clearLocalFlow() {
        preferences.edit().remove("pref_zenleto_flow").apply()
    }
}
