/*
 * Declares three Retrofit calls, each sending its @Body argument as the request body.
 */
package pelveno.api

import pelveno.contact.ContactApiModel
import pelveno.contact.UpdateStatusApiModel
import pelveno.event.model.EventApiModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The Pelveno endpoints the client calls, relative to its base URL. */
interface PelvenoApi {
    /**
     * The response body is read as a Long.
     */
    @POST("contact")
    suspend fun updateContacts(@Body contact: ContactApiModel): Long

    @POST("event")
    suspend fun sendEvent(@Body event: EventApiModel)

    /**
     * The id argument fills the {id} segment of the path.
     */
    @PUT("interaction/{id}/status")
    suspend fun updateStatus(@Path("id") id: String, @Body status: UpdateStatusApiModel)
}
