/*
 * Adapts the database-level TrackDao to the TrackDAO interface. Slice entities read for a date
 * range are turned into domain SliceDescription objects by SliceEntityMapper.
 */
package ru.bravania.sdk.track.data

import io.reactivex.Single
import java.util.Date
import ru.bravania.lib.slnet.model.track.Node
import ru.bravania.sdk.track.data.db.TrackDao
import ru.bravania.sdk.track.data.mapper.SliceEntityMapper
import ru.bravania.sdk.track.domain.model.Section
import ru.bravania.sdk.track.domain.model.SliceDescription

class TrackDAOImpl(
	private val delegate: TrackDao
) : TrackDAO {

	/**
	 * The mapper is given the requested begin and end dates as well as the entities read for that
	 * range.
	 */
	override fun getSlices(
		beginDate: Date,
		endDate: Date,
	): Single<List<SliceDescription>> =
		delegate
			.getSlices(beginDate, endDate)
			.map { entities ->
				SliceEntityMapper
					.mapToDomain(beginDate, endDate, entities)
			}

	override fun getSections(slice: List<SliceDescription>): Single<List<Section>> {
		TODO("not implemented")
	}

	override fun getNodes(section: Section): Single<List<Node>> {
		TODO("not implemented")
	}
}
