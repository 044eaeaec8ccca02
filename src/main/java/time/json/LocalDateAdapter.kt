/*
 * Gson adapter that writes a LocalDate as its toString text and reads it back with
 * LocalDate.parse, passing JSON null through in both directions.
 */
package time.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDate

/**
 * LocalDate as an ISO text string, like TimeTypeAdapter does for LocalDateTime.
 */
class LocalDateAdapter : TypeAdapter<LocalDate>() {

    override fun write(writer: JsonWriter, value: LocalDate?) {
        // A null date becomes a JSON null rather than a string.
        if (value == null) writer.nullValue()
        else writer.value(value.toString())
    }

    override fun read(reader: JsonReader): LocalDate? {
        // The null token must be consumed with nextNull, or the reader stays on it and nextString
        // throws.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Text not in the ISO yyyy-MM-dd form makes parse throw.
        return LocalDate.parse(reader.nextString())
    }
}
