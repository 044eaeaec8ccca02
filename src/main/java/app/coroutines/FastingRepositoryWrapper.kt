/*
 * Keeps a repository reference and declares no methods of its own.
 */
package app.coroutines

import app.flow.FastingPlansChecker

class FastingRepositoryWrapper(
    val repository: FastingPlansChecker,
) {

}
