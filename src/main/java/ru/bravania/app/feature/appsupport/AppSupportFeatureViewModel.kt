/*
 * Builds the support screen's state from the selected device: remote help links, two local links
 * and the device's SMS commands, all exposed as StateFlows. getData starts in init and recomputes
 * links and commands each time the device state changes to a new selected or empty value. Click
 * handlers either update dialog or tab state, navigate, or post one-shot events to the buffered
 * sideEffect channel for the UI to handle. sendSmsCode and callDevice read the phone of the last
 * device stored by getData.
 */
package ru.bravania.app.feature.appsupport

import io.reactivex.Flowable
import io.reactivex.Scheduler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.gardavex.sdk.spotlight.domain.model.SpotlightScreens
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.appsupport.model.DeviceSmsData
import ru.bravania.app.feature.appsupport.model.ItemAction
import ru.bravania.app.feature.appsupport.model.ItemAppSupportLink
import ru.bravania.app.feature.appsupport.model.ItemCommand
import ru.bravania.app.feature.appsupport.model.ItemCommandSingle
import ru.bravania.app.feature.appsupport.model.ItemCommandTrigger
import ru.bravania.app.feature.appsupport.model.ItemDescription
import ru.bravania.app.feature.appsupport.model.ItemIcon
import ru.bravania.app.feature.appsupport.model.ItemTitle
import ru.bravania.app.feature.appsupport.navigator.AppSupportFeatureNavigator
import ru.bravania.app.feature.appsupport.reservechannel.ReserveChannelTab
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.model.Commands
import ru.bravania.sdk.cmd.domain.model.SmsCodes
import ru.bravania.sdk.cmd.domain.model.SmsSingle
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.docs.domain.DocsInteractor
import ru.bravania.sdk.docs.domain.model.IconUrlImpl
import ru.bravania.sdk.docs.domain.model.Link
import ru.bravania.sdk.docs.domain.model.LinkUrlImpl

/**
 * A remote link is kept only if its nameId is one of these title ids and its descriptionId is one
 * of the description ids, checked separately, so a docs title with a FAQ description also passes.
 */
const val DOCS_TITLE_ID = "docs_title"
const val DOCS_DESC_ID = "docs_description"

const val TELEGRAM_TITLE_ID = "telegram_title"
const val TELEGRAM_DESC_ID = "telegram_desc"

const val FAQ_TITLE_ID = "faq_title"
const val FAQ_DESC_ID = "faq_desc"

