/*
 * Hosts the app settings screen. onCreateView inflates the data-binding layout. onActivityCreated
 * builds the view component and attaches the settings, theme, unread-messages, update, diagnostics
 * and cache view models to the binding. onViewCreated fills in static texts, visibility flags and
 * click handlers. The settings model's permission event opens a dialog that leads to system
 * settings, and onResume is forwarded to that model. Other code reads the built component through
 * the appSettingsViewComponent extension, which works only once onActivityCreated has run.
 */
package ru.bravania.app.feature.appsettings.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.getAppComponent
import ru.bravania.app.appupdate.openMarket
import ru.bravania.app.feature.appsettings.getAppsettingsFeatureComponent
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.cache.CacheDataViewModel
import ru.bravania.app.feature.appsettings.databinding.FragmentAppSettingsBinding
import ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel
import ru.bravania.app.feature.appsettings.theme.ThemeDialogFragment
import ru.bravania.app.feature.appsettings.theme.ThemeViewModel
import ru.bravania.app.feature.appsettings.theme.model.ItemAppTheme
import ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallViewModel
import ru.bravania.app.locale.LocaleDialogFragment
import ru.bravania.app.unreadmessages.FeedbackMessagesSource
import ru.bravania.app.unreadmessages.UnreadMessagesViewModel
import ru.bravania.appupdate.model.AppUpdateActivityParam
import ru.bravania.lib.std.android.theme.AppThemeManager
import ru.bravania.lib.std.mvvm.of
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import ru.bravania.lib.log.SLog

class AppSettingsFragment : Fragment() {

