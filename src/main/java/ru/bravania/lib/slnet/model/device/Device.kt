package ru.bravania.lib.slnet.model.device

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one device. Every property is nullable with a default, so Kotlin also generates a
 * no-argument constructor and an absent JSON key leaves the property null. SerializedName keeps
 * JSON keys separate from property names, such as "telephone" to phone and "device_id" to id. In
 * merge, a null in the incoming device replaces this device's value rather than keeping it.
 */
data class Device(
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("telephone")
    val phone: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("sn")
    val sn: String? = null,
    @SerializedName("typename")
    val typename: String? = null,
    @SerializedName("device_id")
    val id: Long? = null,
    @SerializedName("activity_ts")
    val tsActivity: Long? = null,
    @SerializedName("firmware_version")
    val fwVersion: String? = null,
    @SerializedName("position")
    val position: Position? = null,
    @SerializedName("common")
    val common: Common? = null,
    @SerializedName("balance")
    val balance: List<Balance>? = null,
    @SerializedName("obd")
    val obd: Obd? = null,
    @SerializedName("reed_list")
    val reedList: List<Reed>? = null,
    @SerializedName("state")
    val state: State? = null,
    @SerializedName("alarm_state")
    val alarmState: AlarmState? = null,
    @SerializedName("functions")
    val functions: List<Function>? = null,
    @SerializedName("event")
    val lastEvent: LastEvent? = null,
    @SerializedName("ua_url")
    val uaUrl: String? = null,
    @SerializedName("electric_status")
    val electricStatus: ElectricStatus? = null,
    @SerializedName("comfort_options")
    val smartComfortOptions: List<SmartComfortOption>? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("registration_plate")
    val registrationPlate: String? = null,
    @SerializedName("m_phones")
    val mPhones: List<String>? = null,
    @SerializedName("r_start")
    val rStart: RStart? = null,
    @SerializedName("sys_extra_state")
    val sysExtraState: SysExtraState? = null,
    @SerializedName("vision")
    val vision: Vision? = null
) {

    // True if either state.alarm or alarmState.hasAlarm is true. A missing state, a missing
    // alarmState or a null flag counts as no alarm, never as an error.
    val alarm: Boolean
        get() = state?.alarm == true || alarmState?.hasAlarm == true

    // Takes data from the given device but keeps this device's functions, electric status and system extra state
    fun merge(it: Device): Device = copy(
        alias = it.alias,
        type = it.type,
        phone = it.phone,
        status = it.status,
        sn = it.sn,
        typename = it.typename,
        id = it.id,
        tsActivity = it.tsActivity,
        fwVersion = it.fwVersion,
        position = it.position?.copy(),
        common = it.common?.copy(),
        balance = it.balance?.map(Balance::copy),
        obd = it.obd?.copy(),
        reedList = it.reedList?.map(Reed::copy),
        state = it.state?.copy(),
        alarmState = it.alarmState?.copy(),
        lastEvent = it.lastEvent?.copy(),
        uaUrl = it.uaUrl,
        smartComfortOptions = it.smartComfortOptions?.map(SmartComfortOption::copy),
        category = it.category,
        registrationPlate = it.registrationPlate,
        mPhones = it.mPhones?.toList(),
        rStart = it.rStart?.copy(),
        vision = it.vision?.copy()
    )
}
