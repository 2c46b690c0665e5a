package ru.bravania.lib.ble.wintec.protocol.codec

import ru.bravania.lib.ble.wintec.protocol.codec.exception.WintecDecodingException
import ru.bravania.lib.ble.wintec.protocol.codec.exception.WintecEncodingException
import ru.bravania.lib.ble.wintec.protocol.model.WintecPacket
import ru.bravania.lib.ble.wintec.protocol.model.WintecTyped

/**
 * Interface which provides API for transformation between raw data and models used by application.
 * This is a "low-level" processing without any sort of processing, only transformation.
 */
interface WintecCodec {

    /**
     * Encodes model of application to be transferred to device.
     *
     * @param typed Typed model of application.
     * @return the encoded [WintecPacket]
     *
     * @throws WintecEncodingException If the model cannot be encoded.
     */
    @Throws(WintecEncodingException::class)
    fun encode(typed: WintecTyped): WintecPacket

    /**
     * Decodes packet received from device interpreting it as one of WintecMessage.
     *
     * @param packet The packet to be decoded.
     * @return the decoded model of the packet
     *
     * @throws WintecDecodingException If the packet cannot be decoded.
     */
    @Throws(WintecDecodingException::class)
    fun decode(packet: WintecPacket): WintecTyped
}
