/*
 * A writable CreationExtras that copies entries from the given extras, which default to empty.
 */
package app.viewmodel.factory

public class MutableViewModelExtras(
    initialExtras: CreationExtras = EmptyCreationExtras
) : CreationExtras() {

    init {
        map.putAll(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    public fun <T : Any?> getExtra(key: CreationExtras.Key<T>): T? {
        return map[key] as T?
    }

    public fun <T> putExtra(key: CreationExtras.Key<T>, extra: T) {
        // Putting under an existing key replaces its value.
        map[key] = extra
    }
}
