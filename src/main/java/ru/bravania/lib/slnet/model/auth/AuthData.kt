/*
 * Authentication payload that pairs a token with the AppData description under two JSON keys.
 */
package ru.bravania.lib.slnet.model.auth

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.app.AppData

data class AuthData(
    @SerializedName(KEY_SLID_TOKEN) val slidToken: String,
    @SerializedName(KEY_APP_DATA) val appData: AppData
)

private const val KEY_SLID_TOKEN = "slid_token"

/**
 * Gson writes this literally as one key containing a dot, not as a nested "app" object.
 */
private const val KEY_APP_DATA = "app.data"
