/*
 * Maps between the sealed wizard models and the enum tags written into JSON. Node.getType and
 * getClass(Type) are the two directions for nodes, and InputState.getType and getClass(StateType)
 * are the two directions for input states. A tag written by one function must map back to the same
 * class in the other, so a new node or state needs a branch in each pair and a constant in its
 * enum. InputStateAdapter stores an InputState together with its tag, and NodeConverterImpl
 * registers it, so states nested in nodes pass through it.
 */
package ru.bravania.sdk.wizard.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import ru.bravania.sdk.wizard.domain.model.InputState
import ru.bravania.sdk.wizard.domain.model.InputStateCompleted
import ru.bravania.sdk.wizard.domain.model.InputStateFailed
import ru.bravania.sdk.wizard.domain.model.InputStateInProgress
import ru.bravania.sdk.wizard.domain.model.InputStateNone
import ru.bravania.sdk.wizard.domain.model.Node
import ru.bravania.sdk.wizard.domain.model.NodeActivationCodeInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconInfo
import ru.bravania.sdk.wizard.domain.model.NodeBeaconInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13Input
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13Phone
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13RequestImei
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13Terms
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25ActivationCodeInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25AddType
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25Input
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25RequestPin
import ru.bravania.sdk.wizard.domain.model.NodeBeaconMonitoring
import ru.bravania.sdk.wizard.domain.model.NodeBeaconPassword
import ru.bravania.sdk.wizard.domain.model.NodeBeaconPhone
import ru.bravania.sdk.wizard.domain.model.NodeBeaconRequestImei
import ru.bravania.sdk.wizard.domain.model.NodeBeaconTerms
import ru.bravania.sdk.wizard.domain.model.NodeBeaconType
import ru.bravania.sdk.wizard.domain.model.NodeBleDevices
import ru.bravania.sdk.wizard.domain.model.NodeBleTerms
import ru.bravania.sdk.wizard.domain.model.NodeEnd
import ru.bravania.sdk.wizard.domain.model.NodeHereDone
import ru.bravania.sdk.wizard.domain.model.NodeHereInput
import ru.bravania.sdk.wizard.domain.model.NodeHereTerms
import ru.bravania.sdk.wizard.domain.model.NodeIntro
import ru.bravania.sdk.wizard.domain.model.NodeSigmodAddType
import ru.bravania.sdk.wizard.domain.model.NodeSigmodInput
import ru.bravania.sdk.wizard.domain.model.NodeSigmodRequestPin
import ru.bravania.sdk.wizard.domain.model.NodeTransferInput
import ru.bravania.sdk.wizard.domain.model.NodeType
import ru.bravania.sdk.wizard.domain.model.NodeVisionLinkDevice
import ru.bravania.sdk.wizard.domain.model.NodeVisionLinkDeviceInput
import ru.bravania.sdk.wizard.domain.model.NodeVisionLinkType
import ru.bravania.sdk.wizard.domain.model.NodeVisionStandaloneInput

/**
 * Key that holds the StateType name in an adapted InputState.
 */
private const val KEY_TYPE: String = "type"

private const val KEY_NODE: String = "node"

/**
 * Key that holds the serialized state body; when reading, only a FAILED state uses it.
 */
private const val KEY_STATE: String = "state"

/**
 * Chooses the tag written for a node; getClass(Type) must return the same class for that tag. For
 * example, NodeBeaconPassword is tagged BEACON_PASS and getClass(BEACON_PASS) gives
 * NodeBeaconPassword back. The when has no else, so a new Node subclass without a branch fails to
 * compile. Branch order only matters if one node class extends another, because the first matching
 * check wins.
 */
