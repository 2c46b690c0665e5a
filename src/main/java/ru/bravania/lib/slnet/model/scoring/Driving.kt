/*
 * Gson model of a driving score breakdown: score, cluster, clusters_count and integer speed,
 * accels, brakes and turns values. Every field is nullable, so an absent key stays null.
 */
package ru.bravania.lib.slnet.model.scoring

import com.google.gson.annotations.SerializedName

data class Driving(
        @SerializedName("score")
        val score: Int?,
        @SerializedName("cluster")
        val cluster: Int?,
        @SerializedName("clusters_count")
        val clustersCount: Int?,
        @SerializedName("speed")
        val speed: Int?,
        @SerializedName("accels")
        val accels: Int?,
        @SerializedName("brakes")
        val brakes: Int?,
        @SerializedName("turns")
        val turns: Int?
)
