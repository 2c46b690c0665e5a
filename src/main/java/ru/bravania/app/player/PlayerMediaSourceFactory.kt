package ru.bravania.app.player

private const val MIN_OFFSET_MS = 1_000L // minimal live offset

private const val MAX_OFFSET_MS = 5_000L // maximal live offset

/**
 * The target equals the minimum, so the player aims for the closest allowed offset.
 */
private const val TARGET_OFFSET_MS = 1_000L // live position target offset

private const val MIN_PLAYBACK_SPEED = 1.0F // min playback speed the player can use to catch up

private const val MAX_PLAYBACK_SPEED = 1.1F // max playback speed the player can use to catch up
