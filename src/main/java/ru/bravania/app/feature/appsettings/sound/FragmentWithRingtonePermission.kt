package ru.bravania.app.feature.appsettings.sound

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.sound.model.RingtoneEmpty
import ru.bravania.app.feature.appsettings.sound.model.RingtoneSelected
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest
import ru.bravania.lib.stdlibpermissionsandroid.getReadAudioPermissions

/**
 * Stored sound value meaning nothing was chosen. It is never parsed as a URI.
 */
private const val EMPTY = ""
/**
 * Stored marker for the silent choice. It is saved instead of a URI and mapped back to "no
 * preselection" when the picker opens.
 */
private const val SILENT_MODE = "silent"

/**
 * [Fragment], с реализованным обращением к контенту устройства,
 * с запросом соответствующих прав при необходимости.
 *
 */
abstract class FragmentWithRingtonePermission<Factory: ViewModelProvider.Factory, ViewModel: SoundSelectViewModel>
    : Fragment() {

    /**
     * [ViewModel] фабрика.
     */
    protected lateinit var viewModelFactory: Factory

    /**
     * [ViewModel].
     */
    protected lateinit var viewModel: ViewModel

    /**
     * [PermissionsRequester] - запрашивает разрешение для обращения к контенту устройства.
     */
    protected lateinit var readStorage: PermissionsRequester

    /**
     *  Лаунчер, при вызове запускает системный инструмент выбора звука.
     */
    private var getRingtone: ActivityResultLauncher<Uri?>? = null

    /** @see Fragment.onAttach */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built in onAttach so it exists before any click. onGranted calls viewModel, so the
        // subclass must set viewModel before permission can be granted.
        readStorage = constructPermissionsRequest(
            permissions = getReadAudioPermissions(),
            onPermissionDenied = { onStorageDenied(context) },
            onNeverAskAgain = { onStorageNeverAskAgain(context) },
            requiresPermission = { viewModel.onSoundClick() },
        )
    }

    /** @see Fragment.onViewCreated */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Result registration must happen before the fragment is started. onViewCreated runs
        // earlier, and also before onActivityCreated, so the launcher exists when the first picker
        // event is observed.
        registerGetRingtoneResult()
    }

    /** @see Fragment.onActivityCreated */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observed with the view lifecycle, so events stop after the view is destroyed and resume
        // with the new view.
        viewModel.soundPickerEvent.observe(viewLifecycleOwner) { event ->
            showSoundPicker(event.uri)
        }
    }

    /**
     * Запуск инструмента выбора звука [getRingtone].
     * @param uri - uri выбранного ранее звука, если таковой имеется.
     */
    private fun showSoundPicker(uri: String?) {
        // The silent marker, an empty value and null are not URIs. All three open the picker with
        // nothing preselected, e.g. "silent" gives null.
        val selectedRingtone = if (uri == null ||
            uri == SILENT_MODE || uri == EMPTY) null else Uri.parse(uri)
        // If the launcher is not registered yet, the request is dropped without any message.
        getRingtone?.launch(selectedRingtone)
    }

    /**
     * Регистрация результата, при выборе звука.
     */
    private fun registerGetRingtoneResult() {
        getRingtone =
            registerForActivityResult(
                GetRingtone(getString(R.string.select_tone))
            ) {
                // Null means the picker was cancelled, and the stored sound stays unchanged.
                val result = it ?: return@registerForActivityResult
                when (result) {
                    is RingtoneSelected -> {
                        // The title is looked up for display and saved next to the URI string.
                        RingtoneManager.getRingtone(requireContext(), result.uri)?.let { ringtone ->
                            viewModel.onSaveRingtone(result.uri.toString(), ringtone.getTitle(requireContext()))
                        }
                    }
                    is RingtoneEmpty -> {
                        // Saved as the marker rather than a URI, so the next picker launch has no
                        // preselection.
                        viewModel.onSaveRingtone(SILENT_MODE, getString(R.string.silent))
                    }
                }
            }
    }

    /**
     * При отказе в разрешении на чтение контента устройства
     */
    private fun onStorageDenied(context: Context) {
        context.showShortToast(R.string.permission_storage_denied)
    }

    /**
     * При отклонении запроса на чтение контента устройства (с опцией "Больше не спрашивать")
     */
    private fun onStorageNeverAskAgain(context: Context) {
        context.showShortToast(R.string.permission_storage_never_ask_again)
    }
}
