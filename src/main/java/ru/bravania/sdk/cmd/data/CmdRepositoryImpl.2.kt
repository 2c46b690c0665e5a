/*
 * Turns a fetched command library into the domain `Commands` model, and builds the cache keys and
 * lookups that the library and its order are stored under. `mapToDomain` maps each `CmdInfo` to a
 * `Cmd` and drops entries that cannot be mapped. SMS and BLE code lists are mapped by their size:
 * no codes gives the empty variant, and one code gives an action, on or off variant. Two codes
 * must form a valid on/off pair, and any other count is logged and treated as empty. `findPhone`
 * gives an empty phone for devices without GSM support.
 */
package ru.bravania.sdk.cmd.data

import io.reactivex.Single

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.cmd.CmdInfo
import ru.bravania.lib.slnet.model.cmd.CmdLibrary
import ru.bravania.lib.slnet.model.cmd.CmdOrder
import ru.bravania.sdk.cmd.domain.model.Ble
import ru.bravania.sdk.cmd.domain.model.BleAction
import ru.bravania.sdk.cmd.domain.model.BleCodes
import ru.bravania.sdk.cmd.domain.model.BleEmpty
import ru.bravania.sdk.cmd.domain.model.BleOff
import ru.bravania.sdk.cmd.domain.model.BleOn
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.Commands
import ru.bravania.sdk.cmd.domain.model.FixedPosition
import ru.bravania.sdk.cmd.domain.model.NoFixedPosition
import ru.bravania.sdk.cmd.domain.model.Property
import ru.bravania.sdk.cmd.domain.model.PropertyDependant
import ru.bravania.sdk.cmd.domain.model.PropertyEmpty
import ru.bravania.sdk.cmd.domain.model.PropertyIntended
import ru.bravania.sdk.cmd.domain.model.Sms
import ru.bravania.sdk.cmd.domain.model.SmsAction
import ru.bravania.sdk.cmd.domain.model.SmsCodes
import ru.bravania.sdk.cmd.domain.model.SmsEmpty
import ru.bravania.sdk.cmd.domain.model.SmsOff
import ru.bravania.sdk.cmd.domain.model.SmsOn
import ru.bravania.sdk.cmd.domain.model.UrlEmpty
import ru.bravania.sdk.cmd.domain.model.UrlImpl
import ru.bravania.sdk.cmd.domain.model.VariablesEmpty
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.device.data.DeviceDAO

private const val TAG = "CmdRepository"

private const val CMD_LIB = "cmd_lib"
private const val CMD_ORDER = "cmd_order"
private const val CMD_CLICKS_COUNT_KEY = "cmdClicksCount"
private const val DEFAULT_CMD_CLICKS_COUNT = 0

// Телефон устройства доступен только при поддержке GSM
internal fun DeviceDAO.findPhone(deviceId: Long): Single<String> =
    findById(deviceId).map { device -> if (device.supportedFeatures.gsm) device.phone else "" }

/**
 * Library entries are keyed by device and language, so each language has its own cached copy.
 */
internal fun CacheStorage.getCmdLibraryEntry(deviceId: Long, lang: String): TypedEntry<CmdLibrary> =
    this.get(cmdLibraryKey(deviceId, lang), CmdLibrary::class.java)

internal fun CacheStorage.putCmdLibraryEntry(deviceId: Long, lang: String, entry: TypedEntry<CmdLibrary>) {
    this.put(cmdLibraryKey(deviceId, lang), entry)
}

/**
 * 12·60·60·1000 = 43,200,000 ms, which is twelve hours; `EXPIRED` works out the same way to
 * 86,400,000 ms, which is twenty-four hours.
 */
private const val SOFT_EXPIRED: Long = 12 * 60 * 60 * 1000
private const val EXPIRED: Long = 24 * 60 * 60 * 1000

/**
 * The order entry is keyed by device only, so every language shares it.
 */
internal fun CacheStorage.getCmdOrderEntry(deviceId: Long): TypedEntry<CmdOrder> =
    this.get(cmdOrderKey(deviceId), CmdOrder::class.java)

internal fun CacheStorage.putCmdOrderEntry(deviceId: Long, entry: TypedEntry<CmdOrder>) {
    this.put(cmdOrderKey(deviceId), entry)
}

/**
 * For device 42 and language "ru", the library key is "cmd_lib_42_ru" and the order key is
 * "cmd_order_42".
 */
private fun cmdLibraryKey(deviceId: Long, lang: String): String = "${CMD_LIB}_${deviceId}_$lang"
private fun cmdOrderKey(deviceId: Long): String = "${CMD_ORDER}_$deviceId"

internal fun mapToDomain(deviceId: Long, address: String, phone: String, data: CmdData): Commands {
    // Any source other than REMOTE is reported as LOCAL.
    val source = when (data.src) {
        CmdData.Source.REMOTE -> Commands.Source.REMOTE
        else -> Commands.Source.LOCAL
    }
    // A missing command list becomes an empty list, and commands without a key or name are
    // dropped.
    val commands = data.library.commands?.mapNotNull { it.mapToDomain() } ?: emptyList()
    val url = data.library.url ?: ""
    return Commands(deviceId, address, phone, source, url, commands)
}