class AppSupportFeatureViewModel(
    val appConfig: AppConfig,
    private val docsInteractor: DocsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val cmdInteractor: CmdInteractor,
    private val spotlightInteractor: SpotlightInteractor,
    private val navigator: AppSupportFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Holds only links whose visible flag is true, because of the filter applied when the pipeline
     * emits.
     */
    private val _links = MutableStateFlow<List<ItemAppSupportLink>>(emptyList())
    /**
     * Replaced only when a selected device arrives, so after a switch to an empty state the
     * previous device and its phone stay here.
     */
    private val _device = MutableStateFlow(Device.buildEmptyDevice())
    private val _inProgress = MutableStateFlow(false)
    private val _items = MutableStateFlow<List<ItemCommand>>(emptyList())
    /**
     * Events wait in the buffer until a collector reads them, and receiveAsFlow hands each event
     * to just one collector.
     */
    private val _sideEffect = Channel<AppSupportSideEffect>(Channel.BUFFERED)
    private val _dialogType = MutableStateFlow<DialogType>(DialogType.None)
    private val _selectedTab = MutableStateFlow(ReserveChannelTab.SMS)

    val links: StateFlow<List<ItemAppSupportLink>> = _links.asStateFlow()
    val items: StateFlow<List<ItemCommand>> = _items.asStateFlow()
    val device: StateFlow<Device> = _device.asStateFlow()
    val inProgress: StateFlow<Boolean> = _inProgress.asStateFlow()
    val sideEffect: Flow<AppSupportSideEffect> = _sideEffect.receiveAsFlow()
    val dialogType: StateFlow<DialogType> = _dialogType.asStateFlow()
    val selectedTab: StateFlow<ReserveChannelTab> = _selectedTab.asStateFlow()

    init {
        getData()
    }

    /**
     * The device state is narrowed to selected or empty, then links are loaded, then commands, and
     * the result is emitted as a (device, commands, links) triple on uiScheduler.
     */
    private fun getData() {
        deviceInteractor.state
            .filter { it is StateSelected || it is StateEmpty }
            .distinctUntilChanged()
            .flatMap { state ->
                val device = (state as? StateSelected)?.device
                // Passes a null id when no device is selected, and keeps the device paired with
                // its links for the next step.
                getRemoteLinks(device?.id).map { device to it }
            }.flatMap { (device, remoteLinks) ->
                getCommands(device).map {
                    // True only for a non-null device whose supportedFeatures is present and has
                    // controlsRestricted set to false; a null device gives false.
                    val controlsEnabled = device?.supportedFeatures?.controlsRestricted == false
                    val noCommandsToTrigger = !controlsEnabled
                    it to noCommandsToTrigger
                }.onErrorReturn {
                    // A command load failure still shows the links, but with an empty command list
                    // and the reserve channel hidden.
                    emptyList<ItemCommand>() to true
                }.map { (commands, enableAppTourInList) ->
                    Triple(
                        device,
                        commands,
                        // Reserve channel is shown only when there are commands and controls are not restricted
                        remoteLinks + getLocalLinks(
                            device != null,
                            commands.isNotEmpty() && !enableAppTourInList
                        )
                    )
                }
            }
            .onErrorReturnItem(Triple(null, emptyList(), getLocalLinks(false, false)))
            .observeOn(uiScheduler)
            .doOnSubscribe { _inProgress.value = true }
            .doOnNext { _inProgress.value = false }
            .subscribe({ (device, items, links) ->
                device?.let { _device.value = it }
                _items.value = items
                // Example: with controlsRestricted false and three commands, reserveChannelVisible
                // is true and the reserve channel link survives this filter. With zero commands it
                // is dropped.
                _links.value = links.filter { it.visible }
            }, {
                // Runs only if an error gets past onErrorReturnItem, for example an exception
                // thrown while the success handler applies a triple.
                navigator.navigateUp()
                _sideEffect.trySend(AppSupportSideEffect.ShowError)
            }).let { add(1, it) }
    }

    private fun getRemoteLinks(deviceId: Long?): Flowable<List<ItemAppSupportLink>> {
        return docsInteractor.getLinks(deviceId)
            .toFlowable()
            .map { links ->
                links.filter { it.nameId in SUPPORTED_TITLES && it.descriptionId in SUPPORTED_DESCRIPTIONS }
                    .sortedBy { it.order }
                    .map { it.mapToView() }
            }
    }

    private fun getLocalLinks(
        appTourEnabled: Boolean,
        reserveChannelVisible: Boolean
    ): List<ItemAppSupportLink> {
        // App tour visibility comes from config, while enabled reflects whether a device is
        // selected. A disabled app tour is still shown and tapping it posts OnAppTourNotEnabled.
        return listOf(
            ItemAppSupportLink(
                title = ItemTitle.AppTour,
                description = ItemDescription.AppTour,
                icon = ItemIcon.AppTour,
                visible = appConfig.uiConfig.inAppPopupsEnabled,
                enabled = appTourEnabled,
                action = ItemAction.AppTour,
            ),
            ItemAppSupportLink(
                title = ItemTitle.ReserveChannel,
                description = ItemDescription.ReserveChannel,
                icon = ItemIcon.ReserveChannel,
                visible = reserveChannelVisible,
                enabled = true,
                action = ItemAction.ReserveChannel,
            ),
        )
    }

    private fun getCommands(device: Device?): Flowable<List<ItemCommand>> {
        // Without a device, no command request is made and an empty list is emitted right away.
        device ?: return Flowable.just(emptyList())

        return cmdInteractor.getCommands(device.id)
            .map { commands -> commands.mapToView(device) }
    }

    fun onLinkClick(item: ItemAppSupportLink) {
        // Links with an Empty action, from remote links without a usable URL, do nothing when
        // clicked.
        when (val action = item.action) {
            is ItemAction.OpenUrl -> {
                _sideEffect.trySend(AppSupportSideEffect.OpenUrl(action.url))
            }
            is ItemAction.AppTour -> {
                if (item.enabled) {
                    resetAppTour()
                } else {
                    _sideEffect.trySend(AppSupportSideEffect.OnAppTourNotEnabled)
                }
            }
            is ItemAction.ReserveChannel -> {
                // Local reserve channel links are always built with enabled true, so this check
                // only filters items created elsewhere.
                if (item.enabled) {
                    navigator.navigateToReserveChannel()
                }
            }
            is ItemAction.Empty -> Unit
        }
    }

    /**
     * Resets the spotlight tour for the device screen and, on success, asks the UI to navigate to
     * the device.
     */
    private fun resetAppTour() {
        spotlightInteractor
            .reset(SpotlightScreens.DEVICE)
            .observeOn(uiScheduler)
            .doOnSubscribe { _inProgress.value = true }
            .doFinally { _inProgress.value = false }
            .subscribe({
                SLog.v(TAG, "[resetAppTour] spotlight reset completed")
                _sideEffect.trySend(AppSupportSideEffect.NavigateToDevice)
            }, {
                SLog.e(TAG, "[resetAppTour] failed: %s", it)
                _sideEffect.trySend(AppSupportSideEffect.ShowError)
            })
            .let { add(2, it) }
    }

    fun onTabChanged(newTab: ReserveChannelTab) {
        _selectedTab.value = newTab
    }

    fun sendSmsCode(code: String) {
        // Until a selected device has been loaded, this phone comes from the empty device built at
        // start.
        val number = _device.value.phone
        _sideEffect.trySend(
            AppSupportSideEffect.OpenSmsApp(
                DeviceSmsData(phone = number, code = code)
            )
        )
    }

    fun callDevice() {
        val number = _device.value.phone
        _sideEffect.trySend(AppSupportSideEffect.OpenCallApp(phone = number))
    }

    fun onTriggerCommand(command: ItemCommandTrigger) {
        // The dialog stays open until onDialogCancel sets it back to None.
        _dialogType.value = DialogType.TriggerCommand(command)
    }

    fun onDialogCancel() {
        _dialogType.value = DialogType.None
    }

    fun onBackClick() {
        navigator.navigateUp()
    }

    companion object {
        private const val TAG = "AppSupportFeatureViewModel"

        private val SUPPORTED_TITLES = listOf(
            DOCS_TITLE_ID,
            TELEGRAM_TITLE_ID,
            FAQ_TITLE_ID,
        )

        private val SUPPORTED_DESCRIPTIONS = listOf(
            DOCS_DESC_ID,
            TELEGRAM_DESC_ID,
            FAQ_DESC_ID,
        )
    }
}

