/*
 * Wraps Flowable.create so that a Kotlin lambda receives the emitter, buffering under backpressure
 * unless another strategy is passed.
 */
package ru.bravania.lib.std.reactive

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

fun <T : Any> createFlowable(
    strategy: BackpressureStrategy = BackpressureStrategy.BUFFER,
    block: (FlowableEmitter<T>) -> Unit
): Flowable<T> = Flowable.create({ block(it) }, strategy)
