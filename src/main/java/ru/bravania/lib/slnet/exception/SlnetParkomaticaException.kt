/*
 * Sealed subgroup so callers can catch its subclasses together.
 */
package ru.bravania.lib.slnet.exception

sealed class SlnetParkomaticaException : SlnetException()
