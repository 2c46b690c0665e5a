package ru.bravania.app.feature.wizard.steps.bledevice.devices

/**
 * A Float literal, so it can be used directly in float arithmetic.
 */
private const val START_MARGIN = 16F
