/*
 * Demo-mode error carrying only the server description.
 */
package ru.bravania.lib.slnet.exception

data class SlnetDemoException(val description: String) : SlnetException()
