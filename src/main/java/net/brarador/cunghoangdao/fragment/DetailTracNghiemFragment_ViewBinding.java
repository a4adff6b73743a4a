/*
 * Binds DetailTracNghiemFragment's annotated fields to views found by id under the given root
 * view. Each lookup requires the view to exist and to have the field's type. Clicks on the back
 * icon are routed to onBackClicked. unbind clears all six fields and the click listener, and it
 * may be called only once.
 */
package net.brarador.cunghoangdao.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class DetailTracNghiemFragment_ViewBinding implements Unbinder {
  private DetailTracNghiemFragment target;

  /**
   * Keeps the back-icon view so that unbind can detach its click listener.
   */
  private View view7f0a00f4;

  public DetailTracNghiemFragment_ViewBinding(final DetailTracNghiemFragment target, View source) {
    this.target = target;

    View view;
    target.clTracNghiem = Utils.findRequiredViewAsType(source, R.id.clTracNghiem, "field 'clTracNghiem'", ConstraintLayout.class);
    target.ivBgTracNghiem = Utils.findRequiredViewAsType(source, R.id.ivBgTracNghiem, "field 'ivBgTracNghiem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBackTracNghiem, "field 'ivBackTracNghiem' and method 'onBackClicked'");
    target.ivBackTracNghiem = Utils.castView(view, R.id.ivBackTracNghiem, "field 'ivBackTracNghiem'", ImageView.class);
    view7f0a00f4 = view;
    // The debouncing listener passes taps to onBackClicked and drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.wvWebInApp = Utils.findRequiredViewAsType(source, R.id.wvWebInApp, "field 'wvWebInApp'", WebView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adContainerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DetailTracNghiemFragment target = this.target;
    // target is set to null right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTracNghiem = null;
    target.ivBgTracNghiem = null;
    target.ivBackTracNghiem = null;
    target.wvWebInApp = null;
    target.pbLoading = null;
    target.adContainerView = null;

    view7f0a00f4.setOnClickListener(null);
    view7f0a00f4 = null;
  }
}