/**
 * Commands whose sms is neither a single code nor an on/off pair are dropped by mapNotNull.
 * Trigger items also carry the device phone.
 */
private fun Commands.mapToView(device: Device): List<ItemCommand> =
    commands.mapNotNull { cmd ->
        when (val sms = cmd.sms) {
            is SmsSingle -> ItemCommandSingle(sms.code, cmd.name)
            is SmsCodes -> ItemCommandTrigger(
                sms.on,
                sms.off,
                cmd.name,
                device.phone
            )
            else -> null
        }
    }

/**
 * Remote links are always visible and enabled. An icon that is not an IconUrlImpl falls back to
 * the default icon, and a URL that is not a LinkUrlImpl gives an Empty action.
 */
private fun Link.mapToView(): ItemAppSupportLink =
    ItemAppSupportLink(
        title = ItemTitle.Remote(nameId),
        description = ItemDescription.Remote(descriptionId),
        icon = iconUrl.let { iconUrl ->
            when (iconUrl) {
                is IconUrlImpl -> ItemIcon.Remote(iconUrl.url)
                else -> ItemIcon.Default
            }
        },
        visible = true,
        enabled = true,
        action = url.let { url ->
            when (url) {
                is LinkUrlImpl -> ItemAction.OpenUrl(url.url)
                else -> ItemAction.Empty
            }
        }
    )
