package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binds a loading row made of a message and a circular progress indicator.
 */
public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * The container argument is accepted but not kept; only the root, message and progress views are
   * exposed.
   */
  public ItemLoadingBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView message,
      @NonNull CircularProgressIndicator progress, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.message = message;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
