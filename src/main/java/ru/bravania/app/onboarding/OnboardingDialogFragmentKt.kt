/*
 * Private constants: the screen name argument key and the fragment tag.
 */
package ru.bravania.app.onboarding

private const val KEY_SCREEN_NAME = "screenName"

private const val TAG = "OnboardingDialogFragment"
