/*
 * Translates between raw fixed-size protocol packets and the typed request, response and update
 * models. Incoming packets go through decode. It rejects a bad checksum first, then dispatches on
 * the command byte. Simple messages are built inline, while settings and status go to the two
 * sub-codecs held as fields, and slave-tag and error codes go through private helpers. Outgoing
 * models go through encode, which splits them into updates, requests and responses and hands each
 * case to PacketFactory, turning enums into protocol bytes on the way. Error codes have paired
 * decode and encode helpers, so both directions use the same WintecProtocol constants.
 */
package ru.bravania.lib.ble.wintec.protocol.codec

import ru.bravania.lib.ble.wintec.model.WintecCmd
import ru.bravania.lib.ble.wintec.model.WintecErrorBle
import ru.bravania.lib.ble.wintec.model.WintecErrorMain
import ru.bravania.lib.ble.wintec.model.WintecSettingsInfoV1
import ru.bravania.lib.ble.wintec.protocol.codec.exception.WintecDecodingChecksumException
import ru.bravania.lib.ble.wintec.protocol.codec.exception.WintecDecodingCmdException
import ru.bravania.lib.ble.wintec.protocol.codec.exception.WintecDecodingParamException
import ru.bravania.lib.ble.wintec.protocol.codec.exception.WintecEncodingException
import ru.bravania.lib.ble.wintec.protocol.model.WintecAckResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecBleErrorUpdate
import ru.bravania.lib.ble.wintec.protocol.model.WintecCmdRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecErrorResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecGetSettingsRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecGetStatusRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecMainErrorResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecPacket
import ru.bravania.lib.ble.wintec.protocol.model.WintecPingRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecPongResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecSetSettingsRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecSettingsResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecSlaveTagRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecSlaveTagResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecStatusResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecStatusUpdate
import ru.bravania.lib.ble.wintec.protocol.model.WintecTxPowerRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecTyped
import ru.bravania.lib.ble.wintec.protocol.model.WintecUpdate

internal class WintecCodecImpl : WintecCodec {

    /**
     * Shared by decoding CMD_SETTING_INFORMATION and by both settings encodings (the set request
     * and the settings response), so one settings layout serves both directions.
     */
    private val w5SettingsInfoCodec = WintecSettingsInfoCodec()
    /**
     * Used only when decoding CMD_STA. Encoded status packets are built by PacketFactory from the
     * id alone and never pass through this codec.
     */
    private val w5StatusCodec = WintecDeviceStatusCodecImpl()

    override fun decode(packet: WintecPacket): WintecTyped {
        // Checked before the command is read, so a corrupted packet raises
        // WintecDecodingChecksumException even when its command byte is unknown.
        if (!packet.hasValidChecksum()) throw WintecDecodingChecksumException()
        return when (packet.cmd) {
            // An ack carries only the packet id; the parameter and body are not read.
            WintecProtocol.CMD_ACK -> WintecAckResponse(packet.id)
            // Control packets are produced by encode (see encodeCmd) but refused by decode, so
            // receiving one raises WintecDecodingCmdException.
            WintecProtocol.CMD_CONTROL_COMMAND -> {
                throw WintecDecodingCmdException(
                    "unreachable CMD: " +
                            "cmd=${packet.cmd}, " +
                            "parameter=${packet.parameter}"
                )
            }
            // The error kind comes from the parameter byte. An unknown value makes decodeErrorBle
            // throw rather than yield a default.
            WintecProtocol.CMD_ERROR_MESSAGE -> WintecErrorResponse(id = packet.id, error = decodeErrorBle(packet.parameter))
            WintecProtocol.CMD_MAIN_ERROR_MESSAGE -> WintecMainErrorResponse(id = packet.id, error = decodeErrorMain(packet.parameter))
            // An incoming ping decodes as a request, while the reply is encoded from
            // WintecPongResponse; both use the same command byte.
            WintecProtocol.CMD_PING_PONG -> WintecPingRequest(packet.id)
            WintecProtocol.CMD_SETTING_INFORMATION -> w5SettingsInfoCodec.decode(packet)
            // Only the slave tag request parameter is accepted here; see decodeSlaveTag.
            WintecProtocol.CMD_SLAVE_TAG_MESSAGE -> decodeSlaveTag(packet)
            WintecProtocol.CMD_STA -> w5StatusCodec.decode(packet)
            // Like control commands, tx power packets are only encoded, never accepted on decode.
            WintecProtocol.CMD_TX_POWER_SETTING -> {
                throw WintecDecodingCmdException(
                    "unreachable CMD_TX_POWER_SETTING: " +
                            "cmd=${packet.cmd}, " +
                            "parameter=${packet.parameter}"
                )
            }
            else -> throw WintecDecodingCmdException(
                message = "unexpected CMD: " +
                        "cmd=${packet.cmd}, " +
                        "parameter=${packet.parameter}"
            )
        }
    }

