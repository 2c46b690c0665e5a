/*
 * Root type for an item's deeplink. mapToView produces either the empty object or a link wrapper.
 */
package ru.bravania.app.feature.device.history

sealed class ItemHistoryDeeplink
