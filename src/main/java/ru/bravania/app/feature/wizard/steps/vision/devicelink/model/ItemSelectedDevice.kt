/*
 * Sealed root that ItemSelectedDeviceEmpty and ItemSelectedDeviceImpl both extend.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelink.model

sealed class ItemSelectedDevice
