/*
 * Immutable pair of a numeric step id and a URL.
 */
package ru.bravania.app.onboarding.model

data class ItemStep(
    val id: Int,
    val url: String
)
