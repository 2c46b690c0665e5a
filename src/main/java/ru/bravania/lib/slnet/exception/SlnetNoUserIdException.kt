/*
 * Authorization error with no fields, used when no user id is stored locally.
 */
package ru.bravania.lib.slnet.exception

class SlnetNoUserIdException : SlnetAuthorizationException() {
    /**
     * A plain class gets no generated toString, so this supplies a readable one.
     */
    override fun toString(): String =
        "SlnetNoUserIdException(" +
        "description=No user id found locally, you need to call `SlnetAuthService.authenticate(..)` first" +
        ")"
}
