package ru.bravania.app.cmd

private const val NO_REPEAT = -1
private const val SHORT = 200L
private const val LONG = 500L
/**
 * DOUBLE_LONG is 500 * 2 = 1000. It follows LONG if LONG changes.
 */
private const val DOUBLE_LONG = LONG * 2
private const val WAIT = 200L
