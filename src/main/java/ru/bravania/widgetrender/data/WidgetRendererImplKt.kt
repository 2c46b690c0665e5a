/*
 * Private constants for this package's renderer: a log tag, several image sizes, an image-loader
 * timeout in seconds, and alpha settings.
 */
package ru.bravania.widgetrender.data

private const val TAG = "WidgetRendererImpl"
private const val VEHICLE_IMAGE_SIZE = 320
private const val CMD_BUTTON_IMAGE_SIZE = 128
private const val TELEMETRY_INDICATOR_IMAGE_SIZE = 96
private const val ICON_IMAGE_SIZE = 100
private const val IMAGE_LOADER_TIMEOUT_IN_SECONDS = 5L
private const val SET_ALPHA_METHOD_NAME = "setAlpha"
private const val DRAWABLE_MAX_ALPHA = 255
