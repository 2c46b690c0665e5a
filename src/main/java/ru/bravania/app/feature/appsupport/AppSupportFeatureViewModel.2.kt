/*
 * Builds and drives the support screen for one device, whose id is read from the navigator at
 * construction. On init it combines five streams into one state through a lazily built combiner:
 * documents, links, the device's commands, FAQ answers, and the device paired with its spotlight
 * enabled flag. Each combined emission replaces the whole state. Intents then either emit one-time
 * side effects (URL, SMS, call, navigation, error), call the navigator directly, or edit parts of
 * the current state such as the open dialog or the expanded FAQ entries.
 */
package ru.bravania.app.feature.appsupport

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function5
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.appsupport.AppSupportSideEffect.NavigateToDevice
import ru.bravania.app.feature.appsupport.AppSupportSideEffect.OnAppTourNotEnabled
import ru.bravania.app.feature.appsupport.AppSupportSideEffect.OpenCallApp
import ru.bravania.app.feature.appsupport.AppSupportSideEffect.OpenSmsApp
import ru.bravania.app.feature.appsupport.AppSupportSideEffect.OpenUrl
import ru.bravania.app.feature.appsupport.AppSupportSideEffect.ShowError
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
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.cmd.domain.model.Commands
import ru.bravania.sdk.cmd.domain.model.SmsCodes
import ru.bravania.sdk.cmd.domain.model.SmsSingle
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.docs.domain.DocsInteractor
import ru.bravania.sdk.docs.domain.model.IconUrlImpl
import ru.bravania.sdk.docs.domain.model.Link
import ru.bravania.sdk.docs.domain.model.LinkUrlImpl
import timber.log.Timber

/**
 * Subscription ids given to subscribe, so the data load and the tour reset are registered under
 * different keys.
 */
private const val ID_GET_DATA = 1
private const val ID_RESET_APP_TOUR = 2
private const val TAG = "AppSupportFeatureViewModel"

const val DOCS_TITLE_ID = "docs_title"
const val DOCS_DESC_ID = "docs_description"

const val TELEGRAM_TITLE_ID = "telegram_title"
const val TELEGRAM_DESC_ID = "telegram_desc"

const val FAQ_TITLE_ID = "faq_title"
const val FAQ_DESC_ID = "faq_desc"

