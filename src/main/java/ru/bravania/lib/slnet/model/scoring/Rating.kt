/*
 * Gson model of a rating with position, count, cluster and clusters_count, all nullable, so
 * missing keys read as null.
 */
package ru.bravania.lib.slnet.model.scoring

import com.google.gson.annotations.SerializedName

data class Rating(
        @SerializedName("position")
        val position: Int?,
        @SerializedName("count")
        val count: Int?,
        @SerializedName("cluster")
        val cluster: Int?,
        @SerializedName("clusters_count")
        val clustersCount: Int?
)
