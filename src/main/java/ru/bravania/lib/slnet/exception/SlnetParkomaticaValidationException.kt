/*
 * Parkomatica error raised for code 421 with its description.
 */
package ru.bravania.lib.slnet.exception

data class SlnetParkomaticaValidationException(val description: String) : SlnetParkomaticaException()
