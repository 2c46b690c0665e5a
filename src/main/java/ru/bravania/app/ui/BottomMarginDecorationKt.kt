/*
 * Declares a file-private log tag string for bottom margin decoration.
 */
package ru.bravania.app.ui

private const val TAG = "BottomMarginDecoration"
