/*
 * Binds the eleven native-ad views of an ADSNativeHolder from an inflated item view, and later
 * clears them. The constructor looks up each view by id in the source view, checks its type and
 * writes it into the matching holder field. unbind nulls those same fields and forgets the holder.
 * The holder reaches unbind through the Unbinder it stores when it calls ButterKnife.bind, from
 * its cleanupResources.
 */
package net.brarador.cunghoangdao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import net.brarador.cunghoangdao.R;

public class TuViAdapter$ADSNativeHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private TuViAdapter.ADSNativeHolder target;

  public TuViAdapter$ADSNativeHolder_ViewBinding(TuViAdapter.ADSNativeHolder target, View source) {
    this.target = target;

        // Each lookup throws, naming the field, if the id is absent from source or the view has
        // another type. The layout must therefore contain every one of these ids.
        target.llRootAdsNative = Utils.findRequiredViewAsType(source, R.id.llRootAdsNative, "field 'llRootAdsNative'", LinearLayout.class);
        target.unifiedNativeRoot = Utils.findRequiredViewAsType(source, R.id.unifiedNativeRoot, "field 'unifiedNativeRoot'", NativeAdView.class);
        target.adMedia = Utils.findRequiredViewAsType(source, R.id.ad_media, "field 'adMedia'", MediaView.class);
        target.adHeadline = Utils.findRequiredViewAsType(source, R.id.ad_headline, "field 'adHeadline'", TextView.class);
        target.adBody = Utils.findRequiredViewAsType(source, R.id.ad_body, "field 'adBody'", TextView.class);
        target.adCallToAction = Utils.findRequiredViewAsType(source, R.id.ad_call_to_action, "field 'adCallToAction'", TextView.class);
        target.adAppIcon = Utils.findRequiredViewAsType(source, R.id.ad_app_icon, "field 'adAppIcon'", ImageView.class);
        target.adPrice = Utils.findRequiredViewAsType(source, R.id.ad_price, "field 'adPrice'", TextView.class);
        target.adStars = Utils.findRequiredViewAsType(source, R.id.ad_stars, "field 'adStars'", RatingBar.class);
        target.adStore = Utils.findRequiredViewAsType(source, R.id.ad_store, "field 'adStore'", TextView.class);
        target.adAdvertiser = Utils.findRequiredViewAsType(source, R.id.ad_advertiser, "field 'adAdvertiser'", TextView.class);
  }

  @Override
  public void unbind() {
    TuViAdapter.ADSNativeHolder target = this.target;
    // unbind works only once. The first call nulls target, so a repeated call fails this check and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.llRootAdsNative = null;
        target.unifiedNativeRoot = null;
        target.adMedia = null;
        target.adHeadline = null;
        target.adBody = null;
        target.adCallToAction = null;
        target.adAppIcon = null;
        target.adPrice = null;
        target.adStars = null;
        target.adStore = null;
        target.adAdvertiser = null;
  }
}
