/*
 * Sealed root of the player error states, so `when` checks over its subtypes can be exhaustive.
 */
package ru.bravania.app.feature.device.vision.main

sealed class PlayerError
