package app.restore

import app.settings.ConflictReport

/**
 * A restore run: the backend's verification [status] and the purchases it was given.
 */
data class SyncResult(val status: sync.SyncResult, val purchases: List<ConflictReport>)
