package ru.bravania.sdk.common.util

import android.util.Base64

/**
 * Base64 text of the bytes, on one line with no line breaks.
 */
fun ByteArray.encodeBase64ToString(): String = Base64.encodeToString(this, Base64.NO_WRAP)
