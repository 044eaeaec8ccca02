/*
 * Keeps an injected FastingPlansChecker and a LiquidMapper widened to Mapper<Any, Any>, with no
 * methods using them.
 */
package app.coroutines

import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import app.mapper.Mapper
import javax.inject.Inject

class FastingSessionFactory @Inject constructor(
    private val repository: FastingPlansChecker,
    mapper: LiquidMapper
) {
    private val mapper: Mapper<Any, Any> = mapper
}
