/*
 * Internal throwable carrying an optional message about a negative component count.
 */
package ru.bravania.lib.std.lifecycle.android

internal class NegativeComponentCountException(message: String? = null) : Throwable(message)
