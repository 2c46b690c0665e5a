/*
 * Abstract view binding for the adapter_chat_item layout. It exposes the date, header and message
 * text views and holds the ItemComment being shown. The concrete subclass implements setItem and
 * pushes the item into the views. The static inflate and bind overloads create the binding either
 * from the layout resource or from a view that is already inflated, using DataBindingUtil's
 * default component when none is given.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.feedback.R;
import ru.bravania.app.feature.feedback.model.ItemComment;

public abstract class AdapterChatItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView feedbackChatDate;

  @NonNull
  public final AppCompatTextView feedbackChatHeader;

  @NonNull
  public final AppCompatTextView feedbackChatMessage;

  @Bindable
  protected ItemComment mItem;

  protected AdapterChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView feedbackChatDate, AppCompatTextView feedbackChatHeader,
      AppCompatTextView feedbackChatMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackChatDate = feedbackChatDate;
    this.feedbackChatHeader = feedbackChatHeader;
    this.feedbackChatMessage = feedbackChatMessage;
  }

  /**
   * In AdapterChatItemBindingImpl this stores the item, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable ItemComment item);

  @Nullable
  public ItemComment getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_chat_item into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<AdapterChatItemBinding>inflateInternal(inflater, R.layout.adapter_chat_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is not attached anywhere.
    return ViewDataBinding.<AdapterChatItemBinding>inflateInternal(inflater, R.layout.adapter_chat_item, null, false, component);
  }

  @NonNull
  public static AdapterChatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from adapter_chat_item; the result of the base bind is cast
    // to this type.
    return (AdapterChatItemBinding)bind(component, view, R.layout.adapter_chat_item);
  }
}
