/*
 * SlnetClientError throws it with the code and message of a 403 response.
 */
package ru.bravania.lib.slnet.exception

data class SlnetUnauthorizedException(
    val code: Int,
    val description: String
) : SlnetAuthorizationException()
