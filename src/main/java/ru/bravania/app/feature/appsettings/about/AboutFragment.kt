/*
 * Shows the app's About screen by inflating a data-bound layout and giving the binding two view
 * models. AboutViewModel is obtained with this fragment as owner, and DiagnosticsViewModel is
 * obtained through the activity. The fragment observes their LiveData events and responds by
 * opening external pages, toggling a progress dialog or showing toasts. Every page launch goes
 * through the private openBrowser overloads and reports failure with
 * defaultActivityNotFoundMessage. The binding is created in onCreateView, and the later lifecycle
 * callbacks depend on it.
 */
package ru.bravania.app.feature.appsettings.about

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import java.util.Locale

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.appsettingsFeatureComponent
import ru.bravania.app.feature.appsettings.databinding.FragmentAboutBinding
import ru.bravania.app.feature.appsettings.diagnostics.DiagnosticsViewModel
import ru.bravania.app.util.defaultActivityNotFoundMessage
import ru.bravania.lib.log.SLog
import ru.bravania.lib.log.impl.CompositeLog
import ru.bravania.lib.std.android.getVersionName
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.android.startActivityByUri
import ru.bravania.lib.std.mvvm.of

/**
 * Compared with the default locale's language code to choose between the two web client addresses.
 */
private const val RU = "ru"
private const val BROWSER = "https://webclient-ru.example/"
private const val BROWSER_EN = "https://webclient.example/"
/**
 * Query parameter name under which the privacy policy link carries the device language.
 */
private const val LOCALE = "locale"

internal class AboutFragment : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated and onActivityCreated read it afterwards.
     */
    private lateinit var binding: FragmentAboutBinding

    private lateinit var viewModelFactory: AboutViewModelFactory
    private lateinit var viewModel: AboutViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A new view subcomponent is built on each call, and its factory is applied with this
        // fragment as owner.
        val component = requireActivity().appsettingsFeatureComponent
        viewModelFactory = component.aboutViewComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(AboutViewModel::class.java)
        binding.viewModel = viewModel

        // Unlike the about model, this one is obtained with the activity as owner.
        val diagnosticsViewModel =
            requireActivity().appsettingsFeatureComponent.diagnosticsViewComponent.build()
                .viewModelFactory.let { it.of(requireActivity()) }.get(DiagnosticsViewModel::class.java)
        binding.diagnosticsViewModel = diagnosticsViewModel

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // These observers use viewLifecycleOwner, which exists here because the view has already
        // been created, so they detach when the view is destroyed.
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // Any value other than true, including null, closes the dialog.
            when (it) {
                true -> ProgressDialogFragment.open(childFragmentManager)
                else -> ProgressDialogFragment.close(childFragmentManager)
            }
        }
        viewModel.onBrowseSiteEvent.observe(viewLifecycleOwner) {
            openBrowser(getString(ru.bravania.app.R.string.site))
                .onFailure { requireContext().defaultActivityNotFoundMessage(it) }
        }
        viewModel.onWebVersionEvent.observe(viewLifecycleOwner) {
            onWebVersionIntent()
        }
        viewModel.onRateUsEvent.observe(viewLifecycleOwner) {
            onRateUsIntent()
        }
        viewModel.onPrivacyPolicyEvent.observe(viewLifecycleOwner) {
            onPrivacyPolicyIntent()
        }
        viewModel.onYandexMapsTermsEvent.observe(viewLifecycleOwner) {
            onYandexMapsTermsIntent()
        }
        diagnosticsViewModel.onDiagnosticEnabledEvent.observe(viewLifecycleOwner) {
            showLongToast(ru.bravania.app.R.string.diagnostics_enabled)
        }
        diagnosticsViewModel.onDiagnosticDisabledEvent.observe(viewLifecycleOwner) {
            // Disabling diagnostics also reinitializes the global SLog with a new CompositeLog
            // before the toast is shown.
            SLog.initialize(CompositeLog())
            showLongToast(ru.bravania.app.R.string.diagnostics_disabled)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row's visibility comes from a boolean resource, so resource qualifiers can hide it;
        // GONE also removes the row's space from the layout.
        binding.siteLayout.visibility = if (resources.getBoolean(ru.bravania.app.R.bool.site_visible))
            View.VISIBLE else View.GONE
        binding.webVersionLayout.visibility = if (resources.getBoolean(ru.bravania.app.R.bool.web_version_visible))
            View.VISIBLE else View.GONE
        binding.rateUsLayout.visibility = if (resources.getBoolean(ru.bravania.app.R.bool.rate_us_visible))
            View.VISIBLE else View.GONE

        val versionName = context?.getVersionName()
        val marketName = context?.resources?.getString(ru.bravania.app.R.string.market_name)

        // Fills the two placeholders of R.string.version with the installed version name and the
        // market name.
        binding.version.text = resources.getString(R.string.version, versionName, marketName)

        val appName = context?.resources?.getString(ru.bravania.app.R.string.market_name)
        binding.rateUsTitle.text = resources.getString(R.string.rate_us, appName)
    }

    private fun onWebVersionIntent() {
        // Only a language code of exactly "ru" selects the first client; "en", "uk" or any other
        // code selects the second.
        val url = if (Locale.getDefault().language == RU) BROWSER else BROWSER_EN
        openBrowser(url)
            .onFailure { requireContext().defaultActivityNotFoundMessage(it) }
    }

    private fun onRateUsIntent() {
        val context = requireContext()

        // Retry with the http link if the first one can't be opened
        openBrowser(context.getString(ru.bravania.app.R.string.rate)).onFailure {
            // The user sees the not-found message only if this second attempt also fails, and that
            // message carries the second error.
            openBrowser(context.getString(ru.bravania.app.R.string.http_rate))
                .onFailure { error -> context.defaultActivityNotFoundMessage(error) }
        }
    }

    private fun onPrivacyPolicyIntent() {
        val url = getString(ru.bravania.app.R.string.privacy_policy_url)
        val language = Locale.getDefault().language

        // appendQueryParameter encodes the value and adds it after any existing query; on a
        // German-language device, a URL ending in /privacy becomes /privacy?locale=de.
        val uri = Uri.parse(url).buildUpon()
            .appendQueryParameter(LOCALE, language)
            .build()

        openBrowser(uri)
            .onFailure { requireContext().defaultActivityNotFoundMessage(it) }
    }

    private fun onYandexMapsTermsIntent() {
        val url = getString(ru.bravania.app.R.string.yandex_maps_terms_url)

        openBrowser(url)
            .onFailure { requireContext().defaultActivityNotFoundMessage(it) }
    }

    /**
     * Both overloads end here; requireContext throws if the fragment is detached, and callers
     * inspect the returned result with onFailure.
     */
    private fun openBrowser(uri: Uri) = requireContext().startActivityByUri(uri)

    private fun openBrowser(url: String) = openBrowser(Uri.parse(url))
}
