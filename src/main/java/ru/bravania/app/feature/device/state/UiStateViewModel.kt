/*
 * Screen-level UI state lives here as LiveData: the display mode, whether the map is clickable,
 * and the bottom navigation's visibility and button enablement. Clicks on the map overlay and its
 * close button, and back presses, switch between MAP_ONLY and REGULAR. Navigation destination
 * changes and the show and hide animation callbacks drive the two bottom navigation flags. Those
 * callbacks must arrive in start-then-end order so the flags end up consistent.
 */
package ru.bravania.app.feature.device.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.bravania.app.feature.device.state.ControlViewState.MAP_ONLY
import ru.bravania.app.feature.device.state.ControlViewState.REGULAR
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel

private const val TAG = "UiStateViewModel"

internal class UiStateViewModel : BaseViewModel() {

    private val modeInternal = MutableLiveData<ControlViewState>().apply {
        value = REGULAR
    }
    private val mapClickableInternal = MutableLiveData<Boolean>().apply {
        value = true
    }
    private val bottomNavigationVisibleInternal = MutableLiveData<Boolean>().apply {
        value = false
    }
    private val bottomNavigationButtonsEnabledInternal = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * The public fields are read-only views of the internal MutableLiveData, so only this class
     * writes them. Every write uses setValue, so each handler must run on the main thread.
     */
    val mode: LiveData<ControlViewState> = modeInternal
    val bottomNavigationVisible: LiveData<Boolean> = bottomNavigationVisibleInternal
    val mapClickable: LiveData<Boolean> = mapClickableInternal
    val bottomNavigationButtonsEnabled: LiveData<Boolean> = bottomNavigationButtonsEnabledInternal

    fun onMapOverlayClick() {
        SLog.d(TAG, "[onMapOverlayClick] no args")
        modeInternal.value = MAP_ONLY
    }

    fun onBackPressed(): Boolean {
        SLog.d(TAG, "[onFinishClick] no args")
        // Returns false in REGULAR, so the caller handles back as usual. In MAP_ONLY the press is
        // consumed and the mode returns to REGULAR.
        if (mode.value == REGULAR) return false

        modeInternal.value = REGULAR
        return true
    }

    /**
     * Switches to REGULAR and reports the click as handled, whatever the current mode.
     */
    fun onMapCloseClick(): Boolean {
        SLog.d(TAG, "[onMapCloseClick] no args")
        modeInternal.value = REGULAR
        return true
    }

    fun onMapClickableStatusChanged(clickable: Boolean) {
        mapClickableInternal.value = clickable
    }

    fun onBottomNavigationDestinationChanged(visible: Boolean) {
        // Both flags follow visible only while in REGULAR. For example, visible=true while in
        // MAP_ONLY sets both to false. A later mode change doesn't recompute them.
        bottomNavigationVisibleInternal.value = visible && modeInternal.value == REGULAR
        bottomNavigationButtonsEnabledInternal.value = visible && modeInternal.value == REGULAR
    }

    /**
     * On hide, the buttons are disabled as the animation starts, and the bar is marked invisible
     * only when it ends. On show, this runs in reverse, so the buttons are never tappable while
     * the bar moves.
     */
    fun onBottomNavigationHideAnimationStarted() {
        SLog.v(TAG, "[onBottomNavigationHideAnimationStarted] no args")
        bottomNavigationButtonsEnabledInternal.value = false
    }

    fun onBottomNavigationShowAnimationStarted() {
        SLog.v(TAG, "[onBottomNavigationShowAnimationStarted] no args")
        bottomNavigationVisibleInternal.value = true
    }

    fun onBottomNavigationHideAnimationEnded() {
        SLog.v(TAG, "[onBottomNavigationHideAnimationEnded] no args")
        bottomNavigationVisibleInternal.value = false
    }

    fun onBottomNavigationShowAnimationEnded() {
        SLog.v(TAG, "[onBottomNavigationShowAnimationEnded] no args")
        bottomNavigationButtonsEnabledInternal.value = true
    }

}
