/*
 * Access-denied result holding the unauthorized exception that caused the denial.
 */
package ru.bravania.lib.slnet.auth

import ru.bravania.lib.slnet.exception.SlnetUnauthorizedException

data class SlnetUnauthorized(
        val reason: SlnetUnauthorizedException
) : SlnetAccessDenied()
