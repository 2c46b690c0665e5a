/*
 * SlidResponse whose desc object holds the Accounts wrapper, so entries sit at desc.accounts.
 */
package ru.bravania.lib.slid.model.chatwoot

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slid.model.SlidResponse

data class AccountsResponse(
    @SerializedName(KEY_DESC) val accounts: Accounts?
) : SlidResponse
