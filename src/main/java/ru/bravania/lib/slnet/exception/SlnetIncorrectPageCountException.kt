/*
 * Parkomatica error raised for code 422 with its description.
 */
package ru.bravania.lib.slnet.exception

data class SlnetIncorrectPageCountException(val description: String) : SlnetParkomaticaException()
