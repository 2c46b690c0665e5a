/*
 * Error states; the fragment shows these in WRONG display mode.
 */
package ru.bravania.app.access.pattern

sealed class PatternStateError : PatternState()
