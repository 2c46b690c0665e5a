package ru.bravania.sdk.track.domain.model

import java.util.Date

import ru.bravania.lib.slnet.model.track.Slice

/** Описание маршрута
 * @param id идентификатор маршрута
 * @param beginDate дата начала маршрута
 * @param tillDate дата конца маршрута
 * @param version версия маршрута
 */
data class SliceDescription(
    val id: Long,
    val beginDate: Date,
    val tillDate: Date,
    val version: Int,
    val type: Slice.Type
)
