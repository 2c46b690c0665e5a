package ru.bravania.sdk.vehicles.data

import io.reactivex.functions.BiFunction
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.device.ScreenElement
import ru.bravania.lib.slnet.model.products.Products
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.vehicles.data.db.VehicleEntity
import ru.bravania.sdk.vehicles.data.mapper.SlnetVehiclesMapper
import ru.bravania.sdk.vehicles.domain.model.IconEmpty
import ru.bravania.sdk.vehicles.domain.model.Vehicle
import ru.bravania.sdk.vehicles.domain.model.VehicleConfig
import ru.bravania.sdk.vehicles.domain.model.VehicleConfigDefined
import ru.bravania.sdk.vehicles.domain.model.VehicleItem
import ru.bravania.sdk.vehicles.domain.model.Vehicles

/**
 * Keys below are a prefix, an underscore and a suffix: hash "abc" gives "noIcons_abc", lang "en"
 * gives "products_en".
 */
private const val TAG = "VehiclesRepository"

private const val NO_ICONS = "noIcons"

private fun noIconsKey(hash: String) =
    "${NO_ICONS}_$hash"

internal fun CacheStorage.putNoIcons(hash: String) {
    putTyped(key = noIconsKey(hash), value = true)
}

/**
 * Gives false when nothing was ever stored for this hash.
 */
internal fun CacheStorage.getNoIcons(hash: String): Boolean =
    getTyped<Boolean>(key = noIconsKey(hash)) ?: false

private const val VEHICLES = "products"

private fun vehiclesKey(lang: String) =
    "${VEHICLES}_$lang"

internal fun CacheStorage.getVehiclesEntry(lang: String): TypedEntry<HashedProducts> =
    get(key = vehiclesKey(lang))

internal fun CacheStorage.putVehiclesEntry(lang: String, entry: TypedEntry<HashedProducts>) {
    put(key = vehiclesKey(lang), entry = entry)
}

private const val MARKET_LINK = "marketLink"

private fun marketLinkKey(lang: String) =
    "${MARKET_LINK}_$lang"

internal fun CacheStorage.getMarketLink(lang: String): String? = getTyped(key = marketLinkKey(lang))
/**
 * A null link writes nothing, so a link cached earlier stays in place.
 */
internal fun CacheStorage.putMarketLink(lang: String, link: String?) =
    link?.let { putTyped(key = marketLinkKey(lang), value = it) }

/**
 * The market base URL is taken out of the products, so it is null when products are null.
 */
internal fun toHashedProducts(): BiFunction<String, Products, HashedProducts> = BiFunction { hash, vehicles ->
    HashedProducts(hashCode = hash, vehicles = vehicles, marketBaseUrl = vehicles.products?.marketBaseUrl)
}

/**
 * Requires vehicles.products to be non-null; a null value throws here.
 */
private fun mapToDomain(hashed: HashedProducts): Vehicles = SlnetVehiclesMapper.mapToDomain(hashed.vehicles.products!!)

/**
 * Only a defined config maps; any other config gives null.
 */
internal fun mapToEntity(deviceId: Long, config: VehicleConfig) = when (config) {
    is VehicleConfigDefined -> VehicleEntity(deviceId = deviceId, hash = config.hash, path = config.path)
    else -> null
}

internal fun mapToScreenElement(config: VehicleConfig) = when (config) {
    is VehicleConfigDefined -> ScreenElement(path = config.path, hash = config.hash, element = "body")
    else -> null
}

private fun mapToDomain(entity: VehicleEntity): Vehicle {
    SLog.v(TAG, "[mapToDomain] entity: %s", entity)
    return VehicleItem(path = entity.path, hash = entity.hash, icon = IconEmpty)
}

private fun mapToDomain(config: VehicleConfig): Vehicle? = when (config) {
    is VehicleConfigDefined -> VehicleItem(path = config.path, hash = config.hash, icon = IconEmpty)
    else -> null
}

/**
 * 604,800,000 ms.
 */
private const val EXPIRED = 1_000L * 60 * 60 * 24 * 7 // 7 days
/**
 * 120,000 ms.
 */
private const val SOFT_EXPIRED = 1_000L * 60 * 2 // 2 minutes
