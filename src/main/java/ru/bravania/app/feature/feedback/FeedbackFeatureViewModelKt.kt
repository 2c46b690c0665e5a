/*
 * Holds a size constant visible only inside this module.
 */
@file:JvmName("FeedbackFeatureViewModelKt")

package ru.bravania.app.feature.feedback

/**
 * 10 * 1024 * 1024 gives 10,485,760, and the L suffix makes the value a Long.
 */
internal const val MAX_FILE_SIZE = 10 * 1024 * 1024L
