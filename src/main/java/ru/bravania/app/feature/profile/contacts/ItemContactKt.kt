/*
 * Default id and text, the same values ItemContact itself falls back to.
 */
package ru.bravania.app.feature.profile.contacts

private const val DEFAULT_ID = -1L

private const val DEFAULT_TEXT = ""
