/*
 * Sealed root of where device data comes from, split into distinct and composed sources.
 */
package ru.bravania.sdk.device.data.model

sealed class Source
