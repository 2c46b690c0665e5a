/*
 * Each helper turns a Single into a Flowable that first emits the Single's value and then whatever
 * the source built from that value emits. The three variants differ only in the source type:
 * Publisher, Single or Maybe.
 */
package ru.bravania.sdk.common.reactive

import io.reactivex.Flowable
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.SingleSource
import org.reactivestreams.Publisher

/**
 * The block runs only after the Single succeeds. On error it is never called, and the error passes
 * straight through.
 */
fun <T> Single<T>.concatDependant(block: (T) -> Publisher<T>): Flowable<T> {
    return toFlowable()
        .flatMap { item ->
            Flowable.just(item)
                .concatWith(block(item))
        }
}

fun <T> Single<T>.concatDependantSingle(block: (T) -> SingleSource<T>): Flowable<T> {
    return toFlowable()
        .flatMap { item ->
            Flowable.just(item)
                .concatWith(block(item))
        }
}

fun <T> Single<T>.concatDependantMaybe(block: (T) -> MaybeSource<T>): Flowable<T> {
    return toFlowable()
        .flatMap { item ->
            Flowable.just(item)
                .concatWith(block(item))
        }
}
