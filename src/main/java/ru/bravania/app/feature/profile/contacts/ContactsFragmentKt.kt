/*
 * Constants for the contacts screen's button animations: rotation angles in degrees, vertical
 * offsets in dp, alpha bounds, a default duration of 200, a divider margin and a log tag.
 */
package ru.bravania.app.feature.profile.contacts

private const val ADD_BUTTON_ROTATION_MAX_DEG = 135f

private const val EMAIL_BUTTON_ROTATION_MIN_DEG = 0f

private const val PHONE_BUTTON_ROTATION_MIN_DEG = 180f

private const val EMAIL_BUTTON_ROTATION_MAX_DEG = 360f

/**
 * These vertical offsets are stored in dp, not pixels.
 */
private const val EMAIL_Y_DP = 136

private const val PHONE_Y_DP = 72

private const val DIVIDER_MARGIN = 16f

private const val PHONE_BUTTON_ROTATION_MAX_DEG = 360f

private const val DEFAULT_DURATION = 200L

private const val ALPHA_MAX_VALUE = 1f

private const val ALPHA_MIN_VALUE = 0f

private const val TAG = "ContactsFragment"

private const val ZERO = 0f

private const val ROTATION_MIN_DEG = 0f
