/*
 * One history point: a Double score, a Long ts and an Int cluster, each nullable.
 */
package ru.bravania.lib.slnet.model.scoring

import com.google.gson.annotations.SerializedName

data class Score(
        @SerializedName("score")
        val score: Double?,
        @SerializedName("ts")
        val ts: Long?,
        @SerializedName("cluster")
        val cluster: Int?
)
