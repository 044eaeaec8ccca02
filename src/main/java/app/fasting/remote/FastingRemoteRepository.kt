package app.fasting.remote

import tech.jalmelio.fasting.core.data.network.PagedResponse

/**
 * Remote source of the user's fasts, read page by page.
 */
interface FastingRemoteRepository {

    suspend fun fetchPage(perPage: Int, page: Int): PagedResponse<RemoteFasting>
}
