/*
 * Parkomatica error raised for code 432 with its description.
 */
package ru.bravania.lib.slnet.exception

data class SlnetEarlyFinishUnavailableException(val description: String) : SlnetParkomaticaException()
