/*
 * Writes the version, then the build, to the repository; a null build is passed through unchanged.
 */
package analytics4

import amplitude.h_2
import amplitude.i_2

class VersionInfoReporter(
    private val repository: i_2,
    private val currentVersion: String,
    private val currentBuild: String?
) {

    suspend fun report() {
        repository.e(h_2.APP_VERSION, currentVersion)
        repository.e(h_2.APP_BUILD, currentBuild)
    }
}
