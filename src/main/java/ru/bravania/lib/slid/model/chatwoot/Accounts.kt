/*
 * Wraps the list of account entries read from the accounts key; null if missing.
 */
package ru.bravania.lib.slid.model.chatwoot

import com.google.gson.annotations.SerializedName

data class Accounts(
    @SerializedName(KEY_ACCOUNTS) val accounts: List<AccountResponse>?
)
