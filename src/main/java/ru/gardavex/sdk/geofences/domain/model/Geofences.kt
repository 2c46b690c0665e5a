package ru.gardavex.sdk.geofences.domain.model

/**
 * Список геозон, доступный конкретному пользователю.
 *
 * @property geofences Доступные геозоны.
 * @property limit Ограничение количество геозон для конкретного пользователя.
 *
 */
data class Geofences(
    val limit: Int,
    val geofences: List<Geofence>
)
