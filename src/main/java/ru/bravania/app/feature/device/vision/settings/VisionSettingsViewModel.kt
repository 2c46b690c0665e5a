/*
 * Loads the selected device's vision unit once when the view model is built, exposes its
 * identifier, mode and name as LiveData for a settings screen, and lets the screen delete that
 * unit. observeVisionMode takes the first StateSelected from deviceInteractor.state, derives the
 * output fields and delivers them on uiScheduler. removeDevice depends on the mode that load
 * stored, so it is rejected until the load has set a mode other than UNKNOWN. Both streams set
 * inProgress around their work and report any failure through the one-shot onError event. Their
 * subscriptions are handed to add under separate ids.
 */
package ru.bravania.app.feature.device.vision.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.vision.model.ItemVisionMode
import ru.bravania.app.feature.device.vision.model.ItemVisionMode.PAIRED
import ru.bravania.app.feature.device.vision.model.ItemVisionMode.STANDALONE
import ru.bravania.app.feature.device.vision.model.ItemVisionMode.UNKNOWN
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.VisionImpl
import ru.bravania.sdk.user.domain.UserInteractor

private const val TAG: String = "VisionSettingsViewModel"

private const val ID_VISION_MODE: Int = 1

private const val ID_REMOVE_DEVICE: Int = 2

private const val EMPTY: String = ""

class VisionSettingsViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val userInteractor: UserInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    // Output state
    private val inProgressInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Starts at UNKNOWN and has no public accessor; only removeDevice reads it, as a guard and to
     * choose where to navigate.
     */
    private val visionModeInternal: MutableLiveData<ItemVisionMode> = MutableLiveData<ItemVisionMode>().apply { value = UNKNOWN }
    private val imeiInternal: MutableLiveData<String> = MutableLiveData<String>().apply { value = EMPTY }
    private val deviceNameVisibleInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    private val deviceNameInternal: MutableLiveData<String> = MutableLiveData<String>().apply { value = EMPTY }

    // Output state accessors
    val inProgress: LiveData<Boolean> = inProgressInternal
    val imei: LiveData<String> = imeiInternal
    val deviceNameVisible: LiveData<Boolean> = deviceNameVisibleInternal
    val deviceName: LiveData<String> = deviceNameInternal

    // One shot state
    val onError = SingleLiveEvent<Unit>()

    init {
        observeVisionMode()
    }

    /**
     * take(1) followed by singleOrError emits the first selected state and ends; if the state
     * stream completes without any StateSelected, singleOrError signals an error and onError
     * fires.
     */
    private fun observeVisionMode() {
        deviceInteractor.state
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .take(1)
            .singleOrError()
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({ selected ->
                when (val vision = selected?.device?.vision) {
                    is VisionImpl -> {
                        imeiInternal.setDistinctValue(vision.visionId.toString())
                        // The unit is STANDALONE when its vision id equals the device's own id
                        // (for example 7 and 7) and PAIRED otherwise (for example 7 and 12); the
                        // device name is shown only in the standalone case.
                        visionModeInternal.setDistinctValue(if (vision.visionId == selected.device.id) STANDALONE else PAIRED)
                        deviceNameVisibleInternal.setDistinctValue(vision.visionId == selected.device.id)
                        deviceNameInternal.setDistinctValue(selected.device.name)
                    }
                    else -> {
                        // Reached for a null device or vision, or any vision that is not
                        // VisionImpl; resetting to defaults keeps removeDevice rejected.
                        imeiInternal.setDistinctValue(EMPTY)
                        visionModeInternal.setDistinctValue(UNKNOWN)
                        deviceNameVisibleInternal.setDistinctValue(false)
                        deviceNameInternal.setDistinctValue(EMPTY)
                    }
                }
            }, { onError.call() }).also { add(ID_VISION_MODE, it) }
    }

    fun removeDevice() {
        // Blocks deletion before the initial load finishes or when no VisionImpl was found.
        if (visionModeInternal.value == UNKNOWN) {
            SLog.w(TAG, "[removeDevice] rejected visionMode is unknown")
            return
        }
        // Reads the state again rather than reusing imei; states without a VisionImpl are filtered
        // out, and if the stream ends before one arrives, singleOrError fails and onError fires.
        deviceInteractor.state
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.vision }
            .filter { it is VisionImpl }
            .map { it as VisionImpl }
            .map { it.visionId }
            .take(1)
            .singleOrError()
            .flatMapCompletable { userInteractor.deleteVision(it.toString()) }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                // Uses the mode stored at load time: a standalone unit returns to the device list,
                // and a paired one goes up to control.
                when (visionModeInternal.value) {
                    STANDALONE -> navigator.navigateToDevices()
                    PAIRED -> navigator.navigateUpToControl()
                    else -> Unit // Impossible event
                }
            }, { onError.call() })
            .also { add(ID_REMOVE_DEVICE, it) }

    }
}
