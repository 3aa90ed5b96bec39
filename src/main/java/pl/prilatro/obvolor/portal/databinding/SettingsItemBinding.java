/*
 * Wraps the settings_item layout for view binding. It inflates the layout, looks up the back icon,
 * the icon and the setting name by id, and returns them together with the ConstraintLayout root.
 * Inflation always goes through bind, so the lookup and its failure message are shared by both
 * entry points. Nothing is cached or observed.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final TextView backIcon;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final TextView settingName;

  private SettingsItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull TextView backIcon,
      @NonNull android.widget.ImageView icon, @NonNull TextView settingName) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.icon = icon;
    this.settingName = settingName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout params from it. The view is
    // then added by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    // On breaking out, id holds the first required view id that was not found.
    int id;
    missingId: {
      // Each lookup records its id before searching, so this order decides which view is reported
      // when several are absent.
      id = R.id.back_icon;
      TextView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.setting_name;
      TextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a android.view.View.
      return new SettingsItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backIcon, icon, settingName);
    }
    // getResourceName gives the full resource name of the recorded id, so the NullPointerException
    // message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
