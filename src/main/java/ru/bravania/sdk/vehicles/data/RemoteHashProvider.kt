/*
 * Wraps the remote hash of a Hashes pair in a new Single on each call.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.Single

internal class RemoteHashProvider(private val hashes: Hashes): Function0<Single<String>> {
    override fun invoke(): Single<String> = Single.just(hashes.remote)
}
