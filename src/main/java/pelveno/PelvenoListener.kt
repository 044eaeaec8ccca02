package pelveno

import pelveno.model.PelvenoEvent

/** Sees each event before it is sent; a non-null result is sent in its place. */
interface PelvenoListener {
    fun onEvent(event: PelvenoEvent): PelvenoEvent?
}
