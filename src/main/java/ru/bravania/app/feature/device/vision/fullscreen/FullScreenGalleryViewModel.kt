/*
 * Backs the full-screen gallery and keeps the vision id, current gallery item, player state and
 * screen chrome state as LiveData. init starts three subscriptions and registers a player
 * listener. Both the listener and the stay-awake subscription write stayAwake, which is true only
 * while the setting is on and video is playing. getGalleryItem resolves the vision id from device
 * state, loads one item and hands a video to playerManager with a file or http media source.
 * Download and share read the current item's download status and report back through single
 * events.
 */
package ru.bravania.app.feature.device.vision.fullscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.text.SimpleDateFormat
import java.util.Locale
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryVideo
import ru.bravania.app.feature.device.vision.model.ItemVisionFileShareData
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
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.VisionImpl
import ru.bravania.sdk.vision.domain.VisionInteractor
import ru.bravania.sdk.vision.domain.model.Downloaded
import ru.bravania.sdk.vision.domain.model.VisionGalleryItem
import ru.bravania.sdk.vision.domain.model.VisionGalleryPhotoItem
import ru.bravania.sdk.vision.domain.model.VisionGalleryVideoItem

private const val TAG = "FullScreenGalleryViewModel"

private const val ID_STAY_AWAKE = 1
private const val ID_GALLERY_ITEM = 2
private const val ID_ORIENTATION = 3
private const val ID_VISION_ID = 4
private const val EMPTY = ""
private const val TYPE_IMAGE = "image/*"
private const val TYPE_VIDEO = "video/*"

