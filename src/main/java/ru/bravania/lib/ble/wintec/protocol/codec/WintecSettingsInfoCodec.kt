/*
 * Converts Wintec settings between model objects and the packed bytes of a settings packet body.
 * encode picks the V1 or V2 layout from the model's subtype and packs each pair of four-bit codes
 * into one byte. decode accepts only a response packet and passes its body to decodeBody, which
 * picks decodeV1 or decodeV2 by whether the byte at index 5 is zero. Enum codes go through paired
 * encode and decode helpers. Unknown wire values decode to an UNEXPECTED constant and are reported
 * through SLog instead of throwing.
 */
package ru.bravania.lib.ble.wintec.protocol.codec

import kotlin.experimental.and
import kotlin.experimental.or
import ru.bravania.lib.ble.wintec.model.KeylessMode
import ru.bravania.lib.ble.wintec.model.LinkPLMode
import ru.bravania.lib.ble.wintec.model.TxLevelV1
import ru.bravania.lib.ble.wintec.model.TxLevelV2
import ru.bravania.lib.ble.wintec.model.WintecSettingsInfo
import ru.bravania.lib.ble.wintec.model.WintecSettingsInfoV1
import ru.bravania.lib.ble.wintec.model.WintecSettingsInfoV2
import ru.bravania.lib.ble.wintec.protocol.codec.exception.WintecDecodingException
import ru.bravania.lib.ble.wintec.protocol.codec.exception.WintecDecodingParamException
import ru.bravania.lib.ble.wintec.protocol.codec.exception.WintecEncodingException
import ru.bravania.lib.ble.wintec.protocol.model.Body
import ru.bravania.lib.ble.wintec.protocol.model.BodyEditable
import ru.bravania.lib.ble.wintec.protocol.model.WintecPacket
import ru.bravania.lib.ble.wintec.protocol.model.WintecSettingsResponse
import ru.bravania.lib.log.SLog

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class WintecSettingsInfoCodec {

  /**
   * Each set ORs new bits into the byte that get reads at the same index, so the arm code and the
   * shifted disarm code end up sharing one byte. For example, arm HIGH (3) and disarm LOW (1) give
   * byte 1 = 0x13. Only the V2 branch writes byte 3, using the same nibble layout for keyless
   * modes.
   */
  @Throws(WintecEncodingException::class)
  fun encode(model: WintecSettingsInfo): Body {
    // byte 0
    //      high nibble (4 bits) -> version
    //      low  nibble (4 bits) -> mobile count (valid values: 0-15)
    // byte 1
    //      high nibble (4 bits) -> disarm TX-level code
    //      low  nibble (4 bits) -> arm TX-level code
    // byte 2
    //      bit 0 (1 bit) -> slave tag mode (0-disabled, 1-enabled)
    //      bit 1 (7 bits) -> unused
    // byte 3 (only for Wintec V2)
    //      high 4 bits (3..0 = bits 4..7) -> disarm keyless code (0..3)
    //      low  4 bits (3..0 = bits 0..3) -> arm keyless code (0..3)
    // Byte 4 (only for Wintec V2)
    //    • Bit 3–2: Link PL mode (00 — OFF, 01 — ON)
    // Byte 5  максимально возможное значение rssi сигнала (0 — Wintec V1)
    return when (model) {
      is WintecSettingsInfoV1 -> BodyEditable().apply {
        set(
          index = 0,
          value = (get(0) or model.mobileCount.toByte()),
        )
        set(
          index = 1,
          value = (get(1) or (encodeTxLevelV1(model.armTxLevel))),
        )
        set(
          index = 1,
          value = (get(1).toInt() or (encodeTxLevelV1(model.disarmTxLevel).toInt() shl BYTE_HALF)).toByte(),
        )
        set(
          index = 2,
          value = (get(2) or if (model.isSlaveTagModeEnabled) 1 else 0),
        )
      }
      is WintecSettingsInfoV2 -> BodyEditable().apply {
        set(
          index = 0,
          value = (get(0) or model.mobileCount.toByte()),
        )
        set(
          index = 1,
          value = (get(1) or (encodeTxLevelV2(model.armTxLevel))),
        )
        set(
          index = 1,
          value = (get(1).toInt() or (encodeTxLevelV2(model.disarmTxLevel).toInt() shl BYTE_HALF)).toByte(),
        )
        set(
          index = 2,
          value = (get(2) or if (model.isSlaveTagModeEnabled) 1 else 0),
        )
        set(
          index = 3,
          value = (get(3) or encodeMode(model.armMode)),
        )
        set(
          index = 3,
          value = (get(3).toInt() or (encodeMode(model.disarmMode).toInt() shl BYTE_HALF)).toByte(),
        )
      }
    }
  }

  /**
   * Returns the settings paired with the packet id only for parameter 1, the response. A request
   * parameter or any other value throws WintecDecodingParamException, which is a
   * WintecDecodingException as declared.
   */
  @Throws(WintecDecodingException::class)
  fun decode(packet: WintecPacket): WintecSettingsResponse {
    return when (packet.parameter) {
      PARAM_SETTING_REQUEST ->
        throw WintecDecodingParamException("unreachable PARAM_SETTING_REQUEST: cmd=${packet.cmd}, parameter=${packet.parameter}")
      PARAM_SETTING_RESPONSE -> WintecSettingsResponse(packet.id, decodeBody(packet.body))
      else -> throw WintecDecodingParamException("unexpected parameter for CMD_SETTING_INFORMATION: cmd=${packet.cmd}, parameter=${packet.parameter}")
    }
  }

  @Throws(WintecDecodingException::class)
  private fun decodeBody(body: Body): WintecSettingsInfo {
    // Version is extracted here only for the log line below; the V1/V2 choice rests on byte 5
    // alone.
    val version = ((body[0] and VERSION_MASK).toInt() shr BYTE_HALF).toByte()
    val rssiMax = body[5]
    SLog.v(TAG, "[decode] version: %s, rssiMax: %s", version, rssiMax)
    // A zero at index 5 selects the V1 layout; any nonzero value, including negative bytes,
    // selects V2.
    return when {
      rssiMax == 0x00.toByte() -> decodeV1(body)
      else -> decodeV2(body)
    }
  }

  private fun decodeV1(body: Body): WintecSettingsInfoV1 {
    val version = ((body[0] and VERSION_MASK).toInt() shr BYTE_HALF).toByte()
    val mobileCount = (body[0] and VALUE_MASK)
    val armTxLevel = (body[1] and VALUE_MASK)
    // Shifting the Int sign-extends bytes whose top bit is set, so the final mask is what keeps
    // only the high nibble. For example, 0xA3 becomes 0xFA after the shift and 0x0A after masking.
    val disarmTxLevel = ((body[1].toInt() shr BYTE_HALF).toByte() and VALUE_MASK)
    // Slave tag mode counts as enabled only when the whole low nibble equals 1, so a nibble of 3
    // reads as disabled.
    val slaveTagMode = (body[2] and VALUE_MASK)
    return WintecSettingsInfoV1(
      version = version.toInt(),
      mobileCount = mobileCount.toInt(),
      armTxLevel = decodeTxLevelV1(armTxLevel),
      disarmTxLevel = decodeTxLevelV1(disarmTxLevel),
      isSlaveTagModeEnabled = slaveTagMode == 1.toByte(),
    )
  }

  private fun decodeV2(body: Body): WintecSettingsInfoV2 {
    val version = ((body[0] and VERSION_MASK).toInt() shr BYTE_HALF).toByte()
    val mobileCount = (body[0] and VALUE_MASK)
    val armTxLevel = (body[1] and VALUE_MASK)
    val disarmTxLevel = ((body[1].toInt() shr BYTE_HALF).toByte() and VALUE_MASK)
    val slaveTagMode = (body[2] and VALUE_MASK)
    val armKeylessMode = (body[3] and VALUE_MASK)
    val disarmKeylessMode = ((body[3].toInt() shr BYTE_HALF).toByte() and VALUE_MASK)
    val isSlaveTagModeEnabled = slaveTagMode == 1.toByte()
    // The mask keeps bits 3..0 and the shift drops bits 1..0, leaving the two-bit Link PL field
    // (0..3). For example, 0x04 gives 1, which is ENABLED, while 0x0C gives 3, which decodes as
    // UNEXPECTED.
    val linkPLMode = ((body[4] and VALUE_MASK).toInt() shr 2).toByte()
    // Kept as a signed byte, so raw values above 0x7F become negative after toInt.
    val rssiMax = body[5]

    return WintecSettingsInfoV2(
      version = version.toInt(),
      mobileCount = mobileCount.toInt(),
      armTxLevel = decodeTxLevelV2(armTxLevel),
      disarmTxLevel = decodeTxLevelV2(disarmTxLevel),
      isSlaveTagModeEnabled = isSlaveTagModeEnabled,
      armMode = decodeMode(armKeylessMode),
      disarmMode = decodeMode(disarmKeylessMode),
      linkPLMode = decodeLinkPLMode(linkPLMode),
      rssiMax = rssiMax.toInt(),
    )
  }

  /**
   * Codes 0..3 map to levels. Any other nibble value (4..15) returns UNEXPECTED and reports an
   * IllegalStateException through SLog rather than failing the decode.
   */
  private fun decodeTxLevelV1(txLevel: Byte): TxLevelV1 {
    return when (txLevel) {
      0.toByte() -> TxLevelV1.OFF     // OFF
      1.toByte() -> TxLevelV1.LOW     // LOW
      2.toByte() -> TxLevelV1.MIDDLE  // MIDDLE
      3.toByte() -> TxLevelV1.HIGH    // HIGH
      else -> TxLevelV1.UNEXPECTED.also {
        SLog.report(IllegalStateException("[WintecSettingsInfoCodec.decodeTxLevelV1] unexpected txLevel: ${txLevel}"))
      }
    }
  }

  /**
   * UNEXPECTED is written as 0, the OFF code, so a decoded unknown level goes back to the device
   * as OFF.
   */
  private fun encodeTxLevelV1(txLevel: TxLevelV1): Byte {
    return when (txLevel) {
      TxLevelV1.OFF -> 0.toByte()
      TxLevelV1.LOW -> 1.toByte()
      TxLevelV1.MIDDLE -> 2.toByte()
      TxLevelV1.HIGH -> 3.toByte()
      TxLevelV1.UNEXPECTED -> 0.toByte()
    }
  }

  /**
   * Codes 0..7 map in order from OFF through FARTHEST; nibble values 8..15 yield UNEXPECTED and a
   * report.
   */
  private fun decodeTxLevelV2(txLevel: Byte): TxLevelV2 {
    return when (txLevel) {
      0.toByte() -> TxLevelV2.OFF
      1.toByte() -> TxLevelV2.NEAREST
      2.toByte() -> TxLevelV2.EVEN_NEARER
      3.toByte() -> TxLevelV2.NEARER
      4.toByte() -> TxLevelV2.DEFAULT
      5.toByte() -> TxLevelV2.FARTHER
      6.toByte() -> TxLevelV2.EVEN_FARTHER
      7.toByte() -> TxLevelV2.FARTHEST
      else -> TxLevelV2.UNEXPECTED.also {
        SLog.report(IllegalStateException("[WintecSettingsInfoCodec.decodeTxLevelV2] unexpected txLevel: $txLevel"))
      }
    }
  }

  /**
   * UNEXPECTED is written as 4, the DEFAULT code, whereas the V1 encoder falls back to OFF.
   */
  private fun encodeTxLevelV2(txLevel: TxLevelV2): Byte {
    return when (txLevel) {
      TxLevelV2.OFF -> 0.toByte()
      TxLevelV2.NEAREST -> 1.toByte()
      TxLevelV2.EVEN_NEARER -> 2.toByte()
      TxLevelV2.NEARER -> 3.toByte()
      TxLevelV2.DEFAULT -> 4.toByte()
      TxLevelV2.FARTHER -> 5.toByte()
      TxLevelV2.EVEN_FARTHER -> 6.toByte()
      TxLevelV2.FARTHEST -> 7.toByte()
      TxLevelV2.UNEXPECTED -> 4.toByte()
    }
  }

  /**
   * UNEXPECTED, and any other constant the else branch catches, is written as 0, the OFF code.
   */
  private fun encodeMode(mode: KeylessMode): Byte {
    return when (mode) {
      KeylessMode.OFF -> 0.toByte()
      KeylessMode.KEYLESS_BY_BLE -> 1.toByte()
      KeylessMode.KEYLESS_BY_SENSOR -> 2.toByte()
      KeylessMode.KEYLESS_BY_BOTH -> 3.toByte()
      else -> 0.toByte()
    }
  }

  /**
   * Only the low or high nibble is passed in, so values 4..15 reach the else branch and are
   * reported.
   */
  private fun decodeMode(mode: Byte): KeylessMode {
    return when (mode) {
      0.toByte() -> KeylessMode.OFF                     // DISABLED
      1.toByte() -> KeylessMode.KEYLESS_BY_BLE          // BLE ONLY
      2.toByte() -> KeylessMode.KEYLESS_BY_SENSOR       // SENSOR ONLY
      3.toByte() -> KeylessMode.KEYLESS_BY_BOTH         // BLE + SENSOR
      else -> KeylessMode.UNEXPECTED.also {
        SLog.report(IllegalStateException("[WintecSettingsInfoCodec.decodeMode] unexpected keyless mode: $mode"))
      }
    }
  }

  /**
   * Receives the two-bit Link PL field, so only the values 2 and 3 fall into UNEXPECTED.
   */
  private fun decodeLinkPLMode(mode: Byte): LinkPLMode {
    return when (mode) {
      0.toByte() -> LinkPLMode.DISABLED
      1.toByte() -> LinkPLMode.ENABLED
      else -> LinkPLMode.UNEXPECTED.also {
        SLog.report(IllegalStateException("[WintecSettingsInfoCodec.decodeLinkPLMode] unexpected link PL mode: $mode"))
      }
    }
  }

  private companion object {
    private const val TAG = "WintecSettingsInfoCodec"

    /**
     * Shift that moves a value between the low and high nibble of a byte.
     */
    private const val BYTE_HALF = 4
    /**
     * VERSION_MASK selects the high nibble of byte 0, and VALUE_MASK selects the low nibble of any
     * byte.
     */
    private const val VERSION_MASK: Byte = 0xF0.toByte()
    private const val VALUE_MASK: Byte = 0x0F

    /**
     * Values of packet.parameter; decode treats only the response value as decodable.
     */
    private const val PARAM_SETTING_REQUEST: Byte = 0
    private const val PARAM_SETTING_RESPONSE: Byte = 1
  }
}
