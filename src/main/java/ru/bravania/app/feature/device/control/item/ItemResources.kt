/*
 * Sealed root extended by the icon and vehicle resource branches, so a when over it can be
 * exhaustive.
 */
package ru.bravania.app.feature.device.control.item

sealed class ItemResources
