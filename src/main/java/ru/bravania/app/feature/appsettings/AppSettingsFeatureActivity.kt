/*
 * Hosts the app settings feature. onCreate builds the feature component from the app component and
 * binds the layout to a view model from that component's factory. It then hands a destination from
 * the launching intent to the view model, which asks the navigator for the security or OTP screen.
 * Popup conditions are built lazily, on first access.
 */
package ru.bravania.app.feature.appsettings

import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import ru.bravania.app.getAppComponent
import ru.bravania.app.feature.appsettings.databinding.ActivitySettingsBinding
import ru.bravania.app.inapppopup.CanShowInAppPopup
import ru.bravania.app.inapppopup.model.AnyView
import ru.bravania.app.inapppopup.model.AppUpdateAdditionalCredentials
import ru.bravania.app.inapppopup.model.FragmentLaunchSource
import ru.bravania.app.inapppopup.model.FragmentLaunchSourceDefault
import ru.bravania.app.inapppopup.model.InAppCredentials
import ru.bravania.app.inapppopup.model.PopupType
import ru.bravania.app.inapppopup.model.RateAppAdditionalCredentials
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of

class AppSettingsFeatureActivity : BaseActivity(), FeatureActivity, CanShowInAppPopup {

    private lateinit var viewModelFactory: SettingsViewModelFactory

    private lateinit var viewModel: AppSettingsFeatureViewModel
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Set in onCreate and read by the FragmentActivity extensions; because it is lateinit, reading
     * it before onCreate throws.
     */
    internal lateinit var featureComponent: AppSettingsFeatureComponent

    override val navHostId: Int = R.id.nav_host_appsettings

    /**
     * Параметр для задания условий для показа попапов
     */
    override val inAppCredentials: Lazy<InAppCredentials> = lazy {
        // Only app update and rate app popups are affected. On every read, each credential makes a
        // new launch source over this activity's fragment manager.
        InAppCredentials(
            affectedViews = AnyView(arrayOf(PopupType.APP_UPDATE, PopupType.RATE_APP)),
            targetView = findViewById(R.id.container),
            additionalCredentials = arrayOf(
                object : AppUpdateAdditionalCredentials {
                    override val fragmentLaunchSource: FragmentLaunchSource
                        get() = FragmentLaunchSourceDefault(supportFragmentManager)
                },
                object : RateAppAdditionalCredentials {
                    override val fragmentLaunchSource: FragmentLaunchSource
                        get() = FragmentLaunchSourceDefault(supportFragmentManager)
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and before the layout is inflated, so the inflated views take
        // this theme.
        setTheme(R.style.AppTheme_AppSettings)
        super.onCreate(savedInstanceState)
        // Built first, because the view model factory comes from it.
        featureComponent = DaggerAppSettingsFeatureComponent
            .builder()
            .appComponent(getAppComponent(this))
            .build()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        binding.lifecycleOwner = this

        viewModelFactory = featureComponent.viewModelFactory

        viewModel = viewModelFactory
            .of(this)
            .get(AppSettingsFeatureViewModel::class.java)

        binding.viewModel = viewModel

        // API 33 and up use the typed overload, and older versions use the deprecated one. A
        // missing extra gives null, and then nothing navigates.
        val destination = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("destination", FeatureDestination.AppSettings::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<FeatureDestination.AppSettings>("destination")
        }
        destination
            ?.let {
                // Other AppSettings destinations cause no navigation here.
                when (it) {
                    is FeatureDestination.AppSettings.AppSecurity -> {
                        viewModel.onSecurityDestination()
                    }
                    is FeatureDestination.AppSettings.Otp -> {
                        viewModel.onOtpDestination()
                    }
                    else -> Unit
                }
            }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when the navigation host has no screen to go up to.
        return findNavController(R.id.nav_host_appsettings).navigateUp()
    }
}
