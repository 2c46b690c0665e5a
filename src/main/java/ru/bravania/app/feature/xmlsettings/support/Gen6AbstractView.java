/*
 * Callbacks the settings presenters drive: show and hide progress around loading, then deliver
 * either the loaded settings or the error.
 */
package ru.bravania.app.feature.xmlsettings.support;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ru.bravania.sdk.xmlsettings.domain.XmlSettings;

public interface Gen6AbstractView extends MvpView {

    void showSettings(XmlSettings settings);

    void showError(Throwable throwable);

    void showProgress();

    void hideProgress();

}
