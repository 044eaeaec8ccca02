package app.remote

import app.network.api.UserApi

/**
 * Wraps UserApi as a DataSource and adds no members of its own.
 */
class RemoteDataSource(
    val api: UserApi
) : DataSource {

}
