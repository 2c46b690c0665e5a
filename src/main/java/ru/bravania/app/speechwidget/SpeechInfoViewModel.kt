/*
 * Turns device state and spoken phrases into voice commands for the speech widget screen. On
 * construction it subscribes to the device state. When a device is selected, it publishes the
 * device name and loads that device's command list once, keeping only supported entries that carry
 * an SMS code, and it stores the phone number. That list decides what `recognize` may return: a
 * phrase matches only commands present in it, so recognition before the list arrives always ends
 * in `onError`. The speech callbacks `onReady`, `onStartListening`, `onStopListening` and
 * `onVolumeChanged` drive the `status` and `volumePercent` LiveData.
 */
package ru.bravania.app.speechwidget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy

import kotlin.math.abs
import kotlin.math.roundToInt

import ru.bravania.app.speechwidget.model.Action
import ru.bravania.app.speechwidget.model.Command
import ru.bravania.app.speechwidget.model.CommandNotSupportedException
import ru.bravania.app.speechwidget.model.Phrase
import ru.bravania.app.speechwidget.model.Phrases
import ru.bravania.app.speechwidget.model.RecognizedCommand
import ru.bravania.app.speechwidget.model.Status
import ru.bravania.app.speechwidget.model.SupportedCommands
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.Commands
import ru.bravania.sdk.cmd.domain.model.SmsOff
import ru.bravania.sdk.cmd.domain.model.SmsOn
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined

private const val TAG = "SpeechInfoViewModel"
private const val EMPTY_STRING = ""
/**
 * Keys under which the device-state and command subscriptions are registered through `add`.
 */
private const val ID_DEVICE = 1
private const val ID_COMMANDS = 2
private const val PERCENT_100_FLOAT = 100.0f
/**
 * A rounded level must be above 5 to be applied directly; at 5 or below it is blended with the
 * previous value.
 */
private const val PERCENT_MIN_VALUE = 5.0f
private const val PERCENT_1_FLOAT = 1.0f

