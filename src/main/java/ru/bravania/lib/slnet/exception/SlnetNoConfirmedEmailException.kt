/*
 * Raised for code 500 when the text matches ErrorMessage.
 */
package ru.bravania.lib.slnet.exception

data class SlnetNoConfirmedEmailException(val description: String) : SlnetException()