    override fun encode(typed: WintecTyped): WintecPacket {
        // The when has no else branch, so WintecTyped must be sealed with these three branches; a
        // new subtype of it stops compiling here until it is handled.
        return when (typed) {
            is WintecUpdate -> encodeUpdate(typed)
            is WintecRequest<*> -> encodeRequest(typed)
            is WintecResponse -> encodeResponse(typed)
        }
    }

    private fun encodeRequest(request: WintecRequest<*>): WintecPacket {
        // Exhaustive over the sealed request types, so each new request type needs a branch here.
        // Only settings updates, tx power, control and slave tag requests carry data beyond the
        // id.
        return when (request) {
            is WintecGetSettingsRequest -> PacketFactory.createSettingInfoRequest(id = request.id)
            is WintecPingRequest -> PacketFactory.createPingPong(id = request.id)
            is WintecGetStatusRequest -> PacketFactory.createCarStatus(id = request.id)
            is WintecSetSettingsRequest -> PacketFactory.createSettingInfoUpdate(
                id = request.id,
                info = w5SettingsInfoCodec.encode(request.settings)
            )
            is WintecTxPowerRequest -> PacketFactory.createTxPower(
                id = request.id,
                txPowerLevel = request.txPowerLevel
            )
            is WintecCmdRequest -> PacketFactory.createControl(request.id, encodeCmd(request.cmd))
            is WintecSlaveTagRequest -> PacketFactory.createSlaveTagRequest(
                id = request.id,
                delaySec = request.delay
            )
        }
    }

    /**
     * Each WintecCmd maps to exactly one control byte. Because the when is exhaustive, adding a
     * WintecCmd value forces a mapping here.
     */
    private fun encodeCmd(cmd: WintecCmd): Byte {
        return when (cmd) {
            WintecCmd.ARM -> WintecProtocol.CONTROL_ALARM_ARM_LOCK_WITH_SIREN_CHIRP
            WintecCmd.DISARM -> WintecProtocol.CONTROL_ALARM_DISARM_UNLOCK_WITH_SIREN_CHIRP
            WintecCmd.START_ENGINE -> WintecProtocol.CONTROL_START_REMOTE_ENGINE_START
            // The engine stop byte, 66, is the same value as
            // WintecProtocol.CONTROL_CHECK_CAR_STATUS.
            WintecCmd.STOP_ENGINE -> WintecProtocol.CONTROL_START_REMOTE_ENGINE_STOP
        }
    }

    private fun encodeResponse(response: WintecResponse): WintecPacket {
        // Every reply packet reuses the id held by the response model.
        val id = response.id
        return when (response) {
            is WintecMainErrorResponse -> PacketFactory.createError(
                id,
                encodeErrorMain(response.error)
            )
            is WintecAckResponse -> PacketFactory.createAck(id)
            is WintecErrorResponse -> PacketFactory.createError(
                id,
                encodeErrorBle(response.error)
            )
            is WintecSettingsResponse -> {
                val settings = response.settings
                // Only WintecSettingsInfoV1 has a packet encoding; any other settings type raises
                // WintecEncodingException.
                when (settings) {
                    is WintecSettingsInfoV1 -> PacketFactory.createSettingInfoResponse(
                        id,
                        w5SettingsInfoCodec.encode(settings)
                    )
                    else -> throw WintecEncodingException("Unsupported response: $response")
                }
            }
            is WintecPongResponse -> PacketFactory.createPingPong(id)
            is WintecSlaveTagResponse -> PacketFactory.createSlaveTagResponse(id)
            is WintecStatusResponse -> PacketFactory.createCarStatus(id)
        }
    }

    private fun encodeUpdate(update: WintecUpdate): WintecPacket {
        val id = update.id
        // Unlike requests and responses, updates are matched with an else branch. A
        // WintecBleErrorUpdate is sent as a plain ack carrying only its id, and any other update
        // throws WintecEncodingException.
        return when (update) {
            is WintecStatusUpdate -> PacketFactory.createCarStatus(id)
            is WintecBleErrorUpdate -> PacketFactory.createAck(id)
            else -> throw WintecEncodingException("Unsupported update: $update")
        }
    }

