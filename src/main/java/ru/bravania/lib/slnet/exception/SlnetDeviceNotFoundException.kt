/*
 * Raised for code 409 with the server description.
 */
package ru.bravania.lib.slnet.exception

data class SlnetDeviceNotFoundException(val description: String) : SlnetException()