internal class FullScreenGalleryViewModel(
    startPosition: Int,
    val playerManager: PlayerManager,
    private val httpMediaSourceFactory: PlayerMediaSourceFactory,
    private val fileMediaSourceFactory: PlayerMediaSourceFactory,
    private val imageFileManager: VisionFileManager,
    private val videoFileManager: VisionFileManager,
    private val orientationManager: OrientationManager,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val visionInteractor: VisionInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    val isLoading: LiveData<Boolean>
        get() = isLoadingInternal

    val previewVisible: LiveData<Boolean>
        get() = previewVisibleInternal

    val videoSize: LiveData<ItemVideoSize>
        get() = videoSizeInternal

    val stayAwake: LiveData<Boolean>
        get() = stayAwakeInternal

    val title: LiveData<String>
        get() = titleInternal

    val inFullScreenMode: LiveData<Boolean>
        get() = inFullScreenModeInternal

    val shareAvailable: LiveData<Boolean>
        get() = shareAvailableInternal

    val currentPage: LiveData<Int>
        get() = currentPageInternal

    /**
     * Lazy, so the formatter is built on first use with the default locale at that moment; it
     * formats as day.month.year hours:minutes.
     */
    private val titleDateFormat by lazy { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()) }

    /**
     * Last vision id seen in device state; it stays null until a selected device with a VisionImpl
     * arrives, and until then onDownloadAllowed does nothing.
     */
    private val visionIdInternal = MutableLiveData<Long>()

    private val isLoadingInternal = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Mirrors playback from the player listener, so observeStayAwake can read the current state
     * when the setting changes.
     */
    private val isPlayingInternal = MutableLiveData<Boolean>().apply {
        value = false
    }

    private val videoSizeInternal = MutableLiveData<ItemVideoSize>().apply {
        value = ItemVideoSizeEmpty
    }

    private val previewVisibleInternal = MutableLiveData<Boolean>().apply {
        value = true
    }

    /**
     * Starts true, and only the first settings value can change it, because the player listener
     * ignores playback until stayAwakeSetting is known.
     */
    private val stayAwakeInternal = MutableLiveData<Boolean>().apply {
        value = true
    }

    /**
     * Null until settings load; while it is null, onIsPlayingChanged leaves stayAwake alone.
     */
    private var stayAwakeSetting: Boolean? = null

    private val titleInternal = MutableLiveData<String>().apply {
        value = ""
    }

    private val inFullScreenModeInternal = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Item shown now; a repeat request for the same URL is rejected against it, and download and
     * share read from it.
     */
    private val currentItemInternal = MutableLiveData<VisionGalleryItem>()

    private val shareAvailableInternal = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Starts at the navigation start position; after that only onPageSelected changes it.
     */
    private val currentPageInternal = MutableLiveData<Int>().apply {
        value = startPosition
    }

    val onTargetOrientationChanged = SingleLiveEvent<Int>()
    val onDownloadStarted = SingleLiveEvent<Unit>()
    val onSaveSuccess = SingleLiveEvent<Unit>()
    val onSaveError = SingleLiveEvent<Unit>()
    val onShareFileSucceed = SingleLiveEvent<ItemVisionFileShareData>()

    init {
        observeVisionId()
        observeOrientation()
        observeStayAwake()
        setPlayerListener()
    }

    private fun setPlayerListener() {
        playerManager.setListener(object : PlayerListener {
            override fun onShowPreviewChanged(showPreview: Boolean) {
                previewVisibleInternal.setDistinctValue(showPreview)
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                isLoadingInternal.setDistinctValue(isLoading)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                isPlayingInternal.setDistinctValue(isPlaying)
                // Recomputes keep-screen-on on every playback change once the setting is known.
                // Example: with the setting true, pausing gives false and playing gives true; with
                // the setting false, the result is always false.
                stayAwakeSetting?.let { stayAwakeInternal.setDistinctValue(it && isPlaying) }
            }

            override fun onVideoSizeChanged(videoSize: ItemVideoSize) {
                videoSizeInternal.setDistinctValue(videoSize)
            }
        })
    }

    private fun observeVisionId() {
        val disposable = deviceInteractor
            .state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.vision }
            .filter { it is VisionImpl }
            .map { it as VisionImpl }
            .map { it.visionId }
            .observeOn(uiScheduler)
            .subscribe {
                visionIdInternal.setDistinctValue(it)
            }
        add(ID_VISION_ID, disposable)
    }

    private fun observeOrientation() {
        val disposable = orientationManager
            .getTargetOrientation()
            .observeOn(uiScheduler)
            .subscribe({
                onTargetOrientationChanged.setDistinctValue(it)
            }, {
                SLog.e("FullScreenGalleryViewModel", "[observeOrientation] failed: %s", it)
            })
        add(ID_ORIENTATION, disposable)
    }

    private fun observeStayAwake() {
        val disposable = appSettingsInteractor
            .getSettings()
            .toFlowable()
            .concatWith(appSettingsInteractor.observeChanges())
            .map { it.stayAwake }
            .doOnNext { SLog.v("FullScreenGalleryViewModel", "[observeStayAwake] stayAwake: %s", it) }
            .observeOn(uiScheduler)
            .subscribe({ stayAwake ->
                stayAwakeSetting = stayAwake
                val keepScreenOn = when (stayAwake) {
                    // The screen is kept on only if the setting is on and video is playing right
                    // now. A later play or pause re-evaluates this in the player listener.
                    true -> isPlayingInternal.value == true
                    false -> false
                }
                stayAwakeInternal.setDistinctValue(keepScreenOn)
            }, { throwable ->
                SLog.e("FullScreenGalleryViewModel", "[observeStayAwake] failed: %s", throwable)
            })
        add(ID_STAY_AWAKE, disposable)
    }

    fun onPageSelected(position: Int) {
        SLog.v("FullScreenGalleryViewModel", "[onPageSelected] position: %s", position)
        currentPageInternal.setDistinctValue(position)
    }

    /**
     * Rejects items that are not ItemVisionGalleryImpl and items whose URL matches the current
     * one, so reselecting the page already shown does not restart the player.
     */
    fun getGalleryItem(item: ItemVisionGallery) {
        val selectedItem = currentItemInternal.value
        if (item !is ItemVisionGalleryImpl) {
            SLog.w("FullScreenGalleryViewModel", "[getGalleryItem] rejected (item !is ItemVisionGalleryImpl): %s", item)
            return
        }
        if (selectedItem?.url == item.url) {
            SLog.w("FullScreenGalleryViewModel", "[getGalleryItem] rejected (item %s already selected)", selectedItem)
            return
        }
        val disposable = deviceInteractor.state
            .doOnSubscribe { isLoadingInternal.setDistinctValue(true) }
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.vision }
            .filter { it is VisionImpl }
            .map { it as VisionImpl }
            .map { it.visionId }
            .take(1)
            .singleOrError()
            .flatMapPublisher { visionInteractor.getGalleryItem(it, item.url) }
            .observeOn(uiScheduler)
            .subscribe({ visionItem ->
                currentItemInternal.setDistinctValue(visionItem)
                // Sharing needs a local file, so it is offered only when the item is Downloaded.
                shareAvailableInternal.setDistinctValue(visionItem.downloadStatus is Downloaded)
                isLoadingInternal.setDistinctValue(false)
                titleInternal.setDistinctValue(titleDateFormat.format(visionItem.date))
                // The check is made on the requested gallery item. A video item whose loaded value
                // is not a VisionGalleryVideoItem leaves the player untouched, while any non-video
                // item stops playback.
                if (item is ItemVisionGalleryVideo) {
                    if (visionItem is VisionGalleryVideoItem) {
                        val downloadStatus = visionItem.downloadStatus
                        // Prefer the downloaded local file, fall back to streaming over http
                        val mediaSource = (downloadStatus as? Downloaded)?.fileUri
                            ?.let { fileMediaSourceFactory.createMediaSource(it) }
                            ?: httpMediaSourceFactory.createMediaSource(item.url)
                        playerManager.setMediaSource(
                            mediaSource = mediaSource
                        )
                        playerManager.prepare()
                        playerManager.play()
                    }
                } else {
                    playerManager.stop()
                }
            }, { throwable ->
                SLog.e("FullScreenGalleryViewModel", "[getGalleryItem] failed[%s]: %s", item, throwable)
                isLoadingInternal.setDistinctValue(false)
            })
        add(ID_GALLERY_ITEM, disposable)
    }

    fun onPause(changingConfigurations: Boolean) {
        SLog.v("FullScreenGalleryViewModel", "[onPause] changingConfigurations: %s", changingConfigurations)
        // A configuration change such as rotation keeps playback running.
        if (!changingConfigurations) {
            playerManager.pause()
        }
    }

    /**
     * Returns true when back only left full-screen mode, so the caller should not navigate.
     */
    fun onBackPressed(): Boolean {
        return if (inFullScreenModeInternal.value == true) {
            inFullScreenModeInternal.setDistinctValue(false)
            true
        } else {
            false
        }
    }

    fun navigateUp() {
        navigator.navigateUp()
    }

    fun onEnterFullScreenMode(): Boolean {
        SLog.v("FullScreenGalleryViewModel", "[onEnterFullScreenMode] no args")
        return inFullScreenModeInternal.setDistinctValue(true)
    }

    fun onExitFullScreenMode(): Boolean {
        SLog.v("FullScreenGalleryViewModel", "[onExitFullScreenMode] no args")
        return inFullScreenModeInternal.setDistinctValue(false)
    }

    fun onDownloadAllowed() {
        SLog.v("FullScreenGalleryViewModel", "[onDownloadAllowed] no args")
        // Both a vision id and a current item are needed; with no current item the call is dropped
        // without a log.
        val visionId = visionIdInternal.value
        if (visionId != null) {
            val item = currentItemInternal.value
            if (item != null) {
                download(visionId, item)
            }
        } else {
            SLog.w("FullScreenGalleryViewModel", "[onDownloadAllowed] rejected (visionId is null)")
        }
    }

    /**
     * A downloaded item is exported from its local file to the device gallery by the photo or
     * video file manager and reported as saved. Any other item starts a download through
     * visionInteractor and is reported as started.
     */
    private fun download(visionId: Long, item: VisionGalleryItem) {
        val downloadStatus = item.downloadStatus
        if (downloadStatus is Downloaded) {
            val fileName = downloadStatus.fileName
            val savingUri = downloadStatus.fileUri
            when (item) {
                is VisionGalleryPhotoItem -> imageFileManager.exportToGallery(
                    fileName = fileName,
                    fileUri = savingUri,
                    date = item.date,
                )
                is VisionGalleryVideoItem -> videoFileManager.exportToGallery(
                    fileName = fileName,
                    fileUri = savingUri,
                    date = item.date,
                )
            }
            onSaveSuccess.call()
        } else {
            visionInteractor.download(visionId, item)
            onDownloadStarted.call()
        }
    }

    fun onShareClick() {
        SLog.v("FullScreenGalleryViewModel", "[onShareClick] no args")
        val item = currentItemInternal.value
        if (item != null) {
            share(item)
        } else {
            SLog.w("FullScreenGalleryViewModel", "[onShareClick] rejected (no selected item)")
        }
    }

    private fun share(item: VisionGalleryItem) {
        val downloadStatus = item.downloadStatus
        // Only downloaded items can be shared, because the share data carries the local file URI.
        if (downloadStatus !is Downloaded) {
            SLog.w("FullScreenGalleryViewModel", "[share] rejected (item %s not downloaded)", item)
            return
        }
        val type = when (item) {
            is VisionGalleryPhotoItem -> "image/*"
            is VisionGalleryVideoItem -> "video/*"
        }
        onShareFileSucceed.value = ItemVisionFileShareData(type, downloadStatus.fileUri, downloadStatus.fileUri)
    }

    override fun onCleared() {
        // Releases the player when this view model is cleared, before calling the base
        // implementation.
        playerManager.release()
        super.onCleared()
    }

}
