/*
 * View contract for a settings group screen, adding only a log tag.
 */
package ru.bravania.app.feature.xmlsettings.support;

public interface Gen6GroupView extends Gen6AbstractView {
    String TAG = "Gen6GroupView";
}
