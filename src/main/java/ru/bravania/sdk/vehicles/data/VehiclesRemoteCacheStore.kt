/*
 * Builds a cache entry from the HashedProducts via the repository's createEntry and stores it in
 * cacheStorage under the lang given at construction.
 */
package ru.bravania.sdk.vehicles.data

internal class VehiclesRemoteCacheStore(
    private val repository: VehiclesRepositoryImpl,
    private val lang: String
) : (HashedProducts) -> Unit {

    override fun invoke(result: HashedProducts) {
        repository.cacheStorage.putVehiclesEntry(lang, repository.createEntry(result))
    }
}
