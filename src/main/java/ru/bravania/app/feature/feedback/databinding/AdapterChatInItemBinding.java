/*
 * Base of the binding for the incoming chat comment layout. It keeps the six views with ids and
 * the bound comment, and its static methods make a binding either by inflating the layout or by
 * wrapping a view that is already inflated. Writing the views is left to the subclass, which
 * implements setItem. The overloads without a component use the default binding component.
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

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.feedback.R;
import ru.bravania.app.feature.feedback.model.ItemComment;

/**
 * Binding for the adapter_chat_in_item layout. It holds every view that has an id, plus the
 * ItemComment that is currently bound.
 */
public abstract class AdapterChatInItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView commentImageFirst;
  @NonNull
  public final SimpleDraweeView commentImageFourth;
  @NonNull
  public final SimpleDraweeView commentImageSecond;
  @NonNull
  public final SimpleDraweeView commentImageThird;
  @NonNull
  public final AppCompatTextView textBody;
  @NonNull
  public final AppCompatTextView textTime;

  /**
   * Read by getItem; stays null until an item is set.
   */
  @Bindable
  protected ItemComment mItem;

  /**
   * A subclass passes views in this parameter order; the images come first, fourth, second, third,
   * not in visual order.
   */
  protected AdapterChatInItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView commentImageFirst, SimpleDraweeView commentImageFourth,
      SimpleDraweeView commentImageSecond, SimpleDraweeView commentImageThird,
      AppCompatTextView textBody, AppCompatTextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentImageFirst = commentImageFirst;
    this.commentImageFourth = commentImageFourth;
    this.commentImageSecond = commentImageSecond;
    this.commentImageThird = commentImageThird;
    this.textBody = textBody;
    this.textTime = textTime;
  }

  /**
   * A subclass stores the item and schedules the views to be rewritten.
   */
  public abstract void setItem(@Nullable ItemComment item);

  @Nullable
  public ItemComment getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterChatInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChatInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attached only if attachToRoot, and returns
    // the binding for it.
    return ViewDataBinding.<AdapterChatInItemBinding>inflateInternal(inflater, R.layout.adapter_chat_in_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterChatInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterChatInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view is not attached and its layout params are not resolved
    // against a parent.
    return ViewDataBinding.<AdapterChatInItemBinding>inflateInternal(inflater, R.layout.adapter_chat_in_item, null, false, component);
  }

  public static AdapterChatInItemBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChatInItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes a view that was already inflated from adapter_chat_in_item. The layout id selects
    // which binding class is returned.
    return (AdapterChatInItemBinding)bind(component, view, R.layout.adapter_chat_in_item);
  }
}
