package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binds a row with an icon, a linear progress bar and a nested RecyclerView.
 */
public final class ItemProgressListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout container;

  /**
   * The two TextView arguments, view and view2, are discarded; only the remaining six views are
   * stored.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
