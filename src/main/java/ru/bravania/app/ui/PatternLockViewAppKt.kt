/*
 * Declares file-private constants for pattern lock drawing: a log tag, point radius default,
 * maximum and step in dp, line width, a profiling flag, drag threshold and an aspect value.
 */
package ru.bravania.app.ui

private const val TAG = "PatternLockView"

private const val POINT_RADIUS_DEFAULT_DP: Int = 6

private const val POINT_RADIUS_MAX_DP = 16
private const val RADIUS_STEP_DP = 2

/**
 * Толщина линии графика, который указывает пользоваться паттерн
 */
private const val LINE_WIDTH_DP = 3

private const val PROFILE_DRAWING = false

private const val DRAG_THRESHOLD = 0f

private const val ASPECT_SQUARE = 0
