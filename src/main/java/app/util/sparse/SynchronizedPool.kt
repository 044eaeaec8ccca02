/*
 * Makes an ObjectPool usable across threads by running acquire and release under one private lock,
 * so those calls never overlap.
 */
package app.util.sparse

import pool.ObjectPool

class SynchronizedPool<T : Any>(maxPoolSize: Int) : ObjectPool<T>(maxPoolSize, 1) {
    private val lock = Any()

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): T {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
