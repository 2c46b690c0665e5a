/*
 * Reports the start, finish and close of parking onboarding as ONBOARDING statistics events. All
 * three public callbacks route to one private builder method. It sets a fixed name, object,
 * subject, space and screen, adds the state value, and adds the last slide number only for finish
 * and close.
 */
package ru.bravania.app.feature.parkingpay

import ru.bravania.app.onboarding.OnboardingStatisticsManager
import ru.bravania.lib.statistics.StatEvent
import ru.bravania.lib.statistics.StatisticsManager
import ru.bravania.lib.statistics.model.StatEventName
import ru.bravania.lib.statistics.model.StatEventObject
import ru.bravania.lib.statistics.model.StatEventSubject

internal class ParkingPayOnboardingStatisticsManager : OnboardingStatisticsManager {

    override fun collectOnboardingStarted() {
        collectOnboardingEvent(ONBOARDING_START)
    }

    override fun collectOnboardingCompleted(lastSlide: Int) {
        collectOnboardingEvent(ONBOARDING_FINISH, lastSlide)
    }

    override fun collectOnboardingSkipped(lastSlide: Int) {
        collectOnboardingEvent(ONBOARDING_CLOSE, lastSlide)
    }

    private fun collectOnboardingEvent(
        state: String,
        lastSlide: Int? = null
    ) {

        val event = StatEvent.Builder()
            .name(StatEventName.ONBOARDING)
            .obj(StatEventObject.WIDGET)
            .subject(StatEventSubject.SYSTEM)
            .space(SPACE_PARKING)
            .screen(SCREEN_PARKING_ONBOARDING)
            .customParam(KEY_ONBOARDING_STATE, state).let {
                // Start passes no slide, so the last_slide parameter is left out of the event
                // entirely rather than sent empty.
                if (lastSlide != null) {
                    it.customParam(KEY_LAST_SLIDE, lastSlide)
                } else it
            }
            .build()

        StatisticsManager.collect(event).report()
    }

}
