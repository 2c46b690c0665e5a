/*
 * Declares a file-private start margin value for bottom divider drawing.
 */
package ru.bravania.app.ui

private const val START_MARGIN = 16f
