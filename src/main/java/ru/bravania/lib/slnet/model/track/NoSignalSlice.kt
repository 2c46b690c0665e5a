/*
 * Gson model of a no-signal slice, a subtype of the sealed Slice, carrying id, version, type and
 * start and finish points under Slice's key constants.
 */
package ru.bravania.lib.slnet.model.track

import com.google.gson.annotations.SerializedName

/**
 * Unlike Slice's full key list, this slice reads no way, waiting_time or node keys; both points
 * are typed as the base Node, not DataNode.
 */
data class NoSignalSlice(
        /**
         * Идентификатор слайса
         */
        @SerializedName(Slice.KEY_ID)
        val id: Long?,
        /**
         * Версия слайса
         */
        @SerializedName(Slice.KEY_VERSION)
        val version: Int?,
        /**
         * Тип слайса
         */
        @SerializedName(Slice.KEY_TYPE)
        val type: Slice.Type?,
        /**
         * Начальная точка
         */
        @SerializedName(Slice.KEY_START_NODE)
        val startNode: Node?,
        /**
         * Конечная точка
         */
        @SerializedName(Slice.KEY_FINISH_NODE)
        val finishNode: Node?
) : Slice()
