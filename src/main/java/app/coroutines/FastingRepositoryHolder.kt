/*
 * Holds an injected FastingPlansChecker and declares nothing else.
 */
package app.coroutines

import app.flow.FastingPlansChecker
import javax.inject.Inject

class FastingRepositoryHolder @Inject constructor(
    private val repository: FastingPlansChecker
)
