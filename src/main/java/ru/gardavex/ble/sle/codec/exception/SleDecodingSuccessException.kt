/*
 * A subtype of the sealed SleCodecException; its four constructors pass their arguments to the
 * base unchanged.
 */
package ru.gardavex.ble.sle.codec.exception

class SleDecodingSuccessException : SleCodecException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
