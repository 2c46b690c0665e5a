/*
 * Callback for reacting when the onboarding is dismissed.
 */
package ru.bravania.app.onboarding

interface OnboardingDismissListener {
    fun onOnboardingDismiss()
}
