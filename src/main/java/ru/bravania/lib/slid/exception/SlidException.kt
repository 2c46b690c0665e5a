/*
 * Abstract root of the Slid exception types, an IOException subtype whose four constructors pass
 * message and cause unchanged to it.
 */
package ru.bravania.lib.slid.exception

import java.io.IOException

/**
 * Base class of the Slid exceptions.
 */
abstract class SlidException : IOException {
    constructor() :
            super()

    constructor(message: String?) :
            super(message)

    constructor(message: String?, cause: Throwable?) :
            super(message, cause)

    constructor(cause: Throwable?) :
            super(cause)
}
