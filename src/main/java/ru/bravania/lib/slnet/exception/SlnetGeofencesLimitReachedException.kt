/*
 * Raised for code 1100 with the server description.
 */
package ru.bravania.lib.slnet.exception

data class SlnetGeofencesLimitReachedException(val description: String) : SlnetException()
