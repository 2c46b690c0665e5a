/*
 * Sealed base of the codec exceptions; every constructor forwards its arguments to Exception
 * unchanged.
 */
package ru.gardavex.ble.sle.codec.exception

sealed class SleCodecException : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
