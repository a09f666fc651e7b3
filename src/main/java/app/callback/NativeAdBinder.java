/*
 * Serves two unrelated roles through one class. As an EntryBuilder, build copies the Entry held in
 * source, stores a value under the String key and flags that key. The NativeAd constructor instead
 * fills a NativeAdBinding from the ad, registers its views on the NativeAdView and attaches the
 * ad. destroy later frees that ad.
 */
package app.callback;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ui.binding.NativeAdBinding;

import registry.Entry;
import registry.EntryBuilder;
import registry.Value;

import provider.Source;

import kotlin.jvm.internal.Intrinsics;

public class NativeAdBinder implements EntryBuilder {

    /**
     * Holds an Entry for build, or a NativeAd for the binding constructor and destroy; the Source
     * constructor leaves it null.
     */
    public Object source;
    public final Object key;

    public NativeAdBinder(final Object source, final String key) {
        this.source = source;
        this.key = key;
    }

    @Override
    public Entry build(final Value value) {
        // Edits go to the copy; key must be a String or the cast fails.
        final Entry entry = ((Entry)this.source).copy();
        final String key = (String)this.key;
        entry.set(key, value);
        entry.flags.put(key, Boolean.TRUE);
        return entry;
    }

    public NativeAdBinder(final Source key) {
        this.key = key;
    }

    public NativeAdBinder(final NativeAd nativeAd, final NativeAdBinding unifiedAdBinding) {
        this.source = nativeAd;
        this.key = unifiedAdBinding;

        final NativeAdView rootView = unifiedAdBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(rootView, "unifiedAdBinding.root");

        // Registering these views tells the NativeAdView which child shows which asset.
        rootView.setHeadlineView(unifiedAdBinding.headline);
        rootView.setBodyView(unifiedAdBinding.body);
        rootView.setCallToActionView(unifiedAdBinding.callToAction);
        rootView.setIconView(unifiedAdBinding.icon);
        unifiedAdBinding.mediaView.setBackgroundResource(android.R.color.transparent);
        unifiedAdBinding.icon.setBackgroundResource(android.R.color.transparent);
        unifiedAdBinding.body.setBackgroundResource(android.R.color.transparent);

        unifiedAdBinding.headline.setText(((NativeAd)this.source).getHeadline());

        // A missing body or call to action uses INVISIBLE, which keeps its space in the layout. A
        // missing icon below uses GONE, which removes that space.
        if (((NativeAd)this.source).getBody() == null) {
            unifiedAdBinding.body.setVisibility(View.INVISIBLE);
        }
        else {
            unifiedAdBinding.body.setVisibility(View.VISIBLE);
            unifiedAdBinding.body.setText(((NativeAd)this.source).getBody());
        }

        if (((NativeAd)this.source).getCallToAction() == null) {
            unifiedAdBinding.callToAction.setVisibility(View.INVISIBLE);
        }
        else {
            unifiedAdBinding.callToAction.setVisibility(View.VISIBLE);
            unifiedAdBinding.callToAction.setText(((NativeAd)this.source).getCallToAction());
        }

        if (((NativeAd)this.source).getIcon() == null) {
            unifiedAdBinding.icon.setVisibility(View.GONE);
        }
        else {
            final ImageView icon = unifiedAdBinding.icon;
            final NativeAd.Image iconImage = ((NativeAd)this.source).getIcon();
            Drawable draw = null;
            // getIcon is called a second time here, so its result is checked again before use.
            if (iconImage != null) draw = iconImage.getDrawable();
            icon.setImageDrawable(draw);
            unifiedAdBinding.icon.setVisibility(View.VISIBLE);
        }

        // Attached last, after every asset view is registered and filled.
        rootView.setNativeAd((NativeAd)this.source);

    }

    /**
     * Destroys the native ad held in source, if source is one.
     */
    public void destroy() {
        if (this.source instanceof NativeAd) {
            ((NativeAd)this.source).destroy();
        }
    }

}
