/*
 * Reports whether the commands module can be shown for the selected device. A device with controls
 * that are supported, unrestricted and in regular mode is available only when it has more active
 * commands than the limit. Each new device state cancels the previous commands lookup through
 * switchMap, and equal consecutive results are dropped before logging.
 */
package ru.bravania.sdk.modules.data

import io.reactivex.Flowable
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.model.FixedPosition
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.Mode
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.modules.domain.ModuleAvailabilityManager

public class CommandsModuleAvailabilityManager(
    private val deviceInteractor: DeviceInteractor,
    private val cmdInteractor: CmdInteractor
) : ModuleAvailabilityManager {
    @Suppress("ReplaceSingleLineLet")
    public override val available: Flowable<Boolean>
        get() = deviceInteractor.state
            .switchMap { state ->
                when (state) {
                    // note: нельзя позовлить использовать, если нельзя посылать команды, частный режим и режим пробуцы
                    is StateSelected -> when {
                        // The device is blocked without any commands request when controls are
                        // unsupported or restricted, or when its state is not a DeviceStateImpl in
                        // Mode.REGULAR.
                        !state.device.run {
                            supportedFeatures.controls && !supportedFeatures.controlsRestricted
                        } || state.device.run {
                            // A state of another type makes this run yield null, and both null and
                            // any non-REGULAR mode turn into true in the let, which selects false.
                            this.state as? DeviceStateImpl
                        }?.run {
                            this.mode == Mode.REGULAR
                        }.let { it != true } -> Flowable.just(false)

                        else -> cmdInteractor.getCommands(state.device.id).map {
                            // A command counts as active when it has a fixed position or a
                            // non-empty name.
                            val active = it.commands.filter { command -> command.position is FixedPosition || command.name.isNotEmpty() }

                            // Strictly greater: 4 active commands give 4 > 3, true, while exactly
                            // 3 give false. Errors from getCommands become false instead of ending
                            // the stream.
                            active.size > CONTROL_SCREEN_MAX_COMMAND_COUNT
                        }.onErrorReturnItem(false)
                    }

                    else -> Flowable.just(false)
                }
            }.distinctUntilChanged()
            .doOnNext { SLog.v(TAG, "[available] %s", it) }
}

/** Максимальное количество настроенных элементов управления */
private const val CONTROL_SCREEN_MAX_COMMAND_COUNT = 3

private const val TAG = "CommandsModuleAvailabilityManager"
