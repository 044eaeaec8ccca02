/*
 * Holds a repository and a mapper, and declares no methods.
 */
package app.coroutines

import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper

class FastingPlanProvider(
    val repository: FastingPlansChecker,
    val mapper: LiquidMapper,
) {

}
