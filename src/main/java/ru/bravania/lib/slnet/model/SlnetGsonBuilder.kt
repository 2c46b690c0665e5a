/*
 * Assembles the Gson used for this module's models. Each custom adapter is bound to the exact
 * model type it handles, and a date pattern is set for Date values. The State adapter keeps its
 * own inner Gson, so only State itself goes through the extra key scan, and its nested fields see
 * just the RStartTimer adapter.
 */
package ru.bravania.lib.slnet.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date
import ru.bravania.lib.slnet.exception.SlnetException
import ru.bravania.lib.slnet.exception.SlnetExceptionAdapter
import ru.bravania.lib.slnet.model.cmd.CmdInfo
import ru.bravania.lib.slnet.model.cmd.CmdInput
import ru.bravania.lib.slnet.model.cmd.CmdNames
import ru.bravania.lib.slnet.model.cmd.CmdState
import ru.bravania.lib.slnet.model.cmd.CmdStatus
import ru.bravania.lib.slnet.model.cmd.CmdType
import ru.bravania.lib.slnet.model.device.Balance
import ru.bravania.lib.slnet.model.device.FuelSettingsData
import ru.bravania.lib.slnet.model.device.FuelTankVolume
import ru.bravania.lib.slnet.model.device.FuelUnitConversion
import ru.bravania.lib.slnet.model.device.Function
import ru.bravania.lib.slnet.model.device.RStart
import ru.bravania.lib.slnet.model.device.State
import ru.bravania.lib.slnet.model.track.Node
import ru.bravania.lib.slnet.model.track.Slice
import ru.bravania.lib.slnet.model.tracksupport.NodeSupport
import ru.bravania.lib.slnet.model.user.PushInfo
import ru.bravania.lib.slnet.model.vision.VisionGalleryItemResponse
import ru.bravania.lib.slnet.model.vision.VisionGalleryRequest

/**
 * The pattern is year-month-day, a space, then 24-hour time to the second, with no zone or
 * fraction. It is passed to setDateFormat at the end of build.
 */
private const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

internal class SlnetGsonBuilder {

    /**
     * Each call builds a fresh Gson with new adapter instances, so reusing one result avoids
     * repeating this setup. registerTypeAdapter matches the exact class and not subclasses: the
     * RStart.Autostart adapter runs for properties declared as Autostart, while a property typed
     * AutostartImpl would get Gson's reflective handling. A custom Date adapter is registered
     * alongside the date format.
     */
    fun build(): Gson = GsonBuilder()
        .registerTypeAdapter(FuelSettingsData.FuelUnits::class.java, SlnetFuelUnitsAdapter())
        .registerTypeAdapter(RStart.Autostart::class.java, SlnetDeviceAutostartAdapter())
        .registerTypeAdapter(State::class.java, SlnetDeviceStateAdapter())
        .registerTypeAdapter(Date::class.java, SlnetDateAdapter())
        .registerTypeAdapter(NodeSupport::class.java, SlnetNodeSupportAdapter())
        .registerTypeAdapter(Node::class.java, SlnetNodeAdapter())
        .registerTypeAdapter(Slice::class.java, SlnetSliceAdapter())
        .registerTypeAdapter(CmdNames::class.java, SlnetCmdNamesAdapter())
        .registerTypeAdapter(CmdType::class.java, SlnetCmdTypeAdapter())
        .registerTypeAdapter(CmdInfo::class.java, SlnetCmdInfoAdapter())
        .registerTypeAdapter(CmdInput::class.java, SlnetCmdInputAdapter())
        .registerTypeAdapter(CmdState::class.java, SlnetCmdStateAdapter())
        .registerTypeAdapter(Balance.Type::class.java, SlnetBalanceTypeAdapter())
        .registerTypeAdapter(Balance.Operator::class.java, SlnetBalanceOperatorAdapter())
        .registerTypeAdapter(CmdStatus::class.java, SlnetCmdStatusAdapter())
        .registerTypeAdapter(Function::class.java, SlnetDeviceFunctionAdapter())
        .registerTypeAdapter(PushInfo.TokenState::class.java, SlnetPushTokenStateAdapter())
        .registerTypeAdapter(FuelUnitConversion::class.java, SlnetFuelUnitConversionAdapter())
        .registerTypeAdapter(FuelTankVolume::class.java, SlnetFuelTankVolumeAdapter())
        .registerTypeAdapter(SlnetException::class.java, SlnetExceptionAdapter())
        .registerTypeAdapter(VisionGalleryRequest::class.java, SlnetVisionGalleryInputAdapter())
        .registerTypeAdapter(VisionGalleryItemResponse::class.java, SlnetVisionGalleryItemResponseAdapter())
        .setDateFormat(DATE_PATTERN)
        .create()
}
