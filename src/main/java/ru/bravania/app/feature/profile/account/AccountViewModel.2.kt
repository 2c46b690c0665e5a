package ru.bravania.app.feature.profile.account

private const val AVATAR_FILENAME = "avatar.jpg"

private const val EMPTY = ""

private const val EMAIL_SIGN = "@"

/**
 * The three ID constants hold distinct values 1, 2 and 3.
 */
private const val ID_LOGOUT = 1

private const val ID_GET_PROFILE_INFO = 2

private const val ID_SEND_AVATAR = 3

private const val TAG = "AccountViewModel"
