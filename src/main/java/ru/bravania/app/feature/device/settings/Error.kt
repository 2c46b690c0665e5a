/*
 * Sealed root for edit-screen error events that the fragment shows as a toast.
 */
package ru.bravania.app.feature.device.settings

sealed class Error : DeviceInfoException()
