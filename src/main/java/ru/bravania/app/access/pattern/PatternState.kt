/*
 * Root of the states the pattern grid can show.
 */
package ru.bravania.app.access.pattern

sealed class PatternState
