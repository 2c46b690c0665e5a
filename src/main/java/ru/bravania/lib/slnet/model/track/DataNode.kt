/*
 * Gson model of one track point, a subtype of the sealed Node, read through the short key
 * constants declared in Node.
 */
package ru.bravania.lib.slnet.model.track

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Note the mapping: "y" is latitude, "x" longitude, "t" time, "s" speed, "i" speed index; every
 * field is nullable, so missing keys give null.
 */
data class DataNode(
        /**
         * Широта
         */
        @SerializedName(Node.KEY_LAT)
        val lat: Double?,
        /**
         * Долгота
         */
        @SerializedName(Node.KEY_LNG)
        val lng: Double?,
        /**
         * Время
         */
        @SerializedName(Node.KEY_TS)
        val date: Date?,
        /**
         * Текущая скорость
         */
        @SerializedName(Node.KEY_SPEED)
        val speed: Int?,
        /**
         * Индекс скорости
         */
        @SerializedName(Node.KEY_SPEED_INDEX)
        val speedIndex: Int?
) : Node()
