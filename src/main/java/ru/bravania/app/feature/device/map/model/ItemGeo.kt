/*
 * Sealed device position, extended by ItemGeoDefined and ItemGeoNone.
 */
package ru.bravania.app.feature.device.map.model

sealed class ItemGeo
