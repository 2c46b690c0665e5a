/*
 * Private GeoJSON key and type names that match the geofence models' SerializedName values;
 * JvmName fixes the facade class name.
 */
@file:JvmName("GeofenceFeatureCollectionKt")

package ru.bravania.app.feature.device.map.model

private const val COLOR_KEY = "color"
private const val FEATURES_KEY = "features"
private const val FEATURE_COLLECTION_TYPE = "FeatureCollection"
private const val FEATURE_TYPE = "Feature"
private const val GEOMETRY_KEY = "geometry"
private const val PROPERTIES_KEY = "properties"
private const val TYPE_KEY = "type"
