/*
 * Sealed base for a history entry's vision link, which may be empty or hold a URL.
 */
package ru.bravania.app.feature.device.history

sealed class ItemVisionUrl
