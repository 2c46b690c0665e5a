/*
 * Connects the worker contract to an SSLPManager that talks to the device over BLE. Read and write
 * convert slnet variables into the manager's variable model and back, matching results by region,
 * address and block. Version and abilities queries first ask the manager's cached value and call
 * obtainVersion or obtainAbilities when it is undefined or empty. mapOutputVariables turns typed
 * values into byte arrays per memory variable, merging bitfield changes into the containing
 * field's value with bit masks. The deviceId arguments are only logged, in slpReset.
 */
package ru.bravania.sdk.xmlsettings.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.gardavex.ble.sle.SSLPManager
import ru.gardavex.ble.sle.exception.SSLPCommandFailedException
import ru.gardavex.ble.sle.model.Abilities
import ru.gardavex.ble.sle.model.AbilitiesEmpty
import ru.gardavex.ble.sle.model.AbilitiesImpl
import ru.gardavex.ble.sle.model.FirmwareVersionImpl
import ru.gardavex.ble.sle.model.FirmwareVersionUndefined
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.device.InputVariables
import ru.bravania.lib.slnet.model.device.OutputVariables
import ru.bravania.lib.slnet.model.device.TypedVariables
import ru.bravania.lib.slnet.model.device.Variable
import ru.bravania.lib.slnet.model.device.Variables
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.json.Bitfield
import ru.bravania.sdk.xmlsettings.data.model.json.Field
import ru.bravania.sdk.xmlsettings.domain.model.CommandFailedException
import ru.bravania.sdk.xmlsettings.domain.model.DeviceProperties
import ru.bravania.sdk.xmlsettings.domain.model.Mode
import ru.bravania.sdk.xmlsettings.domain.model.Unavailables

private const val TAG = "XmlSettingsSlpBleSL"

// Finds the id of the requested variable matching the region, address and block of the device variable
private fun InputVariables.getIdByRegion(variable: ru.gardavex.ble.sle.model.Variable): String =
    variables.first { it.region == variable.region && it.address == variable.address && it.block == variable.block }.id

/**
 * Only apply, reset, version and properties add subscribeOn(scheduler); slpRead and slpWrite run
 * on whatever thread the manager's streams use.
 */
