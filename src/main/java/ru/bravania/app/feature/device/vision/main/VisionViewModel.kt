/*
 * Drives a device camera-view screen by turning the selected device's state into LiveData for the
 * camera list, vision status, telemetry indicators, mode and name, and by passing player callbacks
 * on as playing, loading, video-size and error LiveData. Construction starts three Rx
 * subscriptions and installs the player listener, so the screen only observes. The selected
 * ItemCamera in cameraItems links the list to playback: onCameraItemClick moves the selection and
 * resets the player, and loadStream builds a media source from the selected item's URL. onPause
 * stops the player unless the configuration is changing, and onCleared releases it.
 */
package ru.bravania.app.feature.device.vision.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.device.control.item.ItemTelemetry
import ru.bravania.app.feature.device.control.item.ItemTelemetryImmutable
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.settings.indicators.IndicatorsMapper
import ru.bravania.app.feature.device.vision.main.model.ItemVisionName
import ru.bravania.app.feature.device.vision.main.model.ItemVisionNameDefined
import ru.bravania.app.feature.device.vision.main.model.ItemVisionNameUndefined
import ru.bravania.app.feature.device.vision.model.ItemCamera
import ru.bravania.app.feature.device.vision.model.ItemVisionMode
import ru.bravania.app.feature.device.vision.model.ItemVisionStatus
import ru.bravania.app.util.OrientationManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.player.ItemVideoSize
import ru.bravania.lib.player.ItemVideoSizeEmpty
import ru.bravania.lib.player.PlayerListener
import ru.bravania.lib.player.PlayerManager
import ru.bravania.lib.player.PlayerMediaSourceFactory
import ru.bravania.lib.player.PlaylistResetException
import ru.bravania.lib.player.UnknownPlayerException
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.SatelliteCountImpl
import ru.bravania.sdk.device.domain.model.SignalLevelImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.VisionImpl

private const val TAG = "VisionViewModel"

/**
 * playerManager is public so the view can attach it for rendering, while every playback command
 * from the screen goes through the methods below.
 */
