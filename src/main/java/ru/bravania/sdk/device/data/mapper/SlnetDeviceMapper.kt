package ru.bravania.sdk.device.data.mapper

import ru.bravania.sdk.device.domain.model.Autostarts
import ru.bravania.sdk.device.domain.model.BleConnectionNone
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceCategory
import ru.bravania.sdk.device.domain.model.DeviceState
import ru.bravania.sdk.device.domain.model.Features
import ru.bravania.sdk.device.domain.model.Geo
import ru.bravania.sdk.device.domain.model.LastEvent
import ru.bravania.sdk.device.domain.model.LastEventEmpty
import ru.bravania.sdk.device.domain.model.LastEventImpl
import ru.bravania.sdk.device.domain.model.LinkDevices
import ru.bravania.sdk.device.domain.model.OfflineReason
import ru.bravania.sdk.device.domain.model.ReedList
import ru.bravania.sdk.device.domain.model.RegistrationPlate
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.StatusEstablished
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.device.domain.model.Type
import ru.bravania.sdk.device.domain.model.Vision
import ru.bravania.lib.slnet.model.device.Device as SlnetDevice
import ru.bravania.lib.slnet.model.user.GetDevicesResponse

internal object SlnetDeviceMapper {

    /**
     * Own devices come first, then shared ones. A null devices block, or a null own or shared
     * list, contributes nothing instead of failing.
     */
    fun mapToDomain(response: GetDevicesResponse): List<Device> = response.run {
        val devices = devices ?: return emptyList()
        return devices.own?.map { mapToDomain(it, Shared.FALSE) }.orEmpty() +
                devices.shared?.map { mapToDomain(it, Shared.TRUE) }.orEmpty()
    }

    fun mapToDomain(slnetDevice: SlnetDevice, shared: Shared): Device = slnetDevice.run {
        // A missing id throws NullPointerException, which fails the mapping of the whole response.
        val id: Long = slnetDevice.id!!
        // Missing text fields become empty strings, never null.
        val name: String = alias.orEmpty()
        val type: Type = typeValue
        val typeName: String = typename.orEmpty()
        // Any status other than 1, null included, maps to offline with DEVICE_OFFLINE. Both
        // branches start with no BLE connection.
        val established: StatusEstablished = when (status) {
            // 1 is the slnet code for an online device
            1 -> StatusOnline(
                bleConnection = BleConnectionNone
            )
            else -> StatusOffline(
                reason = OfflineReason.DEVICE_OFFLINE,
                bleConnection = BleConnectionNone
            )
        }
        val phone: String = phone.orEmpty()
        val serialNumber: String = sn.orEmpty()
        val firmwareVersion: String = fwVersion.orEmpty()
        val uaUrl: String = uaUrl.orEmpty()
        val state: DeviceState = stateValue
        val geo: Geo = geoValue
        val telemetry: Telemetry = telemetryValue
        val features: Features = supportedFeaturesValue
        // An event without a type becomes LastEventEmpty, so LastEventImpl always carries a type.
        val lastEvent: LastEvent = this.lastEvent?.takeIf { it.type != null }?.let {
            LastEventImpl(it.type!!, mapSecondsToTimestamp(it.eventTs))
        } ?: LastEventEmpty
        val autostarts: Autostarts = autostartsValue
        val lastUpdateTimestamp = mapSecondsToTimestamp(tsActivity)
        val reedList: ReedList = reedListValue
        val smartComfortOptions = smartComfortOptionsValue
        val mPhones = mPhonesValue
        val electricStatus = electricStatusValue
        val category: DeviceCategory = categoryValue
        val registrationPlate: RegistrationPlate = registrationPlateValue
        val linkDevices: LinkDevices = linkDevicesValue
        val vision: Vision = visionValue

        Device(
            id = id,
            name = name,
            type = type,
            typeName = typeName,
            established = established,
            phone = phone,
            serialNumber = serialNumber,
            firmwareVersion = firmwareVersion,
            uaUrl = uaUrl,
            shared = shared,
            state = state,
            geo = geo,
            telemetry = telemetry,
            reedList = reedList,
            smartComfortOptions = smartComfortOptions,
            mPhones = mPhones,
            category = category,
            registrationPlate = registrationPlate,
            electricStatus = electricStatus,
            vision = vision,
            features = features,
            lastEvent = lastEvent,
            autostarts = autostarts,
            linkDevices = linkDevices,
            lastUpdateTimestamp = lastUpdateTimestamp
        )
    }
}
