/*
 * Describes the client app and device environment as eight string fields, each serialized under a
 * snake_case key taken from the private constants below. Unlike the other models it is a plain
 * class, not a data class, so it gets no generated equals, hashCode, copy or toString.
 */
package ru.bravania.lib.slnet.model.app

import com.google.gson.annotations.SerializedName

class AppData(
    @SerializedName(KEY_OS_TYPE) val osType: String,
    @SerializedName(KEY_OS_VERSION) val osVersion: String,
    @SerializedName(KEY_APP_VERSION) val appVersion: String,
    @SerializedName(KEY_PHONE_MODEL) val phoneModel: String,
    @SerializedName(KEY_NETWORK_TYPE) val networkType: String,
    @SerializedName(KEY_THEME) val theme: String,
    @SerializedName(KEY_LANGUAGE) val language: String,
    @SerializedName(KEY_LOCALE) val locale: String,
)

/**
 * These keys are file-private, so other files cannot reference them and must spell the names
 * themselves.
 */
private const val KEY_OS_TYPE = "os_type"

private const val KEY_OS_VERSION = "os_version"

private const val KEY_APP_VERSION = "app_version"

private const val KEY_PHONE_MODEL = "phone_model"

private const val KEY_NETWORK_TYPE = "network_type"

private const val KEY_THEME = "theme"

private const val KEY_LANGUAGE = "language"

private const val KEY_LOCALE = "locale"
