/*
 * Binds the activity's three view fields from a root view and clears them again. The one-argument
 * constructor uses the window's decor view. Each lookup throws if its id is missing, and the
 * toolbar lookup also throws if that view is not a Toolbar. unbind clears the stored target before
 * nulling the fields, so a second call throws IllegalStateException.
 */
package ru.bravania.app.feature.xmlsettings.support;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bravania.app.feature.xmlsettings.R;

public class Gen6SettingsActivity_ViewBinding implements Unbinder {
  private Gen6SettingsActivity target;

  @UiThread
  public Gen6SettingsActivity_ViewBinding(Gen6SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Gen6SettingsActivity_ViewBinding(Gen6SettingsActivity target, View source) {
    this.target = target;

    target.networkView = Utils.findRequiredView(source, R.id.no_network, "field 'networkView'");
    target.deviceOfflineView = Utils.findRequiredView(source, R.id.device_offline, "field 'deviceOfflineView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Gen6SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkView = null;
    target.deviceOfflineView = null;
    target.toolbar = null;
  }
}
