/*
 * Parkomatica error raised for code 430 with its description.
 */
package ru.bravania.lib.slnet.exception

data class SlnetHasDebtException(val description: String) : SlnetParkomaticaException()
