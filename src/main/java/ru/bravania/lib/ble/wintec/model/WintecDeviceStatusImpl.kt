/*
 * Carries eighteen Boolean flags as one WintecDeviceStatus snapshot, grouped in blocks of eight,
 * four and six; as a data class it gets field-wise equals, hashCode, copy and toString, so two
 * snapshots are equal only when every flag matches.
 */
package ru.bravania.lib.ble.wintec.model

data class WintecDeviceStatusImpl(
        val ign: Boolean,
        val trunk: Boolean,
        val hood: Boolean,
        val door: Boolean,
        val tiltBypass: Boolean,
        val addBypass: Boolean,
        val shockBypass: Boolean,
        val hijack: Boolean,

        val hBrake: Boolean,
        val pBrake: Boolean,
        val alarm: Boolean,
        val valet: Boolean,

        val rStart: Boolean,
        val arm: Boolean,
        val running: Boolean,
        val sksH: Boolean,
        val sksL: Boolean,
        val tilt: Boolean
) : WintecDeviceStatus()
