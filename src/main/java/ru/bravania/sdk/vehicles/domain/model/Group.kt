/*
 * Internal tree node extending Item: passes parent and path up and holds child items.
 */
package ru.bravania.sdk.vehicles.domain.model

internal data class Group(
    override val parent: String?,
    override val path: String,
    val id: String,
    val title: String,
    val items: List<Item>
) : Item(parent, path)
