/*
 * Response extending SlnetResponse with a nullable Long user id read from the "user_id" key.
 */
package ru.bravania.lib.slnet.model.user

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class UserIdResponse(
    @SerializedName("user_id")
    val userId: Long?
) : SlnetResponse()
