/*
 * Builds WintecPacket values with a fixed command byte for each message kind. Overloads without an
 * id draw a random one from Random.nextByte, while overloads taking an id reuse it, so a packet
 * can carry the id of the message it belongs to. Builders that share a cmd differ only in
 * parameter or body; for example, the three 0x60 builders use parameter 0x00, 0x01 and 0x02.
 */
package ru.bravania.lib.ble.wintec.protocol.codec

import kotlin.random.Random

import ru.bravania.lib.ble.wintec.protocol.model.BodyEmpty
import ru.bravania.lib.ble.wintec.protocol.model.BodyRandom
import ru.bravania.lib.ble.wintec.protocol.model.BodyValueDistinct
import ru.bravania.lib.ble.wintec.protocol.model.BodyValueHidden
import ru.bravania.lib.ble.wintec.protocol.model.Body
import ru.bravania.lib.ble.wintec.protocol.model.WintecPacket
import ru.bravania.lib.std.kotlin.nextByte

object PacketFactory {
    fun createDebug(parameter: Byte): WintecPacket =
        WintecPacket(
            id = Random.nextByte(),
            cmd = 0x01,
            parameter = parameter,
            body = BodyEmpty()
        )

    /**
     * The parameter 0xFF.toByte() is the byte -1, and the same value fills the parameter of the
     * car status, control and ping-pong packets.
     */
    fun createAck(id: Byte): WintecPacket =
        WintecPacket(
            id = id,
            cmd = 0x02,
            parameter = 0xFF.toByte(),
            body = BodyRandom()
        )

    fun createError(errorCode: Byte): WintecPacket =
        WintecPacket(
            id = Random.nextByte(),
            cmd = 0x03,
            parameter = errorCode,
            body = BodyEmpty()
        )

    /**
     * Builds the same packet as the other createError, but with a caller-chosen id instead of a
     * random one.
     */
    fun createError(id: Byte, errorCode: Byte): WintecPacket =
        WintecPacket(
            id = id,
            cmd = 0x03,
            parameter = errorCode,
            body = BodyEmpty()
        )

    fun createCarStatus(): WintecPacket =
        WintecPacket(
            id = Random.nextByte(),
            cmd = 0x20,
            parameter = 0xFF.toByte(),
            body = BodyEmpty()
        )

    fun createCarStatus(id: Byte): WintecPacket =
        WintecPacket(
            id = id,
            cmd = 0x20,
            parameter = 0xFF.toByte(),
            body = BodyEmpty()
        )

    fun createControl(control: Byte): WintecPacket =
        WintecPacket(
            id = Random.nextByte(),
            cmd = 0x30,
            parameter = 0xFF.toByte(),
            body = BodyValueDistinct(control)
        )

    fun createControl(id: Byte, control: Byte): WintecPacket =
        WintecPacket(
            id = id,
            cmd = 0x30,
            parameter = 0xFF.toByte(),
            body = BodyValueDistinct(control)
        )

    /**
     * Shares cmd 0x31 and parameter 0x01 with createSlaveTagRequest. Only the hidden body value
     * differs: it is fixed at 0x71 here and taken from delaySec there.
     */
    fun createSlaveTagResponse(id: Byte): WintecPacket =
        WintecPacket(
            id = id,
            cmd = 0x31,
            parameter = 0x01,
            body = BodyValueHidden(0x71)
        )

    fun createSlaveTagRequest(
        id: Byte,
        delaySec: Byte
    ) = WintecPacket(
        id = id,
        cmd = 0x31,
        parameter = 0x01,
        body = BodyValueHidden(delaySec)
    )

    /**
     * The level goes into the parameter byte, not the body, and the body is a BodyRandom.
     */
    fun createTxPower(txPowerLevel: Byte): WintecPacket =
        WintecPacket(
            id = Random.nextByte(),
            cmd = 0x40,
            parameter = txPowerLevel,
            body = BodyRandom()
        )

    fun createTxPower(id: Byte, txPowerLevel: Byte): WintecPacket =
        WintecPacket(
            id = id,
            cmd = 0x40,
            parameter = txPowerLevel,
            body = BodyRandom()
        )

    fun createPingPong(id: Byte): WintecPacket =
        WintecPacket(
            id = id,
            cmd = 0x50,
            parameter = 0xFF.toByte(),
            body = BodyEmpty()
        )

    /**
     * Uses the caller's body as is, whereas the overload below that takes an id sends a BodyRandom
     * body.
     */
    fun createSettingInfoRequest(info: Body): WintecPacket =
        WintecPacket(
            id = Random.nextByte(),
            cmd = 0x60,
            parameter = 0x00,
            body = info
        )

    fun createSettingInfoRequest(id: Byte): WintecPacket =
        WintecPacket(
            id = id,
            cmd = 0x60,
            parameter = 0x00,
            body = BodyRandom()
        )

    fun createSettingInfoResponse(id: Byte, info: Body): WintecPacket =
        WintecPacket(
            id = id,
            cmd = 0x60,
            parameter = 0x01,
            body = info
        )

    fun createSettingInfoUpdate(id: Byte, info: Body): WintecPacket =
        WintecPacket(
            id = id,
            cmd = 0x60,
            parameter = 0x02,
            body = info
        )
}
