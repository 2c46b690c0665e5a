/*
 * Inflates a data-bound screen. onViewCreated then wires the toolbar's back arrow to the
 * activity's back dispatcher and the key app row to openKeyApp. Opening the store page relies on
 * startActivityByUri returning a result, so each failure can chain the next attempt.
 */
package ru.bravania.app.feature.appsettings.allapps

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentAllAppsBinding
import ru.bravania.app.util.defaultActivityNotFoundMessage
import ru.bravania.lib.std.android.startActivityByUri

private const val KEY_HTTP_RATE = "http://play.google.com/store/apps/details?id=ru.gardavex.key"
private const val KEY_APP = "market://details?id=ru.gardavex.key"

/**
 * Lists the maker's other apps. The key app row opens its store page: the market app first, the
 * web page when no market app can take it.
 */
class AllAppsFragment : Fragment() {

    private lateinit var binding: FragmentAllAppsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_apps, container, false)
        // Lets observable data in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back taps go through the dispatcher, so any registered back callbacks run before the
        // default back handling.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.keyLayout.setOnClickListener { openKeyApp() }
    }

    private fun openKeyApp() {
        val context = requireContext()
        // Only the second attempt's error is reported.
        context.startActivityByUri(Uri.parse(KEY_APP)).onFailure {
            context.startActivityByUri(Uri.parse(KEY_HTTP_RATE))
                .onFailure { error -> context.defaultActivityNotFoundMessage(error) }
        }
    }
}
