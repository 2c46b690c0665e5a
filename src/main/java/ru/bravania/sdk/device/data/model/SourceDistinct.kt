/*
 * Sealed level for single, non-composed sources, the only kind accepted as a composed source's
 * influencer.
 */
package ru.bravania.sdk.device.data.model

sealed class SourceDistinct : Source()
