package app.analytics4

import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Thread-safe manager for user identity. Uses [ReentrantReadWriteLock] to protect the underlying identity.
 */
class IdentityManager {
    /* -----------------------------------------------------------------------------------------------
    -- Properties
    ----------------------------------------------------------------------------------------------- */

    private val lock = ReentrantReadWriteLock(/* fair = */ true)
    private var identity: Identity = Identity(/* userId = */ null, /* deviceId = */ null)
    private val listenersLock = Any()

    /**
     * An insertion-ordered set: listeners run in registration order, and one added twice runs only
     * once.
     */
    private val listeners: MutableSet<(Identity) -> Unit> = LinkedHashSet()

    /* -----------------------------------------------------------------------------------------------
    -- Methods
    ----------------------------------------------------------------------------------------------- */

    /**
     * Sets the identity of the user.
     *
     * This function acquires the write lock to update the [identity]. If the identity has changed,
     * it notifies all registered listeners after releasing the write lock. It also accounts for the
     * possibility of the current thread already holding the read lock, temporarily releasing and
     * reacquiring it to avoid a deadlock situation.
     *
     * @param identity The new identity to be set.
     */
    fun setIdentity(identity: Identity) {

        val oldIdentity = lock.write {
            val previous = this.identity
            this.identity = identity
            previous
        }

        // An equal identity skips notification. Listeners are copied under listenersLock and
        // invoked outside it, so a listener can register or remove listeners without blocking on
        // that lock.
        if (identity != oldIdentity) {
            synchronized(listenersLock) {
                listeners.toSet()
            }.forEach { it(identity) }
        }
    }

}
