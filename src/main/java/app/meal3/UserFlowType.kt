package app.meal3

/**
 * The platform a user's account or purchase comes from; key is the API value.
 */
enum class UserFlowType(val key: String) {
    ANDROID("android"),
    WEB("web"),
}
