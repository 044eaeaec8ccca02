/*
 * Wraps a ScreenEvent path, exposed under its wider interface type, and bases equality and hash
 * code solely on that path.
 */
package graphics.canvas

/**
 * Holds the given path.
 */
class PathBrush(path: ScreenEvent) : SensitiveDataMap() {

    val path: GetLiquidTypeByTypeCategoryInteractor = path

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PathBrush) return false

        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int = path.hashCode()
}
