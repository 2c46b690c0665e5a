/*
 * Exception carrying a form map, with the whole map embedded in its "Invalid form" message.
 */
package ru.bravania.lib.slid.exception

data class SlidLastContactException(
    val form: Map<String, List<String>>
) : SlidResponseException("Invalid form: $form")
