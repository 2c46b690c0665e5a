/*
 * Root of a closed hierarchy: a wearable is either described or unknown.
 */
package ru.bravania.lib.wearengine.model

sealed class DeviceWear
