/*
 * Raised for code 1005 with the server description.
 */
package ru.bravania.lib.slnet.exception

data class SlnetDeviceOfflineException(val description: String) : SlnetException()
