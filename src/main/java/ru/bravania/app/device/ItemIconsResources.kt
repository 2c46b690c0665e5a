/*
 * A sealed icon-resource branch of ItemResources, so that when-expressions over it can be checked
 * for exhaustiveness.
 */
package ru.bravania.app.device

sealed class ItemIconsResources : ItemResources()
