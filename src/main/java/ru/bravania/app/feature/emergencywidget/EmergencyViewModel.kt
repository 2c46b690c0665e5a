/*
 * Drives the emergency widget's setup by turning the auth stream and the selected-device stream
 * into three LiveData outputs: the command list, the car's phone number and the latest setup
 * error. Both subscriptions start in init. A selected device that supports GSM and has a phone
 * number triggers a command-list request, and its result or failure lands in the same outputs.
 * Every stream switches to uiScheduler before writing a LiveData value, because LiveData value
 * assignment is main-thread only. updatePhone lets the screen change the number later and saves
 * the rewritten list per widget id.
 */
package ru.bravania.app.feature.emergencywidget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import ru.bravania.app.feature.emergencywidget.domain.CommandManager
import ru.bravania.app.feature.emergencywidget.domain.CommandStorage
import ru.bravania.app.feature.emergencywidget.model.CommandList
import ru.bravania.app.feature.emergencywidget.model.DeviceNotSupportedException
import ru.bravania.app.feature.emergencywidget.model.NoCommandsSupportedException
import ru.bravania.app.feature.emergencywidget.model.NoDeviceSelectedException
import ru.bravania.app.feature.emergencywidget.model.NoPhoneDeclaredException
import ru.bravania.app.feature.emergencywidget.model.UnauthenticatedException
import ru.bravania.app.feature.emergencywidget.model.UndefinedException
import ru.bravania.app.feature.emergencywidget.model.updatePhone
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.model.Unauthenticated
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Balance
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.SimNumberImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.device.domain.model.Telemetry
import ru.bravania.sdk.device.domain.model.TelemetryImpl

/**
 * Keys under which each subscription is registered through BaseViewModel's add, one key per
 * stream.
 */
private const val ID_DEVICE = 1
private const val ID_COMMANDS = 2
private const val ID_AUTH_STATE = 3
private const val TAG = "EmergencyViewModel"

class EmergencyViewModel @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val authInteractor: AuthInteractor,
    private val storage: CommandStorage,
    private val commandManager: CommandManager,
    private val uiScheduler: Scheduler
) : BaseViewModel() {


    /** Список доступных команд */
    private val commandListInternal = MutableLiveData<CommandList>()
    val commandList: LiveData<CommandList> = commandListInternal

    /** Номер телефона Авто */
    private val phoneInternal = MutableLiveData<String?>()
    val phone: LiveData<String?> = phoneInternal

    /** Ошибки возникаемые при инициализации виджета */
    private val errorInternal = MutableLiveData<Throwable>()
    /**
     * Holds only the most recent error: a later failure overwrites an earlier one, and nothing in
     * this class clears it.
     */
    val error: LiveData<Throwable> = errorInternal

    /**
     * Both streams go live as soon as the model is constructed, with auth subscribed before device
     * state.
     */
    init {
        observeAuthState()
        observeDeviceState()
    }

    private fun observeAuthState() {
        add(
            ID_AUTH_STATE,
            authInteractor.state
                .doOnNext { SLog.v(TAG, "[observeAuthState] state: %s", it) }
                .observeOn(uiScheduler)
                .subscribe {
                    // Only Unauthenticated is acted on. Other auth states are logged by doOnNext,
                    // before the thread switch, and otherwise ignored.
                    if (it is Unauthenticated) {
                        errorInternal.value = UnauthenticatedException()
                    }
                }
        )
    }

    /** Подписка на состояние выбранного устройства */
    private fun observeDeviceState() {
        // distinctUntilChanged drops consecutive equal states, so a repeated identical
        // StateSelected does not request commands again.
        add(
            ID_DEVICE,
            deviceInteractor.state
                .observeOn(uiScheduler)
                .distinctUntilChanged()
                .subscribe(::applyState)
        )
    }

    /** Обработка состояний выбранного устройства */
    private fun applyState(state: State) = when (state) {
        /** Устройство еще не выбрано, ожидаем выбора */
        is StateIdle, is StateUndefined -> {
        }

        /** Выбор устройства отсутствует */
        is StateEmpty -> errorInternal.value = NoDeviceSelectedException()

        /** Устройство выбрано, получаем данные необходимые для формирования команд  */
        is StateSelected -> {
            // The phone falls back in order: device.phone if not blank, else the number of the
            // first ACTIVE balance, if it is a SimNumberImpl, else an empty string. For example,
            // device.phone "" with an ACTIVE SimNumberImpl number yields that number.
            val device: Device = state.device

            /** Номер из [Device], при его отсутствии - из баланса */
            val phone: String = (if (device.phone.isNotBlank()) device.phone else phoneFromBalance(device)) ?: ""

            // The comparison stops an unchanged number from being emitted again to observers on
            // every repeated selection.
            if (phoneInternal.value != phone) {
                phoneInternal.value = phone
            }
            SLog.v(TAG, "[applyState] deviceId = %s phoneNumber: %s", device.id, phone)
            // Order matters here. A device without GSM reports DeviceNotSupportedException even
            // when its phone is blank. Commands are requested only when both checks pass.
            when {

                /** Если GSM не поддерживается, подписка на команды не производится */
                !device.supportedFeatures.gsm -> errorInternal.value = DeviceNotSupportedException()

                phone.isBlank() -> errorInternal.value = NoPhoneDeclaredException()

                else -> {
                    observeCommands(device.id, device.name)
                }
            }
        }
    }

    /**
     * Получение номера телефона из баланса ([Device.telemetry], [Telemetry.balance])
     *
     * @param device [Device] выбранное устройство
     * @return номер телефона найденный в баланс [Balance.Type.ACTIVE]
     */
    private fun phoneFromBalance(device: Device) =
        (device.telemetry as? TelemetryImpl)?.balance
            ?.firstOrNull { it.type == Balance.Type.ACTIVE }
            ?.number?.let { it as? SimNumberImpl }
            ?.number

    /**
     * Requests the command list once per call. An error becomes UndefinedException, an empty list
     * becomes NoCommandsSupportedException, and only a non-empty list reaches commandList.
     */
    private fun observeCommands(deviceId: Long, deviceName: String) {
        add(
            ID_COMMANDS,
            commandManager.getCommandList(deviceId, deviceName)
                .doOnSuccess { SLog.v(TAG, "[observeCommands] commands: %s", it) }
                .observeOn(uiScheduler)
                .subscribeBy(
                    onError = { errorInternal.value = UndefinedException() },
                    onSuccess = { commands: CommandList ->
                     if(commands.list.isEmpty()){
                         errorInternal.value = NoCommandsSupportedException()
                     }  else {
                         commandListInternal.value = commands
                     }
                    }
                )
        )
    }

    /**
     * Обновление списка команд для указанного [appWidgetId].
     *
     * @param appWidgetId id виджета, для которого обновляется список команд
     * @param phoneNumber номер телефона на который идут команды
     */
    fun updatePhone(appWidgetId: Int, phoneNumber: String) {
        // The phone is published even when no command list has loaded yet. In that case nothing is
        // rewritten or saved.
        phoneInternal.value = phoneNumber
        // When list.updatePhone returns null, nothing is published or saved. A non-null result
        // replaces the list and is stored under the widget id as text, so id 42 is saved under key
        // "42".
        commandList.value?.let { list ->
            list.updatePhone(phoneNumber)?.let {
                SLog.w(TAG, "[updatePhone] phone = %s\nold = %s\nnew = %s, ", phoneNumber, commandList.value, it)

                commandListInternal.value = it
                storage.saveCommandList(appWidgetId.toString(), it)
            }
        }
    }
}
