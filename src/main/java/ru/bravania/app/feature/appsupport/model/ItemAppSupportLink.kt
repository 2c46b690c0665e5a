/*
 * Describes one support list entry: its texts, icon, visibility, enabled state and the action it
 * runs.
 */
package ru.bravania.app.feature.appsupport.model

data class ItemAppSupportLink(
    val title: ItemTitle,
    val description: ItemDescription,
    val icon: ItemIcon,
    val visible: Boolean,
    val enabled: Boolean,
    val action: ItemAction
)
