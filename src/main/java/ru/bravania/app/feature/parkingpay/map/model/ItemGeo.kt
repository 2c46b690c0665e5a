/*
 * Sealed base for geographic areas, either empty or centred with a radius.
 */
package ru.bravania.app.feature.parkingpay.map.model

sealed class ItemGeo
