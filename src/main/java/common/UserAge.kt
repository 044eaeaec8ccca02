package common

import app.units.model.LinkSource
import java.time.LocalDate
import java.time.Period

/**
 * Full years from the birthday to today, or null when no birthday is set.
 */
fun LinkSource.getAge(): Int? = birthday?.let { Period.between(it, LocalDate.now()).years }
