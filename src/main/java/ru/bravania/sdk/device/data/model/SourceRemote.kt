/*
 * Sealed grouping of remote distinct sources, so callers can match BLE and GSM in one branch.
 */
package ru.bravania.sdk.device.data.model

sealed class SourceRemote : SourceDistinct()
