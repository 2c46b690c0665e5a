/*
 * Abstract parent of the SLID response errors, whose four constructors pass message and cause
 * straight to SlidException.
 */
package ru.bravania.lib.slid.exception

abstract class SlidResponseException : SlidException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
