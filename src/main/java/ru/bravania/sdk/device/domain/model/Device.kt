/*
 * Defines the device aggregate as an immutable data class: a few scalar identity fields (id, name,
 * phone, serial, firmware) plus one sub-model per concern, such as state, geo, telemetry and
 * supported features. A companion factory builds a placeholder Device whose fields are all filled
 * with empty or unsupported values, so code can hold a Device without real data.
 */
package ru.bravania.sdk.device.domain.model

/**
 * Every field is a non-null sub-model, and missing data is shown by dedicated Empty-style objects
 * rather than null, as buildEmptyDevice shows.
 */
data class Device(
    val id: Long,
    val name: String,
    val type: Type,
    val typename: String,
    val status: Status,
    val phone: String,
    val serial: String,
    val firmware: String,
    val uaUrl: String,
    val shared: Shared,
    val state: DeviceState,
    val geo: Geo,
    val telemetry: Telemetry,
    val reedList: ReedList,
    val smartComfortOptions: SmartComfortOptions,
    val mPhones: MPhones,
    val category: DeviceCategory,
    val registrationPlate: RegistrationPlate,
    val electricStatus: ElectricStatus,
    val vision: Vision,
    val supportedFeatures: Features,
    val lastEvent: LastEvent,
    val autostarts: Autostarts,
    val linkDevices: LinkDevices,
    val timestamp: Timestamp,
) {
    companion object {
        /**
         * Builds the placeholder with id -1, empty strings, and each sub-model set to its Empty,
         * NotSupported, UNDEFINED or UNKNOWN value. In supportedFeatures, the named flags and the
         * nested config, autostart and sensor flags are all false. The nineteen trailing
         * positional booleans bind, in declaration order, to the Features parameters that follow
         * sensors, and only the 6th, 7th and 19th are true. Reordering or inserting Features
         * constructor parameters would silently change which flags these values set.
         */
        fun buildEmptyDevice() = Device(
            id = -1,
            name = "",
            type = TypeEmpty,
            typename = "",
            status = StatusEmpty,
            phone = "",
            serial = "",
            firmware = "",
            uaUrl = "",
            shared = Shared.UNDEFINED,
            state = DeviceStateEmpty,
            geo = GeoEmpty,
            telemetry = TelemetryEmpty,
            reedList = ReedListEmpty,
            smartComfortOptions = SmartComfortOptionsEmpty,
            mPhones = MPhonesNotSupported,
            category = DeviceCategory.UNKNOWN,
            registrationPlate = RegistrationPlateEmpty,
            electricStatus = ElectricStatusEmpty,
            vision = VisionEmpty,
            supportedFeatures = Features(
                gsm = false,
                gsmControl = false,
                state = false,
                stateExtra = false,
                guardExtra = false,
                controls = false,
                controlsExtra = false,
                controlsRestricted = false,
                geo = false,
                tracking = false,
                events = false,
                scoring = false,
                config = Features.Config(
                    general = false,
                    notifications = false,
                    sensors = false,
                    autostart = Features.Autostart(
                        false,
                        false,
                        false
                    ),
                    xml = false
                ),
                sensors = Features.Sensors(
                    temperature = Features.Sensors.Temperature(
                        engine = false,
                        cabin = false
                    )
                ),
                false,
                false,
                false,
                false,
                false,
                true,
                true,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                true
            ),
            lastEvent = LastEventEmpty,
            autostarts = AutostartsEmpty,
            linkDevices = LinkDevicesEmpty,
            timestamp = TimestampEmpty,
        )
    }
}
