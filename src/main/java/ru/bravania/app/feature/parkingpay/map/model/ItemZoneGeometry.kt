/*
 * Sealed root for zone geometry, subclassed by ItemZoneGeometryEmpty and the start/end
 * ItemZoneGeometryImpl.
 */
package ru.bravania.app.feature.parkingpay.map.model

sealed class ItemZoneGeometry
