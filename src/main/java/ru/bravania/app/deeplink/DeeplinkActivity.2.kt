package ru.bravania.app.deeplink

import android.content.Intent

private const val TAG = "DeeplinkActivity"

private const val PATH_VALUE_USER = "user"
private const val PATH_VALUE_CONFIRM = "confirm"
private const val PATH_VALUE_RESTORE = "restore"

private const val PATH_INDEX_USER = 0
private const val PATH_INDEX_CONFIRM = 1
/**
 * Same index as confirm; the segment's value tells the two links apart.
 */
private const val PATH_INDEX_RESTORE = 1
private const val PATH_INDEX_CODE = 2

/**
 * /user/confirm/abc gives "abc"; null without data, with another prefix, or without a third
 * segment.
 */
internal val Intent.registerCode: String?
    get() =
        data?.pathSegments?.run {
            takeIf {
                getOrNull(PATH_INDEX_USER) == PATH_VALUE_USER
                        && getOrNull(PATH_INDEX_CONFIRM) == PATH_VALUE_CONFIRM
            }
        }?.getOrNull(PATH_INDEX_CODE)

internal val Intent.restoreCode: String?
    get() =
        data?.pathSegments?.run {
            takeIf {
                getOrNull(PATH_INDEX_USER) == PATH_VALUE_USER
                        && getOrNull(PATH_INDEX_RESTORE) == PATH_VALUE_RESTORE
            }
        }?.getOrNull(PATH_INDEX_CODE)
