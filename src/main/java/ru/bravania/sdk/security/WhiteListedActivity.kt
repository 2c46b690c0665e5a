package ru.bravania.sdk.security

/**
 * Marker interface for white-listed activities.
 */
interface WhiteListedActivity
