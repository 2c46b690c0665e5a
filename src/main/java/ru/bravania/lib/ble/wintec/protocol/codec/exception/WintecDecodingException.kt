/*
 * Sealed parent of the decoding exceptions, so callers can catch decoding failures separately from
 * WintecEncodingException.
 */
package ru.bravania.lib.ble.wintec.protocol.codec.exception

sealed class WintecDecodingException : WintecCodecException {

    constructor() : super()
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
