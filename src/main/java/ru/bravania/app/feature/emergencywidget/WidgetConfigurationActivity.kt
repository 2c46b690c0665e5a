/*
 * Configures one widget instance. It shows the phone and command preview loaded by
 * EmergencyViewModel, and closes with a toast on any error. On the add button it checks the
 * entered phone. A valid number is stored through the view model, broadcast to EmergencyAppWidget
 * as an update for that widget id, and returned as RESULT_OK. An invalid number leaves the
 * activity open with a toast.
 */
package ru.bravania.app.feature.emergencywidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import ru.bravania.app.feature.emergencywidget.databinding.ActivityWidgetConfigurationBinding
import ru.bravania.app.feature.emergencywidget.model.DeviceNotSupportedException
import ru.bravania.app.feature.emergencywidget.model.NoCommandsSupportedException
import ru.bravania.app.feature.emergencywidget.model.NoDeviceSelectedException
import ru.bravania.app.feature.emergencywidget.model.NoPhoneDeclaredException
import ru.bravania.app.feature.emergencywidget.model.UnauthenticatedException
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.lib.std.mvvm.of

/** Активность для конфигурации виджета **/
class WidgetConfigurationActivity : BaseActivity() {

    private lateinit var binding: ActivityWidgetConfigurationBinding
    private lateinit var featureComponent: EmergencyWidgetComponent
    private lateinit var viewModelFactory: EmergencyViewModelFactory
    private lateinit var viewModel: EmergencyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_widget_configuration)
        binding.lifecycleOwner = this

        val scope: LifecycleOwner = this

        // The component must be built before the factory and view model are read from it.
        this.featureComponent = buildFeatureComponent()
        this.viewModelFactory = this.featureComponent.viewModelFactory
        this.viewModel = viewModelFactory.of(this).get(EmergencyViewModel::class.java)

        // Cancelled is the default result. Leaving by any path other than a successful applyConfig
        // reports the configuration as cancelled.
        setResult(RESULT_CANCELED)

        viewModel.phone.observe(scope) { phone ->
            binding.phoneNumberEdit.setText(phone)
        }

        // Each new command list replaces the whole list adapter.
        viewModel.commandList.observe(scope) { commands ->
            binding.list.adapter = PreviewListAdapter(this, R.layout.widget_item, commands.list)
        }

        viewModel.error.observe(scope) { error ->
            when (error) {
                is UnauthenticatedException ->
                    showShortToast(R.string.unautheficated_widget_error)

                is NoDeviceSelectedException ->
                    showShortToast(R.string.device_not_selected_widget_error)

                is NoCommandsSupportedException, is DeviceNotSupportedException ->
                    showShortToast(R.string.device_not_supported_widget_error)

                is NoPhoneDeclaredException ->
                    showShortToast(R.string.phone_incorrect_regex)

                else ->
                    showShortToast(R.string.error_load_data_error)
            }

            // Every error closes the activity and keeps the cancelled result.
            finish()
        }

        binding.addButton.setOnClickListener {
            // The widget id comes from the launching intent. If it is absent, INVALID_APPWIDGET_ID
            // is passed on unchanged.
            val appWidgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                ?: AppWidgetManager.INVALID_APPWIDGET_ID
            applyConfig(appWidgetId)
        }
    }

    /** Проверяет номер телефона и применяет настройки виджета **/
    private fun applyConfig(appWidgetId: Int) {
        val phone = binding.phoneNumberEdit.text?.toString()
        // The pattern needs a leading plus and 7 to 19 digits, each but the last optionally
        // followed by one whitespace. For example, +7 999 1234567 matches, while 89991234567 does
        // not.
        if (phone != null && phone.matches(Regex(PHONE_NUMBER_PATTERN))) {

            updateWidget(appWidgetId, phone)

            val resultValue = BaseIntent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // RESULT_OK with the widget id in the extras tells the widget host that configuration
            // succeeded.
            setResult(RESULT_OK, resultValue)
            finish()
        } else {
            showShortToast(R.string.phone_incorrect_regex)
        }
    }

    private fun updateWidget(appWidgetId: Int, phone: String) {
        val updateIntent = BaseIntent(this, EmergencyAppWidget::class.java).apply {
            // явно указываем ID обновляемой позиции
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
            putExtra("phone", phone)
        }
        // The view model is asked to store the phone for this widget id before the broadcast is
        // sent.
        viewModel.updatePhone(appWidgetId, phone)

        // Активация обновления
        updateIntent.data = Uri.parse(updateIntent.toUri(Intent.URI_INTENT_SCHEME))
        // The action is set after the data URI is built, so that URI includes the extras but not
        // this action.
        updateIntent.action = ACTION_UPDATE
        sendBroadcast(updateIntent)
    }

}

/**
 * Action set on the update broadcast addressed to EmergencyAppWidget.
 */
private const val ACTION_UPDATE = "ru.bravania.app.feature.emergencywidget.ACTION_WIDGET_UPDATE"

/** Регулярное выражение для номера телефона в международном формате **/
private const val PHONE_NUMBER_PATTERN = "^\\+(?:[0-9]\\s?){6,18}[0-9]$"
