/*
 * Converts the sealed device Type model to and from a flat Gson object whose "kind" string names
 * the variant. serialize maps each variant to one fixed string, and deserialize maps the same
 * strings back, so both when blocks must change together whenever a variant is added or renamed.
 * Only TypeUnexpected carries data: its integer goes under "value" beside "kind". A "kind" that
 * matches no string makes deserialize throw JsonParseException.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import ru.bravania.sdk.device.domain.model.Type
import ru.bravania.sdk.device.domain.model.TypeBeaconM10
import ru.bravania.sdk.device.domain.model.TypeBeaconM11
import ru.bravania.sdk.device.domain.model.TypeBeaconM12
import ru.bravania.sdk.device.domain.model.TypeBeaconM15
import ru.bravania.sdk.device.domain.model.TypeBeaconM17
import ru.bravania.sdk.device.domain.model.TypeEmpty
import ru.bravania.sdk.device.domain.model.TypeModuleM20
import ru.bravania.sdk.device.domain.model.TypeModuleM21
import ru.bravania.sdk.device.domain.model.TypeModuleM30
import ru.bravania.sdk.device.domain.model.TypeModuleM31
import ru.bravania.sdk.device.domain.model.TypeSignalingA94Gsm
import ru.bravania.sdk.device.domain.model.TypeSignalingA96
import ru.bravania.sdk.device.domain.model.TypeSignalingB94Gsm
import ru.bravania.sdk.device.domain.model.TypeSignalingB94GsmGps
import ru.bravania.sdk.device.domain.model.TypeSignalingD94Gsm
import ru.bravania.sdk.device.domain.model.TypeSignalingD94GsmGps
import ru.bravania.sdk.device.domain.model.TypeSignalingE90Gsm
import ru.bravania.sdk.device.domain.model.TypeSignalingM66
import ru.bravania.sdk.device.domain.model.TypeSignalingM96
import ru.bravania.sdk.device.domain.model.TypeSignalingS96
import ru.bravania.sdk.device.domain.model.TypeSignalingX96
import ru.bravania.sdk.device.domain.model.TypeTracker
import ru.bravania.sdk.device.domain.model.TypeUnexpected

/**
 * These are JSON keys used in both directions: "kind" holds the variant string, and "value" holds
 * the payload that only TypeUnexpected has.
 */
private const val KEY_VALUE = "value"
private const val KIND = "kind"

/**
 * Each string below is the wire name of one variant. Changing one changes the JSON that is
 * produced, and an object written with the old string then falls to the error branch in
 * deserialize.
 */
private const val TYPE_TRACKER = "tracker"

private const val TYPE_SIGNALING_M66: String = "signaling_m66"
private const val TYPE_SIGNALING_M96: String = "signaling_m96"
private const val TYPE_SIGNALING_A96: String = "signaling_a96"
private const val TYPE_SIGNALING_S96: String = "signaling_s96"
private const val TYPE_SIGNALING_X96: String = "signaling_x96"
private const val TYPE_SIGNALING_E90_GSM = "signaling_e90_gsm"
private const val TYPE_SIGNALING_A94_GSM = "signaling_a94_gsm"
private const val TYPE_SIGNALING_B94_GSM = "signaling_b94_gsm"
private const val TYPE_SIGNALING_B94_GSM_GPS = "signaling_b94_gsm_gps"
private const val TYPE_SIGNALING_D94_GSM = "signaling_d94_gsm"
private const val TYPE_SIGNALING_D94_GSM_GPS: String = "signaling_d94_gsm_gps"

private const val TYPE_MODULE_M20 = "module_m20"
private const val TYPE_MODULE_M21 = "module_m21"
private const val TYPE_MODULE_M30 = "module_m30"
private const val TYPE_MODULE_M31 = "module_m31"

private const val TYPE_BEACON_M10: String = "beacon_m10"
private const val TYPE_BEACON_M11: String = "beacon_m11"
private const val TYPE_BEACON_M12: String = "beacon_m12"
private const val TYPE_BEACON_M15: String = "beacon_m15"
private const val TYPE_BEACON_M17: String = "beacon_m17"

private const val TYPE_UNEXPECTED = "unexpected"
private const val TYPE_EMPTY = "empty"

/**
 * Being an object, it holds no state between calls, and the same instance implements both the Gson
 * serializer and deserializer interfaces for Type.
 */
internal object DeviceTypeCodec : JsonSerializer<Type>, JsonDeserializer<Type> {