internal class XmlSettingsSlpBleSL(
    private val sslpManager: SSLPManager,
    private val scheduler: Scheduler
) : XmlSettingsSlpWorker {

    /**
     * Every key the manager returns must match an input variable by region, address and block, or
     * first throws NoSuchElementException inside map; each value is cast to ByteArray.
     */
    override fun slpRead(deviceId: Long, input: InputVariables): Single<Variables> =
        sslpManager.read(mapSlnetToXmlInputVariables(input)).map { mapXmlToSlnetVariables(it, input) }
            .onErrorResumeNext {
                // Only SSLPCommandFailedException becomes the domain CommandFailedException; any
                // other error passes through unchanged.
                Single.error(if (it is SSLPCommandFailedException) CommandFailedException() else it)
            }

    override fun slpWrite(deviceId: Long, variables: OutputVariables): Single<None> {
        // The manager's completion is turned into a Single that emits None.
        return sslpManager.write(mapSlnetToXmlVariables(variables)).toSingle { None }
    }

    override fun slpApply(deviceId: Long): Completable {
        return sslpManager.apply().subscribeOn(scheduler)
    }

    override fun slpReset(deviceId: Long, crcCheckEnabled: Boolean): Completable {
        // Logged at warning level.
        SLog.w(TAG, "[slpReset] deviceId = %s", deviceId)
        return sslpManager.reset(crcCheckEnabled).subscribeOn(scheduler)
    }

    override fun slpGetVersion(deviceId: Long): Single<String> {
        // If the cached version is FirmwareVersionUndefined, the device is queried; any result
        // other than FirmwareVersionImpl, including an undefined one returned again, fails with
        // IllegalStateException.
        return sslpManager.getVersion()
            .flatMap { if (it is FirmwareVersionUndefined) sslpManager.obtainVersion() else Single.just(it) }
            .map { if (it is FirmwareVersionImpl) it.toString() else throw IllegalStateException("invalid version") }
            .subscribeOn(scheduler)
    }

    override fun slpGetDeviceProperties(deviceId: Long): Single<DeviceProperties> {
        return sslpManager.getAbilities()
            .flatMap { if (it is AbilitiesEmpty) sslpManager.obtainAbilities() else Single.just(it) }
            .map(::toDomain)
            .subscribeOn(scheduler)
    }

    /**
     * Only AbilitiesImpl carries data into the domain model; any other Abilities, such as an empty
     * one returned again by obtainAbilities, yields a default DeviceProperties().
     */
    private fun toDomain(abilities: Abilities) = when (abilities) {
        is AbilitiesImpl -> DeviceProperties(
            ru.bravania.sdk.xmlsettings.domain.model.Abilities(abilities.abilities),
            Unavailables(abilities.unavailable),
            Mode(abilities.mode),
        )
        else -> DeviceProperties()
    }

    /**
     * byteArrayMap is the result, while variablesMap keeps the merged typed value per variable so
     * several bitfields of one field build on each other. Any entry whose field, variable, field
     * id, type, original value or bitfield bounds cannot be resolved is skipped without error.
     */
    override fun mapOutputVariables(context: XmlSettingsContext, variables: TypedVariables): OutputVariables {
        val variablesMap = mutableMapOf<Variable, Any>()
        val byteArrayMap = mutableMapOf<Variable, ByteArray>()
        for ((fieldOrBitfieldId, newValue) in variables.getMap()) {
            // The id may name a whole field or one of its bitfields; in both cases the containing
            // field is returned.
            val field = getMemoryField(context, fieldOrBitfieldId) ?: continue
            val variable = context.getVariable(fieldOrBitfieldId) ?: continue
            val fieldId = field.id ?: continue
            val fieldType = context.getType(fieldId) ?: continue

            // нет битового поля
            if (fieldId == fieldOrBitfieldId) {
                // Whole field: the new value is encoded as is.
                byteArrayMap[variable] = fieldType.toByteArray(newValue)
                continue
            }

            SLog.v(TAG, "[mapOutputVariables] field id: %s, bitfield id: %s", fieldId, fieldOrBitfieldId)

            // Берем значение из собранного, если ранее битовое поле обрабатывалось
            // Если мы меняем несколько битовых полей в одом поле, то значение берем от собранного
            val oldValue = variablesMap[variable] ?: context.getOrigValue(fieldId) ?: continue
            // Only UByte, UShort and UInt values are merged; UInt.toInt keeps the bit pattern, so
            // values above Int.MAX_VALUE become negative ints with the same bits.
            val oldValueInt = when (val v = fieldType.valueOf(oldValue)) {
                is UByte -> v.toInt()
                is UShort -> v.toInt()
                is UInt -> v.toInt()
                else -> continue
            }
            val newValueInt = when (val v = fieldType.valueOf(newValue)) {
                is UByte -> v.toInt()
                is UShort -> v.toInt()
                is UInt -> v.toInt()
                else -> continue
            }

            // Offset is the sum of the sizes of the bitfields listed before this one.
            val (bitfieldOffset, bitfieldSize) = field.bitfields.orEmpty()
                .getBitfieldBounds(fieldOrBitfieldId) ?: continue

            // For size 3 the mask is 0b111.
            val mask = (1 shl bitfieldSize) - 1

            // Infix and/or apply left to right. Example: old 0b10100110, offset 2, size 3, new 5:
            // clearing bits 2 to 4 gives 0b10100010, OR with 0b10100 gives 0b10110110 (182).
            val result = oldValueInt and (mask shl bitfieldOffset).inv() or (newValueInt shl bitfieldOffset)

            SLog.v(TAG, "[mapOutputVariables] bitfield offset: %s, bitfield size: %s", bitfieldOffset, bitfieldSize)
            SLog.v(TAG, "[mapOutputVariables]    field: %s", oldValueInt.formatBinary())
            SLog.v(TAG, "[mapOutputVariables] bitfield: %s", newValueInt.formatBinary())
            SLog.v(TAG, "[mapOutputVariables]   result: %s", result.formatBinary())

            // Kept so a following bitfield of the same variable starts from this value instead of
            // the original.
            variablesMap[variable] = fieldType.valueOf(result) as Any
            byteArrayMap[variable] = fieldType.toByteArray(result)
        }
        return OutputVariables(byteArrayMap)
    }

    /**
     * Memory views are searched in order and the first one holding a field for the id wins.
     */
    private fun getMemoryField(context: XmlSettingsContext, id: String): Field? {
        context.getMemoryViews().forEach { memoryView ->
            val field = memoryView.getField(id)
            if (field != null) return@getMemoryField field
        }
        return null
    }

    /** @return offset and size of the bitfield, or null if it is not found */
    private fun List<Bitfield>.getBitfieldBounds(id: String): BitfieldBounds? {
        // Bits are counted from 0 in list order; a missing size on any bitfield up to and
        // including the target makes the result null.
        var offset = 0
        repeat(size) { i ->
            val bitfieldSize = get(i).size ?: return null
            if (get(i).id == id) return BitfieldBounds(offset, bitfieldSize)
            offset += bitfieldSize
        }
        return null
    }

    /**
     * Zero-padded to 32 characters for aligned log lines; negative values are already 32 bits
     * long.
     */
    private fun Int.formatBinary(): String = Integer.toBinaryString(this).padStart(32, '0')

    private fun mapSlnetToXmlInputVariables(input: InputVariables): ru.gardavex.ble.sle.model.InputVariables =
        ru.gardavex.ble.sle.model.InputVariables(getVariables(input.variables))

    private fun mapXmlToSlnetVariables(variables: ru.gardavex.ble.sle.model.Variables, input: InputVariables): Variables =
        ru.bravania.lib.slnet.model.device.Variables().also { result ->
            variables.getMap().forEach { (key, value) -> result.put(input.getIdByRegion(key), value as ByteArray) }
        }

    /**
     * Entries whose byte array is null are dropped before the map is handed to the manager.
     */
    private fun mapSlnetToXmlVariables(output: OutputVariables): ru.gardavex.ble.sle.model.OutputVariables =
        ru.gardavex.ble.sle.model.OutputVariables(
            ru.gardavex.ble.sle.model.Variables(output.variables.mapKeys { mapVariable(it.key) }.filterValues { it != null }.mapValues { it.value!! }.toMutableMap())
        )

    private fun getVariables(variables: List<Variable>): List<ru.gardavex.ble.sle.model.Variable> = variables.map(::mapVariable)

    /**
     * Every coordinate must be set; a null block, blockSize, address, region or size throws
     * NullPointerException.
     */
    private fun mapVariable(variable: Variable): ru.gardavex.ble.sle.model.Variable = ru.gardavex.ble.sle.model.Variable(
        variable.block!!,
        variable.blockSize!!,
        variable.address!!,
        variable.region!!,
        variable.size!!,
    )
}
