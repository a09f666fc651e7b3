/*
 * Groups an icon, a container and a title under a LinearLayoutCompat root. There is no inflate or
 * bind, so instances come only from the constructor, and the caller must find and pass the views
 * itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemSimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView title;

  /**
   * Nothing here checks that the views belong to the same tree; whatever is passed is stored as
   * is.
   */
  public ItemSimpleBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
