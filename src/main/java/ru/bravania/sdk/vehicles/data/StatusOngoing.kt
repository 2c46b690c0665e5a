/*
 * Parent of pending, running and paused; the cancellation path leaves tasks in these states in
 * place.
 */
package ru.bravania.sdk.vehicles.data

sealed class StatusOngoing : Status()
