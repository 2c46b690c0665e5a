/*
 * A sealed vehicle-resource branch of ItemResources, kept apart from the icon branch so that
 * matching is type-checked.
 */
package ru.bravania.app.device

sealed class ItemVehicleResources : ItemResources()
