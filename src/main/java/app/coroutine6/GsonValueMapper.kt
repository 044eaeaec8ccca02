/*
 * Converts values to and from JSON strings using a Gson instance that has adapters for
 * LocalDateTime and LocalDate. Parsing always targets the class given at construction.
 */
package app.coroutine6

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.reflect.KClass
import time.json.LocalDateAdapter
import time.json.TimeTypeAdapter

class GsonValueMapper(val clazz: KClass<*>) : StoredValueMapper<String, Any> {
    val gson: Gson = GsonBuilder().apply {
        registerTypeAdapter(LocalDateTime::class.java, TimeTypeAdapter(0))
        registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
    }.create()


    public override fun fromStored(store: String) : Any {
        var json = store
        var type = clazz.java
        // The result is returned as Any, so callers must cast it back to the type that clazz
        // describes.
        var value = gson.fromJson(json, type)
        return value
    }


    /**
     * Produces the JSON string that fromStored parses back.
     */
    public override fun toStored(read: Any) : String {
        var json = gson.toJson(read)
        return json
    }

}
