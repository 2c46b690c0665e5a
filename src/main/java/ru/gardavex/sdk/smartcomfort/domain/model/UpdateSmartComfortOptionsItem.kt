package ru.gardavex.sdk.smartcomfort.domain.model

/**
 * Опции, которые должны быть использованы.
 */

data class UpdateSmartComfortOptionsItem(
    val smartComfortOptions: List<UpdateSmartComfortOptionItem>,
)
