package ru.bravania.app.deeplink

private const val TAG = "DeeplinkViewModel"

/**
 * A primitive Long cannot be null, so -1 serves as this marker.
 */
private const val NULL = -1L

private const val ID_CHECK = 1
