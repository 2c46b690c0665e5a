/*
 * Loads slice lists and tracks for a device by combining locally stored slices with the remote
 * track service. getSlices reads the local slices first and sends their ids and versions in the
 * remote request. getTrack tries local sections first and falls back to the remote track service
 * on error.
 */
package ru.bravania.sdk.track.data

import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.util.Date
import ru.bravania.lib.slnet.api.SlnetTrackService
import ru.bravania.lib.slnet.model.track.InputSlice
import ru.bravania.lib.slnet.model.track.SliceInfo
import ru.bravania.lib.slnet.model.track.SlicesRequest
import ru.bravania.lib.slnet.model.track.TracksRequest
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.sdk.track.domain.TrackRepository
import ru.bravania.sdk.track.domain.model.Section
import ru.bravania.sdk.track.domain.model.SliceDescription
import ru.bravania.sdk.track.domain.model.TrackSettings

class TrackRepositoryImpl(
	private val trackDao: TrackDAO,
	private val trackService: SlnetTrackService,
	private val scheduler: Scheduler
) : TrackRepository {

	/**
	 * Both calls block inside the flowable block. The local slices must be loaded before the
	 * request is built, and the block's result is the remote response's slicesInfo.
	 */
	override fun getSlices(
		deviceId: Long,
		since: Date,
		till: Date,
		trackSettings: TrackSettings
	): Flowable<List<SliceDescription>> =
		createFlowable {
			trackService.getSlices(
				deviceId,
				requestSlices(
					since,
					till,
					trackSettings,
					trackDao.getSlices(since, till).blockingGet()
				)
			).blockingGet().slicesInfo
		}

	/**
	 * Emits one collection and then completes. The fallback wraps all remote slices in one Section
	 * running from the earliest beginDate to the latest tillDate, so slices covering 10:00–11:00
	 * and 12:00–13:00 give 10:00–13:00. With an empty slices list minOf throws, and that error
	 * reaches the emitter.
	 */
	override fun getTrack(
		deviceId: Long,
		slices: List<SliceDescription>
	): Flowable<Collection<Section>> =
		createFlowable { emitter ->
			// Falls back to the remote track service when local sections fail
			trackDao.getSections(slices)
				.onErrorResumeNext { _: Throwable ->
					trackService.getTracks(
						deviceId,
						TracksRequest(
							slices = toInputSliceList(slices)
						)
					).map { response ->
						listOf(Section(slices.minOf { it.beginDate }, slices.maxOf { it.tillDate }, response.slices.orEmpty()))
					}
				}
				.subscribe({ emitter.onNext(it); emitter.onComplete() }, emitter::onError)
				.let(emitter::setDisposable)
		}

	/**
	 * Timestamps are epoch milliseconds from Date.time; the diff mode is always sent as "off".
	 */
	private fun requestSlices(
		since: Date,
		till: Date,
		trackSettings: TrackSettings,
		slices: List<SliceDescription>
	) =
		SlicesRequest(
			beginDate = since.time,
			endDate = till.time,
			shortParking = trackSettings.shortParking,
			longParking = trackSettings.longParking,
			sliceInfos = toSlicesList(slices),
			diffMode = SlicesRequest.DIFF_MODE_OFF
		)

	/**
	 * Keeps the input order, turning each slice into SliceInfo(id, version).
	 */
	private fun toSlicesList(
		slices: List<SliceDescription>
	): List<SliceInfo> =
		emptyList<SliceInfo>().toMutableList()
			.apply {
				for (slice in slices)
					add(SliceInfo(slice.id, slice.version))
			}

	/**
	 * Works like toSlicesList, except that ids are sent as strings and a fixed -1 is passed as the
	 * third argument.
	 */
	private fun toInputSliceList(
		slices: List<SliceDescription>
	): List<InputSlice> =
		emptyList<InputSlice>().toMutableList()
			.apply {
				for (slice in slices)
					add(InputSlice(slice.id.toString(), slice.version, -1))
			}
}
