/*
 * Drives the spotlight tour on the device screen by deciding which of five step types (settings,
 * commands, history, rating, add-email) apply and forwarding each emitted step to the view. Three
 * subscriptions start in the constructor: contacts settle the add-email step, the selected
 * device's features settle settings, history and rating, and that device's filtered command count
 * settles the commands step. Each decision passes through handleExcludeCount, which records the
 * type in a shared set before including or excluding it with the spotlight interactor. Steps from
 * observeSpotlightScreen are published on start while their type is one of the five, and any other
 * type fires finish.
 */
package ru.bravania.app.inapppopup.spotlight.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.gardavex.sdk.spotlight.domain.model.SpotlightScreens
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.inapppopup.spotlight.mapper.mapToView
import ru.bravania.app.inapppopup.spotlight.model.ItemSpotlightStep
import ru.bravania.app.inapppopup.spotlight.model.ItemSpotlightStepImpl
import ru.bravania.app.inapppopup.spotlight.model.ItemSpotlightTarget
import ru.bravania.app.util.hasSettings
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.model.Commands
import ru.bravania.sdk.cmd.domain.model.FixedPosition
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.Features
import ru.bravania.sdk.device.domain.model.Mode
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.model.ContactEmail
import ru.bravania.sdk.profile.domain.model.ContactsStateLoaded
import ru.bravania.sdk.cmd.domain.model.Cmd

/**
 * Moves commands with a fixed position to that position; positions past the end append to the list.
 */
private fun List<Cmd>.sortCommandsByFixedPosition(): List<Cmd> {
    // Fixed commands are placed in ascending position order, so each insert sees earlier ones
    // already in place. Example: non-fixed [A,B,C] with X at 1 and Y at 10 gives [A,X,B,C] and
    // then, since 10 - 3 > 1, [A,X,B,C,Y].
    val cmdsMap = filter { it.position is FixedPosition }
        .sortedBy { (it.position as FixedPosition).position }
    return toList()
        .toMutableList()
        .apply {
            removeAll(cmdsMap.toSet())
            for (cmd in cmdsMap) {
                val position = (cmd.position as FixedPosition).position
                // lastIndex and size are read from the list as it grows, so a position equal to
                // size also appends.
                add(if (position - lastIndex > 1) size else position, cmd)
            }
        }
}

private const val TAG = "DeviceSpotlightViewModel"
private const val ID_DEVICE = 1
/**
 * Keys passed to add together with each subscription's disposable.
 */
private const val ID_GET_COMMANDS_COUNT = 2
private const val ID_OBSERVE_STEP = 3
private const val ID_GET_CONTACTS = 4
/**
 * The commands step is included only for more than three commands after filtering, so at least
 * four.
 */
private const val COMMANDS_COUNT_TO_SHOW_SPOTLIGHT = 3
private const val DEFAULT_EXCLUDE_CHECK_COUNT = 0


/**
 * Its five subscriptions run on uiScheduler, so excludeCount and lastState are only touched from
 * that scheduler.
 */
