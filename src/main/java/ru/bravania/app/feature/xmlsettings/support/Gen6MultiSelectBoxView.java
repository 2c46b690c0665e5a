/*
 * View contract for the multi-select screen, adding only a TAG to Gen6AbstractView; the fragment's
 * SLog calls use this TAG.
 */
package ru.bravania.app.feature.xmlsettings.support;

public interface Gen6MultiSelectBoxView extends Gen6AbstractView {

    String TAG = "Gen6MltSlctBoxView";

}
