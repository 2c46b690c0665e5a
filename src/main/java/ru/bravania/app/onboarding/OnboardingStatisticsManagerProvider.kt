/*
 * Exposes a statistics manager without revealing which implementation backs it.
 */
package ru.bravania.app.onboarding

interface OnboardingStatisticsManagerProvider {
    val statisticsManager: OnboardingStatisticsManager
}
