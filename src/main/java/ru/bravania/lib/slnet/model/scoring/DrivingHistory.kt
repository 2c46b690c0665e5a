/*
 * Response model for a score history between begin and end, grouped by group_interval. It holds
 * avg_score and a list of Score points, and inherits SlnetResponse; the clusterCount property
 * reads the clusters_count key.
 */
package ru.bravania.lib.slnet.model.scoring

import com.google.gson.annotations.SerializedName

import ru.bravania.lib.slnet.model.SlnetResponse

data class DrivingHistory(
        @SerializedName("avg_score")
        val avgScore: Double?,
        @SerializedName("group_interval")
        val groupInterval: String?,
        @SerializedName("begin")
        val begin: Long?,
        @SerializedName("end")
        val end: Long?,
        @SerializedName("scores")
        val scores: List<Score>?,
        @SerializedName("clusters_count")
        val clusterCount: Int?
) : SlnetResponse()