/**
 * Returns null when `key` or `name` is missing. `noReply` counts only when it is exactly true. A
 * position that is not numeric, such as "top", gives `NoFixedPosition`, while "3" gives
 * `FixedPosition(3)`.
 */
private fun CmdInfo.mapToDomain(): Cmd? {
    val key = this.key ?: return null
    val name = this.name ?: return null
    val property = this.affected.mapToDomain()
    val reply = this.noReply == true
    val sms = this.sms.mapSmsToDomain()
    val ble = this.ble.mapBleToDomain()
    val variables = VariablesEmpty
    val url = this.url?.let { UrlImpl(it) } ?: UrlEmpty
    val position = this.position?.toIntOrNull()?.let { FixedPosition(it) } ?: NoFixedPosition
    return Cmd(key, name, property, reply, sms, ble, variables, url, position)
}

private fun CmdInfo.AffectedProperty?.mapToDomain(): Property {
    if (this == null) return PropertyEmpty
    val key = this.key
    val value = this.targetValue
    // A key with a target value is intended and a key alone is dependant. Without a key the result
    // is empty, even if a value is set.
    return when {
        key != null && value != null -> PropertyIntended(key, value)
        key != null -> PropertyDependant(key)
        else -> PropertyEmpty
    }
}

private fun List<CmdInfo.Sms>?.mapSmsToDomain(): Sms {
    if (this == null) return SmsEmpty
    // One code maps to a single SMS variant, and two codes must form an on/off pair.
    return when (count()) {
        0 -> SmsEmpty
        1 -> this.single().mapSingleSmsToDomain()
        2 -> this.mapTwoSmsToDomain()
        else -> {
            SLog.w(TAG, "[mapSmsToDomain] invalid sms list: %s", this)
            SmsEmpty
        }
    }
}

private fun CmdInfo.Sms.mapSingleSmsToDomain(): Sms {
    val sms = this
    val code = sms.code
    if (code == null) {
        SLog.w(TAG, "[mapSingleSmsToDomain] invalid sms: %s", sms)
        return SmsEmpty
    }
    // A null target means a plain action; true and false choose the on and off variants.
    return when (sms.targetValue) {
        null -> SmsAction(code)
        true -> SmsOn(code)
        false -> SmsOff(code)
    }
}

private fun List<CmdInfo.Sms>.mapTwoSmsToDomain(): Sms {
    val smsList = this
    if (!smsList.hasOppositeValidSms()) {
        SLog.w(TAG, "[mapTwoSmsToDomain] invalid smsList: %s", smsList)
        return SmsEmpty
    }
    // `hasOppositeValidSms` has already found a true entry and a false entry with non-blank codes.
    // For example, [A→true, B→false] gives `SmsCodes("A", "B")`.
    val onCode = smsList.firstOrNull { it.targetValue == true }!!.code!!
    val offCode = smsList.firstOrNull { it.targetValue == false }!!.code!!
    return SmsCodes(onCode, offCode)
}

/**
 * Fails on any null or blank code or null target. Two "on" entries leave `hasOff` false, so the
 * check fails.
 */
private fun List<CmdInfo.Sms>.hasOppositeValidSms(): Boolean {
    var hasOn = false
    var hasOff = false
    for (sms in this) {
        if (sms.code.isNullOrBlank()) return false
        when (sms.targetValue) {
            true -> hasOn = true
            false -> hasOff = true
            else -> return false
        }
    }
    return hasOn && hasOff
}

private fun List<CmdInfo.Ble>?.mapBleToDomain(): Ble {
    if (this == null) return BleEmpty
    // Follows the same size rules as the SMS mapping.
    return when (count()) {
        0 -> BleEmpty
        1 -> this.single().mapSingleBleToDomain()
        2 -> this.mapTwoBleToDomain()
        else -> {
            SLog.w(TAG, "[mapBleToDomain] invalid sms list: %s", this)
            BleEmpty
        }
    }
}

private fun CmdInfo.Ble.mapSingleBleToDomain(): Ble {
    val ble = this
    val code = ble.code
    if (code == null) {
        SLog.w(TAG, "[mapSingleBleToDomain] invalid ble: %s", ble)
        return BleEmpty
    }
    // A null target means a plain action; true and false choose the on and off variants.
    return when (ble.targetValue) {
        null -> BleAction(code)
        true -> BleOn(code)
        false -> BleOff(code)
    }
}

private fun List<CmdInfo.Ble>.mapTwoBleToDomain(): Ble {
    val bleList = this
    if (!bleList.hasOppositeValidBle()) {
        SLog.w(TAG, "[mapTwoBleToDomain] invalid bleList: %s", bleList)
        return BleEmpty
    }
    // As with SMS, the preceding check guarantees that both an on entry and an off entry exist.
    val onCode = bleList.firstOrNull { it.targetValue == true }!!.code!!
    val offCode = bleList.firstOrNull { it.targetValue == false }!!.code!!
    return BleCodes(onCode, offCode)
}

private fun List<CmdInfo.Ble>.hasOppositeValidBle(): Boolean {
    var hasOn = false
    var hasOff = false
    for (ble in this) {
        // Unlike the SMS check, only a null code is rejected here, so blank BLE codes pass.
        if (ble.code == null) return false
        when (ble.targetValue) {
            true -> hasOn = true
            false -> hasOff = true
            else -> return false
        }
    }
    return hasOn && hasOff
}
