/*
 * A two-argument suspend lambda: invoke calls s to build a fresh copy bound to the given value and
 * continuation, then starts that copy with u. On label 0, u wraps the stored scope and channel in
 * a4_2 and passes it to block.
 */
package app.loadingscreen

import app.loadingscreen.a4_2

/**
 * Runs [block] with a producer built from the received scope and [channel].
 */
class FlowCollectLambda(
    val channel: fq.u_2,
    val block: Function2<Any?, Any?, Any?>,
    continuation: an.c_2?
) : cn.i_2(2, continuation), Function2<Any?, Any?, Any?> {
    var scope: Any? = null
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (s(p1, p2 as an.c_2) as FlowCollectLambda).u(Unit)
    }

    override fun s(value: Any?, completion: an.c_2): an.c_2 {
        val lambda = FlowCollectLambda(channel, block, completion)
        lambda.scope = value
        return lambda
    }

    override fun u(result: Any?): Any? {
        val suspended = bn.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            bd.b_2.B(result)
        } else {
            bd.b_2.B(result)
            val scope = this.scope as dq.i0_2
            val producer = a4_2(scope, channel)
            // label becomes 1 before block runs, so if block suspends, the resume takes the
            // label-1 path and returns Unit without calling block a second time.
            this.label = 1
            if (block.invoke(producer, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