    private lateinit var binding: FragmentAppSettingsBinding
    /**
     * This is internal so the extension below can expose it. Because it is lateinit, reading it
     * before onActivityCreated throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewComponent: AppSettingsViewComponent
    private lateinit var viewModelFactory: AppSettingsViewModelFactory
    private lateinit var viewModel: AppSettingsViewModel
    /**
     * Holds the overlay-permission dialog currently shown, or null, so that a new request and
     * onDestroyView can dismiss it.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_settings, container, false)
        // Ties LiveData observation in the layout to the view's lifecycle rather than the
        // fragment's, so bindings stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val appSettingsComponent = requireActivity().getAppsettingsFeatureComponent().appSettingsViewComponent

        // The package lookup runs each time this method runs. Its result is captured in the
        // component built below and is not rechecked while that component is used.
        val isHuaweiAppInstalled = requireContext().applicationContext.isHuaweiHealthInstalled()

        viewComponent = appSettingsComponent
            .huaweiHealthApp(HuaweiHealthApp(isHuaweiAppInstalled))
            .overlayPermissionManager(OverlayPermissionManagerImpl(requireContext().applicationContext))
            .build()
        viewModelFactory = viewComponent.viewModelFactory
        viewModel = viewModelFactory.of(this).get(AppSettingsViewModel::class.java)
        binding.viewModel = viewModel

        val themeViewModel = viewComponent
            .themeViewModelFactory
            .of(this)
            .get(ThemeViewModel::class.java)

        // Maps the current theme to ItemAppTheme by constant name. valueOf throws
        // IllegalArgumentException unless ItemAppTheme has a constant with exactly the same name
        // as the theme.
        themeViewModel.setCurrentTheme(AppThemeManager.getCurrentTheme().name.let {
            ItemAppTheme.valueOf(it)
        })
        binding.themeViewModel = themeViewModel

        binding.unreadMessagesViewModel = requireActivity().getAppComponent()
            .unreadMessagesComponent()
            .feedbackMessagesSource(FeedbackMessagesSource.OBSERVE)
            .build()
            .viewModelFactory
            .of(this)
            .get(UnreadMessagesViewModel::class.java)

        // Unlike the settings and theme models, this model and the next two are requested with the
        // activity as owner rather than this fragment.
        binding.updateReadyToInstallViewModel = requireActivity().getAppComponent()
            .inAppPopupComponent().build() .updateReadyToInstallViewModelFactory
            .of(requireActivity()) .get(UpdateReadyToInstallViewModel::class.java)

        binding.diagnosticsViewModel = requireActivity().getAppsettingsFeatureComponent()
            .diagnosticsViewComponent
            .build() .viewModelFactory
            .of(requireActivity()) .get(DiagnosticsViewModel::class.java)

        binding.cacheDataViewModel = requireActivity().getAppsettingsFeatureComponent()
            .cacheDataViewComponent
            .build() .viewModelFactory
            .of(requireActivity()) .get(CacheDataViewModel::class.java)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Each permission event first dismisses any open dialog, so repeated events never stack
        // two alerts. The negative button only closes the dialog.
        viewModel.onPermissionNeeded.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.overlay_permission_alert_message)
                .setPositiveButton(R.string.overlay_permission_alert_settings_action) { _, _ ->
                    openOverlayPermissionActivity()
                }
                .setNegativeButton(ru.bravania.app.R.string.cancel, null)
                .show()
        }
    }

    private fun openOverlayPermissionActivity() {
        // Builds a package URI for this app's own package name, so the settings screens open on
        // this app's entry.
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        try {
            val intent = Intent(ACTION_MANAGE_OVERLAY_PERMISSION, uri)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val localeSelectionManager = requireActivity().getAppComponent().localeSelectionManager

        // Language
        binding.currentLanguage.text = localeSelectionManager.languageTitle
        // AppUpdate
        binding.appUpdateReadySection.yesBtn.setOnClickListener {
            // The lambda, passed together with the activity, opens the market page when the update
            // manager invokes it.
            requireActivity().getAppComponent().appUpdateStartManager.installAppUpdate(AppUpdateActivityParam(requireActivity()) {
                requireContext().openMarket()
            })
        }
        // Help
        binding.helpLayout.visibility = when (resources.getBoolean(ru.bravania.app.R.bool.phones_visible)) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // The default Russian locale shows the generic help title; any other locale shows the
        // support phone title.
        binding.helpTitle.text = when (localeSelectionManager.isDefaultRussianLocale) {
            true -> resources.getString(R.string.help)
            false -> resources.getString(R.string.support_phone_title)
        }
        // visibility of components
        binding.helpVisible = resources.getBoolean(ru.bravania.app.R.bool.help_visible)
        binding.allStarlineAppsVisible = resources.getBoolean(ru.bravania.app.R.bool.all_apps_visible)
        binding.otpVisible = resources.getBoolean(ru.bravania.app.R.bool.otp_visible)
        binding.feedbackVisible = resources.getBoolean(ru.bravania.app.R.bool.feedback_visible)
        binding.newsVisible = resources.getBoolean(ru.bravania.app.R.bool.news_visible)
        binding.alarmOverlayVisible = false
        // forced app language
        binding.languageForced = resources.getString(ru.bravania.app.R.string.default_app_lang)

        binding.themeLayout.setOnClickListener {
            ThemeDialogFragment.show(this)
        }
        binding.localeLayout.setOnClickListener {
            LocaleDialogFragment.show(this)
        }
    }

    override fun onDestroyView() {
        // Dismissing the dialog before the view goes avoids a leaked dialog window, and clearing
        // the field drops the reference to the old context.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}

private const val TAG = "AppSettingsFragment"

private const val HUAWEI_HEALTH_PACKAGE_NAME = "com.huawei.health"
private const val OVERLAY_PERMISSION_SCHEME = "package"

/**
 * Casts the receiver, so calling this on any other fragment type throws ClassCastException.
 * Calling it before onActivityCreated throws on the lateinit read.
 */
internal val Fragment.appSettingsViewComponent: AppSettingsViewComponent
    get() = (this as AppSettingsFragment).viewComponent

/**
 * The same component as [appSettingsViewComponent], for callers that use the function form.
 */
@JvmName("appSettingsViewComponentOf")
internal fun Fragment.getAppSettingsViewComponent(): AppSettingsViewComponent = appSettingsViewComponent

/**
 * Reports whether the package named by HUAWEI_HEALTH_PACKAGE_NAME is installed. getApplicationInfo
 * throws when the package is absent, so returning true means the lookup succeeded. API 33 and
 * above use the ApplicationInfoFlags overload, and older levels use the int-flag overload. Any
 * Throwable, not only a missing package, is logged and yields false.
 */
internal fun Context.isHuaweiHealthInstalled(): Boolean {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(HUAWEI_HEALTH_PACKAGE_NAME, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo(HUAWEI_HEALTH_PACKAGE_NAME, PackageManager.GET_META_DATA)
        }
        true
    } catch (throwable: Throwable) {
        SLog.e(TAG, "[isHuaweiHealthInstalled] failed: %s", throwable)
        false
    }
}

private fun Context.isAndroidGoDevice(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    return activityManager != null && activityManager.isLowRamDevice
}
