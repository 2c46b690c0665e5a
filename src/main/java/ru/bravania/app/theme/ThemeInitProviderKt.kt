/*
 * Declares a file-private log tag string for the theme package.
 */
package ru.bravania.app.theme

private const val TAG = "ThemeInitProvider"
