/*
 * Holds only a repository reference and declares no methods.
 */
package app.coroutines

import app.flow.FastingPlansChecker

class FastingRecordSource(
    val repository: FastingPlansChecker,
) {

}
