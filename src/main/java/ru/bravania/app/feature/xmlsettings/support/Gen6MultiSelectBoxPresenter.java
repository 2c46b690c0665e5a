/*
 * Presenter for the multi-select screen. Loading and storing values come from
 * Gen6AbstractPresenter, which gets deviceId, the interactor and the UI scheduler through this
 * injected constructor; this class adds only its log tag.
 */
package ru.bravania.app.feature.xmlsettings.support;

import io.reactivex.Scheduler;

import javax.inject.Inject;

import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public class Gen6MultiSelectBoxPresenter extends Gen6AbstractPresenter<Gen6MultiSelectBoxView> {

    private static final String TAG = "Gen6MltSlctBxPresenter";

    @Inject Gen6MultiSelectBoxPresenter(long deviceId,
                                        XmlSettingsInteractor interactor,
                                        Scheduler uiScheduler) {
        super(deviceId, interactor, uiScheduler);
    }

    @Override public void attachView(Gen6MultiSelectBoxView view) {
        super.attachView(view);
    }

    @Override
    protected String tag() {
        return TAG;
    }

}
