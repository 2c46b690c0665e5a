/*
 * Parkomatica error raised for code 420 with its description.
 */
package ru.bravania.lib.slnet.exception

data class SlnetParkomaticaGeneralException(val description: String) : SlnetParkomaticaException()
