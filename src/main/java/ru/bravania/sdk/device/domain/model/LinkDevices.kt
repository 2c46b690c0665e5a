package ru.bravania.sdk.device.domain.model

/**
 * Sealed base for the linked devices collection, letting a when cover each variant.
 */
sealed class LinkDevices
