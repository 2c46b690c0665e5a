package ru.bravania.lib.slnet.model.track

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce non-null types, so a missing key yields null or zero.
 */
data class InputSlice(
        @SerializedName("id")
        val sliceId: String,
        /**
         * Версия, которая есть на устройстве
         */
        @SerializedName("have_version")
        val haveVersion: Int,
        /**
         * Версия, которая необходима для актуального трека
         */
        @SerializedName("need_version")
        val needVersion: Int
)
