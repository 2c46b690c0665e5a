/*
 * Maps smart comfort network responses into domain models and stores them in CacheStorage. The
 * options response is mapped with a names map built by toMap from the options library, so each
 * option and group id resolves to a display name. The library is cached per language, while
 * options and the two Boolean flags are cached per device id. When a flag has never been stored,
 * it reads as true. Errors pass through mapToDomainError, which swaps the network demo exception
 * for the domain one and logs every error it sees.
 */
package ru.bravania.sdk.smartcomfort.data

import ru.gardavex.sdk.smartcomfort.domain.exception.DemoSmartComfortException
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortModifierEmpty
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortModifierImpl
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortOptionItem
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortOptionsImpl
import ru.gardavex.sdk.smartcomfort.domain.model.SmartComfortOptionsItem
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionInfo
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionResponse
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsLibraryResponse
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsResponse
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry

private const val TAG = "SmartComfortRepository"
/**
 * This is the only modifier type that yields a value modifier; any other type, or a missing one,
 * maps to SmartComfortModifierEmpty.
 */
private const val OPTION_TYPE_INT = "int"
private const val KEY_SMART_COMFORT_OPTIONS_LIBRARY = "smart_comfort_options_library"
private const val KEY_SMART_COMFORT_OPTIONS = "smart_comfort_options"

private const val KEY_SMART_COMFORT_APPLY_INFO_NEEDED = "smart_comfort_apply_info_needed"
private const val KEY_SMART_COMFORT_SHOW_NEEDED = "smart_comfort_show_needed"

private const val EMPTY = ""

/**
 * Both values are computed as Int and then widened. A week is 604,800,000 ms, which is below
 * Int.MAX_VALUE, so the multiplication cannot overflow.
 */
private const val SOFT_EXPIRED = (1000 * 60 * 60 * 24).toLong()    // 1 сутки
private const val EXPIRED = (1000 * 60 * 60 * 24 * 7).toLong()  // 1 неделя

/**
 * A null options list becomes an empty list, and a null url becomes an empty string, so the domain
 * model never holds nulls here.
 */
internal fun SmartComfortOptionsResponse.mapToDomain(names: Map<String, String>): SmartComfortOptionsItem = SmartComfortOptionsImpl(
    options = smartComfortOptions?.mapToDomain(names) ?: emptyList(),
    url = url ?: EMPTY
)

/**
 * The name is looked up by option id and groupName by group id. A missing key gives "". For
 * example, id "eco" with names {"eco"→"Eco"} gives the name "Eco".
 */
private fun List<SmartComfortOptionResponse>.mapToDomain(names: Map<String, String>) =
    map { response ->
        SmartComfortOptionItem(
            id = response.id.orEmpty(),
            name = names[response.id.orEmpty()].orEmpty(),
            enabled = response.enabled ?: false,
            group = response.group,
            groupName = names[response.group.orEmpty()].orEmpty(),
            modifier = response.modifier?.run {
                // A null modifier and a null type both end in SmartComfortModifierEmpty.
                type?.let { type ->
                    when (type) {
                        // Each missing numeric field becomes Int.MIN_VALUE instead of discarding
                        // the whole modifier.
                        OPTION_TYPE_INT -> SmartComfortModifierImpl(value = value
                                                                        ?: Int.MIN_VALUE,
                                                                    step = step
                                                                        ?: Int.MIN_VALUE,
                                                                    min = min
                                                                        ?: Int.MIN_VALUE,
                                                                    max = max
                                                                        ?: Int.MIN_VALUE)
                        else -> SmartComfortModifierEmpty
                    }
                } ?: SmartComfortModifierEmpty
            } ?: SmartComfortModifierEmpty
        )
    }

/**
 * Builds a map from id to name. When an id appears twice, the later item overwrites the earlier
 * one. Null ids and names are stored as "".
 */
internal fun List<SmartComfortOptionInfo>.toMap() = fold(mutableMapOf<String, String>()) { map, item ->
    map.also {
        it[item.id.orEmpty()] = item.name.orEmpty()
    }
}

/**
 * The key carries the language, for example "smart_comfort_options_library_ru", so each language
 * has its own cached library.
 */
internal fun CacheStorage.getSmartComfortOptionsLibrary(lang: String): TypedEntry<SmartComfortOptionsLibraryResponse>? =
    get(smartComfortOptionsLibraryKey(lang), SmartComfortOptionsLibraryResponse::class.java)

internal fun CacheStorage.putSmartComfortOptionsLibrary(lang: String,
                                                        entry: TypedEntry<SmartComfortOptionsLibraryResponse>) =
    put(smartComfortOptionsLibraryKey(lang), entry)

/**
 * The key carries the device id, for example deviceId 42 gives "smart_comfort_options_42".
 */
internal fun CacheStorage.putSmartComfortOptions(deviceId: Long,
                                                 entry: TypedEntry<SmartComfortOptionsResponse>) =
    put(smartComfortOptionsKey(deviceId), entry)

internal fun CacheStorage.getSmartComfortOptions(deviceId: Long): TypedEntry<SmartComfortOptionsResponse>? =
    get(smartComfortOptionsKey(deviceId), SmartComfortOptionsResponse::class.java)

internal fun CacheStorage.putSmartComfortApplyInfoNeeded(deviceId: Long,
                                                         needed: Boolean) =
    putTyped(smartComfortApplyInfoNeededKey(deviceId), needed)

/**
 * Returns true until false has been stored for this device.
 */
internal fun CacheStorage.isSmartComfortApplyInfoNeeded(deviceId: Long) =
    getTyped<Boolean>(smartComfortApplyInfoNeededKey(deviceId), Boolean::class.java) ?: true

internal fun CacheStorage.putSmartComfortShowNeeded(deviceId: Long,
                                                    needed: Boolean) =
    putTyped(smartComfortShowNeededKey(deviceId), needed)

/**
 * Like the apply-info flag, this returns true until putSmartComfortShowNeeded stores false.
 */
internal fun CacheStorage.isSmartComfortShowNeeded(deviceId: Long) =
    getTyped<Boolean>(smartComfortShowNeededKey(deviceId), Boolean::class.java) ?: true

private fun smartComfortOptionsLibraryKey(lang: String) =
    "${KEY_SMART_COMFORT_OPTIONS_LIBRARY}_$lang"

private fun smartComfortOptionsKey(deviceId: Long) =
    "${KEY_SMART_COMFORT_OPTIONS}_$deviceId"

private fun smartComfortApplyInfoNeededKey(deviceId: Long) =
    "${KEY_SMART_COMFORT_APPLY_INFO_NEEDED}_$deviceId"

private fun smartComfortShowNeededKey(deviceId: Long) =
    "${KEY_SMART_COMFORT_SHOW_NEEDED}_$deviceId"

/**
 * Only SlnetDemoException is replaced; any other error is returned unchanged. Every error is
 * logged.
 */
internal fun Throwable.mapToDomainError(): Throwable = when (this) {
    is SlnetDemoException -> DemoSmartComfortException()
    else -> this
}.also { SLog.e(TAG, "[mapToDomainError] error: %s", it) }
