/*
 * Sealed group of authorization failures under SlnetException.
 */
package ru.bravania.lib.slnet.exception

sealed class SlnetAuthorizationException : SlnetException()
