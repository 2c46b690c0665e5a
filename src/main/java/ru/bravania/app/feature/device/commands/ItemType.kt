/*
 * Sealed root for command kinds; its subtypes separate single actions from toggles.
 */
package ru.bravania.app.feature.device.commands

sealed class ItemType
