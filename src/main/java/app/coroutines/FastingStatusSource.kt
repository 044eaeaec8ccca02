/*
 * Carries a repository reference, with no members beyond that property.
 */
package app.coroutines

import app.flow.FastingPlansChecker

class FastingStatusSource(
    val repository: FastingPlansChecker,
) {

}
