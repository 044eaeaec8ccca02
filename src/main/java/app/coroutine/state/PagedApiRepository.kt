/*
 * Fetches one page of fastings from the user API and repackages it as a PagedResponse. The page
 * info is passed through unchanged, and each item is copied field by field into a RemoteFasting.
 */
package app.coroutine.state

import app.fasting.remote.FastingRemoteRepository
import app.fasting.remote.RemoteFasting
import app.network.api.UserApi
import tech.jalmelio.fasting.core.data.network.PagedResponse

class PagedApiRepository(
    val apiService: UserApi,
) : FastingRemoteRepository {

    override suspend fun fetchPage(
        perPage: Int,
        page: Int,
    ): PagedResponse<RemoteFasting> {
        // The arguments go to getFastingPage in the order page, perPage, which is the reverse of
        // this method's parameter order.
        return apiService
            .getFastingPage(page, perPage)
            .let { response ->
                PagedResponse(
                    pageInfo = response.pageInfo,
                    items = response.items.map { model ->
                        RemoteFasting(
                            id = model.id,
                            startDate = model.startDate,
                            finishDate = model.finishDate,
                            finishFeeling = model.finishFeeling,
                            plan = model.plan,
                        )
                    },
                )
            }
    }
}
