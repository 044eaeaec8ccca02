package app.zenleto.flow

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The preferences the last fetched Zenleto flow is kept in, with the JSON parser that reads it.
 */
class FlowStorage(
    val preferences: SharedPreferences,
) {
    val jsonParser = this

    private val gson = Gson()

    fun <T> parse(type: Class<T>, json: String?): T? = json?.let { gson.fromJson(it, type) }

    fun toJson(value: Any): String = gson.toJson(value)
}
