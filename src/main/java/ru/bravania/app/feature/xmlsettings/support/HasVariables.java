/*
 * Contract for a view that displays a set of TypedVariables.
 */
package ru.bravania.app.feature.xmlsettings.support;

import ru.bravania.lib.slnet.model.device.TypedVariables;

public interface HasVariables {
    void showVariables(TypedVariables settings);
}
