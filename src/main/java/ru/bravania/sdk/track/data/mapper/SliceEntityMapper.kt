/*
 * Converts between slice rows and slice descriptions; rows lack dates and descriptions lack a
 * section id, so callers supply them.
 */
package ru.bravania.sdk.track.data.mapper

import java.util.Date

import ru.bravania.sdk.track.data.db.SliceEntity
import ru.bravania.sdk.track.domain.model.SliceDescription

object SliceEntityMapper {

    fun mapToDomain(beginDate: Date, endDate: Date, list: List<SliceEntity>): List<SliceDescription> {
        // Every description gets the same dates, and id!! throws for a row with no id.
        return list.map { SliceDescription(it.id!!, beginDate, endDate, it.sliceVersion, it.sliceType) }
    }

    fun mapToEntity(sectionId: Long, list: List<SliceDescription>): List<SliceEntity> {
        return list.map { SliceEntity(it.id, it.version, it.type, sectionId) }
    }
}
