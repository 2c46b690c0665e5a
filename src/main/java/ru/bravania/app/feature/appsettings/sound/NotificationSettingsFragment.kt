/*
 * Displays the notification sound settings screen and connects it to its view model. onCreate
 * picks the toolbar title from the navigation arguments, and onViewCreated applies it.
 * onActivityCreated builds the view model factory through a Dagger subcomponent that is given the
 * argument key, then binds the view model to the layout. Taps on the sound row launch readStorage
 * from the base class, and error commands from the view model appear as short toasts.
 */
package ru.bravania.app.feature.appsettings.sound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentNotificationSettingsBinding
import ru.bravania.app.feature.appsettings.getAppsettingsFeatureComponent
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.of

class NotificationSettingsFragment : FragmentWithRingtonePermission<NotificationSettingsViewModelFactory, NotificationSettingsViewModel>() {

    private lateinit var binding: FragmentNotificationSettingsBinding
    private val args: NotificationSettingsFragmentArgs by navArgs()

    private var title: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_settings, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh while
        // the view is shown.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty title argument falls back to the default notification sound string.
        title = if (args.title.isEmpty()) getString(R.string.notification_sound) else args.title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The subcomponent gets the navigation key and a ringtone name provider built on the
        // application context.
        viewModelFactory = getAppsettingsFeatureComponent(requireActivity())
            .notificationSettingsViewComponent
            .ringtoneNameProvider(RingtoneNameProviderImpl(requireContext().applicationContext))
            .key(args.key)
            .build()
            .getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(NotificationSettingsViewModel::class.java)
        // The factory and view model are assigned before the base class's onActivityCreated runs.
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.notificationSoundLayout.setOnClickListener {
            readStorage.launch()
        }
        // Only ErrorResult.Error commands are handled here, and every other command is ignored.
        viewModel.command.observe(viewLifecycleOwner, Observer {
            if (it is ErrorResult.Error) {
                showShortToast(it.msg)
            }
        })
    }
}