    /**
     * Builds a new object holding only "kind", plus "value" for TypeUnexpected. typeOfSrc and
     * context are not used.
     */
    override fun serialize(src: Type, typeOfSrc: java.lang.reflect.Type, context: JsonSerializationContext): JsonObject = JsonObject().apply {
        // The when is used as a value and has no else, so it compiles only while every subtype of
        // Type is covered, and a new subtype forces a new branch here. Branches are tried top to
        // bottom, and `is` also matches subclasses, so a subtype must sit above any type it
        // extends; each GSM GPS variant is tested before its plain GSM counterpart. In the
        // TypeUnexpected branch, "value" is added while the argument is evaluated, before "kind",
        // so TypeUnexpected(7) gives {"value":7,"kind":"unexpected"}; key order does not matter to
        // deserialize.
        addProperty(
            KIND,
            when (src) {
                is TypeEmpty -> TYPE_EMPTY
                is TypeTracker -> TYPE_TRACKER
                is TypeSignalingM66 -> TYPE_SIGNALING_M66
                is TypeSignalingM96 -> TYPE_SIGNALING_M96
                is TypeSignalingA96 -> TYPE_SIGNALING_A96
                is TypeSignalingS96 -> TYPE_SIGNALING_S96
                is TypeSignalingX96 -> TYPE_SIGNALING_X96
                is TypeSignalingE90Gsm -> TYPE_SIGNALING_E90_GSM
                is TypeSignalingA94Gsm -> TYPE_SIGNALING_A94_GSM
                is TypeSignalingB94GsmGps -> TYPE_SIGNALING_B94_GSM_GPS
                is TypeSignalingB94Gsm -> TYPE_SIGNALING_B94_GSM
                is TypeSignalingD94GsmGps -> TYPE_SIGNALING_D94_GSM_GPS
                is TypeSignalingD94Gsm -> TYPE_SIGNALING_D94_GSM
                is TypeModuleM20 -> TYPE_MODULE_M20
                is TypeModuleM21 -> TYPE_MODULE_M21
                is TypeModuleM30 -> TYPE_MODULE_M30
                is TypeModuleM31 -> TYPE_MODULE_M31
                is TypeBeaconM10 -> TYPE_BEACON_M10
                is TypeBeaconM11 -> TYPE_BEACON_M11
                is TypeBeaconM12 -> TYPE_BEACON_M12
                is TypeBeaconM15 -> TYPE_BEACON_M15
                is TypeBeaconM17 -> TYPE_BEACON_M17
                is TypeUnexpected -> TYPE_UNEXPECTED.also { addProperty(KEY_VALUE, src.value) }
            },
        )
    }

    /**
     * Reads "kind" and returns the matching singleton, or builds TypeUnexpected from "value".
     * typeOfT and context are not used.
     */
    override fun deserialize(json: JsonElement, typeOfT: java.lang.reflect.Type, context: JsonDeserializationContext): Type {
        // If the element is not an object, such as an array or JsonNull, Gson throws
        // IllegalStateException here, before any kind check.
        val jsonObject = json.asJsonObject
        // A null or unknown kind matches no branch below and reaches the else, which throws
        // JsonParseException with that kind in the message.
        val kind = jsonObject.getStringOrNull(KIND)
        return when (kind) {
            TYPE_EMPTY -> TypeEmpty
            TYPE_TRACKER -> TypeTracker
            TYPE_SIGNALING_M66 -> TypeSignalingM66
            TYPE_SIGNALING_M96 -> TypeSignalingM96
            TYPE_SIGNALING_A96 -> TypeSignalingA96
            TYPE_SIGNALING_S96 -> TypeSignalingS96
            TYPE_SIGNALING_X96 -> TypeSignalingX96
            TYPE_SIGNALING_E90_GSM -> TypeSignalingE90Gsm
            TYPE_SIGNALING_A94_GSM -> TypeSignalingA94Gsm
            TYPE_SIGNALING_B94_GSM -> TypeSignalingB94Gsm
            TYPE_SIGNALING_B94_GSM_GPS -> TypeSignalingB94GsmGps
            TYPE_SIGNALING_D94_GSM -> TypeSignalingD94Gsm
            TYPE_SIGNALING_D94_GSM_GPS -> TypeSignalingD94GsmGps
            TYPE_MODULE_M20 -> TypeModuleM20
            TYPE_MODULE_M21 -> TypeModuleM21
            TYPE_MODULE_M30 -> TypeModuleM30
            TYPE_MODULE_M31 -> TypeModuleM31
            TYPE_BEACON_M10 -> TypeBeaconM10
            TYPE_BEACON_M11 -> TypeBeaconM11
            TYPE_BEACON_M12 -> TypeBeaconM12
            TYPE_BEACON_M15 -> TypeBeaconM15
            TYPE_BEACON_M17 -> TypeBeaconM17
            // This is the only branch that reads a second key; for {"kind":"unexpected","value":7}
            // it returns TypeUnexpected(7).
            TYPE_UNEXPECTED -> TypeUnexpected(jsonObject.getInt(KEY_VALUE))
            else -> throw JsonParseException("[DeviceTypeCodec.deserialize] unexpected DeviceType kind: $kind")
        }
    }
}
