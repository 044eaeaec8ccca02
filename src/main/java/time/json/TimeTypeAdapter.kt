/*
 * Gson adapter whose `kind` picks the format. Kind 0 reads and writes LocalDateTime as its ISO
 * text; any other kind reads and writes LocalTime as a number of seconds of the day. JSON null
 * maps both ways to null, and a value that fails to parse is logged and read as null.
 */
package time.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDateTime
import java.time.LocalTime

class TimeTypeAdapter(val kind: Int) : TypeAdapter<Any>() {

    override fun write(writer: JsonWriter, value: Any?) {
        when (kind) {
            0 -> {
                val time = value as LocalDateTime?
                if (time == null) writer.nullValue()
                else writer.value(time.toString())
            }
            else -> {
                val time = value as LocalTime?
                if (time == null) writer.nullValue()
                else writer.value(time.toSecondOfDay().toLong())
            }
        }
    }

    override fun read(reader: JsonReader): Any? {
        when (kind) {
            0 -> {
                // The null token must be consumed before returning, or the reader stays positioned
                // on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                val dateTime = reader.nextString()
                try {
                    return LocalDateTime.parse(dateTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                // Values outside 0 to 86399 make ofSecondOfDay throw; the exception is caught and
                // null is returned.
                val time = reader.nextLong()
                try {
                    return LocalTime.ofSecondOfDay(time)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

}
