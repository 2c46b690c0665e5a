/*
 * Response model combining Driving and Rating with a day value. The raiting property is filled
 * from the rating key.
 */
package ru.bravania.lib.slnet.model.scoring

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class Scoring(
        @SerializedName("driving")
        val driving: Driving?,
        @SerializedName("rating")
        val raiting: Rating?,
        @SerializedName("day")
        val day: Long?
) : SlnetResponse()
