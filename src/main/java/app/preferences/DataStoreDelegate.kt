/*
 * Builds one data store lazily the first time a Context property is read, then returns that same
 * instance on every later read of this delegate.
 */
package app.preferences

import android.content.Context
import app.datastore2.DelegatingDataStore
import app.datastorefactory.create
import app.painter.CorruptionHandler
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

internal class DataStoreDelegate(
  private val name: String,
  private val corruptionHandler: CorruptionHandler?,
  private val produceMigrations: (Context) -> List<Any>,
  private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DelegatingDataStore> {

  @Volatile
  private var cachedStore: DelegatingDataStore? = null
  private val lock = Any()

  override fun getValue(thisRef: Context, property: KProperty<*>): DelegatingDataStore {
    // Lock-free fast path; the volatile field makes a store created on another thread visible
    // here.
    cachedStore?.let { return it }
    synchronized(lock) {
      // Checked again under the lock so threads racing past the fast path create only one store.
      if (cachedStore == null) {
        val appContext = thisRef.applicationContext
        cachedStore = create(
          corruptionHandler = corruptionHandler,
          migrations = produceMigrations(appContext),
          scope = scope,
          produceFile = { appContext.preferencesDataStoreFile(name) },
        )
      }
      return cachedStore!!
    }
  }
}
