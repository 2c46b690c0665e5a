/*
 * Sealed root for Wintec codec exceptions; its direct subclasses must be declared in this package
 * and module.
 */
package ru.bravania.lib.ble.wintec.protocol.codec.exception

sealed class WintecCodecException : Exception {

    constructor() : super()
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
