/*
 * Drives the playback screen for one recorded history event: on creation it subscribes to the
 * stay-awake setting, the target orientation and the event description, then loads the given url
 * into the player and starts it. Player callbacks and subscription results go into private
 * MutableLiveData fields, which the view sees only as read-only LiveData. Stay-awake combines the
 * settings stream with the playing state that the player listener keeps. Full-screen, pause and
 * back actions come in from the view.
 */
package ru.bravania.app.feature.device.history.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.util.OrientationManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.player.ItemVideoSize
import ru.bravania.lib.player.ItemVideoSizeEmpty
import ru.bravania.lib.player.PlayerListener
import ru.bravania.lib.player.PlayerManager
import ru.bravania.lib.player.PlayerMediaSourceFactory
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.history.domain.HistoryInteractor

private const val TAG = "HistoryPlayerViewModel"
private const val EMPTY = ""

/**
 * Keys under which each subscription is handed to BaseViewModel.add.
 */
private const val ID_STAY_AWAKE = 1
private const val ID_ORIENTATION = 2
private const val ID_EVENT_DESCRIPTION = 3

class HistoryPlayerViewModel(
    url: String,
    private val eventId: Int,
    val playerManager: PlayerManager,
    playerMediaSourceFactory: PlayerMediaSourceFactory,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val historyInteractor: HistoryInteractor,
    private val orientationManager: OrientationManager,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    private val inFullScreenModeInternal = MutableLiveData<Boolean>().apply {
        value = false
    }
    private val stayAwakeInternal = MutableLiveData<Boolean>().apply {
        value = false
    }
    private val isLoadingInternal = MutableLiveData<Boolean>().apply {
        value = false
    }
    private val isPlayingInternal = MutableLiveData<Boolean>().apply {
        value = false
    }
    /**
     * Last stay-awake value read from settings, kept apart from the LiveData so the player
     * callback can combine it again. observeStayAwake writes it and onIsPlayingChanged reads it.
     */
    private var stayAwakeSetting = false
    private val videoSizeInternal = MutableLiveData<ItemVideoSize>().apply {
        value = ItemVideoSizeEmpty
    }
    private val eventDescriptionInternal = MutableLiveData<String>().apply {
        value = EMPTY
    }

    val inFullScreenMode: LiveData<Boolean> get() = inFullScreenModeInternal
    val stayAwake: LiveData<Boolean> get() = stayAwakeInternal
    val isLoading: LiveData<Boolean> get() = isLoadingInternal
    val videoSize: LiveData<ItemVideoSize> get() = videoSizeInternal
    val eventDescription: LiveData<String> get() = eventDescriptionInternal

    val onTargetOrientationChanged = SingleLiveEvent<Int>()

    /**
     * The subscriptions and the player listener are set up before prepare and play, so loading and
     * playing callbacks raised while starting already reach the LiveData fields.
     */
    init {
        observeStayAwake()
        observeOrientation()
        getEventDescription()

        setPlayerListener()
        playerManager.setMediaSource(playerMediaSourceFactory.createMediaSource(url))
        playerManager.prepare()
        playerManager.play()
    }

    private fun setPlayerListener() {
        playerManager.setListener(object : PlayerListener {
            override fun onIsLoadingChanged(isLoading: Boolean) {
                isLoadingInternal.setDistinctValue(isLoading)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                isPlayingInternal.setDistinctValue(isPlaying)
                // Example: with the setting on, playback starting gives true && true = true; when
                // playback stops it drops to false while the setting stays on.
                stayAwakeInternal.setDistinctValue(stayAwakeSetting && isPlaying)
            }

            override fun onVideoSizeChanged(videoSize: ItemVideoSize) {
                videoSizeInternal.setDistinctValue(videoSize)
            }
        })
    }

    /**
     * Stay-awake holds only while the setting is on and playback is in progress. The playing state
     * is read when a settings value arrives, and stay-awake is recomputed when the playing state changes.
     */
    private fun observeStayAwake() {
        // concatWith emits the one-time settings read first and subscribes to later changes only
        // after that read completes, so the first value is always the current setting.
        appSettingsInteractor.getSettings().toFlowable()
            .concatWith(appSettingsInteractor.observeChanges())
            .map { it.stayAwake }
            .doOnNext { SLog.v(TAG, "[observeStayAwake] stayAwake: %s", it) }
            .observeOn(uiScheduler)
            .subscribe(
                { shouldStayAwake ->
                    stayAwakeSetting = shouldStayAwake
                    // Same as shouldStayAwake && isPlaying. Comparing with true also gives false
                    // if the playing value is null.
                    stayAwakeInternal.setDistinctValue(
                        if (shouldStayAwake)
                            isPlayingInternal.value == true
                        else
                            false
                    )
                },
                { SLog.e(TAG, "[observeStayAwake] failed: %s", it) }
            ).let { add(ID_STAY_AWAKE, it) }
    }

    /**
     * Passes each target orientation to the view as a one-shot event on
     * onTargetOrientationChanged.
     */
    private fun observeOrientation() {
        orientationManager.getTargetOrientation()
            .observeOn(uiScheduler)
            .subscribe(
                {
                    onTargetOrientationChanged.setDistinctValue(it)
                },
                { SLog.e(TAG, "[observeOrientation] failed: %s", it) },
            ).let { add(ID_ORIENTATION, it) }
    }

    /**
     * Loads the description for eventId once and publishes it. On error only a log line is
     * written, and the initial empty text stays.
     */
    private fun getEventDescription() {
        historyInteractor.getDescription(eventId)
            .observeOn(uiScheduler)
            .subscribe(
                { eventDescriptionInternal.setDistinctValue(it) },
                { SLog.e(TAG, "[getEventDescription] failed: %s", it) }
            )
            .let { add(ID_EVENT_DESCRIPTION, it) }
    }

    fun onEnterFullScreenMode(): Boolean {
        SLog.v(TAG, "[onEnterFullScreenMode] no args")
        // The Boolean from setDistinctValue is passed back to the caller unchanged.
        return inFullScreenModeInternal.setDistinctValue(true)
    }

    fun onExitFullScreenMode(): Boolean {
        SLog.v(TAG, "[onExitFullScreenMode] no args")
        return inFullScreenModeInternal.setDistinctValue(false)
    }

    fun onResume() {
        SLog.v(TAG, "[onResume] no args")
    }

    fun onPause(changingConfigurations: Boolean) {
        SLog.v(TAG, "[onPause] changingConfigurations: %s", changingConfigurations)
        // A configuration change such as rotation keeps this ViewModel alive, so playback
        // continues through it; any other pause stops the player.
        if (!changingConfigurations)
            playerManager.pause()
    }

    fun onBackPressed() {
        navigator.navigateUp()
    }
}
