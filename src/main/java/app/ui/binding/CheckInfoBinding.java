/*
 * Holds typed references to the location info screen's views so callers reach them as fields. It
 * has no inflate or bind method and never looks anything up. The @NonNull marks are annotations
 * only, so the constructor stores whatever it is given, null included.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binds the location info screen (layout activity_check_info). MMSCheckInfoActivity looks its views
 * up itself and calls this constructor.
 */
public final class CheckInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView actBack;

  @NonNull
  public final FrameLayout fmNative;

  @NonNull
  public final LinearLayoutCompat loading;

  /**
   * A nested binding rather than a view: the native ad block's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final NativeAdBinding nativeItem;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContinent;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvIpAddress;

  /**
   * Only stores each argument. It checks neither that the views belong together nor that any is
   * non-null.
   */
  public CheckInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView actBack,
      @NonNull FrameLayout fmNative, @NonNull LinearLayoutCompat loading,
      @NonNull NativeAdBinding nativeItem, @NonNull LinearProgressIndicator progress,
      @NonNull RelativeLayout title, @NonNull TextView tvCity, @NonNull TextView tvContinent,
      @NonNull TextView tvCountry, @NonNull TextView tvIpAddress) {
    this.rootView = rootView;
    this.actBack = actBack;
    this.fmNative = fmNative;
    this.loading = loading;
    this.nativeItem = nativeItem;
    this.progress = progress;
    this.title = title;
    this.tvCity = tvCity;
    this.tvContinent = tvContinent;
    this.tvCountry = tvCountry;
    this.tvIpAddress = tvIpAddress;
  }

  /**
   * The root reported to ViewBinding is the outer LinearLayoutCompat passed in first, not title or
   * any inner layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
