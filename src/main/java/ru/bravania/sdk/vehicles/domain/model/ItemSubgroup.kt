/*
 * Holds a subgroup's path, id and title; Public.kt builds its preview URL from the path.
 */
package ru.bravania.sdk.vehicles.domain.model

data class ItemSubgroup(
    val path: String,
    val id: String,
    val title: String,
)
