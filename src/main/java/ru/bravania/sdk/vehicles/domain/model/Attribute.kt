/*
 * Deprecated tree node in which each attribute nests a list of child attributes.
 */
package ru.bravania.sdk.vehicles.domain.model

@Deprecated("Use Product")
data class Attribute(
    val id: String,
    val title: String,
    val attributes: List<Attribute>
)
