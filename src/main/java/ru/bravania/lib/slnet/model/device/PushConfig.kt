package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

/**
 * Конфигурация пушей
 * Например:
 * {"arm_on":1,"arm_off":1,"arb_on":1,"arb_off":1,"ign_on":1,"ign_off":1,"alarm":1,"out_on":1,"out_off":1,"common":1,"control_channel":1,"smart_push":0}
 */
data class PushConfig(
    @SerializedName("alarm") val alarm: Int? = null,
    @SerializedName("arb_off") val arbOff: Int? = null,
    @SerializedName("arb_on") val arbOn: Int? = null,
    @SerializedName("arm_off") val armOff: Int? = null,
    @SerializedName("arm_on") val armOn: Int? = null,
    @SerializedName("balance") val balance: Int? = null,
    @SerializedName("common") val common: Int? = null,
    @SerializedName("ign_off") val ignOff: Int? = null,
    @SerializedName("ign_on") val ignOn: Int? = null,
    @SerializedName("out_off") val outOff: Int? = null,
    @SerializedName("out_on") val outOn: Int? = null,
    @SerializedName("smart_push") val smartPush: Int? = null,
    @SerializedName("control_channel") val controlChannel: Int? = null,
    @SerializedName("parking_pay") val parkingPay: Int? = null,
    @SerializedName("reed") val reed: Int? = null,
    @SerializedName("reminders") val reminders: Int? = null,
    @SerializedName("geofences") val geofences: Int? = null,
)
