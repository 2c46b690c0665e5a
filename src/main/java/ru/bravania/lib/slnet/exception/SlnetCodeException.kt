/*
 * Generic coded error keeping the server code, its text and an optional cause.
 */
package ru.bravania.lib.slnet.exception

data class SlnetCodeException(
    val code: Int,
    val description: String,
    val error: Throwable? = null
) : SlnetException()
