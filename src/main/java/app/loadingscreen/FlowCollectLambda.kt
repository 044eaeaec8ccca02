package app.loadingscreen

import app.loadingscreen.a4_2

/**
 * Runs [block] with a producer built from the received scope and [channel].
 */
class FlowCollectLambda(
    val channel: fq.u_2,
    val block: Function2<Any?, Any?, Any?>,
    continuation: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var scope: Any? = null
    var label: Int = 0

    /**
     * invoke builds a fresh instance with s and runs it, so each call keeps its own scope and
     * label.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (s(p1, p2 as kotlin.coroutines.Continuation<Any?>) as FlowCollectLambda).u(Unit)
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        val lambda = FlowCollectLambda(channel, block, completion)
        lambda.scope = value
        return lambda
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            throwOnFailure(result)
        } else {
            throwOnFailure(result)
            val scope = this.scope as kotlinx.coroutines.CoroutineScope
            val producer = a4_2(scope, channel)
            // label is set before block runs, so a resume after a suspension only checks result
            // and skips building a second producer.
            this.label = 1
            if (block.invoke(producer, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
