package ru.bravania.app.feature.device.settings.geofences.edit

private const val CURRENT_GEOFENCE = "currentGeofence"
private const val NEW_GEOFENCE_DRAFT = "newGeofenceDraft"

private const val CAMERA_PADDING_START_DP = 72
private const val CAMERA_PADDING_TOP_DP = 72
private const val CAMERA_PADDING_END_DP = 72
private const val CAMERA_PADDING_BOTTOM_DP = 72

private const val CAMERA_MOVE_DURATION = 1_000
