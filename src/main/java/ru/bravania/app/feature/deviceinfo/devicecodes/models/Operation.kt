/*
 * Sealed root for operations; ReadOperation carries nothing while WriteOperation carries
 * DeviceCodes.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes.models

sealed class Operation
