/*
 * Wraps the HashedProducts mapToDomain extension as a function object, so it can be passed to map.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.sdk.vehicles.domain.model.Vehicles

internal object MapCatalogToDomain : Function1<HashedProducts, Vehicles> {
    override fun invoke(it: HashedProducts): Vehicles = it.mapToDomain()
}
