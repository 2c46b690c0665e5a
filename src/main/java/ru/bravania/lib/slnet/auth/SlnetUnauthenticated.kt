/*
 * Access-denied result carrying the unauthenticated exception that caused it.
 */
package ru.bravania.lib.slnet.auth

import ru.bravania.lib.slnet.exception.SlnetUnauthenticatedException

data class SlnetUnauthenticated(
        val reason: SlnetUnauthenticatedException
) : SlnetAccessDenied()
