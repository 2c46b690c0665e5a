/*
 * A sealed base, so subclasses live in this module and package, and a `when` over it can cover
 * every case.
 */
package ru.bravania.lib.slid.exception

sealed class SlidUserException(message: String) : SlidResponseException(message)
