package ru.bravania.app.feature.feedback.reply

/**
 * Private to this file, so only code here can read it.
 */
private const val MAX_COUNT_PICT_ATTACH = 3
