/*
 * Sealed root: a MAC is either DeviceMacEmpty or an address-holding DeviceMacImpl.
 */
package ru.bravania.sdk.device.domain.model

sealed class DeviceMac
