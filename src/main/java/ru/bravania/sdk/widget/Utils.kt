/*
 * Builds icon URLs for widget commands and telemetry indicators by joining a base URL, a fixed
 * resource path, a key and a .png extension.
 */
package ru.bravania.sdk.widget

private const val COMMAND_RESOURCES_PATH = "android/widget"
private const val COMMAND_RESOURCES_EXT = ".png"
private const val TELEMETRY_RESOURCES_PATH = "indicators/android/widget"
private const val TELEMETRY_RESOURCES_EXT = ".png"
private const val TELEMETRY_RESOURCES_BASE_URL = "https://mbi.vendor.example"

/**
 * The parts are joined with no trimming, so for base B and key lock the result is
 * B/android/widget/lock.png.
 */
fun createCmdIconUri(baseUrl: String, key: String): String =
    "$baseUrl/$COMMAND_RESOURCES_PATH/$key$COMMAND_RESOURCES_EXT"

/**
 * Only telemetry icons have a default base, so callers may pass just the key.
 */
fun createTelemetryIconUri(
    baseUrl: String = TELEMETRY_RESOURCES_BASE_URL,
    key: String
): String =
    "$baseUrl/$TELEMETRY_RESOURCES_PATH/$key$TELEMETRY_RESOURCES_EXT"
