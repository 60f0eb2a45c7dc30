/*
 * Helpers built on internal kotlin and kotlinx.coroutines types, which the file-level suppressions
 * make reachable. createChannel maps a capacity constant and an overflow policy to a concrete
 * channel class. The continuation helpers create and intercept coroutines and handle results in
 * their boxed Result.Failure form. The array copiers cope with collections whose iterator yields
 * more or fewer elements than size reports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import android.net.Uri
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.Function1
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.channels.ArrayChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedChannel
import kotlinx.coroutines.channels.LinkedListChannel
import kotlinx.coroutines.channels.RendezvousChannel
import kotlinx.coroutines.internal.Symbol
import kotlin.Result

@JvmField
var startTime: Long = 0L

@JvmField
var endTime: Long = 0L

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

@JvmField
val REMOVED_TASK = Symbol("REMOVED_TASK")

@JvmField
val CLOSED_EMPTY = Symbol("CLOSED_EMPTY")

// The undelivered-element callback is handed to the created channel.
fun <E> createChannel(
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    onUndeliveredElement: Function1<E, Unit>? = null
): Channel<E> {
    val channel: AbstractChannel<E> = when (capacity) {
        // With SUSPEND, a buffered channel gets the default capacity; a dropping policy shrinks it
        // to one slot.
        Channel.BUFFERED -> ArrayChannel(
            if (onBufferOverflow == BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,
            onBufferOverflow,
            onUndeliveredElement
        )
        Channel.CONFLATED -> {
            // Any overflow policy other than SUSPEND throws IllegalArgumentException here.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedChannel(onUndeliveredElement)
        }
        // A non-suspending policy on a rendezvous request turns it into a one-slot array channel.
        Channel.RENDEZVOUS -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
            RendezvousChannel(onUndeliveredElement)
        } else {
            ArrayChannel(1, onBufferOverflow, onUndeliveredElement)
        }
        Channel.UNLIMITED -> LinkedListChannel(onUndeliveredElement)
        else -> if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            // A single slot that drops its oldest element is served by the conflated class.
            ConflatedChannel(onUndeliveredElement)
        } else {
            ArrayChannel(capacity, onBufferOverflow, onUndeliveredElement)
        }
    }
    return channel
}

fun checkPositiveParallelism(parallelism: Int) {
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun Function2<Any?, Continuation<Any?>, Any?>.createCoroutineUnintercepted(
    receiver: Any?,
    completion: Continuation<Any?>
): Continuation<Unit> {
    // Suspend lambdas that are already BaseContinuationImpl build their coroutine directly through
    // create.
    if (this is BaseContinuationImpl) {
        return create(receiver, completion)
    }
    val context = completion.context
    // Other lambdas are wrapped, and the restricted variant is used only when the completion's
    // context is EmptyCoroutineContext by identity.
    return if (context === EmptyCoroutineContext) {
        RestrictedLambdaContinuation(completion, this, receiver)
    } else {
        LambdaContinuation(completion, context, this, receiver)
    }
}

/**
 * Produces the boxed failure that throwOnFailure recognises and rethrows.
 */
fun createFailure(exception: Throwable): Any = Result.Failure(exception)

/**
 * Only ContinuationImpl instances go through their interceptor; any other continuation comes back
 * unchanged.
 */
fun Continuation<Any?>.intercept(): Continuation<Any?> =
    (this as? ContinuationImpl)?.intercepted() ?: this

fun isMediaStoreUri(uri: Uri?): Boolean =
    uri != null && "content" == uri.scheme && "media" == uri.authority

/**
 * Both limits are inclusive, so 512 by 384 passes and 513 by 100 fails. Int.MIN_VALUE in either
 * dimension fails, while other negative values pass.
 */
fun isThumbnailSize(width: Int, height: Int): Boolean =
    width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384

fun throwOnFailure(value: Any?) {
    if (value is Result.Failure) {
        throw value.exception
    }
}

/**
 * Sizes the copy from size() and then follows the iterator. With size 4 and only 2 elements, the
 * result is trimmed by copyOf(2). With 5 elements, the full array grows to (4*3+1) ushr 1 = 6 and
 * is then trimmed to 5.
 */
fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        return EMPTY_ARRAY
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        return EMPTY_ARRAY
    }
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // the collection holds more elements than it reported, grow by half
            var newSize = (i * 3 + 1) ushr 1
            // For very large arrays the computed growth can fail to exceed i. The size is then
            // capped at 2147483645, and an array already at that cap throws OutOfMemoryError.
            if (newSize <= i) {
                if (i >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            return result.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            // A null in slot 0 shows that no elements were written.
            array[0] = null
        }
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        // Reflection keeps the component type of the caller's array, so passing a String array
        // still yields a String array.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // the collection holds more elements than it reported, grow by half
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // mark the end of the elements inside the caller's larger array
                array[i] = null
                return array
            }
            // A newly allocated or grown array is trimmed to the i elements written.
            return result.copyOf(i)
        }
    }
}
