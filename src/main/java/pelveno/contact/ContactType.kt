package pelveno.contact

/** Channel types as the contact API names them. */
enum class ContactType(val apiKey: String) {
    PUSH_TOKEN("mobilePush"),
    EMAIL("email"),
}
