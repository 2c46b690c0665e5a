package ru.bravania.sdk.track.domain.model

import java.util.Date

import ru.bravania.lib.slnet.model.track.Slice

/** Секция из пути точек
 * @param beginDate дата начала секции
 * @param endDate дата конца секции
 * @param slices путь, с которого состоит секция
 */
data class Section(val beginDate: Date, val endDate: Date, val slices: List<Slice>)
