/*
 * Shared formatters for fixed patterns: a full timestamp, a compact eight-digit date, and the day,
 * month and year fields on their own. DateTimeFormatter is immutable, so these instances can be
 * reused freely.
 */
package app.sync4

import java.time.format.DateTimeFormatter

object DateFormats {

    val dateTimeFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    val compactDateFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyyMMdd")

    val dayFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd")

    val monthFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MM")

    val yearFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy")
}
