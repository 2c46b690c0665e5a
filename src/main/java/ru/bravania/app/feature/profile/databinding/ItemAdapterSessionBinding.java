/*
 * Holds typed references to the three text views of a session row (title, description and date)
 * and the ItemActiveSession shown in it, plus static inflate and bind helpers for
 * R.layout.item_adapter_session. The overloads without a component forward to the component
 * versions with DataBindingUtil's default component. setItem is abstract, and getItem returns
 * whatever the subclass last stored in mItem, or null before that.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSession;

public abstract class ItemAdapterSessionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView sessionDate;

  @NonNull
  public final TextView sessionDesc;

  @NonNull
  public final AppCompatTextView sessionTitle;

  /**
   * Null until a subclass's setItem stores an item.
   */
  @Bindable
  protected ItemActiveSession mItem;

  /**
   * The three views arrive in the order the subclass reads them from its bindings array.
   */
  protected ItemAdapterSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView sessionDate, TextView sessionDesc, AppCompatTextView sessionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sessionDate = sessionDate;
    this.sessionDesc = sessionDesc;
    this.sessionTitle = sessionTitle;
  }

  public abstract void setItem(@Nullable ItemActiveSession item);

  @Nullable
  public ItemActiveSession getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAdapterSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on, so the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; the binding is returned in both cases.
    return ViewDataBinding.<ItemAdapterSessionBinding>inflateInternal(inflater, R.layout.item_adapter_session, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdapterSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view.
    return ViewDataBinding.<ItemAdapterSessionBinding>inflateInternal(inflater, R.layout.item_adapter_session, null, false, component);
  }

  @NonNull
  public static ItemAdapterSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdapterSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the base bind's plain ViewDataBinding into this type for the given view and
    // layout id.
    return (ItemAdapterSessionBinding)bind(component, view, R.layout.item_adapter_session);
  }
}
