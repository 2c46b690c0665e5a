/*
 * Converts a Device to one flat JSON object and back, passing each nested model to its own codec
 * and keeping simple fields as primitives. serialize writes every key unconditionally. deserialize
 * looks each key up by name, so key order does not matter, and it uses an Empty or default variant
 * when an optional nested object, array or string is missing. Both directions must agree on the
 * same key strings, which are written inline as literals here. The object holds no state, and the
 * nested codecs are called directly instead of through the Gson context.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.bravania.sdk.device.domain.model.Autostarts
import ru.bravania.sdk.device.domain.model.AutostartsEmpty
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceCategory
import ru.bravania.sdk.device.domain.model.DeviceState
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.ElectricStatus
import ru.bravania.sdk.device.domain.model.ElectricStatusEmpty
import ru.bravania.sdk.device.domain.model.Features
import ru.bravania.sdk.device.domain.model.Geo
import ru.bravania.sdk.device.domain.model.GeoEmpty
import ru.bravania.sdk.device.domain.model.LastEvent
import ru.bravania.sdk.device.domain.model.LastEventEmpty
import ru.bravania.sdk.device.domain.model.LinkDevices
import ru.bravania.sdk.device.domain.model.LinkDevicesEmpty
import ru.bravania.sdk.device.domain.model.MPhones
import ru.bravania.sdk.device.domain.model.MPhonesNotSupported
import ru.bravania.sdk.device.domain.model.ReedList
import ru.bravania.sdk.device.domain.model.ReedListEmpty
import ru.bravania.sdk.device.domain.model.RegistrationPlateEmpty
import ru.bravania.sdk.device.domain.model.RegistrationPlateImpl
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.SmartComfortOptions
import ru.bravania.sdk.device.domain.model.SmartComfortOptionsEmpty
import ru.bravania.sdk.device.domain.model.Status
import ru.bravania.sdk.device.domain.model.StatusEmpty
import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.device.domain.model.TimestampEmpty
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.device.domain.model.TypeEmpty
import ru.bravania.sdk.device.domain.model.Vision
import ru.bravania.sdk.device.domain.model.VisionEmpty

internal object DeviceCodec : JsonSerializer<Device>, JsonDeserializer<Device> {
    override fun serialize(src: Device?, typeOfSrc: Type, context: JsonSerializationContext): JsonObject =
        JsonObject().apply {
            // The null check runs inside apply, after an empty JsonObject is created, so a null
            // Device throws JsonParseException before any key is added.
            if (src == null) throw JsonParseException("[DeviceCodec.serialize] src must not be null")
            addProperty("id", src.id)
            addProperty("name", src.name)
            // Most nested codecs get the value's runtime class as typeOfSrc, but reed_list,
            // comfort_settings, m_phones, link_devices and electric_status get the declared
            // interface class instead.
            add("type", DeviceTypeCodec.serialize(src.type, src.type.javaClass, context))
            addProperty("typename", src.typename)
            add("status", DeviceStatusCodec.serialize(src.status, src.status.javaClass, context))
            addProperty("phone", src.phone)
            addProperty("serial", src.serial)
            addProperty("firmware", src.firmware)
            addProperty("ua_url", src.uaUrl)
            // Shared has a third value that a JSON boolean cannot hold. TRUE and FALSE become
            // booleans, and UNDEFINED throws IllegalStateException, so a Device with UNDEFINED
            // sharing cannot be written. Reading maps the boolean back to TRUE or FALSE only, so
            // UNDEFINED never comes out of deserialize.
            addProperty(
                "shared",
                when (src.shared) {
                    Shared.TRUE -> true
                    Shared.FALSE -> false
                    Shared.UNDEFINED -> error("[DeviceCodec.serialize] Shared.UNDEFINED is not supported: $src")
                },
            )
            add("state", DeviceStateCodec.serialize(src.state, src.state.javaClass, context))
            add("geo", GeoCodec.serialize(src.geo, src.geo.javaClass, context))
            add("telemetry", TelemetryCodec.serialize(src.telemetry, src.telemetry.javaClass, context))
            add(
                "supported_features",
                FeaturesCodec.serialize(src.supportedFeatures, src.supportedFeatures.javaClass, context),
            )
            add("last_event", LastEventCodec.serialize(src.lastEvent, src.lastEvent.javaClass, context))
            add("autostarts", AutostartsCodec.serialize(src.autostarts, src.autostarts.javaClass, context))
            add("reed_list", ReedCodec.serialize(src.reedList, ReedList::class.java, context))
            add(
                "comfort_settings",
                SmartComfortOptionsCodec.serialize(src.smartComfortOptions, SmartComfortOptions::class.java, context),
            )
            add("m_phones", MPhonesCodec.serialize(src.mPhones, MPhones::class.java, context))
            add("link_devices", LinkDevicesCodec.serialize(src.linkDevices, LinkDevices::class.java, context))
            // The category is stored by its enum constant name, which deserialize passes to
            // valueOf. A stored name that is no longer a DeviceCategory constant, for example
            // after a rename, makes valueOf throw IllegalArgumentException.
            addProperty("category", src.category.name)
            // Only RegistrationPlateImpl carries a text. Any other variant is passed as a null
            // String, which Gson's addProperty stores as JSON null.
            addProperty("registration_plate", (src.registrationPlate as? RegistrationPlateImpl)?.registrationPlate)
            add("electric_status", ElectricStatusCodec.serialize(src.electricStatus, ElectricStatus::class.java, context))
            add("vision", VisionCodec.serialize(src.vision, src.vision.javaClass, context))
            // This follows the same pattern as the plate. TimestampImpl writes date.time as a
            // number, while other variants or a null date give JSON null. The value is read back
            // through getLongOrNull, and a null result there becomes TimestampEmpty.
            addProperty("timestamp", (src.timestamp as? TimestampImpl)?.date?.time)
        }

    /**
     * Required primitives use getString, getLong and getBoolean, while optional ones use the
     * OrNull readers with a default. telemetry and supported_features have no fallback: their
     * object, which is null when the key is absent, goes straight to TelemetryCodec and
     * FeaturesCodec.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Device {
        val jsonObject = json?.asJsonObject
            ?: throw JsonParseException("[DeviceCodec.deserialize] json must not be null")
        return Device(
            id = jsonObject.getLong("id"),
            name = jsonObject.getString("name"),
            type =
                jsonObject.getAsJsonObject("type")?.let {
                    // This Type is written fully qualified because the imported
                    // java.lang.reflect.Type, used for the typeOfT parameters, takes the short
                    // name in this file. A missing type key makes Gson's getAsJsonObject return
                    // null, which falls back to TypeEmpty.
                    DeviceTypeCodec.deserialize(
                        it,
                        ru.bravania.sdk.device.domain.model.Type::class.java,
                        context,
                    )
                } ?: TypeEmpty,
            typename = jsonObject.getString("typename"),
            status =
                jsonObject.getAsJsonObject("status")?.let {
                    DeviceStatusCodec.deserialize(it, Status::class.java, context)
                } ?: StatusEmpty,
            phone = jsonObject.getString("phone"),
            serial = jsonObject.getString("serial"),
            firmware = jsonObject.getString("firmware"),
            uaUrl = jsonObject.getStringOrNull("ua_url").orEmpty(),
            shared = if (jsonObject.getBoolean("shared")) Shared.TRUE else Shared.FALSE,
            state =
                jsonObject.getAsJsonObject("state")?.let {
                    DeviceStateCodec.deserialize(
                        it,
                        DeviceState::class.java,
                        context,
                    )
                } ?: DeviceStateEmpty,
            geo =
                jsonObject.getAsJsonObject("geo")?.let {
                    GeoCodec.deserialize(
                        it,
                        Geo::class.java,
                        context,
                    )
                } ?: GeoEmpty,
            telemetry =
                TelemetryCodec.deserialize(
                    jsonObject.getAsJsonObject("telemetry"),
                    Telemetry::class.java,
                    context,
                ),
            reedList =
                jsonObject.getAsJsonArray("reed_list")?.let {
                    // reed_list and link_devices are read as JSON arrays, not objects, and fall
                    // back to their Empty variants when absent.
                    ReedCodec.deserialize(it, ReedList::class.java, context)
                } ?: ReedListEmpty,
            smartComfortOptions =
                jsonObject.getAsJsonObject("comfort_settings")?.let {
                    SmartComfortOptionsCodec.deserialize(it, SmartComfortOptions::class.java, context)
                } ?: SmartComfortOptionsEmpty,
            mPhones =
                jsonObject.getAsJsonObject("m_phones")?.let {
                    // A missing m_phones object maps to MPhonesNotSupported rather than to an
                    // Empty variant.
                    MPhonesCodec.deserialize(it, MPhones::class.java, context)
                } ?: MPhonesNotSupported,
            category =
                jsonObject.getStringOrNull("category")?.let { DeviceCategory.valueOf(it) }
                    ?: DeviceCategory.UNKNOWN,
            registrationPlate =
                jsonObject.getStringOrNull("registration_plate")?.let {
                    // Any non-null string, even an empty one, becomes RegistrationPlateImpl; only
                    // a null from getStringOrNull gives RegistrationPlateEmpty.
                    RegistrationPlateImpl(registrationPlate = it)
                } ?: RegistrationPlateEmpty,
            electricStatus =
                jsonObject.getAsJsonObject("electric_status")?.let {
                    ElectricStatusCodec.deserialize(
                        it,
                        ElectricStatus::class.java,
                        context,
                    )
                } ?: ElectricStatusEmpty,
            linkDevices =
                jsonObject.getAsJsonArray("link_devices")?.let {
                    LinkDevicesCodec.deserialize(it, LinkDevices::class.java, context)
                } ?: LinkDevicesEmpty,
            vision =
                jsonObject.getAsJsonObject("vision")?.let {
                    VisionCodec.deserialize(
                        it,
                        Vision::class.java,
                        context,
                    )
                } ?: VisionEmpty,
            supportedFeatures =
                FeaturesCodec.deserialize(
                    jsonObject.getAsJsonObject("supported_features"),
                    Features::class.java,
                    context,
                ),
            lastEvent =
                jsonObject.getAsJsonObject("last_event")?.let {
                    LastEventCodec.deserialize(
                        it,
                        LastEvent::class.java,
                        context,
                    )
                } ?: LastEventEmpty,
            autostarts =
                jsonObject.getAsJsonObject("autostarts")?.let {
                    AutostartsCodec.deserialize(
                        it,
                        Autostarts::class.java,
                        context,
                    )
                } ?: AutostartsEmpty,
            timestamp =
                jsonObject.getLongOrNull("timestamp")?.let {
                    // The stored number is passed straight to the TimestampImpl constructor;
                    // without a timestamp value the result is TimestampEmpty.
                    TimestampImpl(
                        it,
                    )
                } ?: TimestampEmpty,
        )
    }
}
