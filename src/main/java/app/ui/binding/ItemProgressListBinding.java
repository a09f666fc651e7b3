/*
 * Binds the item_progress_list layout, a screen with a back icon, a loading section with text and
 * a linear progress bar, a RecyclerView and a title bar. inflate builds it detached and hands the
 * root to bind. bind checks seven children in a fixed order and throws naming the first missing
 * id. On success the returned binding exposes five of them plus the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daidos.mianogs.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemProgressListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icon;

  /**
   * content is the loading section as a whole, so its visibility can be toggled as one unit.
   */
  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final LinearProgressIndicator progress;

  /**
   * The RecyclerView is returned without an adapter or layout manager set here; callers must
   * supply both.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout container;

  /**
   * Two arguments are TextViews and several are views of other types, so argument order must match
   * the call in bind.
   */
  public ItemProgressListBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView icon,
      @NonNull LinearLayoutCompat content, @NonNull TextView view,
      @NonNull LinearProgressIndicator progress, @NonNull RecyclerView list,
      @NonNull TextView view2, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.content = content;
    this.progress = progress;
    this.list = list;
    this.container = container;
  }

  @NonNull
  public static ItemProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Created with no parent and not attached; the caller adds the view to its container.
    View root = inflater.inflate(R.layout.item_progress_list, null, false);
    return bind(root);
  }

  @NonNull
  public static ItemProgressListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // actBack becomes icon, loading becomes content, and rcvNode becomes list.
      id = R.id.actBack;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // loadingText and tips must both exist as TextViews for binding to succeed, even though no
      // field exposes them.
      id = R.id.loadingText;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rcvNode;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // title names a RelativeLayout stored as container.
      id = R.id.title;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new ItemProgressListBinding((LinearLayoutCompat) rootView, icon, content, view, progress,
          list, view2, container);
    }
    // The message names the first id, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
