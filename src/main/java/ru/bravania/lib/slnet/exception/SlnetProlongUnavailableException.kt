/*
 * Data-class exception holding only a description, a SlnetParkomaticaException subtype.
 */
package ru.bravania.lib.slnet.exception

data class SlnetProlongUnavailableException(val description: String) : SlnetParkomaticaException()
