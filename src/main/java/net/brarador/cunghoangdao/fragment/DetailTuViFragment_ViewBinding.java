/*
 * Connects a DetailTuViFragment to the views of an inflated layout. The constructor looks up each
 * required view in source by id and stores it in the fragment's field. It also wires the back and
 * share image views to the fragment's onBackClicked and onShareClicked through debouncing click
 * listeners, and keeps those two views in its own fields so unbind can detach the listeners.
 * unbind works once; because the first call clears target, a second call throws.
 */
package net.brarador.cunghoangdao.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class DetailTuViFragment_ViewBinding implements Unbinder {
  private DetailTuViFragment target;

  /**
   * Back image view, kept only so unbind can remove the click listener set on it.
   */
  private View view7f0a00f5;

  /**
   * Share image view, kept only so unbind can remove the click listener set on it.
   */
  private View view7f0a0103;

  public DetailTuViFragment_ViewBinding(final DetailTuViFragment target, View source) {
    this.target = target;

    View view;
    target.rvTuVi = Utils.findRequiredViewAsType(source, R.id.rvTuVi, "field 'rvTuVi'", RecyclerView.class);
    target.ivBgTuVi = Utils.findRequiredViewAsType(source, R.id.ivBgTuVi, "field 'ivBgTuVi'", ImageView.class);
    // findRequiredView throws if source has no view with this id, so a layout missing the back
    // button fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivBackTuVi, "field 'ivBackTuVi' and method 'onBackClicked'");
    target.ivBackTuVi = Utils.castView(view, R.id.ivBackTuVi, "field 'ivBackTuVi'", ImageView.class);
    view7f0a00f5 = view;
    // Clicks are handled through DebouncingOnClickListener, which suppresses rapid repeat clicks
    // before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.tvTitleTuVi = Utils.findRequiredViewAsType(source, R.id.tvTitleTuVi, "field 'tvTitleTuVi'", TextView.class);
    target.tvDateTuVi = Utils.findRequiredViewAsType(source, R.id.tvDateTuVi, "field 'tvDateTuVi'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.clTuVi = Utils.findRequiredViewAsType(source, R.id.clTuVi, "field 'clTuVi'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivShareTuVi, "field 'ivShareTuVi' and method 'onShareClicked'");
    target.ivShareTuVi = Utils.castView(view, R.id.ivShareTuVi, "field 'ivShareTuVi'", ImageView.class);
    view7f0a0103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adContainerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DetailTuViFragment target = this.target;
    // A null target is the only record that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTuVi = null;
    target.ivBgTuVi = null;
    target.ivBackTuVi = null;
    target.tvTitleTuVi = null;
    target.tvDateTuVi = null;
    target.pbLoading = null;
    target.clTuVi = null;
    target.ivShareTuVi = null;
    target.adContainerView = null;

    // Clearing the listeners stops the detached views from holding the fragment through the
    // anonymous listener classes.
    view7f0a00f5.setOnClickListener(null);
    view7f0a00f5 = null;
    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;
  }
}
