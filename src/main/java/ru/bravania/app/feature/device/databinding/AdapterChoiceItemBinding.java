/*
 * Holds direct references to the radio button and the title of the choice item layout, whose root
 * is a ConstraintLayout. Both inflate overloads inflate the layout and end in bind. bind looks up
 * each required child by id and builds the holder only when all of them are found; otherwise it
 * throws with the resource name of the first missing id.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bravania.app.feature.device.R;

public final class AdapterChoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton itemBtn;

  @NonNull
  public final AppCompatTextView itemTitle;

  private AdapterChoiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton itemBtn,
      @NonNull AppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so layout params still come from
    // parent; attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path while id still holds
    // the id that was not found. For example, a found itemBtn but an absent itemTitle leaves id at
    // R.id.itemTitle.
    missingId: {
      id = R.id.itemBtn;
      RadioButton itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AdapterChoiceItemBinding((ConstraintLayout) rootView, itemBtn, itemTitle);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
