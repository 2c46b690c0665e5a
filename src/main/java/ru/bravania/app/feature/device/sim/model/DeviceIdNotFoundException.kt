/*
 * A single shared instance stands for this SimException, so check it by identity or `is`.
 */
package ru.bravania.app.feature.device.sim.model

internal object DeviceIdNotFoundException : SimException
