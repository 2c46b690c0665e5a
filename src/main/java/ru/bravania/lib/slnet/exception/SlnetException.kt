/*
 * Sealed root of all library errors. As an IOException, it can be thrown through I/O call paths.
 */
package ru.bravania.lib.slnet.exception

import java.io.IOException

sealed class SlnetException : IOException()
