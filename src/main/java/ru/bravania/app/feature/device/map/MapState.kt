/*
 * Serializable sealed root of map states, so a when over its subclasses can be exhaustive.
 */
package ru.bravania.app.feature.device.map

import java.io.Serializable

sealed class MapState : Serializable
