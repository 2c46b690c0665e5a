/*
 * Declares two integer constants that only this file can use.
 */
package ru.bravania.app.feature.device.history

private const val INVERSE_MONTH_COUNT = -11
private const val MS = 1000
