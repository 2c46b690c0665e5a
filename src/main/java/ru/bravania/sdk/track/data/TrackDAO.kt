/*
 * Reads locally stored track data as Singles: slices for a date range, sections for a list of
 * slices, and nodes for one section.
 */
package ru.bravania.sdk.track.data

import io.reactivex.Single
import java.util.Date
import ru.bravania.lib.slnet.model.track.Node
import ru.bravania.sdk.track.domain.model.Section
import ru.bravania.sdk.track.domain.model.SliceDescription

interface TrackDAO {

	fun getSlices(
		beginDate: Date,
		endDate: Date,
	): Single<List<SliceDescription>>

	fun getSections(slice: List<SliceDescription>): Single<List<Section>>

	fun getNodes(section: Section): Single<List<Node>>
}
