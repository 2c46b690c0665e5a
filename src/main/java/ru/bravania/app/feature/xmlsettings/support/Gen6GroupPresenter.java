/*
 * Drives the screen for one settings group of a device. When settings are first received, it shows
 * progress and asks the interactor to fetch the variables of that group's fields, and it never
 * asks again for the life of this presenter.
 */
package ru.bravania.app.feature.xmlsettings.support;

import io.reactivex.Scheduler;

import javax.inject.Inject;

import ru.bravania.lib.log.SLog;
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Group;
import ru.bravania.sdk.xmlsettings.domain.XmlSettings;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public class Gen6GroupPresenter extends Gen6AbstractPresenter<Gen6GroupView> {

    private static final String TAG = "Gen6GroupPresenter";

    private final String groupName;
    /**
     * Guards afterSettingsReceived so the fetch runs once per presenter, even when settings are
     * received again.
     */
    private boolean variablesRequested;

    @Inject
    Gen6GroupPresenter(long deviceId, String groupName,
                       XmlSettingsInteractor interactor, Scheduler uiScheduler) {
        super(deviceId, interactor, uiScheduler);
        this.groupName = groupName;
    }

    @Override
    public void attachView(Gen6GroupView view) {
        super.attachView(view);
    }

    @Override
    void afterSettingsReceived(XmlSettings xmlSettings) {
        XmlSettingsContext context = xmlSettings.getContext();
        Group group = context.getGroup(groupName);
        if (!variablesRequested) {
            variablesRequested = true;
            loadVariables(group, context);
        }
    }

    private void loadVariables(Group group, XmlSettingsContext context) {
        SLog.d(tag(), "[loadVariables] groupName: %s", groupName);
        getView().showProgress();
        // Only the fields of this group are passed, together with the context they belong to.
        settingsInteractor.fetchVariables(deviceId, group.getFields(), context);
    }

    @Override
    protected String tag() {
        return TAG;
    }
}
