/*
 * Holds draft text and attachment strings, and empty builds a new instance on each access.
 */
package ru.bravania.sdk.feedback.domain.model

data class Draft(val text: String, val attachments: List<String>) {
    companion object {
        val empty: Draft get() = Draft(EMPTY, emptyList())
    }
}
