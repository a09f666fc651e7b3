/*
 * Binds a native ad layout whose root is the Google Mobile Ads NativeAdView, exposing its icon,
 * body, call to action, headline, media view and headline container. It has no inflate method.
 * Other bindings, such as ItemDetailBinding, pass it an already inflated subtree, and bind checks
 * seven children and throws naming the first one missing. The ad loading code can then register
 * these views with the NativeAdView held in rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daidos.mianogs.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinding implements ViewBinding {
  /**
   * Typed as NativeAdView rather than View so callers can register the asset views on it without a
   * cast.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView callToAction;

  @NonNull
  public final TextView headline;

  /**
   * MediaView is the Google Mobile Ads view that shows the ad's image or video.
   */
  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final LinearLayoutCompat headlineContainer;

  /**
   * The view argument is checked by bind but never stored in this binding.
   */
  public NativeAdBinding(@NonNull NativeAdView rootView, @NonNull ImageView appIcon,
      @NonNull TextView body, @NonNull TextView callToAction, @NonNull TextView headline,
      @NonNull TextView view, @NonNull MediaView adMedia,
      @NonNull LinearLayoutCompat headlineContainer) {
    this.rootView = rootView;
    this.icon = appIcon;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.mediaView = adMedia;
    this.headlineContainer = headlineContainer;
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ad_app_icon becomes icon, ad_media becomes mediaView, and headline, a LinearLayoutCompat,
      // becomes headlineContainer, which is separate from the ad_headline text.
      id = R.id.ad_app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // adIcon must exist as a TextView, not an ImageView; a different type here would throw
      // ClassCastException instead of the missing-view error.
      id = R.id.adIcon;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayoutCompat headlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (headlineContainer == null) {
        break missingId;
      }

      // The root must be a NativeAdView or this cast throws ClassCastException.
      return new NativeAdBinding((NativeAdView) rootView, appIcon, body, callToAction, headline,
          view, adMedia, headlineContainer);
    }
    // The message carries the resource name of the first id, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
