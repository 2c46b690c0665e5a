package ru.bravania.app.feature.parkingpay.map

private const val TAG = "ParkingPayMapFragment"
private const val EMPTY = ""

// map sources and layers
private const val CAR_MARKER_SOURCE = "car_marker_source"
private const val CAR_MARKER_LAYER = "car_marker_layer"
private const val CAR_MARKER_ICON = "car_marker_icon"
private const val CAR_MARKER_LBS_ICON = "car_marker_lbs_icon"
private const val CIRCLE_SOURCE = "circle-source"
private const val CIRCLE_LAYER = "circle-layer"
private const val CIRCLE_LAYER_LINE = "circle-layer-line"
/**
 * Feature property keys; they must match the property names set on the features that the layers
 * read.
 */
private const val PROPERTY_ZONE_ID = "id"

private const val PARKING_ZONE_PRICE_SOURCE = "parking-zone-price-source"
private const val PARKING_ZONE_PRICE_LAYER = "parking-zone-price-layer"
private const val PARKING_ZONE_PRICE_ICON = "parking-zone-price-icon"
private const val PARKING_SELECTED_ZONE_PRICE_SOURCE = "parking-selected-zone-price-source"
private const val PARKING_SELECTED_ZONE_PRICE_LAYER = "parking-selected-zone-price-layer"
private const val PARKING_SELECTED_ZONE_PRICE_ICON = "parking-selected-zone-price-icon"
private const val PARKING_ZONE_UNAVAILABLE_ICON = "parking-zone_unavailable-icon"
private const val PARKING_ZONE_FOR_DISABLED_LAYER = "parking-zone-for-disabled-layer"
private const val PARKING_ZONE_FOR_DISABLED_ICON = "parking-zone-for-disabled-icon"
private const val PROPERTY_IMAGE = "image"

//map markers constants
private const val FOR_DISABLED_KEY = "for_disabled"
private const val ADDRESS_KEY = "address"

private const val CIRCLE_STROKE_WIDTH = 3.0f

private const val DEFAULT_PADDING = 0.0
/**
 * Fractions, not percents: 0.5 is half and 0.75 is three quarters.
 */
private const val ZONE_SELECTED_BOTTOM_SHEET_HEIGHT_PERCENT = 0.5
private const val SESSION_IN_PROGRESS_BOTTOM_SHEET_HEIGHT_PERCENT = 0.75

/**
 * When the camera is out of this zoom level range, then zone price is not shown.
 */
const val PARKING_ZONE_PRICE_MIN_ZOOM = 15f // TODO move this to settings!
