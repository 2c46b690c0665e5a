/*
 * SlnetClientError throws it with the code and message of a 401 response.
 */
package ru.bravania.lib.slnet.exception

data class SlnetUnauthenticatedException(
    val code: Int,
    val description: String
) : SlnetException()
