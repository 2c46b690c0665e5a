/*
 * Reports how much space the app's stored data and caches take, and clears them on request. Three
 * size queries are zipped, converted to megabytes and, on the UI scheduler, combined with the
 * image cache size into the ItemDataSize behind dataSize. Each clear action merges several
 * interactors' clear operations and holds inProgress true while they run. On success it fires its
 * one-shot event and then queries the sizes again.
 */
package ru.bravania.app.feature.appsettings.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.app.util.ImageUtils
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.charts.domain.ChartsInteractor
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.tracksupport.domain.TrackInteractor
import ru.bravania.sdk.vision.domain.VisionInteractor

class CacheDataViewModel constructor(
    private val trackInteractor: TrackInteractor,
    private val historyInteractor: HistoryInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val remindersInteractor: RemindersInteractor,
    private val chartsInteractor: ChartsInteractor,
    private val visionInteractor: VisionInteractor,
    private val imageUtils: ImageUtils,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

	/**
	 * Starts as false so observers see an idle state before any clear is started.
	 */
	private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
	/**
	 * В процессе отчистки
	 */
	val inProgress: LiveData<Boolean> = inProgressInternal

    /**
     * Observers receive no value until the first size query succeeds; if it fails, no value is
     * set.
     */
    private val dataSizeInternal = MutableLiveData<ItemDataSize>()
	/**
	 * Размер БД и кеша
	 */
	val dataSize: LiveData<ItemDataSize> = dataSizeInternal

	/**
	 * Событие отчистки БД
	 */
	val onClearDatabaseEvent = SingleLiveEvent<Void>()

	/**
	 * Событие отчистки кеша
	 */
	val onClearCacheEvent = SingleLiveEvent<Void>()

	/**
	 * Sizes are requested as soon as the view model is built, so the screen needs no separate call
	 * for the first value.
	 */
	init {
		updateDataSize()
	}

	fun updateDataSize() {
		// zip emits only when all three size queries succeed. A failure in any of them goes
		// straight to the error callback, and dataSize keeps its previous value.
		add(ID_GET_DATA_SIZE, Single.zip(
				appSettingsInteractor.getCacheSize(),
				appSettingsInteractor.getDatabaseSize(),
                visionInteractor.getCacheSize(),
				{ cacheSize, databaseSize, visionCacheSize -> Triple(cacheSize, databaseSize, visionCacheSize) }
		)
				.observeOn(uiScheduler)
				.map { mapToMb(it.first, it.second, it.third) }
				.subscribe(
						{
							val (cacheSize, databaseSize, visionCacheSize) = it
							// Read here on the UI scheduler thread, outside the zipped queries,
							// and converted with the same divisor as the other sizes.
							val frescoCleanSize = imageUtils.getCacheSize() / BYTES_IN_MEGABYTE
                            SLog.v(TAG, "[updateDataSize] db = %s, cache = %s, vision = %s, fresco cache = %s",
                                databaseSize, cacheSize, visionCacheSize, frescoCleanSize)
                            // The second value folds three caches into one figure: for example,
                            // 2.0 MB app cache plus 1.5 MB image cache plus 0.5 MB vision cache
                            // gives 4.0 MB.
                            dataSizeInternal.value = ItemDataSize(databaseSize, cacheSize + frescoCleanSize + visionCacheSize)
						},
						{
                            SLog.e(TAG, "[updateDataSize] failed: %s", it)
						}
				))
	}

	fun onClearDatabaseConfirmation() {
		// The clears are merged so they run together, and the first error reaches the error
		// callback. doOnSubscribe sits after observeOn, so it runs on the subscribing thread, and
		// LiveData's value setter requires that thread to be the main one.
		add(ID_CLEAR_DATABASE, historyInteractor.clear()
				.mergeWith(trackInteractor.clear())
				.mergeWith(remindersInteractor.clear())
				.mergeWith(chartsInteractor.clear())
                .mergeWith(visionInteractor.clear())
				.observeOn(uiScheduler)
				.doOnSubscribe { inProgressInternal.value = true }
				.doFinally { inProgressInternal.value = false }
				.subscribe(
						{
                            SLog.v(TAG, "[onClearDatabaseConfirmation] complete")
							onClearDatabaseEvent.call()
							// Refreshes the sizes so the screen shows the emptied storage.
							updateDataSize()
						},
						{
                            it.printStackTrace()
							SLog.e(TAG, "[onClearDatabaseConfirmation] error ", it)
						}
				))
	}

	fun onClearCacheConfirmation() {
		add(ID_CLEAR_CACHE, appSettingsInteractor.clearCache()
				.mergeWith(imageUtils.clearCache())
                .mergeWith(visionInteractor.clearCache())
				.observeOn(uiScheduler)
				.doOnSubscribe { inProgressInternal.value = true }
				.doFinally { inProgressInternal.value = false }
				.subscribe(
						{
                            SLog.v(TAG, "[onClearCacheConfirmation] complete")
							onClearCacheEvent.call()
							updateDataSize()
						},
						{
                            SLog.e(TAG, "[onClearCacheConfirmation] error ", it)
						}
				))
	}

    /**
     * Divides each byte count by a Double, so results keep fractions: 5,242,880 bytes becomes 5.0
     * and 1,572,864 becomes 1.5.
     */
    private fun mapToMb(cacheSize: Long, databaseSize: Long, visionCacheSize: Long): Triple<Double, Double, Double> {
        return Triple(
                cacheSize / BYTES_IN_MEGABYTE,
                databaseSize / BYTES_IN_MEGABYTE,
                visionCacheSize / BYTES_IN_MEGABYTE
        )
    }
}

private const val TAG = "CacheDataViewModel"

private const val ID_GET_DATA_SIZE = 1
private const val ID_CLEAR_DATABASE = 2
private const val ID_CLEAR_CACHE = 3

private const val BYTES_IN_MEGABYTE = 1024.0 * 1024.0
