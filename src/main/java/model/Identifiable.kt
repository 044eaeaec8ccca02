package model

/** Something known to the server by a numeric id. */
interface Identifiable {
    val id: Int
}
