package ru.bravania.app.feature.device.control.model

private const val TAG = "PersonalizationViewModel"

/**
 * This is the id of the placeholder settings value used before any device is applied.
 */
private const val NULL = -1L

/**
 * When compared with locale, a match enables englishLocale for devices that are not shared.
 */
private const val EN_LOCALE = "en"

/**
 * These are keys for the device and catalog subscriptions registered through add.
 */
private const val ID_DEVICE = 1
private const val ID_VEHICLES = 2
