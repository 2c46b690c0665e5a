package ru.bravania.app.util

import android.app.PendingIntent

/**
 * [PendingIntent.FLAG_IMMUTABLE] (can not be modified)
 */
fun defaultPendingIntentFlag(): Int = PendingIntent.FLAG_IMMUTABLE

/**
 * Combine two flags [PendingIntent.FLAG_UPDATE_CURRENT] (update data in PendingIntent) and
 * [PendingIntent.FLAG_IMMUTABLE] (can not be modified)
 */
fun updateCurrentPendingIntentFlag(): Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
