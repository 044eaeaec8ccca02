/*
 * Sends a DownloadDataRequest for the given email through the view model's repository API service
 * and ignores the response.
 */
package app.personal

import tech.torravel.fastingapp.data.network.request.DownloadDataRequest
import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel

class DownloadDataAction(
    private val model: PersonalViewModel,
    private val email: String,
) {
    suspend fun download() {
        val repository = model.repositoryHolder.repository
        val request = DownloadDataRequest(email)
        repository.apiService.downloadData(request)
    }
}
