package ru.bravania.sdk.wearengine.domain.model

/**
 * Конфигурация для SDK часов
 */
data class WatchConfiguration(
    val available: Boolean,
    val smartWearablePackageName: String,
    val smartWearableFingerPrint: String,
    val liteWearablePackageName: String,
    val liteWearableFingerPrint: String
)
