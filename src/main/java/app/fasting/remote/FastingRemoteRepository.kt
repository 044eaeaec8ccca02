package app.fasting.remote

import tech.jalmelio.fasting.core.data.network.PagedResponse

/**
 * Reads the user's fasting history from the server one page at a time.
 */
interface FastingRemoteRepository {
    suspend fun fetchPage(perPage: Int, page: Int): PagedResponse<RemoteFasting>
}
