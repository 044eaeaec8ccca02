package app.analytics.events

/**
 * Why a provider could not send an event; [key] is the code reported in the error event.
 */
enum class ErrorType(val key: String) {
    EVENT_NAME_LENGTH("event_name_length"),
    ATTRIBUTES_COUNT("attributes_count"),
    ATTRIBUTE_KEY_LENGTH("attribute_key_length"),
    ATTRIBUTE_VALUE_LENGTH("attribute_value_length"),
    SUBMIT_ERROR("submit_error"),
}
