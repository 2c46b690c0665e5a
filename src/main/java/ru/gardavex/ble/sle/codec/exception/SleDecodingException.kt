/*
 * Thrown when a packet cannot be decoded; each constructor forwards to SleCodecException.
 */
package ru.gardavex.ble.sle.codec.exception

class SleDecodingException : SleCodecException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
