/*
 * Stores the result's marketBaseUrl in the repository's cacheStorage under the lang given at
 * construction.
 */
package ru.bravania.sdk.vehicles.data

internal class VehiclesRemoteMarketLinkStore(
    private val repository: VehiclesRepositoryImpl,
    private val lang: String
) : (HashedProducts) -> Unit {

    override fun invoke(result: HashedProducts) {
        repository.cacheStorage.putMarketLink(lang, result.marketBaseUrl)
    }
}
