/*
 * Sealed type for option icons: a file path or a resource.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

sealed class ItemSmartComfortOptionIcon
