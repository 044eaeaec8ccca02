package pelveno.model

/** Delivery status of a push, as the server names it. */
enum class StatusData(val apiKey: String) {
    DELIVERED("DELIVERED"),
    OPENED("OPENED"),
    CLICKED("CLICKED"),
}
