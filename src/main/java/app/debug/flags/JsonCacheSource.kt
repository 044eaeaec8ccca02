/*
 * Base for flags whose remote string is JSON. readJson parses the flag's current string with Gson
 * into the type given at construction.
 */
package app.debug.flags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

abstract class JsonCacheSource(
    flag: FeatureFlag,
    private val type: TypeToken<*>,
): FeatureFlagBase(flag) {
    private val gson = Gson()

    fun readJson(): Any? {
        val json = FirebaseRemoteConfig.getInstance().getString(this.flag.key)
        return this.gson.fromJson(json.reader(), TypeToken.get(this.type.type))
    }

    abstract fun decode(): Any?
}
