/*
 * Checks whether the stored vehicle list for one language is out of date and downloads it if so,
 * as a fire-and-forget task.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.functions.BiFunction

import ru.bravania.lib.log.SLog

internal class FetchVehiclesTask(
        private val lang: String,
        private val repo: VehiclesRepositoryImpl
) : Function0<Unit> {
    override fun invoke() {
        SLog.v("VehiclesRepository", "[fetchVehiclesIfNeeded] lang: %s", lang)
        val mergeHashes = BiFunction<String, String, Hashes> { local, remote -> Hashes(local, remote) }
        // The zip needs both hash lookups to succeed before CompareHashes runs. LogFetchError does
        // not see download failures, because CompareHashes completes on them. The empty error
        // callback in subscribe keeps errors away from the RxJava global handler.
        repo.getVehiclesHashLocal(lang)
                .zipWith(repo.getVehiclesHashRemote(), mergeHashes)
                .doOnSuccess(LogFetchedHashes)
                .flatMapCompletable(CompareHashes(repo, lang))
                .doOnError(LogFetchError)
                .doOnComplete { SLog.v("VehiclesRepository", "[fetchVehiclesIfNeeded] completed") }
                .subscribe({}, {})
    }
}