class VisionViewModel(
    val playerManager: PlayerManager,
    private val playerMediaSourceFactory: PlayerMediaSourceFactory,
    private val deviceInteractor: DeviceInteractor,
    private val orientationManager: OrientationManager,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Holds one ItemCamera per stream URL; the builder and onCameraItemClick choose the selected
     * item by index or id, and loadStream plays whichever item is marked selected.
     */
    private val cameraItemsInternal = MutableLiveData<List<ItemCamera>>(emptyList())
    private val cameraItemsVisibleInternal = MutableLiveData(false)
    private val visionStatusInternal = MutableLiveData(ItemVisionStatus.UNKNOWN)
    private val isLoadingInternal = MutableLiveData(false)
    private val isPlayingInternal = MutableLiveData(false)
    private val videoSizeInternal = MutableLiveData<ItemVideoSize>(ItemVideoSizeEmpty)
    private val inFullScreenModeInternal = MutableLiveData(false)
    private val visionModeInternal = MutableLiveData(ItemVisionMode.UNKNOWN)
    /**
     * PlayerErrorEmpty means no error to show; loadStream puts it back before every new attempt.
     */
    private val playerErrorInternal = MutableLiveData<PlayerError>(PlayerErrorEmpty)
    private val indicatorsInternal = MutableLiveData<List<ItemTelemetry>>(emptyList())
    private val nameInternal = MutableLiveData<ItemVisionName>(ItemVisionNameUndefined)

    val cameraItems: LiveData<List<ItemCamera>> = cameraItemsInternal
    val cameraItemsVisible: LiveData<Boolean> = cameraItemsVisibleInternal
    val visionStatus: LiveData<ItemVisionStatus> = visionStatusInternal
    val isLoading: LiveData<Boolean> = isLoadingInternal
    val isPlaying: LiveData<Boolean> = isPlayingInternal
    val videoSize: LiveData<ItemVideoSize> = videoSizeInternal
    val inFullScreenMode: LiveData<Boolean> = inFullScreenModeInternal
    val visionMode: LiveData<ItemVisionMode> = visionModeInternal
    val playerError: LiveData<PlayerError> = playerErrorInternal
    val indicators: LiveData<List<ItemTelemetry>> = indicatorsInternal
    val name: LiveData<ItemVisionName> = nameInternal

    /**
     * One-shot event, so an orientation request reaches the view once and is not replayed to a new
     * observer.
     */
    val onTargetOrientationChanged = SingleLiveEvent<Int>()

    /**
     * Work starts in the constructor, and each stream hops to uiScheduler before it writes to
     * LiveData.
     */
    init {
        observeVisionInfo()
        observeOrientation()
        observeVisionMode()
        setPlayerListener()
    }

    private fun setPlayerListener() {
        playerManager.setListener(object : PlayerListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                isPlayingInternal.setDistinctValue(isPlaying)
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                isLoadingInternal.setDistinctValue(isLoading)
            }

            override fun onVideoSizeChanged(videoSize: ItemVideoSize) {
                videoSizeInternal.setDistinctValue(videoSize)
            }

            // A PlaylistResetException reloads the selected stream from scratch, and an
            // UnknownPlayerException is shown through its toString text; any other Throwable is
            // ignored.
            override fun onError(e: Throwable) {
                when (e) {
                    is PlaylistResetException -> loadStream()
                    is UnknownPlayerException -> playerErrorInternal.setDistinctValue(PlayerErrorImpl(e.toString()))
                }
            }
        })
    }

    private fun observeVisionMode() {
        // Unlike observeVisionInfo, this stream is not deduplicated, so every StateSelected
        // emission recomputes the mode.
        val disposable = deviceInteractor.state
            .ofType(StateSelected::class.java)
            .observeOn(uiScheduler)
            .subscribe {
                if (it != null) {
                    val visionModel = it.device.vision

                    // The mode is STANDALONE when the vision id equals the device's own id and
                    // PAIRED when it differs; for example, visionId 7 on device 7 gives
                    // STANDALONE. Any vision that is not a VisionImpl gives UNKNOWN.
                    if (visionModel is VisionImpl) {
                        if (visionModel.visionId == it.device.id) {
                            visionModeInternal.setDistinctValue(ItemVisionMode.STANDALONE)
                        } else {
                            visionModeInternal.setDistinctValue(ItemVisionMode.PAIRED)
                        }
                    } else {
                        visionModeInternal.setDistinctValue(ItemVisionMode.UNKNOWN)
                    }

                    // The value set just above picks the name: STANDALONE shows the device name,
                    // PAIRED clears it, and UNKNOWN leaves the previous name in place.
                    when (visionModeInternal.value) {
                        ItemVisionMode.PAIRED -> nameInternal.setDistinctValue(ItemVisionNameUndefined)
                        ItemVisionMode.STANDALONE -> nameInternal.setDistinctValue(ItemVisionNameDefined(it.device.name))
                        else -> Unit
                    }
                } else {
                    visionModeInternal.setDistinctValue(ItemVisionMode.UNKNOWN)
                }
            }
        add(3, disposable)
    }

    private fun observeVisionInfo() {
        // distinctUntilChanged compares only the vision object, so other device changes do not
        // rebuild the camera list or reset the selection.
        val disposable = deviceInteractor.state
            .ofType(StateSelected::class.java)
            .map { it.device.vision }
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .subscribe {
                if (it is VisionImpl) {
                    visionStatusInternal.value = it.status.mapToView()
                    // Each URL becomes an ItemCamera built from its index, index + 1, the URL, and
                    // a flag that is true only for index 0. For urls [a, b] this gives (0, 1, a,
                    // true) and (1, 2, b, false), so any new vision value moves the selection back
                    // to the first camera.
                    val items = List(it.urls.size) { urlIndex ->
                        ItemCamera(urlIndex, urlIndex + 1, it.urls[urlIndex], urlIndex == 0)
                    }
                    cameraItemsInternal.setDistinctValue(items)
                    // The picker is shown only when there are at least two streams to choose
                    // between.
                    cameraItemsVisibleInternal.setDistinctValue(it.urls.size >= 2)

                    // GPS and GSM are each added only when they hold the Impl type, so the list
                    // has zero to two entries; each entry's text is the raw value, and its icon
                    // level is mapped from getStrength.
                    val indicators = listOfNotNull(
                        (it.gps as? SatelliteCountImpl)?.let {
                            ItemTelemetryImmutable(
                                ItemTelemetryType.GPS(IndicatorsMapper.toItemSatelliteStrength(it.getStrength())),
                                it.value.toString()
                            )
                        },
                        (it.gsm as? SignalLevelImpl)?.let {
                            ItemTelemetryImmutable(
                                ItemTelemetryType.GSM(IndicatorsMapper.toItemSignalStrength(it.getStrength())),
                                it.value.toString()
                            )
                        }
                    )
                    indicatorsInternal.setDistinctValue(indicators)
                } else {
                    // Without a VisionImpl, the cameras and indicators are cleared, but
                    // visionStatus keeps its last value.
                    cameraItemsInternal.setDistinctValue(emptyList())
                    cameraItemsVisibleInternal.setDistinctValue(false)
                    indicatorsInternal.setDistinctValue(emptyList())
                }
            }
        add(1, disposable)
    }

    private fun observeOrientation() {
        val disposable = orientationManager.getTargetOrientation()
            .observeOn(uiScheduler)
            .subscribe { onTargetOrientationChanged.value = it }
        add(2, disposable)
    }

    fun onProfileClick() {
        navigator.navigateToAppSettings()
    }

    fun onVisionSettingsClick() {
        navigator.navigateToVisionSettings()
    }

    fun onDeviceSelectClick() {
        navigator.navigateToDevices()
    }

    /**
     * Handles device back pressed.
     *
     * @return True if pressed back is handled otherwise false.
     */
    fun onBackPressed(): Boolean {
        return when {
            // Handle back from FullScreen mode.
            inFullScreenModeInternal.value == true -> {
                inFullScreenModeInternal.setDistinctValue(false)
                true
            }
            else -> false
        }
    }

    fun onCameraItemClick(item: ItemCamera) {
        // The click is rejected when nothing is selected, which includes an empty list, or when
        // the tapped item equals the current selection.
        val selected = cameraItemsInternal.value?.firstOrNull { it.selected }
        if (selected != null && selected != item) {
            SLog.v(TAG, "[onCameraItemClick] item: %s", item)
            // The old stream is stopped before the selection moves. This method does not start the
            // new stream; playback waits for loadStream.
            playerManager.reset()
            // The selection is matched by id, so a stale item copy from the view still selects the
            // right camera.
            cameraItemsInternal.value = cameraItemsInternal.value?.map {
                it.copy(selected = it.id == item.id)
            }
        } else {
            SLog.w(TAG, "[onCameraItemClick] rejected (selectedCameraItem is the same or null): %s", selected)
        }
    }

    fun setFullScreenMode(fullScreenMode: Boolean) {
        SLog.v(TAG, "[setFullScreenMode] fullScreenMode: %s", fullScreenMode)
        inFullScreenModeInternal.setDistinctValue(fullScreenMode)
    }

    fun onPlayClick() {
        // State is read from the player itself rather than from the LiveData mirrors. Playback
        // starts only when the player is neither playing nor loading, so a tap during buffering
        // stops it.
        val isPlaying = playerManager.isPlaying
        val isLoading = playerManager.isLoading
        SLog.v(TAG, "[onPlayClick] isPlaying: %s, isLoading: %s", isPlaying, isLoading)
        if (!isPlaying && !isLoading) {
            loadStream()
        } else {
            playerManager.stop()
        }
    }

    fun loadStream() {
        SLog.v(TAG, "[loadStream] no args")
        // The old error is cleared before loading. With no selected camera, the method stops after
        // this line and the player is left as it was.
        playerErrorInternal.setDistinctValue(PlayerErrorEmpty)
        cameraItemsInternal.value
            ?.firstOrNull { it.selected }
            ?.let {
                // The player is given the source first, then prepared, then told to play.
                playerManager.setMediaSource(playerMediaSourceFactory.createMediaSource(it.url))
                playerManager.prepare()
                playerManager.play()
            }
    }

    fun onPause(changingConfigurations: Boolean) {
        SLog.v(TAG, "[onPause] changingConfigurations: %s", changingConfigurations)
        // During a configuration change such as rotation, the player keeps running because the
        // ViewModel survives.
        if (!changingConfigurations) {
            playerManager.stop()
        }
    }

    override fun onCleared() {
        // The player is released before the base class handles its own cleanup, so no stream
        // outlives the screen.
        playerManager.release()
        super.onCleared()
    }

    companion object {
        private const val TAG = "VisionViewModel"
    }

}
