/*
 * Inflates the XML settings layout and, once the host activity is created, gets an
 * XmlSettingsViewModel scoped to this fragment.
 */
package ru.bravania.app.feature.xmlsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.bravania.app.R

class XmlSettingsFragment : Fragment() {

    companion object {
        fun newInstance() = XmlSettingsFragment()
    }

    /**
     * Set in onActivityCreated, so reading it before then throws.
     */
    private lateinit var viewModel: XmlSettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_xml_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance comes
        // back across configuration changes until the fragment is destroyed.
        viewModel = ViewModelProvider(this).get(XmlSettingsViewModel::class.java)
    }

}
