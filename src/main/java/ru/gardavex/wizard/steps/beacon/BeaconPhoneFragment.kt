/*
 * Lets the user enter the beacon device's phone number by typing or by picking a contact. While
 * the fragment is resumed, edits are debounced, stripped of brackets, spaces and dashes, and
 * passed to the presenter's applyPhone. A picked contact is read through the content resolver,
 * stripped the same way and passed to applyContact. Contact access goes through
 * PermissionsDispatcher, whose generated code drives the annotated methods from
 * onRequestPermissionsResult.
 */
package ru.gardavex.wizard.steps.beacon

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.hannesdorfmann.mosby3.mvp.MvpFragment
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import kotlinx.android.synthetic.main.fragment_wiz_beacon_phone.*
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import ru.gardavex.wizard.WizardActivity
import ru.gardavex.wizard.getWizardFeatureComponent
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.rx.Disposables
import ru.bravania.app.wizard.R
import ru.bravania.lib.log.SLog
import java.util.concurrent.TimeUnit
import ru.bravania.app.R as AppR
import ru.bravania.app.feature.wizard.R as FeatureR

private const val EMPTY = ""
private const val URI_CONTACTS = "content://contacts"
private const val REQUEST_PICK_CONTACT = 1

@RuntimePermissions
class BeaconPhoneFragment : MvpFragment<BeaconPhoneView, BeaconPhonePresenter>(), BeaconPhoneView {

    private val subscriptions = Disposables()
    /**
     * Matches runs of parentheses, whitespace and hyphens, so "(123) 456-78" becomes "12345678".
     * It is used for typed and picked numbers alike.
     */
    private val phoneRegex = Regex("[()\\s-]+")

    override fun createPresenter(): BeaconPhonePresenter {
        return requireActivity().getWizardFeatureComponent()
            .getBeaconPhoneViewComponentBuilder()
            .build()
            .buildPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wiz_beacon_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as WizardActivity).findViewById<Toolbar>(FeatureR.id.toolbar)?.title = getString(R.string.wiz_device_number)
        phoneEdit.requestFocus()
        KeyboardUtil.showSoftKeyboard(phoneEdit)

        importContactsIcon.setOnClickListener {
            // Without READ_CONTACTS, the generated WithPermissionCheck variant asks for it first
            // and calls selectFromContacts only once it is granted.
            if (!PermissionUtils.hasSelfPermissions(context, Manifest.permission.READ_CONTACTS)) {
                selectFromContactsWithPermissionCheck()
            } else {
                selectFromContacts()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Paired with release in onPause, so a fresh text subscription is built on each resume.
        subscriptions.init()
        // afterTextChangeEvents emits the current text on subscribe, and skip(1) drops it so that
        // a resume does not resend an unchanged number. Debounce passes text on only after 200 ms
        // without edits, and it emits on RxJava's computation scheduler.
        subscriptions.add(ID_PHONE, phoneEdit.afterTextChangeEvents()
            .skip(1)
            .debounce(DELAY, TimeUnit.MILLISECONDS)
            .map { it.editable.toString() }
            .map { it.replace(phoneRegex, EMPTY) }
            .subscribe(presenter::applyPhone, { SLog.e(TAG, "[phoneChanged] failed: %s", it) }))
    }

    override fun onPause() {
        super.onPause()
        subscriptions.release()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The two-argument overload is the generated PermissionsDispatcher extension, which calls
        // selectFromContacts or the denied and never-ask callbacks below.
        this@BeaconPhoneFragment.onRequestPermissionsResult(requestCode, grantResults)
    }

    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    fun selectFromContacts() {
        val uri = Uri.parse(URI_CONTACTS)
        // Limiting the type to phone entries makes the picker return a phone data URI, which
        // handleContactResult then queries for NUMBER.
        val intent = Intent(Intent.ACTION_PICK, uri).apply {
            type = CommonDataKinds.Phone.CONTENT_TYPE
        }
        startActivityForResult(intent, REQUEST_PICK_CONTACT)
    }

    @OnPermissionDenied(Manifest.permission.READ_CONTACTS)
    fun onStorageDenied() {
        Toast.makeText(activity, AppR.string.permission_contacts_denied, Toast.LENGTH_LONG).show()
    }

    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    fun onStorageNeverAskAgain() {
        Toast.makeText(activity, AppR.string.permission_contacts_never_ask_again, Toast.LENGTH_LONG).show()
    }

    override fun showError(e: Throwable) {
        // todo display error or pass to presenter
    }

    override fun showPhone(phone: String) {
        // Rewrites only when the text differs, so echoing the user's own input back does not reset
        // the cursor or fire another edit event. A rewrite puts the cursor at the end.
        if (phone != phoneEdit.text.toString()) {
            phoneEdit.setText(phone)
            phoneEdit.setSelection(phone.length)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // ID_PHONE and REQUEST_PICK_CONTACT are both 1, so the contact picker's result is
            // handled here. A cancelled pick is ignored.
            ID_PHONE -> {
                if (resultCode != Activity.RESULT_OK) return
                handleContactResult(data!!)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /////////////////
    // Private

    private fun handleContactResult(data: Intent) = data.data?.let { uri ->
        val projection = arrayOf(CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.DISPLAY_NAME)
        // A missing result URI or a null cursor leaves the number unchanged. The use block closes
        // the cursor.
        requireContext().contentResolver?.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                if (cursor.count > 0) {
                    // Only the first row is read. Its number gets the same stripping as typed
                    // input and goes to applyContact rather than applyPhone.
                    val index = cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER)
                    val phone = cursor.getString(index).replace(phoneRegex, EMPTY)
                    presenter.applyContact(phone)
                }
            }
        }
    }

    ////////////////
    // Static

    companion object {
        private const val TAG = "BeaconPhoneView"

        /**
         * Debounce window for phone edits.
         */
        private const val DELAY = 200L // ms
        private const val ID_PHONE = 1

        fun newInstance(): BeaconPhoneFragment = BeaconPhoneFragment()
    }
}
