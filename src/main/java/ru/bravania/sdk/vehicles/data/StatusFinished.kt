/*
 * Parent of the terminal statuses, StatusCompleted and StatusFailed.
 */
package ru.bravania.sdk.vehicles.data

sealed class StatusFinished : Status()
