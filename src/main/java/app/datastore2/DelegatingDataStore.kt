package app.datastore2


import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import app.datastore.i0_2

/**
 * DataStore decorator that intercepts DataStore's updateData method to freeze the
 * preferences returned by the transform. All other DataStore functions are delegated.
 */
internal class DelegatingDataStore(
    private val delegate: i0_2<Preferences>
) : DataStore<Preferences> {
    override val data: Flow<Preferences>
        get() = delegate.data

    /**
     * Each call wraps the block in a new FreezingTransform, so every result the block produces is
     * frozen before delegate receives it.
     */
    override suspend fun updateData(block: suspend (Preferences) -> Preferences): Preferences {
        val freezingTransform = FreezingTransform(block)
        return delegate.updateData(freezingTransform::transform)
    }
}
