package ru.bravania.lib.slnet.auth

import ru.bravania.lib.slnet.exception.SlnetUnauthenticatedException
import ru.bravania.lib.slnet.exception.SlnetUnauthorizedException

/**
 * Event emitted by SlnetAccessEmitter, pairing each kind of denial with its exception.
 */
sealed class SlnetAccessDenied

class SlnetUnauthorized(val reason: SlnetUnauthorizedException): SlnetAccessDenied()

class SlnetUnauthenticated(val reason: SlnetUnauthenticatedException): SlnetAccessDenied()
