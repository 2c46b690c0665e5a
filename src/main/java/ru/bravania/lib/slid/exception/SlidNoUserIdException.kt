package ru.bravania.lib.slid.exception

/**
 * Exception thrown if you are trying to call request before login
 */
class SlidNoUserIdException : SlidException() {
    /**
     * The hint appears only here; the superclass constructor receives no message.
     */
    override fun toString(): String = "SlidNoUserIdException(description=${"No user id found locally, you need to call `SlidLoginService.login..(..)` first"})"
}
