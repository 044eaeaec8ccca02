package app.mapper

/**
 * Converts one model into another, one item or a list at a time.
 */
interface Mapper<From, To> {
    fun map(from: From): To

    fun mapList(list: List<From>): List<To> = list.mapTo(ArrayList(list.size)) { map(it) }
}
