/*
 * Converts server device and push-info responses into domain models, orders devices by a stored id
 * list, filters repeated ids, and keeps silent-push and last push-token-check entries in
 * CacheStorage. Mapping errors are logged under TAG and skipped.
 */
@file:JvmName("UserGatewayImplKt")

package ru.bravania.sdk.user.data

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.user.GetDevicesResponse
import ru.bravania.lib.slnet.model.user.PushInfoResponse
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.device.data.mapper.SlnetDeviceMapper
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.user.domain.model.PushInfo
import ru.bravania.sdk.user.domain.model.PushTokenState
import ru.bravania.lib.slnet.model.user.PushInfo as SlnetPushInfo

private const val TAG = "UserGateway"

private const val KEY_SILENT_PUSH = "silentPush"
private const val SILENT_PUSH_DEFAULT_VALUE = false
private const val KEY_LAST_PUSH_TOKEN_CHECK_TS = "lastPushTokenCheckTs"

private const val EXPIRED = 168L * 60L * 60L * 1000L // (7 days)
private const val SOFT_EXPIRED = 2L * 60L * 1000L // (2 minutes)
private const val PUSH_TOKEN_CHECK_EXPIRED = 24L * 60L * 60L * 1000L // (24 hours)
private const val CODE_201 = 201
private const val CODE_400 = 400
private const val CODE_409 = 409
private const val CODE_1006 = 1006
private const val CODE_404 = 404
private const val CODE_500 = 500
private const val EMPTY = ""
private const val PLUS = "+"

/**
 * Own devices come first, marked Shared.FALSE, then shared ones marked Shared.TRUE; a null devices
 * block or list contributes nothing, and a device whose mapping throws is logged and left out.
 */
internal fun GetDevicesResponse.mapToDomain(): List<Device> {
    val own = this.devices?.own ?: emptyList()
    val shared = this.devices?.shared ?: emptyList()
    return own.mapNotNull { device ->
        runCatching { SlnetDeviceMapper.mapToDomain(device, Shared.FALSE) }
            .onFailure { SLog.e(TAG, "[mapToDomain] failed: %s", it) }
            .getOrNull()
    } + shared.mapNotNull { device ->
        runCatching { SlnetDeviceMapper.mapToDomain(device, Shared.TRUE) }
            .onFailure { SLog.e(TAG, "[mapToDomain] shared failed: %s", it) }
            .getOrNull()
    }
}

/**
 * Stable sort by each id's position in desiredOrder; unlisted ids rank as Int.MAX_VALUE and stay
 * after listed ones in their old order. Example: order [7, 3] on devices 3, 9, 7 gives 7, 3, 9.
 */
internal fun List<Device>.sortByOrder(desiredOrder: LongArray): List<Device> {
    val desiredOrderIndexed = desiredOrder.withIndex().toList()
    return sortedWith { device1, device2 ->
        val index1 = desiredOrderIndexed.find { it.value == device1.id }
            ?.let { desiredOrderIndexed.indexOf(it) } ?: Int.MAX_VALUE
        val index2 = desiredOrderIndexed.find { it.value == device2.id }
            ?.let { desiredOrderIndexed.indexOf(it) } ?: Int.MAX_VALUE
        index1.compareTo(index2)
    }
}

/**
 * Оставляет первое устройство с каждым идентификатором, для остальных вызывает [onDuplicate].
 */
private fun List<Device>.distinct(onDuplicate: (Device) -> Unit): List<Device> {
    val set = HashSet<Long>(size)
    val list = ArrayList<Device>(size)
    for (device in this) {
        // add is false for an id already seen; kept devices stay in input order.
        if (set.add(device.id)) {
            list.add(device)
        } else {
            onDuplicate(device)
        }
    }
    return list
}

/**
 * The silent-push entry is stored and read as a whole TypedEntry under KEY_SILENT_PUSH; the read
 * is nullable.
 */
internal fun CacheStorage.getSilentPushSettings(): TypedEntry<Boolean>? {
    return get(KEY_SILENT_PUSH, Boolean::class.java)
}

internal fun CacheStorage.putSilentPushSettings(entry: TypedEntry<Boolean>) {
    put(KEY_SILENT_PUSH, entry)
}

/**
 * Same pattern for the last push-token check time, under its own key.
 */
internal fun CacheStorage.putLastPushTokenCheckTs(entry: TypedEntry<Long>) {
    put(KEY_LAST_PUSH_TOKEN_CHECK_TS, entry)
}

internal fun CacheStorage.getLastPushTokenCheckTs(): TypedEntry<Long>? {
    return get(KEY_LAST_PUSH_TOKEN_CHECK_TS, Long::class.java)
}

/**
 * Every token state except NEEDS_UPDATE maps to OK, including a missing pushInfo or state; a
 * missing provider becomes EMPTY.
 */
internal fun PushInfoResponse.mapToDomain() = PushInfo(
    pushTokenState = when (pushInfo?.tokenState) {
        SlnetPushInfo.TokenState.OK -> PushTokenState.OK
        SlnetPushInfo.TokenState.NEEDS_UPDATE -> PushTokenState.NEEDS_UPDATE
        else -> PushTokenState.OK
    },
    provider = pushInfo?.provider ?: EMPTY,
)
