/*
 * Wraps a mode and a collection as a one-argument function. Modes 0, 1 and any unlisted mode test
 * membership. Mode 3 tests the mapped View of an entry's value.
 */
package app.view

import android.view.View

class CollectionFilter(@JvmField val mode: Int, @JvmField val items: Collection<Any?>) :
    kn.r_2(1), Function1<Any?, Any?> {
        fun matches(top: Any?): Boolean = when (this.mode) {
            0 -> this.items.contains(top)
            1 -> this.items.contains(top)
            else -> this.items.contains(top)
        }

        override fun invoke(top: Any?): Any? = when (this.mode) {
            0 -> matches(top)
            1 -> matches(top)
            // Mode 2 changes the list in place and returns whether retainAll removed anything.
            2 -> (top as MutableList<Any?>).retainAll(this.items)
            3 -> {
                val value = (top as Map.Entry<*, *>).value
                this.items.contains(e4.l0_2.k(value as View))
            }
            else -> matches(top)
        }
    }