internal fun Node.getType(): Type = when (this) {
    is NodeEnd -> Type.END
    is NodeIntro -> Type.INTRO
    is NodeType -> Type.TYPE
    is NodeSigmodAddType -> Type.SIGMOD_ADD_TYPE
    is NodeSigmodRequestPin -> Type.SIGMOD_REQUEST_PIN
    is NodeSigmodInput -> Type.SIGMOD_INPUT
    is NodeHereTerms -> Type.HERE_TERMS
    is NodeHereInput -> Type.HERE_INPUT
    is NodeHereDone -> Type.HERE_DONE
    is NodeBeaconType -> Type.BEACON_TYPE
    is NodeBeaconTerms -> Type.BEACON_TERMS
    is NodeBeaconInfo -> Type.BEACON_INFO
    is NodeBeaconPhone -> Type.BEACON_PHONE
    is NodeBeaconPassword -> Type.BEACON_PASS
    is NodeBeaconMonitoring -> Type.BEACON_MONITORING
    is NodeBeaconRequestImei -> Type.BEACON_REQUEST_IMEI
    is NodeBeaconInput -> Type.BEACON_INPUT
    is NodeBeaconM13Terms -> Type.BEACON_M13_TERMS
    is NodeBeaconM13Phone -> Type.BEACON_M13_PHONE
    is NodeBeaconM13RequestImei -> Type.BEACON_M13_REQUEST_IMEI
    is NodeBeaconM13Input -> Type.BEACON_M13_INPUT
    is NodeBeaconM25Input -> Type.BEACON_M25_INPUT
    is NodeBeaconM25RequestPin -> Type.BEACON_M25_REQUEST_PIN
    is NodeBeaconM25AddType -> Type.BEACON_M25_ADD_TYPE
    is NodeTransferInput -> Type.TRANSFER_INPUT
    is NodeBleTerms -> Type.BLE_TERMS
    is NodeBleDevices -> Type.BLE_DEVICES
    is NodeActivationCodeInput -> Type.ADD_DEVICE_BY_CODE
    is NodeBeaconM25ActivationCodeInput -> Type.BEACON_M25_ADD_DEVICE_BY_CODE
    is NodeVisionLinkType -> Type.VISION_LINK_TYPE
    is NodeVisionStandaloneInput -> Type.VISION_STANDALONE_INPUT
    is NodeVisionLinkDeviceInput -> Type.VISION_LINK_DEVICE_INPUT
    is NodeVisionLinkDevice -> Type.VISION_LINK_DEVICE
}

/**
 * Gives the tag that InputStateAdapter.serialize writes; getClass(StateType) is its inverse.
 */
internal fun InputState.getType(): StateType = when (this) {
    is InputStateNone -> StateType.NONE
    is InputStateInProgress -> StateType.IN_PROGRESS
    is InputStateCompleted -> StateType.COMPLETED
    is InputStateFailed -> StateType.FAILED
}

/**
 * IdentifiedNodeDeserializer uses this to choose the concrete class that Gson fills from the node
 * body. Because there is no else, a new Type constant without a branch fails to compile. The
 * compiler does not check that the mapping agrees with Node.getType, though: ADD_DEVICE_BY_CODE
 * must stay paired with NodeActivationCodeInput in both functions.
 */
