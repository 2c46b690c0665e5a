/*
 * Confirmation status payload nesting a ConfirmationSession and a User read from the profile key;
 * every field defaults to null, so partial JSON still parses.
 */
package ru.bravania.lib.slid.model.confirm

import com.google.gson.annotations.SerializedName
import ru.bravania.lib.slid.model.user.User

data class ConfirmationState(
    @SerializedName(KEY_STATUS) val status: String? = null,
    @SerializedName(KEY_SESSION) val session: ConfirmationSession? = null,
    @SerializedName(KEY_TTL) val ttl: Int? = null,
    @SerializedName(KEY_TIME_TO_REPEAT) val timeToRepeat: Int? = null,
    @SerializedName(KEY_TAG) val tag: String? = null,
    @SerializedName(KEY_USER) val user: User? = null
)
