/*
 * Holds the byte offsets, command codes, parameter codes and control bytes of the fixed 20-byte
 * packet format. WintecCodecImpl and its helpers match against these constants when decoding and
 * pass them on when encoding.
 */
package ru.bravania.lib.ble.wintec.protocol.codec

/** Low-level W5 protocol specs. */
object WintecProtocol {
    /**
     * Packet structure:
     *
     * <pre>
     * +--------------------------------------------------------------------------------+
     * | 0 Packet ID | 1 Command | 2 Parameter | 3 Data | .... | 19 Packet Check Sum |
     */
    const val PACKET_COMMAND = 1
    const val PACKET_PARAMETER = 2
    /**
     * Data runs from offset 3 for 16 bytes, up to offset 18. That puts the checksum at 3 + 16 = 19
     * and makes the packet 20 bytes long.
     */
    const val PACKET_DATA = 3
    const val PACKET_DATA_LENGTH = 16
    const val PACKET_CHECK_SUM = 19
    const val PACKET_ID = 0
    const val PACKET_LENGTH = 20
    /**
     * Command codes are Bytes. Each value is below 128, so toByte leaves it unchanged.
     */
    const val CMD_BLE_DEBUG = 1.toByte()
    const val CMD_ACK: Byte = 2
    const val CMD_ERROR_MESSAGE: Byte = 3
    const val CMD_CONTROL_COMMAND = 48.toByte()
    const val CMD_TX_POWER_SETTING = 64.toByte()
    const val CMD_SETTING_INFORMATION = 96.toByte()
    const val CMD_PING_PONG = 80.toByte()
    const val CMD_STA = 32.toByte()
    const val CMD_SLAVE_TAG_MESSAGE = 49.toByte()
    const val CMD_MAIN_ERROR_MESSAGE: Byte = 4
    /**
     * Tx power in dBm, used as the keys of TX_POWER_MAP. That map numbers them 0 to 7 in ascending
     * order, for example -17 dBm to 0 and 7 dBm to 7.
     */
    const val PARAM_TX_POWER_N_17_DBM = -17
    const val PARAM_TX_POWER_N_15_DBM = -15
    const val PARAM_TX_POWER_N_10_DBM = -10
    const val PARAM_TX_POWER_N_5_DBM = -5
    const val PARAM_TX_POWER_0_DBM = 0
    const val PARAM_TX_POWER_2_DBM = 2
    const val PARAM_TX_POWER_4_DBM = 4
    const val PARAM_TX_POWER_7_DBM = 7
    /**
     * Settings parameter values: 0 for a request, 1 for a response and 2 for an update.
     */
    const val PARAM_SETTING_REQUEST: Byte = 0
    const val PARAM_SETTING_RESPONSE: Byte = 1
    const val PARAM_SETTING_UPDATE: Byte = 2
    /**
     * These four are Int 255, not Byte. A byte with all bits set reads as -1, the value of
     * PARAM_REJECT and PARAM_NONE.
     */
    const val PARAM_CONTROL_PHONE_SEND_COMMAND = 255
    const val PARAM_INFO_BLE_SEND_CAR_STATUS = 255
    const val PARAM_BLE_CONNECTION_TEST = 255
    const val PARAM_ACK = 255
    const val PARAM_SLAVE_TAG_REQUEST: Byte = 0
    const val PARAM_SLAVE_TAG_RESPONSE: Byte = 1
    /**
     * Main error parameters, read by decodeErrorMain. PARAM_UNKNOWN shares the value 0 with
     * PARAM_MESSAGE_RESERVE.
     */
    const val PARAM_REJECT = (-1).toByte()
    const val PARAM_BUSY: Byte = 1
    const val PARAM_UNKNOWN: Byte = 0
    /**
     * BLE error codes 0 to 6, mapped one to one onto WintecErrorBle.
     */
    const val PARAM_MESSAGE_RESERVE: Byte = 0
    const val PARAM_MESSAGE_CHECKSUM_ERROR: Byte = 1
    const val PARAM_MESSAGE_FORMAT_ERROR: Byte = 2
    const val PARAM_MESSAGE_LOGIN_PWD_ERROR: Byte = 3
    const val PARAM_MESSAGE_RANDOM_NUMBER: Byte = 4
    const val PARAM_MESSAGE_TX_POWER_ERROR: Byte = 5
    const val PARAM_MESSAGE_PROGRAM_DATA_ERROR: Byte = 6
    /**
     * Control bytes, sent in control packets through encodeCmd.
     */
    const val CONTROL_ALARM_ARM_LOCK_WITH_SIREN_CHIRP: Byte = 1
    const val CONTROL_ALARM_DISARM_UNLOCK_WITH_SIREN_CHIRP: Byte = 9
    const val CONTROL_START_REMOTE_ENGINE_START = 65.toByte()
    const val CONTROL_START_REMOTE_ENGINE_STOP = 66.toByte()
    /**
     * This has the same value, 66, as CONTROL_START_REMOTE_ENGINE_STOP.
     */
    const val CONTROL_CHECK_CAR_STATUS: Byte = 66
    const val CONTROL_NONE: Byte = 0
    const val DATA_SLAVE_TAG: Byte = 113
    const val PARAM_NONE: Byte = -1
    const val CONTROL_ALARM_PANIC_HIJACK: Byte = 14
    const val CONTROL_ALARM_CHECK_CAR_STATUS: Byte = 12
    const val CONTROL_ARM_FOR_KEYLESS: Byte = -96
    const val CONTROL_DISARM_FOR_KEYLESS: Byte = -95

    /**
     * Maps tx power in dBm to tx_level.
     */
    val TX_POWER_MAP: Map<Int, Int> =
        mapOf(
            PARAM_TX_POWER_N_17_DBM to 0,
            PARAM_TX_POWER_N_15_DBM to 1,
            PARAM_TX_POWER_N_10_DBM to 2,
            PARAM_TX_POWER_N_5_DBM to 3,
            PARAM_TX_POWER_0_DBM to 4,
            PARAM_TX_POWER_2_DBM to 5,
            PARAM_TX_POWER_4_DBM to 6,
            PARAM_TX_POWER_7_DBM to 7
        )
}