    /**
     * Parameter 0 gives a request whose delay is the first element of the body. Parameter 1, the
     * response, and any other value throw WintecDecodingParamException.
     */
    private fun decodeSlaveTag(packet: WintecPacket): WintecSlaveTagRequest {
        return when (packet.parameter) {
            WintecProtocol.PARAM_SLAVE_TAG_REQUEST -> WintecSlaveTagRequest(
                id = packet.id,
                delay = packet.body.first(),
            )
            WintecProtocol.PARAM_SLAVE_TAG_RESPONSE -> {
                throw WintecDecodingParamException("unreachable PARAM_SLAVE_TAG_REQUEST: " +
                        "cmd=${packet.cmd}, " +
                        "parameter=${packet.parameter}"
                )
            }
            else -> throw WintecDecodingParamException("unexpected parameter for CMD_SLAVE_TAG_MESSAGE: " +
                    "cmd=${packet.cmd}, " +
                    "parameter=${packet.parameter}"
            )
        }
    }

    /**
     * Parameter -1 maps to REJECT, 1 to BUSY and 0 to UNKNOWN. Any other byte throws
     * WintecDecodingCmdException.
     */
    private fun decodeErrorMain(errorCode: Byte): WintecErrorMain {
        return when (errorCode) {
            WintecProtocol.PARAM_REJECT -> WintecErrorMain.REJECT
            WintecProtocol.PARAM_BUSY -> WintecErrorMain.BUSY
            WintecProtocol.PARAM_MESSAGE_RESERVE -> WintecErrorMain.UNKNOWN
            else -> throw WintecDecodingCmdException("unexpected main errorCode: $errorCode")
        }
    }

    /**
     * The exact inverse of decodeErrorMain, so each WintecErrorMain value survives an encode and
     * decode round trip.
     */
    private fun encodeErrorMain(error: WintecErrorMain): Byte = when (error) {
        WintecErrorMain.BUSY -> WintecProtocol.PARAM_BUSY
        WintecErrorMain.REJECT -> WintecProtocol.PARAM_REJECT
        WintecErrorMain.UNKNOWN -> WintecProtocol.PARAM_MESSAGE_RESERVE
    }

    /**
     * Codes 0 to 6 map to the seven WintecErrorBle values. Code 0 is the same byte that
     * decodeErrorMain reads as UNKNOWN.
     */
    private fun decodeErrorBle(errorCode: Byte): WintecErrorBle {
        return when (errorCode) {
            WintecProtocol.PARAM_MESSAGE_RESERVE -> WintecErrorBle.RESERVE
            WintecProtocol.PARAM_MESSAGE_CHECKSUM_ERROR -> WintecErrorBle.CHECKSUM
            WintecProtocol.PARAM_MESSAGE_FORMAT_ERROR -> WintecErrorBle.FORMAT
            WintecProtocol.PARAM_MESSAGE_LOGIN_PWD_ERROR -> WintecErrorBle.LOGIN_PWD
            WintecProtocol.PARAM_MESSAGE_RANDOM_NUMBER -> WintecErrorBle.RANDOM_NUMBER
            WintecProtocol.PARAM_MESSAGE_TX_POWER_ERROR -> WintecErrorBle.TX_POWER
            WintecProtocol.PARAM_MESSAGE_PROGRAM_DATA_ERROR -> WintecErrorBle.PROGRAM_DATA
            else -> throw WintecDecodingCmdException("unexpected errorCode: $errorCode")
        }
    }

    /**
     * The exact inverse of decodeErrorBle: each enum value maps to a distinct code, so round trips
     * keep the value.
     */
    private fun encodeErrorBle(error: WintecErrorBle): Byte = when (error) {
        WintecErrorBle.RESERVE -> WintecProtocol.PARAM_MESSAGE_RESERVE
        WintecErrorBle.CHECKSUM -> WintecProtocol.PARAM_MESSAGE_CHECKSUM_ERROR
        WintecErrorBle.FORMAT -> WintecProtocol.PARAM_MESSAGE_FORMAT_ERROR
        WintecErrorBle.LOGIN_PWD -> WintecProtocol.PARAM_MESSAGE_LOGIN_PWD_ERROR
        WintecErrorBle.RANDOM_NUMBER -> WintecProtocol.PARAM_MESSAGE_RANDOM_NUMBER
        WintecErrorBle.TX_POWER -> WintecProtocol.PARAM_MESSAGE_TX_POWER_ERROR
        WintecErrorBle.PROGRAM_DATA -> WintecProtocol.PARAM_MESSAGE_PROGRAM_DATA_ERROR
    }
}

private const val TAG = "WintecCodec"
