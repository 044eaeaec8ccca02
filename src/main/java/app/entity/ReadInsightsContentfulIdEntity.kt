/*
 * Wraps one storiesId string, so data-class equality compares only that field.
 */
package app.entity

data class ReadInsightsContentfulIdEntity(
    val storiesId: String
)
