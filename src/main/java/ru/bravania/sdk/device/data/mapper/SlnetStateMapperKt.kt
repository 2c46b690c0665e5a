/*
 * Declares integer codes for status and monitoring; because they are private at top level, only
 * this file can read them.
 */
@file:JvmName("SlnetStateMapperKt")

package ru.bravania.sdk.device.data.mapper

private const val STATUS_ONLINE = 1

private const val STATUS_OFFLINE = 2

private const val MONITORING_DISABLED = 1
private const val MONITORING_TRACKING = 2
private const val MONITORING_WAY_POINTS = 3
