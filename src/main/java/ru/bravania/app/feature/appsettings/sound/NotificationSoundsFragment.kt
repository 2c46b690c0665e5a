/*
 * Shows the notification sound settings screen: each CmdSoundLayout row opens the settings for one
 * event, and a reset button asks for confirmation before default sounds are restored. The layout
 * is inflated with data binding in onCreateView, and click listeners are attached in
 * onViewCreated. The view model is obtained later, in onActivityCreated, and bound to the layout.
 * The view model's progress and reset-result LiveData then drive a progress dialog, closing of the
 * confirmation dialog, or a failure toast. The confirmation dialog is kept in a field so it can be
 * dismissed when the view is destroyed.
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
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.appsettings.getAppsettingsFeatureComponent
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentNotificationSoundsBinding
import ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class NotificationSoundsFragment : Fragment() {

    private lateinit var viewModel: NotificationSoundsViewModel
    private lateinit var viewModelFactory: NotificationSoundsViewModelFactory
    private lateinit var binding: FragmentNotificationSoundsBinding
    /**
     * The confirmation dialog now shown, if any; it is replaced on each reset click and cleared in
     * onDestroyView.
     */
    private var dialog: AlertDialog? = null

    companion object {
        fun newInstance(): NotificationSoundsFragment {
            return NotificationSoundsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_notification_sounds,
            container, false
        )
        // Lets LiveData bound in the layout expressions update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.resetSoundSettings.setOnClickListener { showResetSoundsConfirmDialog() }

        // Only direct children of notificationsLayout that are CmdSoundLayout get a listener. The
        // listener reads viewModel only at click time, so it does not matter that viewModel is
        // assigned later, in onActivityCreated.
        binding.notificationsLayout.children.filterIsInstance<CmdSoundLayout>().forEach {
            // The row's text is passed as the title, and its view id is turned into the event key.
            it.setOnClickListener { v -> viewModel.onNotificationClick(it.text, mapToKey(v.id)) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity().getAppsettingsFeatureComponent()
            .notificationSoundsViewComponent
            .build()
            .viewModelFactory
        // The view model is first available here, so binding it and starting the observers must
        // wait until this point.
        viewModel = viewModelFactory.of(this).get(NotificationSoundsViewModel::class.java)
        binding.viewModel = viewModel
        observeProgress()
        observeResetSoundResult()
    }

    override fun onDestroyView() {
        // Dismissing here keeps the AlertDialog from outliving the view it was shown for.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner, {
            // Comparing with true makes a null value count as not in progress, so the progress
            // dialog is closed.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        })
    }

    private fun observeResetSoundResult() {
        // Success closes the confirmation dialog if it is still open; Failure leaves the screen as
        // it is and shows a short toast.
        viewModel.resetSoundResult.observe(viewLifecycleOwner) {
            when (it) {
                is ResetSoundResult.Success -> dialog?.dismiss()
                is ResetSoundResult.Failure -> showShortToast(R.string.reset_sounds_failed_desc)
            }
        }
    }

    private fun showResetSoundsConfirmDialog() {
        // The earlier dialog is dismissed first, so only one confirmation is open and the field
        // never loses a dialog that is still shown.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.reset_sound_settings_dialog_title)
            .setMessage(R.string.reset_sound_settings_dialog_desc)
            .setNegativeButton(ru.bravania.app.R.string.cancel, null)
            .setPositiveButton(R.string.reset) { _, _ ->
                viewModel.resetSounds()
            }
            .show()
    }

    /**
     * Turns a row's view id into the event key; for example, R.id.parkingItem gives "parking_pay".
     * The keys match the view model's toKey strings. Clicking a CmdSoundLayout row whose id is not
     * listed throws IllegalStateException.
     */
    private fun mapToKey(id: Int): String {
        return when (id) {
            R.id.alarmItem -> "alarm"
            R.id.arbOffItem -> "arb_off"
            R.id.arbOnItem -> "arb_on"
            R.id.armOffItem -> "arm_off"
            R.id.armOnItem -> "arm_on"
            R.id.balanceItem -> "balance"
            R.id.commonItem -> "common"
            R.id.ignOffItem -> "ign_off"
            R.id.ignOnItem -> "ign_on"
            R.id.outOffItem -> "out_off"
            R.id.outOnItem -> "out_on"
            R.id.smartPushItem -> "smart_push"
            R.id.controlChannelItem -> "control_channel"
            R.id.reedItem -> "reed"
            R.id.parkingItem -> "parking_pay"
            R.id.remindersItem -> "reminders"
            R.id.geofencesItem -> "geofences"
            else -> error("unexpected id: $id")
        }
    }
}
