/*
 * A temperature reading that is either absent or a typed value.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

sealed class ItemTemperature
