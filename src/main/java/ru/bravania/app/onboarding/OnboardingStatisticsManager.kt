/*
 * Analytics hooks for onboarding start, completion and skip, the last two with the last slide.
 */
package ru.bravania.app.onboarding

interface OnboardingStatisticsManager {
    fun collectOnboardingStarted()
    fun collectOnboardingCompleted(lastSlide: Int)
    fun collectOnboardingSkipped(lastSlide: Int)
}
