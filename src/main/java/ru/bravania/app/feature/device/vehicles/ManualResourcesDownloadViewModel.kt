/*
 * Drives a screen that downloads vehicle and icon resources for the selected device and reports
 * progress to the UI. On creation it waits for the first selected device, stores its id and starts
 * the download. The download stream then updates progress and downloadStatus on the UI scheduler.
 * The retry and back handlers work from that stored id and return early while it is unset; the
 * stop handler works from the current status. Back checks whether the resources are already
 * present and fires onFinish or onStopLoading; OK always fires onFinish.
 */
package ru.bravania.app.feature.device.vehicles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor
import ru.bravania.sdk.vehicles.domain.model.IconDownloadStatusFinished
import ru.bravania.sdk.vehicles.domain.model.IconDownloadStatusProgress
import ru.bravania.sdk.vehicles.domain.model.IconDownloadStatusSkipped
import ru.bravania.sdk.vehicles.domain.model.VehicleDownloadStatusProgress

private const val TAG = "ManualResourcesDownloadViewModel"

private const val ID_DEVICE_STATE = 1
private const val ID_DOWNLOAD_RESOURCES = 2
private const val ID_CHECK_RESOURCES_DOWNLOADED = 3

private const val DEFAULT_PROGRESS_VALUE = 0

class ManualResourcesDownloadViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val vehiclesInteractor: VehiclesInteractor,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val progressInternal = MutableLiveData<Int>().apply { value = DEFAULT_PROGRESS_VALUE }
    /**
     * Starts at IDLE, so the binding adapters show empty text and a hidden icon until the first
     * download event arrives.
     */
    private val downloadStatusInternal = MutableLiveData<ItemDownloadStatus>().apply { value = ItemDownloadStatus.IDLE }
    /**
     * Set once, when the first selected device arrives. onRetryClick and onBackPressed return
     * early while it is null.
     */
    private val deviceIdInternal = MutableLiveData<Long>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val progress: LiveData<Int> = progressInternal
    val downloadStatus: LiveData<ItemDownloadStatus> = downloadStatusInternal

    val onStopLoading = SingleLiveEvent<Unit>()
    val onFinish = SingleLiveEvent<Unit>()

    init {
        observeDeviceState()
    }

    private fun observeDeviceState() {
        val disposable =
            deviceInteractor
                .state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { it.device.id }
                .take(1)
                .singleOrError()
                .observeOn(uiScheduler)
                .subscribeBy(
                    onSuccess = {
                        deviceIdInternal.value = it
                        downloadResources(it)
                    },
                )
        add(ID_DEVICE_STATE, disposable)
    }

    private fun downloadResources(deviceId: Long) {
        val disposable = vehiclesInteractor
            .downloadResources(deviceId)
            .observeOn(uiScheduler)
            .subscribe({ item ->
                when (item) {
                    is VehicleDownloadStatusProgress -> {
                        progressInternal.value = item.value
                        downloadStatusInternal.value = ItemDownloadStatus.DOWNLOADING_VEHICLE
                    }
                    is IconDownloadStatusProgress -> {
                        progressInternal.value = item.value
                        downloadStatusInternal.value = ItemDownloadStatus.DOWNLOADING_ICONS
                    }
                    is IconDownloadStatusFinished,
                    is IconDownloadStatusSkipped,
                    -> downloadStatusInternal.value = ItemDownloadStatus.DOWNLOADED
                    else -> Unit
                }
            }, {
                // Any error in the stream ends in ERROR, which shows the failure text and icon and
                // lets onStop finish the screen. Progress keeps its last value.
                downloadStatusInternal.value = ItemDownloadStatus.ERROR
            })
        add(ID_DOWNLOAD_RESOURCES, disposable)
    }

    fun onRetryClick() {
        // Starts a new download subscription for the stored device without resetting progress or
        // status first.
        val deviceId = deviceIdInternal.value ?: return
        downloadResources(deviceId)
    }

    fun onBackPressed() {
        val deviceId = deviceIdInternal.value ?: return
        val disposable = vehiclesInteractor
            .areResourcesDownloaded(deviceId)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                if (it) onFinish.call() else onStopLoading.call()
            }, {
                SLog.e(TAG, "[onBackPressed] failed: %s", it)
            })
        add(ID_CHECK_RESOURCES_DOWNLOADED, disposable)
    }

    fun onOkClick() = onFinish.call()

    fun onStop() {
        // Stopping closes the screen only once the download has ended, as either DOWNLOADED or
        // ERROR. While the status is idle or still downloading, nothing happens.
        when (downloadStatusInternal.value) {
            ItemDownloadStatus.DOWNLOADED,
            ItemDownloadStatus.ERROR,
            -> onFinish.call()
            else -> Unit
        }
    }
}
