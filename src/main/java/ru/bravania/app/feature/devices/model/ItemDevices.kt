/*
 * Sealed parent for the device-list states, such as failed, loaded and not loaded.
 */
package ru.bravania.app.feature.devices.model

sealed class ItemDevices
