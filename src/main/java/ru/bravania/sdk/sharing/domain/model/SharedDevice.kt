/*
 * All users a device is shared with, one SharedInfo per response entry.
 */
package ru.bravania.sdk.sharing.domain.model

data class SharedDevice(val sharedInfo: List<SharedInfo>)
