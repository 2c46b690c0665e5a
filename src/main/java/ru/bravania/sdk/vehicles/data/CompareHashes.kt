/*
 * Turns a pair of local and remote hashes into the Completable that FetchVehiclesTask runs for one
 * language.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.Completable

import ru.bravania.lib.log.SLog

internal class CompareHashes(
        private val repo: VehiclesRepositoryImpl,
        private val lang: String
) : Function1<Hashes, Completable> {
    override fun invoke(hashes: Hashes): Completable {
        // Equal hashes give an empty Completable, and the warning is logged when invoke runs, not
        // on subscribe. Different hashes fetch the remote list, drop its value and turn any
        // failure into completion.
        return when (hashes.local == hashes.remote) {
            true -> Completable.complete().apply { SLog.w("VehiclesRepository", "[fetchVehiclesIfNeeded] rejected (hashes are equal)") }
            false -> repo.getVehiclesRemote(lang, RemoteHashProvider(hashes))
                    .doOnSubscribe(LogHashesDiffer)
                    .ignoreElement()
                    .onErrorComplete()
        }
    }
}
