/*
 * Lets a component hand out the Toolbar it holds.
 */
package ru.bravania.app.feature.xmlsettings.support;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarProvider {

    Toolbar getToolbar();
}
