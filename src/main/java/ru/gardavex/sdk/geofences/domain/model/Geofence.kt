package ru.gardavex.sdk.geofences.domain.model

import com.google.gson.JsonObject

/**
 * Геозона.
 *
 * @property center Центр геозоны.
 * @property color Цвет геозоны.
 * @property deviceId Идентификатор устройства, к которому привязана геозона.
 * @property enabled Признак активности геозоны.
 * @property geometry Геометрия геозоны.
 * @property hash Хеш геозоны.
 * @property id Идентификатор геозоны.
 * @property radius Радиус геозоны.
 * @property title Название геозоны.
 *
 */
data class Geofence(

    val id: String,
    val deviceId: Long,
    val hash: String?,
    val title: String,
    val geometry: JsonObject,
    val center: Coordinates,
    val radius: Int,
    val color: String,
    val enabled: Boolean
)
