package ru.bravania.sdk.device.domain

/**
 * Milliseconds, so 15_000L is fifteen seconds.
 */
private const val SET_ADDRESS_TIMEOUT_MS = 15_000L
