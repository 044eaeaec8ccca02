package deeplink

/**
 * Keys of the deep link data that the start screen reads.
 */
enum class DeepLinkKey(val apiKey: String) {
    DEEP_LINK_VALUE("deep_link_value"),
    DEEP_LINK_SUB_1("deep_link_sub1"),
}
