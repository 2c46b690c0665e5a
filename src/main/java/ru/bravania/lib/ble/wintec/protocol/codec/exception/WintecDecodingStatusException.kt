/*
 * Decoding exception built either from a message or from a wrapped cause, never from both.
 */
package ru.bravania.lib.ble.wintec.protocol.codec.exception

class WintecDecodingStatusException : WintecDecodingException {

    constructor(message: String) : super(message = message)
    constructor(e: Throwable) : super(cause = e)
}
