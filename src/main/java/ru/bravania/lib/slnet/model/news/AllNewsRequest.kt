/*
 * Wraps AllNews under "all_news", for example {"all_news": {"is_read": true}}.
 */
package ru.bravania.lib.slnet.model.news

import com.google.gson.annotations.SerializedName

data class AllNewsRequest(
    @SerializedName("all_news") val allNews: AllNews
)
