/*
 * Sets the JVM class name for this file and keeps two file-private defaults: a count of 1 and an
 * index of 0.
 */
@file:JvmName("ItemReminderTypeKt")

package ru.bravania.app.feature.reminders.create.model

private const val DEFAULT_CUSTOM_EARLY_REMINDER_COUNT: Int = 1

private const val DEFAULT_INDEX: Int = 0
