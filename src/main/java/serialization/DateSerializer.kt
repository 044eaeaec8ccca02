package serialization

import app.coroutine6.StoredValueMapper
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Kind 1 stores a LocalDateTime as epoch milliseconds in the device zone; any other kind stores a
 * LocalDate as its epoch day.
 */
class DateSerializer(val kind: Int) : StoredValueMapper<Long, Any> {
    override fun fromStored(rs: Long): Any = when (kind) {
        1 -> LocalDateTime.ofInstant(Instant.ofEpochMilli(rs), ZoneId.systemDefault())
        else -> LocalDate.ofEpochDay(rs)
    }

    override fun toStored(e: Any): Long = when (kind) {
        1 -> (e as LocalDateTime).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        else -> (e as LocalDate).toEpochDay()
    }
}
