/*
 * View-type ids that RemindersAdapter returns from getItemViewType and switches on when creating
 * holders.
 */
@file:JvmName("RemindersAdapterKt")

package ru.bravania.app.feature.reminders.main.adapter

internal const val COMPLETED_REMINDER_TYPE = 1
internal const val ACTIVE_REMINDER_TYPE = 2
internal const val SHOW_ALL_REMINDERS_TYPE = 3
internal const val HIDE_REMINDERS_TYPE = 4
