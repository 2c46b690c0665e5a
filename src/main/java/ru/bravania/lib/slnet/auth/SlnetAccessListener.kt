/*
 * Callback pair for denial events; SlnetAccessAdapter forwards both but clears session data only
 * in onUnauthenticated.
 */
package ru.bravania.lib.slnet.auth

import ru.bravania.lib.slnet.exception.SlnetUnauthenticatedException
import ru.bravania.lib.slnet.exception.SlnetUnauthorizedException

interface SlnetAccessListener {

    fun onUnauthorized(reason: SlnetUnauthorizedException)

    fun onUnauthenticated(reason: SlnetUnauthenticatedException)
}