class DeviceSpotlightViewModel(
    private val profileInteractor: ProfileInteractor,
    private val spotlightInteractor: SpotlightInteractor,
    private val cmdInteractor: CmdInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val demoManager: DemoManager,
    private val uiScheduler: Scheduler
) : BaseViewModel(), SpotlightViewModel {
    override val start: LiveData<ItemSpotlightTarget>
    override val finish: SingleLiveEvent<Unit>
    private var lastState: State = StateIdle
    /**
     * Steps of a type outside this list end the tour through finish. The list's size is the target
     * for excludeCount in getTargetInfo.
     */
    private val stepTypes: List<SpotlightStepType> = listOf(
        SpotlightStepType.SETTINGS, //0
        SpotlightStepType.COMMANDS, //1
        SpotlightStepType.HISTORY, //2
        SpotlightStepType.RATING, //3
        SpotlightStepType.ADD_EMAIL, //4
    )
    private val startInternal = MutableLiveData<ItemSpotlightTarget>()
    /**
     * Holds every step type whose inclusion has been decided, whether it was included or excluded.
     * Being a set, deciding a type again for a new device does not grow it.
     */
    private val excludeCount: MutableSet<SpotlightStepType> = mutableSetOf()
    private val showIndexInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    init {
        start = startInternal
        finish = SingleLiveEvent()
        getContacts()
        observeDeviceState()
        observeStep()
    }

    private fun getContacts() {
        // Only the first loaded contacts state is used. If the stream ends without one,
        // singleOrError fails and the error is only logged, so ADD_EMAIL stays undecided.
        profileInteractor.getContacts()
            .filter { it is ContactsStateLoaded }
            .map { (it as ContactsStateLoaded).contacts }
            .take(1)
            .singleOrError()
            .map { contacts ->
                contacts
                    .filterIsInstance<ContactEmail>()
            }
            .map { emails ->
                emails.any { it.confirmed } || demoManager.isDemoEnabled()
            }
            .observeOn(uiScheduler)
            .subscribeBy(
                onSuccess = {
                    handleExcludeCount(SpotlightStepType.ADD_EMAIL) { step ->
                        if (it) {
                            // A confirmed email, or demo mode, removes the add-email step.
                            // Otherwise the step is kept.
                            spotlightInteractor.exclude(SpotlightScreens.DEVICE, step)
                        } else {
                            spotlightInteractor.include(SpotlightScreens.DEVICE, step)
                        }
                    }
                },
                onError = {
                    SLog.e(
                        TAG,
                        "[getContacts] failed: %s",
                        it
                    )
                },
            )
            .also { add(ID_GET_CONTACTS, it) }
    }

    private fun observeDeviceState() {
        deviceInteractor
            .state
            .observeOn(uiScheduler)
            .subscribe { state -> applyState(state) }
            .also { add(ID_DEVICE, it) }
    }

    private fun applyState(state: State) {
        // Only a selected device goes on. The other states return without touching lastState.
        val device = when (state) {
            is StateIdle,
            is StateUndefined,
            is StateEmpty -> {
                return
            }
            is StateSelected -> state
        }
        val oldId = (lastState as? StateSelected)?.device?.id
        val newId = device.device.id
        // Repeated emissions for the same device are ignored, and so is a return to it after an
        // empty or idle state, because lastState still holds it. Example: A, Empty, A runs the
        // checks once, then B runs them again.
        if (oldId == newId) {
            return
        }
        // lastState is set before the checks, so an emission arriving while getCommandsCount is
        // pending does not start another request for the same device.
        lastState = device
        device
            .device
            ?.let { selectedDevice ->
                checkSupportedFeatures(selectedDevice.supportedFeatures)
                getCommandsCount(selectedDevice)
            }
    }

    private fun observeStep() {
        spotlightInteractor.observeSpotlightScreen(SpotlightScreens.DEVICE)
            .observeOn(uiScheduler)
            .doOnNext {
                SLog.v(
                    TAG,
                    "[observeStep] step: %s",
                    it
                )
            }
            .subscribe({
                // Only the step's type decides between showing it and finishing. The
                // SETTINGS-to-ADD_EMAIL types are mapped to view items. Any other type ends the
                // tour.
                showIndexInternal.value = it.showIndex
                if (stepTypes.contains(it.step.type)) {
                    getTargetInfo(it.step.mapToView())
                } else {
                    finish.call()
                }
            }, {
                SLog.e(
                    TAG,
                    "[observeStep] failed: %s",
                    it
                )
            })
            .also { add(ID_OBSERVE_STEP, it) }
    }

    private fun checkSupportedFeatures(supportedFeatures: Features) {
        // Each of the three feature steps is included when its flag is set and excluded otherwise:
        // settings by hasSettings, history by events and rating by scoring.
        handleExcludeCount(SpotlightStepType.SETTINGS) { step ->
            if (supportedFeatures.hasSettings()) {
                spotlightInteractor.include(SpotlightScreens.DEVICE, step)
            } else {
                spotlightInteractor.exclude(SpotlightScreens.DEVICE, step)
            }
        }
        handleExcludeCount(SpotlightStepType.HISTORY) { step ->
            if (supportedFeatures.events) {
                spotlightInteractor.include(SpotlightScreens.DEVICE, step)
            } else {
                spotlightInteractor.exclude(SpotlightScreens.DEVICE, step)
            }
        }
        handleExcludeCount(SpotlightStepType.RATING) { step ->
            if (supportedFeatures.scoring) {
                spotlightInteractor.include(SpotlightScreens.DEVICE, step)
            } else {
                spotlightInteractor.exclude(SpotlightScreens.DEVICE, step)
            }
        }
    }

    private fun checkCommandsStepAvailability(needShowCommands: Boolean) {
        handleExcludeCount(SpotlightStepType.COMMANDS) { step ->
            if (needShowCommands) {
                spotlightInteractor.include(SpotlightScreens.DEVICE, step)
            } else {
                spotlightInteractor.exclude(SpotlightScreens.DEVICE, step)
            }
        }
    }

    private fun getCommandsCount(device: Device) {
        cmdInteractor
            .getCommands(device.id)
            .map { commands -> filterCommands(commands, device) }
            .observeOn(uiScheduler)
            .subscribe({ commands ->
                checkCommandsStepAvailability(commands.commands.size > COMMANDS_COUNT_TO_SHOW_SPOTLIGHT)
            }, {
                SLog.e(
                    TAG,
                    "[getCommands] failed: %s",
                    it
                )
            })
            .also { add(ID_GET_COMMANDS_COUNT, it) }
    }

    private fun filterCommands(it: Commands, device: Device): Commands {
        // Devices without controls, or whose state is not DeviceStateImpl, count zero commands,
        // which excludes the commands step.
        if (!device.supportedFeatures.controls) {
            return it.copy(commands = emptyList())
        }
        val state = device.state as? DeviceStateImpl ?: return it.copy(commands = emptyList())
        if (state.mode == Mode.VALET) {
            // In valet mode only the commands keyed valet or call remain.
            return it.copy(commands = it.commands.filter { it.key == "valet" || it.key == "call" })
        }
        if (state.mode == Mode.HIJACK) {
            // In hijack mode a single key survives, call when turning hijack off is restricted and
            // hijack otherwise. So at most two keyed commands remain in either special mode.
            if (device.supportedFeatures.hijackOffRestricted) {
                return it.copy(commands = it.commands.filter { it.key == "call" })
            } else {
                return it.copy(commands = it.commands.filter { it.key == "hijack" })
            }
        }
        // Otherwise a command is kept if it has a fixed position or a non-empty name.
        val commands = it.commands.filter {
            it.position is FixedPosition || it.name.isNotEmpty()
        }
        return it.copy(commands = commands.sortCommandsByFixedPosition())
    }

    private fun getTargetInfo(item: ItemSpotlightStep) {
        if (item is ItemSpotlightStepImpl) {
            // The flag is true only once all five types are in excludeCount, which needs loaded
            // contacts, a selected device and its command list. Items of other step kinds are
            // dropped.
            startInternal.setDistinctValue(ItemSpotlightTarget(item, excludeCount.count() == stepTypes.count()))
        }
    }

    override fun onNextClick() {
        // Only asks the interactor to move the device screen's tour on. This class reacts only to
        // what observeStep receives afterwards.
        spotlightInteractor.next(SpotlightScreens.DEVICE)
    }

    override fun onSkipClick() {
        spotlightInteractor.skip(SpotlightScreens.DEVICE)
    }

    private fun handleExcludeCount(spotlightStepType: SpotlightStepType, block: (SpotlightStepType) -> Unit) {
        // The type is recorded before the decision runs, regardless of which branch the block
        // takes.
        excludeCount.add(spotlightStepType)
        block(spotlightStepType)
    }

    companion object {
        private const val TAG = "DeviceSpotlightViewModel"
    }
}
