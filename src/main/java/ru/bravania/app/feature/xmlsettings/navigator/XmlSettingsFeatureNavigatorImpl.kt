/*
 * Moves between the XML settings screens by choosing a generated direction from the destination
 * the navigation controller shows now, inside withNavController blocks whose receiver is the
 * controller. A form opens only from the forms list, a group from the forms list or a form, and a
 * multi-select box only from a groups screen. Any other destination, including none, is reported
 * through SLog, and no navigation happens.
 */
package ru.bravania.app.feature.xmlsettings.navigator

import android.content.Context
import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.xmlsettings.R
import ru.bravania.app.feature.xmlsettings.form.XmlFormFragmentDirections
import ru.bravania.app.feature.xmlsettings.forms.XmlFormsFragmentDirections
import ru.bravania.app.feature.xmlsettings.groups.XmlGroupsFragmentDirections
import ru.bravania.lib.log.SLog

private const val TAG = "XmlSettingsFeatureNavigator"

class XmlSettingsFeatureNavigatorImpl(
    context: Context,
) : BaseFeatureNavigator(context, TAG),
    XmlSettingsFeatureNavigator {
    override fun navigateToForm(
        formName: String,
        singleForm: Boolean,
    ) {
        withNavController {
            // A null destination gives a null id, which matches no branch and falls through to the
            // report.
            when (currentDestination?.id) {
                R.id.xmlFormsFragment -> {
                    val direction = XmlFormsFragmentDirections.actionFormsFragmentToFormFragment(formName, singleForm)
                    navigateIfExists(direction)
                }

                else ->
                    SLog.report(
                        "[XmlSettingsFeatureNavigator.navigateToForm] unexpected currentDestination: $currentDestination",
                    )
            }
        }
    }

    override fun navigateToGroup(groupName: String) {
        withNavController {
            when (currentDestination?.id) {
                R.id.xmlFormsFragment -> {
                    val direction = XmlFormsFragmentDirections.actionFormsFragmentToGroupsFragment(groupName)
                    navigateIfExists(direction)
                }

                // This leads to the same groups screen, but the action has to start from the form
                // screen, so it comes from that screen's own directions class.
                R.id.xmlFormFragment -> {
                    val direction = XmlFormFragmentDirections.actionFormFragmentToGroupsFragment(groupName)
                    navigateIfExists(direction)
                }

                else ->
                    SLog.report(
                        "[XmlSettingsFeatureNavigator.navigateToGroup] unexpected currentDestination: $currentDestination",
                    )
            }
        }
    }

    override fun navigateToMultiSelectBox(
        fieldId: String,
        groupName: String,
    ) {
        withNavController {
            when (currentDestination?.id) {
                R.id.xmlGroupsFragment -> {
                    val direction =
                        XmlGroupsFragmentDirections.actionGroupsFragmentToMultiselectFragment(fieldId, groupName)
                    navigateIfExists(direction)
                }

                else ->
                    SLog.report(
                        "[XmlSettingsFeatureNavigator.navigateToMultiSelectBox] unexpected currentDestination: $currentDestination",
                    )
            }
        }
    }

    override fun navigateUp() {
        withNavController {
            // Here this is the block's receiver, so the call goes to the controller's navigateUp
            // rather than recursing into this method.
            this.navigateUp()
        }
    }
}

// Reports an unexpected navigation state without crashing
private fun SLog.report(message: String) {
    // Wraps the text in XmlFeatureNavException so the report carries a throwable with that
    // message.
    SLog.report(XmlFeatureNavException(message))
}
