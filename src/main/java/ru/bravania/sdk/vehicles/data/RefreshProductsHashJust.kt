/*
 * Each invocation returns a new Single.just holding the hash given at construction.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.Single

internal class RefreshProductsHashJust(private val hash: String) : () -> Single<String> {

    override fun invoke(): Single<String> = Single.just(hash)
}
