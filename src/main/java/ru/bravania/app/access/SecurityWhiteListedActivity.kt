package ru.bravania.app.access

/**
 * Marker interface for activities that are whitelisted from access security checks.
 */
interface SecurityWhiteListedActivity
