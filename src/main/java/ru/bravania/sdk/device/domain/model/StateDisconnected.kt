/*
 * Singleton ConnectionState for the disconnected case, with no address attached.
 */
package ru.bravania.sdk.device.domain.model

object StateDisconnected : ConnectionState()
