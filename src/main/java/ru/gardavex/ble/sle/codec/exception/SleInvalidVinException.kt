/*
 * VinCodec.decode reports this, without throwing it, when a VIN fails validation; the constructors
 * forward to the base.
 */
package ru.gardavex.ble.sle.codec.exception

class SleInvalidVinException : SleCodecException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
