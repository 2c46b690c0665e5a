/*
 * Gson-mapped paging metadata for a list of parking sessions; every count is nullable, so a
 * missing JSON key becomes null.
 */
package ru.bravania.lib.slnet.model.parkingpay

import com.google.gson.annotations.SerializedName

data class ParkingSessionsMetaResponse(
    @SerializedName("total_count") val totalCount: Int?,
    @SerializedName("page_count") val pageCount: Int?,
    @SerializedName("current_page") val currentPage: Int?,
    @SerializedName("per_page") val perPage: Int?,
)
