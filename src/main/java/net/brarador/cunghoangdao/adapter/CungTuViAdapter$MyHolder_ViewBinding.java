/*
 * Connects a CungTuViAdapter.MyHolder to its inflated item view. Each annotated field is looked up
 * by id and cast, and the check icon gets a click listener that calls the holder's onViewClicked.
 * unbind reverses this exactly once, clearing the fields and the listener so the view no longer
 * refers to the holder.
 */
package net.brarador.cunghoangdao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class CungTuViAdapter$MyHolder_ViewBinding implements Unbinder {
  private CungTuViAdapter.MyHolder target;

  private View ivCheckTuviView;

  @UiThread
  public CungTuViAdapter$MyHolder_ViewBinding(final CungTuViAdapter.MyHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent from the layout or the
    // view is of another type.
    target.clItemChonCungHD = Utils.findRequiredViewAsType(source, R.id.clItemChonCungHD, "field 'clItemChonCungHD'", ConstraintLayout.class);
    target.ivIcoTuVi = Utils.findRequiredViewAsType(source, R.id.ivIcoTuVi, "field 'ivIcoTuVi'", ImageView.class);
    target.tvTitleTuVi = Utils.findRequiredViewAsType(source, R.id.tvTitleTuVi, "field 'tvTitleTuVi'", TextView.class);
    target.tvDescriptionTuVi = Utils.findRequiredViewAsType(source, R.id.tvDescriptionTuVi, "field 'tvDescriptionTuVi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCheckTuvi, "field 'ivCheckTuvi' and method 'onViewClicked'");
    target.ivCheckTuvi = Utils.castView(view, R.id.ivCheckTuvi, "field 'ivCheckTuvi'", ImageView.class);
    ivCheckTuviView = view;
    // Rapid repeat taps are filtered before the holder's toggle runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CungTuViAdapter.MyHolder target = this.target;
    // A second unbind throws, which is why the holder nulls its Unbinder after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItemChonCungHD = null;
    target.ivIcoTuVi = null;
    target.tvTitleTuVi = null;
    target.tvDescriptionTuVi = null;
    target.ivCheckTuvi = null;

    ivCheckTuviView.setOnClickListener(null);
    ivCheckTuviView = null;
  }
}
