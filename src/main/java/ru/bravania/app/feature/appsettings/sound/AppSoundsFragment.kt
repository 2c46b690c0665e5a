/*
 * Runs the app sound settings screen: a data-bound layout whose command rows each pass a sound
 * choice to AppSoundViewModel, plus a confirmed reset of all sounds. The view model comes from the
 * feature's Dagger subcomponent in onActivityCreated. Its inProgress, command and resetSoundResult
 * LiveData drive a progress dialog, error toasts and the reset dialog. Click listeners set in
 * onViewCreated read viewModel only when tapped, after onActivityCreated has assigned it.
 */
package ru.bravania.app.feature.appsettings.sound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentAppSoundsBinding
import ru.bravania.app.feature.appsettings.getAppsettingsFeatureComponent
import ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.of

class AppSoundsFragment : Fragment() {

    companion object {
        fun newInstance() = AppSoundsFragment()
    }

    private lateinit var binding: FragmentAppSoundsBinding
    private lateinit var viewModelFactory: AppSoundsViewModelFactory
    private lateinit var viewModel: AppSoundViewModel
    /**
     * Holds the reset confirmation dialog that is showing, or null. It is kept so it can be
     * dismissed on reset success, when the dialog is reopened and when the view is destroyed.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_sounds, container, false)
        // Ties the layout's LiveData bindings to the view's lifecycle rather than the fragment's,
        // so they stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity().getAppsettingsFeatureComponent()
                .appSoundsViewComponent
                .build()
                .getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(AppSoundViewModel::class.java)
        binding.viewModel = viewModel
        observeProgress()
        observeError()
        observeResetSoundResult()
    }

    override fun onDestroyView() {
        // Closes the dialog before the view goes away so its window does not outlive the view.
        // Nulling the field drops the reference.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observeResetSoundResult() {
        viewModel.resetSoundResult.observe(viewLifecycleOwner,
                Observer {
                    // On Success the tracked dialog is closed. On Failure only a toast appears,
                    // and the dialog field is left as it is.
                    when (it) {
                        is ResetSoundResult.Success -> dialog?.dismiss()
                        is ResetSoundResult.Failure -> showShortToast(R.string.reset_sounds_failed_desc)
                    }
                })
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner,
                Observer {
                    // Comparing with true treats a null value like false, so the progress dialog
                    // is closed.
                    if (it == true) {
                        ProgressDialogFragment.open(childFragmentManager)
                    } else {
                        ProgressDialogFragment.close(childFragmentManager)
                    }
                })
    }

    private fun observeError() {
        viewModel.command.observe(viewLifecycleOwner,
                Observer {
                    // Only ErrorResult.Error values reach the user. Any other command value is
                    // ignored here.
                    if (it is ErrorResult.Error) {
                        showShortToast(it.msg)
                    }
                })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.resetSoundSettings.setOnClickListener { showResetSoundsConfirmDialog() }
        // Only direct children of cmdLayout that are CmdSoundLayout get a listener. Each passes
        // its own text and the key derived from the clicked view's id.
        binding.cmdLayout.children.forEach {
            if (it is CmdSoundLayout) {
                it.setOnClickListener { click ->
                    viewModel.onCmdSoundClick(it.text, mapToKey(click.id))
                }
            }
        }
    }

    private fun showResetSoundsConfirmDialog() {
        // Dismissing any earlier dialog first means only one is tracked at a time.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.reset_sound_settings_dialog_title)
                .setMessage(R.string.reset_sound_settings_dialog_desc)
                .setNegativeButton(ru.bravania.app.R.string.cancel, null)
                .setPositiveButton(R.string.reset) { _, _ -> viewModel.resetSounds() }
                .show()
    }

    // Maps a command item view id to its sound settings key
    private fun mapToKey(id: Int): String {
        // Any id outside these ten throws. For example, a tap on cmdHornItem yields "cmd_horn".
        return when (id) {
            R.id.cmdStartItem -> "cmd_start"
            R.id.cmdFailedItem -> "cmd_failed"
            R.id.cmdEngineStartItem -> "cmd_engine_start"
            R.id.cmdEngineStopItem -> "cmd_engine_stop"
            R.id.cmdArmItem -> "cmd_arm"
            R.id.cmdDisarmItem -> "cmd_disarm"
            R.id.cmdPanicItem -> "cmd_panic"
            R.id.cmdHornItem -> "cmd_horn"
            R.id.cmdWebastoItem -> "cmd_webasto"
            R.id.cmdTrunkItem -> "cmd_trunk"
            else -> throw IllegalStateException("unexpected id: $id")
        }
    }

}