internal class AppSupportFeatureViewModel(
    private val appConfig: AppConfig,
    private val docsInteractor: DocsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val cmdInteractor: CmdInteractor,
    private val spotlightInteractor: SpotlightInteractor,
    private val feature: AppSupportFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseVmWithState<AppSupportSideEffect, AppSupportFeatureState>() {
    init {
        log(TAG, "init")
    }

    /**
     * Starts in loading; isLoading becomes false only once the combined stream in processInit
     * emits.
     */
    override val _state: AppSupportFeatureState = AppSupportFeatureState(isLoading = true)

    /**
     * Read once. Every stream, the tour reset and the single-command SMS data use this same id.
     */
    private val deviceId = feature.deviceId
    /**
     * Lazy, so it is built on the first processInit call. Building it blocks on getDevice to
     * compute hasPhone once. As a result, hasPhone keeps its first-load value, while
     * isTourComplete follows each spotlight emission. Example: a device with an empty phone and
     * spotlight enabled gives ItemAppTour(hasPhone = false, isTourComplete = true).
     */
    private val mapToView by lazy {
        log(TAG, "mapToView")
        val hasPhone = deviceInteractor.getDevice(deviceId).blockingGet().phone.isNotEmpty()
        Function5<Docs, Links, Commands, List<Link>, Pair<Device, Boolean>, AppSupportFeatureState> { docs, links, commands, faqQuestions, device ->
            AppSupportFeatureState(
                isLoading = false,
                docsViews = docs.mapToView(),
                linksViews = links.mapToView(),
                itemCommands = commands.mapToView(device.first),
                faqViews = faqQuestions.mapToView(),
                appTourViews = ItemAppTour(
                    hasPhone = hasPhone,
                    isTourComplete = device.second
                )
            )
        }
    }

    /**
     * combineLatest first emits once all five sources have emitted, then again whenever any one of
     * them emits. The whole state is rebuilt each time, so fields that mapToView does not set fall
     * back to their constructor defaults.
     */
    override fun processInit() {
        subscribe(
            id = ID_GET_DATA,
            observable = Observable.combineLatest(
                docsInteractor.getDocs(),
                docsInteractor.getLinks(),
                cmdInteractor.getMyCommands(deviceId),
                docsInteractor.getFaqAnswer(),
                deviceInteractor.getDevice(deviceId).toObservable().flatMap { device ->
                    spotlightInteractor.getState(deviceId).map { device to it.enabled }
                },
                mapToView
            ),
            onSuccess = { state ->
                log(TAG, "subscribe, onSuccess")
                updateState { state }
            },
            onError = {
                emitSideEffect(
                    ShowError
                )
            }
        )

    }

    /**
     * Routes each intent to a side effect, a navigator call or a state change.
     */
    override fun processIntent(intent: AppSupportFeatureIntent) {
        when (intent) {
            AppSupportFeatureIntent.DocumentationCardClick ->
                emitSideEffect(OpenUrl(DOCUMENTATION))

            is AppSupportFeatureIntent.LinkClick -> when (intent.appSupportLink.action) {
                // Links whose URL was not a LinkUrlImpl map to Empty, and clicking them does
                // nothing.
                ItemAction.Empty ->
                    return

                is ItemAction.OpenUrl ->
                    emitSideEffect(OpenUrl(intent.appSupportLink.action.url))
            }

            is AppSupportFeatureIntent.CmdTriggerClick ->
                updateState {
                    // Keeping the trigger in state is what makes the trigger dialog show.
                    // CmdTriggerDialogDismiss or sending the SMS sets the dialog back to None.
                    copy(
                        dialogType = DialogType.TriggerCommand(
                            intent.trigger
                        )
                    )
                }

            AppSupportFeatureIntent.CmdTriggerDialogDismiss ->
                updateState { copy(dialogType = DialogType.None) }

            is AppSupportFeatureIntent.SendTriggerSmsAndDismissDialog -> {
                // The SMS app side effect is emitted first, and then the dialog is closed.
                emitSideEffect(OpenSmsApp(intent.data))
                updateState { copy(dialogType = DialogType.None) }
            }

            is AppSupportFeatureIntent.ItemCommandSingleClick ->
                emitSideEffect(
                    OpenSmsApp(DeviceSmsData(intent.itemCommand.smsCode, deviceId))
                )

            // Back navigation goes straight to the navigator rather than through a side effect, as
            // do the SMS and payment navigations below.
            AppSupportFeatureIntent.NavigateBack ->
                feature.navigateBack()

            is AppSupportFeatureIntent.NavigateToSupportInfoDialog ->
                emitSideEffect(
                    OpenCallApp(intent.phone)
                )

            AppSupportFeatureIntent.NavigateToDeviceFeature -> {
                emitSideEffect(NavigateToDevice)
            }

            AppSupportFeatureIntent.ResetAppTour -> {
                log(TAG, "processIntent, ResetAppTour")
                // Enables spotlight for this device and delivers the result on uiScheduler. On
                // success the UI is sent to the device screen. On failure an error is shown and
                // the throwable is logged.
                subscribe(
                    id = ID_RESET_APP_TOUR,
                    completable = spotlightInteractor.setEnabled(deviceId, true)
                        .observeOn(uiScheduler),
                    onSuccess = {
                        emitSideEffect(NavigateToDevice)
                    },
                    onError = {
                        emitSideEffect(ShowError)
                        Timber.e(it)
                    }
                )
            }

            // Runs the load again under ID_GET_DATA.
            AppSupportFeatureIntent.PrepareData ->
                processInit()

            is AppSupportFeatureIntent.Err ->
                emitSideEffect(
                    sideEffect = ShowError
                )

            is AppSupportFeatureIntent.FaqQuestionClick -> {

                // Copies the list, then replaces the entry with the same questionResId by a copy
                // of the clicked item with visibility flipped. Example: clicking an entry with
                // isAnswerVisible = false stores it with true, and the other entries stay
                // unchanged.
                val faqViews = state.faqViews.toMutableList()

                val newClickedFaqItem = intent.faqAnswer.copy(
                    isAnswerVisible = !intent.faqAnswer.isAnswerVisible
                )

                val oldClickedFaqItemPosition =
                    faqViews.indexOfFirst { it.questionResId == intent.faqAnswer.questionResId }

                faqViews[oldClickedFaqItemPosition] = newClickedFaqItem

                updateState { copy(faqViews = faqViews) }

            }
            AppSupportFeatureIntent.NavigateToManagerSms -> feature.onSms()
            AppSupportFeatureIntent.NavigateToYooMoneyManage -> feature.onYouMoney()
        }
    }
}

/**
 * Turns each command into a view item based on its SMS kind. SmsSingle becomes a single-code item.
 * SmsCodes becomes a trigger carrying its on and off codes plus the device phone. Any other kind
 * is dropped by mapNotNull.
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
 * The icon is remote only for IconUrlImpl and otherwise the default. The action opens a URL only
 * for LinkUrlImpl and is otherwise Empty.
 */
private fun Link.mapToView(): ItemAppSupportLink =
    ItemAppSupportLink(
        title = ItemTitle.Remote(nameId),
        info = ItemDescription.Remote(descriptionId),
        icon = iconUrl.let { iconUrl ->
            when (iconUrl) {
                is IconUrlImpl -> ItemIcon.Remote(iconUrl.url)
                else -> ItemIcon.Default
            }
        },
        showRights = true,
        shouldBeChecked = true,
        action = url.let { url ->
            when (url) {
                is LinkUrlImpl -> ItemAction.OpenUrl(url.url)
                else -> ItemAction.Empty
            }
        }
    )
