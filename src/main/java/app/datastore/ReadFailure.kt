/*
 * A DataState recording a failed read, keeping the thrown exception as readException.
 */
package app.datastore

internal class ReadFailure(val readException: Throwable) : DataState()