internal fun getClass(identifier: Type): Class<out Node> = when (identifier) {
    Type.END -> NodeEnd::class.java
    Type.INTRO -> NodeIntro::class.java
    Type.TYPE -> NodeType::class.java
    Type.SIGMOD_ADD_TYPE -> NodeSigmodAddType::class.java
    Type.SIGMOD_REQUEST_PIN -> NodeSigmodRequestPin::class.java
    Type.SIGMOD_INPUT -> NodeSigmodInput::class.java
    Type.HERE_TERMS -> NodeHereTerms::class.java
    Type.HERE_INPUT -> NodeHereInput::class.java
    Type.HERE_DONE -> NodeHereDone::class.java
    Type.BEACON_TYPE -> NodeBeaconType::class.java
    Type.BEACON_TERMS -> NodeBeaconTerms::class.java
    Type.BEACON_INFO -> NodeBeaconInfo::class.java
    Type.BEACON_PHONE -> NodeBeaconPhone::class.java
    Type.BEACON_PASS -> NodeBeaconPassword::class.java
    Type.BEACON_MONITORING -> NodeBeaconMonitoring::class.java
    Type.BEACON_REQUEST_IMEI -> NodeBeaconRequestImei::class.java
    Type.BEACON_INPUT -> NodeBeaconInput::class.java
    Type.BEACON_M13_TERMS -> NodeBeaconM13Terms::class.java
    Type.BEACON_M13_PHONE -> NodeBeaconM13Phone::class.java
    Type.BEACON_M13_REQUEST_IMEI -> NodeBeaconM13RequestImei::class.java
    Type.BEACON_M13_INPUT -> NodeBeaconM13Input::class.java
    Type.BEACON_M25_INPUT -> NodeBeaconM25Input::class.java
    Type.BEACON_M25_REQUEST_PIN -> NodeBeaconM25RequestPin::class.java
    Type.BEACON_M25_ADD_TYPE -> NodeBeaconM25AddType::class.java
    Type.BEACON_M25_ADD_DEVICE_BY_CODE -> NodeBeaconM25ActivationCodeInput::class.java
    Type.TRANSFER_INPUT -> NodeTransferInput::class.java
    Type.BLE_TERMS -> NodeBleTerms::class.java
    Type.BLE_DEVICES -> NodeBleDevices::class.java
    Type.ADD_DEVICE_BY_CODE -> NodeActivationCodeInput::class.java
    Type.VISION_LINK_TYPE -> NodeVisionLinkType::class.java
    Type.VISION_STANDALONE_INPUT -> NodeVisionStandaloneInput::class.java
    Type.VISION_LINK_DEVICE_INPUT -> NodeVisionLinkDeviceInput::class.java
    Type.VISION_LINK_DEVICE -> NodeVisionLinkDevice::class.java
}

/**
 * In InputStateAdapter.deserialize only the FAILED case reaches this; the other three kinds are
 * returned directly.
 */
internal fun getClass(identifier: StateType): Class<out InputState> = when (identifier) {
    StateType.NONE -> InputStateNone::class.java
    StateType.IN_PROGRESS -> InputStateInProgress::class.java
    StateType.COMPLETED -> InputStateCompleted::class.java
    StateType.FAILED -> InputStateFailed::class.java
}

/**
 * Writes an InputState as {"type":"FAILED","state":{...}}. The stateless kinds are read back as
 * their single instances, so a restored state still equals InputStateNone and the like.
 */
internal class InputStateAdapter : JsonSerializer<InputState>, JsonDeserializer<InputState> {

    override fun serialize(
        src: InputState,
        typeOfSrc: java.lang.reflect.Type,
        context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
        addProperty(KEY_TYPE, src.getType().name)
        // Serializing with the runtime class lets Gson write the state's own fields reflectively.
        // The adapter is registered for InputState exactly, so passing InputState as the type here
        // would call this adapter again and recurse without end.
        add(KEY_STATE, context.serialize(src, src.javaClass))
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext
    ): InputState {
        // A JSON null is handled by Gson before this method runs, but a non-object value makes
        // asJsonObject throw IllegalStateException.
        val jsonObject = json.asJsonObject
        if (!jsonObject.has(KEY_TYPE)) {
            throw JsonParseException("json has no '$KEY_TYPE' field: $json")
        }
        // An unknown tag name makes valueOf throw IllegalArgumentException. For the three object
        // kinds, any state body is ignored.
        return when (val type = StateType.valueOf(jsonObject.get(KEY_TYPE).asString)) {
            StateType.NONE -> InputStateNone
            StateType.IN_PROGRESS -> InputStateInProgress
            StateType.COMPLETED -> InputStateCompleted
            // The FAILED body is rebuilt reflectively as InputStateFailed. For example,
            // {"type":"FAILED"} has no state, so deserialize returns null and the elvis throws
            // JsonParseException.
            StateType.FAILED -> context.deserialize<InputState>(jsonObject.get(KEY_STATE), getClass(type))
                ?: throw JsonParseException("json has no '$KEY_STATE' field: $json")
        }
    }
}
