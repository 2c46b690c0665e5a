/*
 * Asks the user for a device phone number, typed or picked from contacts, and passes the cleaned
 * number to the presenter. As the user types, a watcher removes brackets, whitespace and dashes
 * from the field. While the fragment is resumed, a debounced stream sends each settled value to
 * applyPhone. The subscription is replaced in onResume and disposed in onPause. The contacts icon
 * goes through a READ_CONTACTS check before a pick intent is launched, and the picked number is
 * cleaned the same way and sent to applyContact. showPhone and showCmd fill the field and the
 * instruction text, and showCmd is first fed from the argument set by newInstance.
 */
package ru.gardavex.wizard.steps.sigmod

import android.Manifest.permission.READ_CONTACTS
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.google.android.material.textfield.TextInputEditText
import com.hannesdorfmann.mosby3.mvp.MvpFragment
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import permissions.dispatcher.PermissionUtils

import ru.gardavex.wizard.WizardActivity
import ru.gardavex.wizard.getWizardFeatureComponent
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.wizard.R
import ru.bravania.app.feature.wizard.R as FeatureR
import ru.bravania.app.R as AppR
import ru.bravania.lib.log.SLog

class SigmodRequestPinFragment : MvpFragment<SigmodRequestPinView, SigmodRequestPinPresenter>(), SigmodRequestPinView {
    override fun createPresenter(): SigmodRequestPinPresenter {
        // The presenter comes from the host activity's wizard feature component, so the fragment
        // must be attached when the presenter is created.
        return getWizardFeatureComponent(activity!!)
                .sigmodRequestPinViewComponentBuilder
                .build()
                .buildPresenter()
    }

    // Strips brackets, whitespace and dashes from a phone number
    private val phoneRegex = Regex("[()\\s-]+")
    /**
     * This is set in onResume and disposed in onPause, so typed changes reach the presenter only
     * while the fragment is resumed.
     */
    private var subscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wiz_sm_request_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as WizardActivity).findViewById<Toolbar>(FeatureR.id.toolbar)
                ?.setTitle(getString(R.string.wiz_device_number))
        // The command argument is optional; without it the info view keeps its layout text.
        arguments?.getString(EXTRA_CMD)?.let(this::showCmd)
        KeyboardUtil.showSoftKeyboard(requireView().findViewById<TextInputEditText>(FeatureR.id.phoneEdit))
        requireView().findViewById<TextInputEditText>(FeatureR.id.phoneEdit)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val text = s.toString()
                        val formatString = phoneRegex.replace(text, EMPTY)
                        // The check stops recursion: setText fires afterTextChanged again, and the
                        // second pass sees already-clean text. For example, "(912) 345-67" becomes
                        // "91234567" and the cursor moves to the end.
                        if (text != formatString) {
                            requireView().findViewById<TextInputEditText>(FeatureR.id.phoneEdit).setText(formatString)
                            requireView().findViewById<TextInputEditText>(FeatureR.id.phoneEdit).setSelection(formatString.length)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
        requireView().findViewById<ImageView>(FeatureR.id.importContactsIcon).setOnClickListener {
            // Only a missing permission goes through the dispatcher, which requests READ_CONTACTS
            // and opens the picker once it is granted.
            if (!PermissionUtils.hasSelfPermissions(context, READ_CONTACTS)) {
                selectFromContactsWithPermissionCheck()
                return@setOnClickListener
            }
            selectFromContacts()
        }
    }

    override fun onResume() {
        super.onResume()
        // Any earlier subscription is dropped first, so repeated resumes never stack subscribers.
        subscription?.dispose()
        // skip(1) drops the event emitted for the current text at subscribe time. debounce waits
        // 200 ms without changes, so "123" typed quickly gives one applyPhone("123"), delivered on
        // RxJava's computation scheduler rather than the main thread.
        val changeStream = requireView().findViewById<TextInputEditText>(FeatureR.id.phoneEdit)
                .afterTextChangeEvents()
                .skip(1) // skip initial value
                .debounce(DELAY, TimeUnit.MILLISECONDS)
                .map { it.editable!!.toString() }
                .map { s -> s.replace(phoneRegex, EMPTY) }
        // Errors are only logged, and an error ends the stream, so later edits reach the presenter
        // only after the next onResume.
        subscription = changeStream.subscribe(
                presenter::applyPhone,
                { SLog.e(TAG, "[textChanged] failed: %s", it) })
    }

    override fun onPause() {
        super.onPause()
        subscription?.dispose()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This forwards to the dispatcher extension, which reacts only to its own request code.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_PICK_CONTACT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A cancelled pick does nothing, and a successful pick needs a non-null result
                    // intent.
                    handleContactResult(data!!)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleContactResult(data: Intent) {
        val uri = data.data ?: return
        val columns = arrayOf(Phone.NUMBER, Phone.DISPLAY_NAME)
        // use closes the cursor on every exit, including the early return. A null resolver or
        // cursor makes the pick do nothing, and only the first row's number is read.
        requireContext().contentResolver?.query(uri, columns, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) {
                return
            }
            if (cursor.count > 0) {
                val number = cursor.getString(cursor.getColumnIndex(Phone.NUMBER))
                // The contact number is cleaned the same way as typed input: "+7 (912) 345-67-89"
                // becomes "+79123456789".
                val formatString = number.replace(phoneRegex, EMPTY)
                presenter.applyContact(formatString)
            }
        }
    }

    override fun showError(e: Throwable) {
    }

    override fun showPhone(phone: String) {
        // setText also fires the watcher and, while resumed, the debounced stream, so the value
        // can return to the presenter through applyPhone.
        requireView().findViewById<TextInputEditText>(FeatureR.id.phoneEdit)?.setText(phone)
        requireView().findViewById<TextInputEditText>(FeatureR.id.phoneEdit)?.setSelection(phone.length)
    }

    override fun showCmd(cmd: String) {
        // The command is inserted into an HTML string resource and rendered as styled text.
        val html = getString(R.string.wiz_sigmod_pin_request, cmd)
        requireView().findViewById<AppCompatTextView>(FeatureR.id.infoView2)
                .text = Html.fromHtml(html)
    }

    fun selectFromContacts() {
        val uri = Uri.parse(URI_CONTACTS)
        val intent = Intent(Intent.ACTION_PICK, uri)
        // Limiting the picker to phone entries makes the returned URI point to a row that has
        // Phone.NUMBER.
        intent.type = Phone.CONTENT_TYPE
        startActivityForResult(intent, REQUEST_PICK_CONTACT)
    }

    /**
     * Shows the contacts-denied message as a long toast after a refusal that may still be asked
     * again.
     */
    fun onStorageDenied() {
        Toast.makeText(activity, AppR.string.permission_contacts_denied, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the never-ask-again message, shown when the request is refused and no rationale can be
     * shown.
     */
    fun onStorageNeverAskAgain() {
        Toast.makeText(activity, AppR.string.permission_contacts_never_ask_again, Toast.LENGTH_LONG).show()
    }

    companion object {
        private const val TAG = "SigmodRequestPinView"
        private const val EXTRA_CMD = "ru.gardavex.wizard.steps.sigmod.extra.CMD"
        /**
         * Debounce window in milliseconds for typed input.
         */
        private const val DELAY = 200L

        /**
         * The command is kept in arguments so it survives the fragment being recreated, then read
         * back in onViewCreated.
         */
        fun newInstance(cmd: String): SigmodRequestPinFragment {
            return SigmodRequestPinFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_CMD, cmd)
                }
            }
        }
    }
}
