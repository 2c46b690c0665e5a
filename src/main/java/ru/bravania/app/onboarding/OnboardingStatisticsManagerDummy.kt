/*
 * No-op statistics manager: every event method returns Unit and records nothing.
 */
package ru.bravania.app.onboarding

object OnboardingStatisticsManagerDummy : OnboardingStatisticsManager {
    override fun collectOnboardingStarted() = Unit
    override fun collectOnboardingCompleted(lastSlide: Int) = Unit
    override fun collectOnboardingSkipped(lastSlide: Int) = Unit
}
