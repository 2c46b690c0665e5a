/*
 * Declares a file-private tag string equal to ControlsDeniedDialog's default fragment tag.
 */
package ru.bravania.app.feature.cmdconfirmation

private const val TAG = "ControlsDeniedDialog"
