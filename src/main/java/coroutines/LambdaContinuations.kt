@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.jvm.functions.Function2

// Runs a plain Function2 as a coroutine body: the first resume starts fn(receiver, this), the
// second hands back the result, a third is an error.
private fun Continuation<Any?>.step(
    label: Int,
    result: Result<Any?>,
    fn: Function2<Any?, Continuation<Any?>, Any?>,
    receiver: Any?
): Any? = when (label) {
    0 -> { result.getOrThrow(); fn.invoke(receiver, this) }
    1 -> result.getOrThrow()
    else -> error("This coroutine had already completed")
}

// A ContinuationImpl running step.
internal class LambdaContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val fn: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = step(label++, result, fn, receiver)
}

// A RestrictedContinuationImpl running step, for a completion with the empty context.
internal class RestrictedLambdaContinuation(
    completion: Continuation<Any?>,
    private val fn: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Any?
) : RestrictedContinuationImpl(completion) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = step(label++, result, fn, receiver)
}
