/*
 * Decodes a car-data packet, recognised by its leading type byte, into SleCarData holding fuel,
 * mileage, motor hours and a timestamp. decode strips the type byte and reads each field from the
 * remaining body through the Data ranges declared at the bottom, so every offset counts from the
 * byte after the type. Fuel and mileage are required. Any failure there, or on an empty array, is
 * logged and rethrown as SleDecodingException. Motor hours and timestamp are optional and fall
 * back to MotorHoursEmpty and 0 when their bytes cannot be read.
 */
package ru.gardavex.ble.sle.codec

import java.nio.ByteBuffer
import java.nio.ByteOrder
import ru.gardavex.ble.sle.codec.exception.SleDecodingException
import ru.gardavex.ble.sle.model.Data
import ru.gardavex.ble.sle.model.DataPacket
import ru.gardavex.ble.sle.model.Fuel
import ru.gardavex.ble.sle.model.FuelEmpty
import ru.gardavex.ble.sle.model.FuelImpl
import ru.gardavex.ble.sle.model.Mileage
import ru.gardavex.ble.sle.model.MileageEmpty
import ru.gardavex.ble.sle.model.MileageImpl
import ru.gardavex.ble.sle.model.MotorHours
import ru.gardavex.ble.sle.model.MotorHoursEmpty
import ru.gardavex.ble.sle.model.MotorHoursImpl
import ru.gardavex.ble.sle.model.SleCarData
import ru.bravania.lib.log.SLog

internal object CarDataCodec {

    private const val TAG = "CarDataCodec"
    private const val TYPE_CUR_STATE: Byte = 0x24
    /**
     * As a Short, 0xFFFF is -1, so a raw fuel word with all sixteen bits set stands for no
     * reading.
     */
    private const val INVALID_FUEL_VALUE: Short = 0xFFFF.toShort()
    /**
     * Equals the 3-byte mileage field FF FF FF once parseMileage has padded it to an Int.
     */
    private const val INVALID_MILEAGE_VALUE: Int = 0x00FFFFFF
    private const val EMPTY_BYTE: Byte = 0x00

    /**
     * Null or empty input gives false, so any notification can be probed before a codec is chosen;
     * only the first byte is checked, not the length.
     */
    fun isCarData(data: ByteArray?) = data?.isNotEmpty() == true && data[IDX_TYPE] == TYPE_CUR_STATE

    fun decode(packet: DataPacket): SleCarData = decode(data = packet.data)

    fun decode(data: ByteArray): SleCarData = try {
        val type = data[IDX_TYPE]
        // For a packet of N bytes the body holds N-1, and every Data offset below indexes into it.
        val body = data.copyOfRange(IDX_TYPE + 1, data.size)
        val rawFuel = DIAG_DATA_FUEL_RAW
        val fuel: Fuel =
            parseFuel(data = rawFuel, body = body)
        val mileage: Mileage =
            parseMileage(data = DIAG_DATA_MILEAGE, body = body)
        // Reads body bytes 11 to 14 as unsigned minutes; a body too short for them yields
        // MotorHoursEmpty instead of failing the whole packet.
        val motorHours: MotorHours =
            runCatching { MotorHoursImpl(minutes = DIAG_DATA_MOTORHOURS.toUnsignedInt(body = body).toLong()) }
                .getOrNull() ?: MotorHoursEmpty
        // A missing or unreadable timestamp becomes 0 rather than an error.
        val time = runCatching { DIAG_DATA_TIMESTAMP.toInt(body = body) }.getOrNull() ?: 0
        SleCarData(fuel = fuel, mileage = mileage, motorHours = motorHours, timestamp = time.toLong())
    } catch (t: Throwable) {
        // The catch also covers index errors from short input, and the original is kept as the
        // cause of the rethrown exception.
        t.printStackTrace()
        SLog.e(TAG, "[decode] failed: %s", t)
        throw SleDecodingException(message = "[CarDataCodec.decode] failed", cause = t)
    }

    private fun parseFuel(data: Data, body: ByteArray): Fuel {
        val fuelRawValue: Short = data.toShort(body = body)
        // Checked before masking, since the marker would otherwise split into level 4095 and unit
        // code 3.
        if (fuelRawValue == INVALID_FUEL_VALUE) return FuelEmpty
        val fuelVal: Int = (fuelRawValue.toInt() and FUEL_LEVEL_MASK)
        // Example: raw 0x2032 gives level 0x032 = 50 and unit code 0x2000 >> 13 = 1; after the
        // shift the code is always 0 to 3.
        val fuelUnitsVal: Int = (fuelRawValue.toInt() and FUEL_UNITS_MASK) shr FUEL_UNITS_BIT_OFFSET
        val fuelUnits = parseFuelUnits(value = fuelUnitsVal)
        // A unit code that matches no known unit discards the level and yields FuelEmpty.
        return when (fuelUnits) {
            Fuel.Units.INVALID -> FuelEmpty
            else               -> FuelImpl(value = fuelVal, type = fuelUnits)
        }
    }

    /**
     * Compares the code against each unit's byte value in turn; a code with no match becomes
     * INVALID.
     */
    private fun parseFuelUnits(value: Int) = when (value.toByte()) {
        Fuel.Units.PERCENT.value -> Fuel.Units.PERCENT
        Fuel.Units.LITERS.value  -> Fuel.Units.LITERS
        Fuel.Units.HERTZ.value   -> Fuel.Units.HERTZ
        Fuel.Units.VOLTAGE.value -> Fuel.Units.VOLTAGE
        else                     -> Fuel.Units.INVALID
    }

    private fun parseMileage(data: Data, body: ByteArray): Mileage {
        // Copies body bytes 2 to 4; a body shorter than 5 bytes throws here and fails the whole
        // decode.
        val rawData: ByteArray = body.copyOfRange(data.offset, data.offset + data.length)
        // Example: bytes 10 27 00 become 10 27 00 00, which read as 0x00002710 = 10000.
        val mileage: Int = ByteBuffer.allocate(Int.SIZE_BYTES)
            // the 3-byte mileage is padded with 0 to be read as a little-endian int
            .put(rawData).put(EMPTY_BYTE)
            .order(ByteOrder.LITTLE_ENDIAN)
            .getInt(0)
        if (mileage == INVALID_MILEAGE_VALUE) {
            return MileageEmpty
        }
        // Integer division drops the last digit, so both 10000 and 10009 give 1000.
        return MileageImpl(value = mileage / MILEAGE_DIVIDER)
    }

    //used only for fuel
    private const val FUEL_LEVEL_MASK = 0x0FFF

    // 14...13, 2-bit value, packed fuel unit
    private const val FUEL_UNITS_MASK = 0x7000
    /**
     * Shifting by 13 moves bits 13 and 14 of the masked word down to the bottom.
     */
    private const val FUEL_UNITS_BIT_OFFSET = 13

    // mileage divider
    private const val MILEAGE_DIVIDER: Int = 10

    /**
     * The type byte is the first byte of every packet and is left out of the body.
     */
    private const val IDX_TYPE: Int = 0

    //OFFSETS FOR DIAG DATA
    //fuel
    private val DIAG_DATA_FUEL_RAW: Data = Data(offset = 0, length = 2)
    //mileage
    private val DIAG_DATA_MILEAGE: Data = Data(offset = 2, length = 3)
    //timestamp
    private val DIAG_DATA_TIMESTAMP: Data = Data(offset = 5, length = 4)
    //motor hours
    private val DIAG_DATA_MOTORHOURS: Data = Data(offset = 11, length = 4)
}
