package ru.bravania.app.feature.profile.account

private const val AVATAR_SIZE = 256
private const val TAG = "AccountFragment"
/**
 * Name parts of the temporary file that holds the picked avatar image.
 */
private const val TEMP_FILE_PREFIX = "avatar_image"
private const val TEMP_FILE_SUFFIX = ".png"
