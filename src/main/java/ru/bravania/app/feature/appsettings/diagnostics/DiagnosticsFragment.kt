/*
 * Diagnostics screen that inflates a data-bound layout, then, once the activity exists, builds a
 * Dagger subcomponent, gets the view model and binds it together with client info. Events from the
 * view model drive the side effects: a log file is shared as a stream, a text string is shared as
 * text, and a finished log clearing shows a toast. onCreateView has to run before
 * onActivityCreated, because the binding used there is assigned in onCreateView.
 */
package ru.bravania.app.feature.appsettings.diagnostics

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import java.io.File

import ru.bravania.app.android.getUriForFile
import ru.bravania.app.client.ClientInfoProvider
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.getAppsettingsFeatureComponent
import ru.bravania.app.feature.appsettings.databinding.FragmentDiagnosticsBinding
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

private const val TAG = "DiagnosticsFragment"

class DiagnosticsFragment : Fragment() {

    /**
     * Assigned in onCreateView; as a lateinit property, reading it before that throws.
     */
    private lateinit var binding: FragmentDiagnosticsBinding

    private lateinit var viewModel: DiagnosticsViewModel

    private lateinit var viewModelFactory: DiagnosticsViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_diagnostics, container, false
        )
        // Lets LiveData expressions in the layout update while this fragment is active.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each call builds a new view-scoped subcomponent, so the factory comes from that
        // instance.
        val component = requireActivity().getAppsettingsFeatureComponent().diagnosticsViewComponent
            .build()

        viewModelFactory = component.viewModelFactory
        // The view model is looked up by class through the subcomponent's factory.
        viewModel = viewModelFactory.of(this)
            .get(DiagnosticsViewModel::class.java)
        binding.viewModel = viewModel

        binding.clientInfo = ClientInfoProvider(requireContext()).clientInfo

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed.
        viewModel.onShareLogsEvent.observe(viewLifecycleOwner) { logFile ->
            shareLogs(logFile)
        }

        viewModel.onClearLogsEvent.observe(viewLifecycleOwner) {
            showShortToast(ru.bravania.app.R.string.clear_logs_complete)
        }

        viewModel.onShareDataEvent.observe(viewLifecycleOwner) { data ->
            shareData(data)
        }

    }

    private fun shareLogs(logFile: File) {
        try {
            // If the fragment is detached, context is null and the stream extra carries a null
            // URI.
            val logUri = context?.getUriForFile(logFile)

            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, logUri)
            intent.type = "*/*"
            // Gives the app picked in the chooser temporary read access to the file's content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(
                Intent.createChooser(
                    intent,
                    getString(ru.bravania.app.R.string.share_logs)
                )
            )
        } catch (ex: Throwable) {
            // Any failure is only logged, so the screen stays open.
            SLog.e("DiagnosticsFragment", "[shareLogs] failed: %s", ex)
        }
    }

    private fun shareData(data: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            // The text goes in EXTRA_TEXT rather than as a stream, so no file URI is involved.
            intent.putExtra(Intent.EXTRA_TEXT, data)
            intent.type = "*/*"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(
                Intent.createChooser(
                    intent,
                    getString(ru.bravania.app.R.string.share_logs)
                )
            )
        } catch (ex: Throwable) {
            SLog.e("DiagnosticsFragment", "[shareData] failed: %s", ex)
        }
    }
}
