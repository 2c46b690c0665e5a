/*
 * Builds the parking payment history info dialog config from the query parameters of a uri. The
 * selected device's state decides which parameters are read. The config getter waits for the first
 * StateSelected from the device interactor. When the parking timer is a TimerImpl, it reads the
 * active-session keys first and falls back to the main keys. The message id indexes stringResMap,
 * and the button scheme picks one of two button layouts, both using the key and scheme constants
 * declared alongside this class.
 */
package ru.bravania.app.feature.device.history.info.configmanager

import android.net.Uri
import io.reactivex.Single
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.history.info.model.HistoryInfoButtonConfig
import ru.bravania.app.feature.device.history.info.model.HistoryInfoButtonsConfig
import ru.bravania.app.feature.device.history.info.model.HistoryInfoConfig
import ru.bravania.app.feature.device.history.info.model.HistoryInfoMessageEmpty
import ru.bravania.app.feature.device.history.info.model.HistoryInfoMessageImpl
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TimerImpl

/**
 * Takes the uri whose query parameters drive the dialog, and the interactor whose selected-device
 * state decides which parameters apply.
 */
internal class ParkingPayHistoryInfoConfigManagerImpl(
    private val uri: Uri,
    private val deviceInteractor: DeviceInteractor
) : HistoryInfoConfigManager {

    /**
     * Maps numeric message ids from the uri to string resources. Any id outside 0 to 5 gives an
     * empty message.
     */
    private val stringResMap: Map<Int, Int> = mapOf(
        0 to R.string.history_info_parking_pay_availability,
        1 to R.string.history_info_parking_pay_session_info,
        2 to R.string.history_info_parking_pay_check_parking_finish,
        3 to R.string.history_info_parking_pay_manual_finish,
        4 to R.string.history_info_parking_pay_auto_extend_error,
        5 to R.string.history_info_parking_pay_manual_extend
    )

    /**
     * This is a getter, so each read builds a new Single. It takes only the first StateSelected
     * emission and fails with NoSuchElementException if the stream completes before one arrives.
     */
    override val config: Single<HistoryInfoConfig> get() {
        return deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .take(1)
            .singleOrError()
            .map {
                // A device state that is not a DeviceStateImpl skips uri parsing and gives the
                // default config: an empty message and both buttons hidden.
                val state = it.device.state as? DeviceStateImpl
                if (state != null) {
                    // While a parking session is active, the active-session parameters take precedence
                    val messageId = run {
                        // If the active-session message key is absent from the uri, the main
                        // message key is used instead.
                        if (state.parkingPayTimer is TimerImpl) {
                            uri.getQueryParameter(KEY_ACTIVE_SESSION_MESSAGE_ID)
                                ?: uri.getQueryParameter(KEY_MAIN_MESSAGE_ID)
                        } else {
                            uri.getQueryParameter(KEY_MAIN_MESSAGE_ID)
                        }
                    }
                    // A missing, non-numeric or unmapped id becomes HistoryInfoMessageEmpty. For
                    // example, "3" maps to the manual finish string, while "7" gives an empty
                    // message.
                    val message = messageId
                        ?.toIntOrNull()
                        ?.let {
                            stringResMap[it]?.let {
                                HistoryInfoMessageImpl(it)
                            } ?: HistoryInfoMessageEmpty
                        } ?: HistoryInfoMessageEmpty

                    // Uses the same precedence as the message id: during an active timer the
                    // active-session scheme wins, otherwise only the plain scheme key is read.
                    val buttonScheme = run {
                        if (state.parkingPayTimer is TimerImpl) {
                            uri.getQueryParameter(KEY_ACTIVE_SESSION_BUTTON_SCHEME)
                                ?: uri.getQueryParameter(KEY_BUTTON_SCHEME)
                        } else {
                            uri.getQueryParameter(KEY_BUTTON_SCHEME)
                        }
                    }?.toIntOrNull()
                    // Scheme 1 shows only a close button in the cancel slot and leaves ok hidden.
                    // Scheme 2 shows a cancel button plus a more-detailed ok button. Any other
                    // value, including a missing or non-numeric one, throws IllegalStateException
                    // inside map, so the Single emits an error.
                    val buttonsConfig = when (buttonScheme) {
                        BUTTON_SCHEME_SINGLE -> {
                            HistoryInfoButtonsConfig(
                                cancel = HistoryInfoButtonConfig(
                                    HistoryInfoMessageImpl(ru.bravania.app.R.string.service_message_close_button),
                                    true
                                )
                            )
                        }
                        BUTTON_SCHEME_DOUBLE -> {
                            HistoryInfoButtonsConfig(
                                cancel = HistoryInfoButtonConfig(
                                    HistoryInfoMessageImpl(ru.bravania.app.R.string.cancel),
                                    true
                                ),
                                ok = HistoryInfoButtonConfig(
                                    HistoryInfoMessageImpl(R.string.more_detailed),
                                    true
                                )
                            )
                        }
                        else -> error("unsupported buttonScheme: $buttonScheme")
                    }
                    HistoryInfoConfig(message = message, buttonsConfig = buttonsConfig)
                } else {
                    HistoryInfoConfig()
                }
            }
    }
}
