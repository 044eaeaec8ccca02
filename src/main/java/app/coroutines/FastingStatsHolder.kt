package app.coroutines

import app.flow.FastingPlansChecker

/**
 * Holds only the repository and declares no members of its own.
 */
class FastingStatsHolder(val repository: FastingPlansChecker) {

}
