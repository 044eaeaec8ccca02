package app.prefs2

import app.coroutine6.StoredValueMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.StringReader

/**
 * This class helps in deserializing and serializing objects of a specific class using JSON by converting and loading the values from and to JSON strings.
 * @param clazz The class of the objects to be serialized.
 */
class ListJsonSerializer(private val clazz: Class<*>) : StoredValueMapper<String, List<*>> {
    override fun fromStored(store: String): List<*> {
        // Builds List<clazz> so Gson creates elements of clazz instead of generic maps.
        val jsonElementType = com.google.gson.reflect.TypeToken.getParameterized(List::class.java, clazz).type
        return Gson().fromJson(StringReader(store), TypeToken.get(jsonElementType)) as List<*>
    }

    /**
     * Element types are taken from the runtime objects in the list.
     */
    override fun toStored(read: List<*>): String {
        return Gson().toJson(read)
    }
}
