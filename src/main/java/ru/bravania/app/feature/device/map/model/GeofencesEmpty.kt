/*
 * Singleton GeofencesData case that stands for having no geofences.
 */
package ru.bravania.app.feature.device.map.model

data object GeofencesEmpty : GeofencesData()