class SpeechInfoViewModel(
  private val deviceInteractor: DeviceInteractor,
  private val cmdInteractor: CmdInteractor,
  private val uiScheduler: Scheduler
) : BaseViewModel() {

  /**
   * Set from `Commands.phone` when the command list loads, and read only for requests that ask for
   * SMS.
   */
  private val phoneNumber = MutableLiveData<String>()
  /**
   * Stays null until the first non-empty command list arrives; while it is null, `supported`
   * reports every command as unavailable.
   */
  private val commandList = MutableLiveData<List<CommandItem>>()
  private val deviceNameInternal = MutableLiveData<String>()
  val deviceName: LiveData<String> = deviceNameInternal
  private val statusInternal = MutableLiveData<Status>()
  internal val status: LiveData<Status> = statusInternal

  private val volumePercentInternal = MutableLiveData<Float>()
  val volumePercent: LiveData<Float> = volumePercentInternal
  internal val onRecognize = SingleLiveEvent<RecognizedCommand>()
  val onError = SingleLiveEvent<Throwable>()
  val onDeviceNotSelected = SingleLiveEvent<Unit>()

  init {
    // Gives observers an empty name before any device is selected.
    deviceNameInternal.value = EMPTY_STRING
    observeDeviceState()
  }

  /**
   * `distinctUntilChanged` drops a state equal to the previous one, so re-emitting the same
   * selected device does not start another command load.
   */
  private fun observeDeviceState() {
    deviceInteractor.state
      .doOnNext { SLog.v(TAG, "[observeDeviceState] state: %s", it) }
      .observeOn(uiScheduler)
      .distinctUntilChanged()
      .subscribe(::applyState)
      .also { add(ID_DEVICE, it) }
  }

  private fun applyState(state: State) {
    when (state) {
      is StateSelected -> {
        val deviceId = state.device.id
        deviceNameInternal.value = state.device.name
        // Each distinct selected state starts a new command subscription registered under the same
        // key.
        observeCommands(deviceId)
      }
      is StateIdle -> Unit
      is StateEmpty -> onDeviceNotSelected.call()
      is StateUndefined -> Unit
    }
  }

  /**
   * Waits for the first emission with a non-empty command list and turns the stream into a single
   * result. If the stream ends without one, `singleOrError` fails and the error is only logged,
   * which leaves `commandList` and `phoneNumber` unchanged.
   */
  private fun observeCommands(deviceId: Long) {
    cmdInteractor.getCommands(deviceId)
      .doOnSubscribe { SLog.v(TAG, "[observeCommands] deviceId: %s", deviceId) }
      .observeOn(uiScheduler)
      .filter { it.commands.isNotEmpty() }
      .take(1)
      .singleOrError()
      .doOnSuccess { phoneNumber.value = it.phone }
      .map { applyCommands(it) }
      .subscribeBy(
        onSuccess = {
          SLog.v(TAG, "[observeCommands] result: %s", it)
          commandList.value = it
        },
        onError = {
          SLog.v(TAG, "[observeCommands] error: %s", it)
        }
      )
      .also { add(ID_COMMANDS, it) }
  }

  /**
   * Walks `SupportedCommands` in declaration order, so the result follows that order, not the
   * server's. Keys are compared case-insensitively, and when keys repeat the first matching `Cmd`
   * wins. A command that yields no SMS code is left out.
   */
  private fun applyCommands(data: Commands): List<CommandItem> {
    val list = mutableListOf<CommandItem>()
    enumValues<SupportedCommands>().forEach { supportedCmd ->
      val cmd = data.commands.firstOrNull { it.key.lowercase() == supportedCmd.name.lowercase() }
      if (cmd != null) {
        mapCommandItem(cmd, supportedCmd)?.let { list.add(it) }
      }
    }
    return ArrayList(list)
  }

  /**
   * Both `SmsOn` and `SmsOff` supply a code; any other `sms` value yields null, so the command is
   * dropped. The key is stored in lowercase.
   */
  private fun mapCommandItem(cmd: Cmd, supportedCmd: SupportedCommands): CommandItem? {
    return when (cmd.sms) {
      is SmsOn -> (cmd.sms as SmsOn).code
      is SmsOff -> (cmd.sms as SmsOff).code
      else -> null
    }?.let {
      CommandItem(
        key = supportedCmd.name.lowercase(),
        code = it
      )
    }
  }

  fun onReady() {
    statusInternal.value = Status.READY_TO_LISTEN
  }

  fun onStartListening() {
    statusInternal.value = Status.LISTENING
  }

  fun onStopListening() {
    statusInternal.value = Status.RECOGNIZING
  }

  /**
   * The level is rounded and its sign dropped, then mapped to 1 − level/100. For example, −42.6
   * becomes 43 and then 0.57, which is set directly. For 3.2, the level is 3 and the value 0.97,
   * which is blended as (0.97 + 4 × previous) / 5. With no previous value, 1 is used, giving
   * 0.994.
   */
  fun onVolumeChanged(db: Float) {
    val percent = abs(db.roundToInt()).toFloat()
    val currentPercent = PERCENT_1_FLOAT - (percent / PERCENT_100_FLOAT)
    if (percent > PERCENT_MIN_VALUE) {
      volumePercentInternal.value = currentPercent
    } else {
      // Small levels are smoothed with the previous value
      val animatedPercent =
        (currentPercent + 4 * (volumePercentInternal.value ?: PERCENT_1_FLOAT)) / 5.0f
      volumePercentInternal.value = animatedPercent
    }
  }

  /**
   * Распознанная голосовая фраза
   */
  fun recognize(phrase: String) {
    // Results are delivered with `postValue`, not by setting `value` directly.
    val cmd = getCmd(phrase)
    if (cmd != null) {
      SLog.v(TAG, "[recognize] cmd = %s", cmd)
      onRecognize.postValue(cmd)
    } else {
      // Raised both when no command pattern matches and when the matched command is missing from
      // the loaded list.
      onError.postValue(CommandNotSupportedException(phrase))
    }
  }

  /**
   * Turn-off phrases are checked after turn-on phrases, so when both match, turn-off decides both
   * the action and the default command. If neither matches, the action stays INDEPENDENT.
   */
  private fun getCmd(text: String): RecognizedCommand? {
    var action = Action.INDEPENDENT
    var defaultCommand = findPhraseIgnoreCase(text, Phrases.TURN_ON_PATTERN)?.let { phrase ->
      action = Action.TURN_ON
      phrase.defaultCommand
    }
    findPhraseIgnoreCase(text, Phrases.TURN_OFF_PATTERN)?.let { phrase ->
      defaultCommand = phrase.defaultCommand
      action = Action.TURN_OFF
    }
    SLog.v(TAG,"[getCmd] text = %s action = %s defaultCommand = %s", text, action, defaultCommand)
    // Explicit patterns take priority over the phrase's default command, tried in the order ARM,
    // IGN, WEBASTO. A pattern whose command is not in the list falls through to the next one. For
    // the ARM and IGN pairs, availability is judged by the START entry alone, and any action other
    // than TURN_ON selects STOP.
    val supportedCommand: SupportedCommands? =
      if (supported(SupportedCommands.ARM_START) && containsIgnoreCase(text, Command.ARM.pattern)) {
        if (action == Action.TURN_ON) {
          SupportedCommands.ARM_START
        } else {
          SupportedCommands.ARM_STOP
        }
      } else if (supported(SupportedCommands.IGN_START) && containsIgnoreCase(text, Command.IGN.pattern)) {
        if (action == Action.TURN_ON) {
          SupportedCommands.IGN_START
        } else {
          SupportedCommands.IGN_STOP
        }
      } else if (supported(SupportedCommands.WEBASTO) && containsIgnoreCase(text, Command.WEBASTO.pattern)) {
        SupportedCommands.WEBASTO
      } else {
        defaultCommand?.let { selectDefaultCommand(it, action) }
      }
    return supportedCommand?.let { applySmsRequest(it, text) }
  }

  /**
   * Runs only when no explicit pattern matched. An unsupported default returns null; no other
   * command is tried.
   */
  private fun selectDefaultCommand(command: Command, action: Action): SupportedCommands? {
    return when (command) {
      Command.ARM -> {
        if (supported(SupportedCommands.ARM_START)) {
          if (action == Action.TURN_ON) SupportedCommands.ARM_START
          else SupportedCommands.ARM_STOP
        } else {
          null
        }
      }
      Command.IGN -> {
        if (supported(SupportedCommands.IGN_START)) {
          if (action == Action.TURN_ON) SupportedCommands.IGN_START
          else SupportedCommands.IGN_STOP
        } else {
          null
        }
      }
      Command.WEBASTO -> {
        if (supported(SupportedCommands.WEBASTO)) {
          SupportedCommands.WEBASTO
        } else {
          null
        }
      }
    }
  }

  /**
   * Phone and code are filled only when the phrase contains a BY_SMS phrase; otherwise both are
   * null. The phone is also null if no command list has loaded.
   */
  private fun applySmsRequest(supportedCommand: SupportedCommands, phrase: String): RecognizedCommand {
    val isSmsRequest = containsIgnoreCase(phrase, Phrases.BY_SMS)
    val phone: String? = if (isSmsRequest) phoneNumber.value else null
    val code: String? = if (isSmsRequest) {
      val item = commandList.value
        ?.firstOrNull { it.key.lowercase() == supportedCommand.name.lowercase() }
      item?.code
    } else {
      null
    }
    return RecognizedCommand(
      command = supportedCommand,
      phoneNumber = phone,
      smsCode = code,
    )
  }

  /**
   * True when at least one item's key equals the command name case-insensitively.
   */
  private fun supported(supportedCommand: SupportedCommands): Boolean =
    commandList.value
      ?.filter { it.key.lowercase() == supportedCommand.name.lowercase() }
      ?.ifEmpty { null } != null

  /**
   * Matches by substring and returns the first phrase in list order, so the order of the list
   * decides which default command is chosen.
   */
  private fun findPhraseIgnoreCase(text: String, pattern: List<Phrase>): Phrase? {
    for (phrase in pattern) {
      if (text.contains(phrase.text, ignoreCase = true)) {
        return phrase
      }
    }
    return null
  }

  private fun containsIgnoreCase(text: String, pattern: List<String>): Boolean {
    for (p in pattern) {
      if (text.contains(p, ignoreCase = true)) {
        return true
      }
    }
    return false
  }
}
