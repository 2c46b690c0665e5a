/*
 * View contract for the forms list, adding only a shared log tag.
 */
package ru.bravania.app.feature.xmlsettings.support;

public interface Gen6FormsView extends Gen6AbstractView {

    String TAG = "Gen6FormsView";

}
