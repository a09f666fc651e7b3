/*
 * Groups an icon, a title and a container under a LinearLayoutCompat root. There is no inflate or
 * bind, so callers create it directly from views they have already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout container;

  /**
   * Of the two TextView arguments, only the one passed as title is reachable through a field, so
   * argument order decides which text the binding exposes.
   */
  public ItemTitleBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView icon,
      @NonNull TextView view, @NonNull TextView title, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
