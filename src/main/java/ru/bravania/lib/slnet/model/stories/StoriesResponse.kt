/*
 * Gson model wrapping the "stories" JSON array as StoryResponse items; null when the key is
 * absent.
 */
package ru.bravania.lib.slnet.model.stories

import com.google.gson.annotations.SerializedName

data class StoriesResponse(
        @SerializedName(KEY_STORIES)
        val stories: List<StoryResponse>?
)

private const val KEY_STORIES = "stories"
private const val KEY_ID = "id"
private const val KEY_PATH = "path"
private const val KEY_ORDER = "order"
