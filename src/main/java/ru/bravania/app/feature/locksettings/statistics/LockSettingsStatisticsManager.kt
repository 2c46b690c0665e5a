/*
 * Builds lock-settings analytics events with StatEvent.Builder and passes each to
 * StatisticsManager.collect, then calls report() on what collect returns. All eight methods put
 * the event in LOCK_SETTINGS_SPACE. The enter events differ only by object name. The biometric
 * methods split into button taps, which carry an object name, and bottom-sheet confirm or reject
 * outcomes, which carry none. The object holds no state, so its methods can be called in any order
 * and from anywhere.
 */
package ru.bravania.app.feature.locksettings.statistics

import ru.bravania.lib.statistics.StatEvent
import ru.bravania.lib.statistics.StatisticsManager
import ru.bravania.lib.statistics.model.StatEventName
import ru.bravania.lib.statistics.model.StatEventObject
import ru.bravania.lib.statistics.model.StatEventSubject

internal object LockSettingsStatisticsManager {

    /**
     * Records a user button tap with a fixed screen. Unlike the close tap, it sets no object name.
     */
    fun collectOnPatternLockTapEvent() {
        val event = StatEvent.Builder()
                .name(StatEventName.TAP)
                .obj(StatEventObject.BUTTON)
                .subject(StatEventSubject.USER)
                .screen(LOCK_SETTINGS_PIN_SCREEN)
                .space(LOCK_SETTINGS_SPACE)
                .build()

        // Each method ends with this same two-step call: first collect, then report on its result.
        StatisticsManager.collect(event).report()
    }

    /**
     * The screen comes from the caller and no subject is set, unlike the tap events. This differs
     * from collectEnterLockSettingsConfirmEvent only in the object name.
     */
    fun collectEnterLockSettingsWithoutConfirmEvent(screenName: String) {
        val event = StatEvent.Builder()
                .name(StatEventName.ENTER)
                .obj(StatEventObject.SCREEN)
                .objectName(LOCK_SETTINGS_OBJECT_NAME)
                .screen(screenName)
                .space(LOCK_SETTINGS_SPACE)
                .build()

        StatisticsManager.collect(event).report()
    }

    fun collectEnterLockSettingsConfirmEvent(screenName: String) {
        val event = StatEvent.Builder()
                .name(StatEventName.ENTER)
                .obj(StatEventObject.SCREEN)
                .objectName(CONFIRM_LOCK_SETTINGS_OBJECT_NAME)
                .screen(screenName)
                .space(LOCK_SETTINGS_SPACE)
                .build()

        StatisticsManager.collect(event).report()
    }

    /**
     * The caller supplies both the object name and the screen, so one method serves every close
     * button on any screen.
     */
    fun collectOnLockSettingsCloseEvent(screenName: String, objectName: String) {
        val event = StatEvent.Builder()
                .name(StatEventName.TAP)
                .obj(StatEventObject.BUTTON)
                .objectName(objectName)
                .subject(StatEventSubject.USER)
                .space(LOCK_SETTINGS_SPACE)
                .screen(screenName)
                .build()

        StatisticsManager.collect(event).report()
    }

    /**
     * The reject and configure taps differ only by object name, and neither sets a screen.
     */
    fun collectOnDismissSetBiometricTapEvent() {
        val event = StatEvent.Builder()
                .name(StatEventName.TAP)
                .obj(StatEventObject.BUTTON)
                .objectName(REJECT_SET_BIOMETRIC_OBJECT_NAME)
                .subject(StatEventSubject.USER)
                .space(LOCK_SETTINGS_SPACE)
                .build()

        StatisticsManager.collect(event).report()
    }

    fun collectOnConfigureSetBiometricTapEvent() {
        val event = StatEvent.Builder()
                .name(StatEventName.TAP)
                .obj(StatEventObject.BUTTON)
                .objectName(CONFIRM_SET_BIOMETRIC_OBJECT_NAME)
                .subject(StatEventSubject.USER)
                .space(LOCK_SETTINGS_SPACE)
                .build()

        StatisticsManager.collect(event).report()
    }

    /**
     * A bottom-sheet outcome, kept apart from the button taps above by its object type.
     */
    fun collectOnConfirmSetBiometricEvent() {
        val event = StatEvent.Builder()
                .name(StatEventName.CONFIRM)
                .obj(StatEventObject.BOTTOM_SHEET)
                .subject(StatEventSubject.USER)
                .space(LOCK_SETTINGS_SPACE)
                .build()

        StatisticsManager.collect(event).report()
    }

    /**
     * Unlike the confirm outcome, this event sets no user subject.
     */
    fun collectOnRejectSetBiometricEvent() {
        val event = StatEvent.Builder()
                .name(StatEventName.REJECT)
                .obj(StatEventObject.BOTTOM_SHEET)
                .space(LOCK_SETTINGS_SPACE)
                .build()

        StatisticsManager.collect(event).report()
    }
}
