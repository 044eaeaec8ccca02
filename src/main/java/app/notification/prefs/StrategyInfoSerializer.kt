package app.notification.prefs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.LocalTime
import time.json.TimeTypeAdapter

/**
 * Reads the strategy info that [Preferences] keeps as JSON; times are seconds of the day.
 */
object StrategyInfoSerializer {
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(LocalTime::class.java, TimeTypeAdapter(1))
        .create()

    fun <T> deserialize(clazz: Class<T>, json: String): T = gson.fromJson(json, clazz)
}
