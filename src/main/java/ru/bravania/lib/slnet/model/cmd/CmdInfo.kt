/*
 * Gson models describing one command as JSON gives it: its key, title, the attribute it changes,
 * and SMS and BLE codes for each target value.
 */
package ru.bravania.lib.slnet.model.cmd

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves absent JSON keys as null; localized_title,
 * attribute and button land in name, affected and position.
 */
data class CmdInfo(
    @SerializedName("key")
    val key: String?,
    @SerializedName("localized_title")
    val name: String?,
    @SerializedName("no_reply")
    val noReply: Boolean?,
    @SerializedName("attribute")
    val affected: AffectedProperty?,
    @SerializedName("sms")
    val sms: List<Sms>?,
    @SerializedName("ble")
    val ble: List<Ble>?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("button")
    val position: String?
) {

    /**
     * Names the attribute a command changes and the boolean value it should reach.
     */
    data class AffectedProperty(
        @SerializedName("key")
        val key: String?,
        @SerializedName("target_value")
        val targetValue: Boolean?
    )

    /**
     * Pairs a target value with its SMS string code; Ble below does the same with an integer code.
     */
    data class Sms(
        @SerializedName("target_value")
        val targetValue: Boolean?,
        @SerializedName("code")
        val code: String?
    )

    data class Ble(
        @SerializedName("target_value")
        val targetValue: Boolean?,
        @SerializedName("code")
        val code: Int?
    )
}
