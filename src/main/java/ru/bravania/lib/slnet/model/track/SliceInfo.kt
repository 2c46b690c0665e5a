/*
 * Gson model with only a slice's id and version, read under the same Slice keys as NoSignalSlice.
 */
package ru.bravania.lib.slnet.model.track

import com.google.gson.annotations.SerializedName

data class SliceInfo(
        /**
         * Идентификатор слайса
         */
        @SerializedName(Slice.KEY_ID)
        val id: Long?,
        /**
         * Версия слайса
         */
        @SerializedName(Slice.KEY_VERSION)
        val version: Int?
)
