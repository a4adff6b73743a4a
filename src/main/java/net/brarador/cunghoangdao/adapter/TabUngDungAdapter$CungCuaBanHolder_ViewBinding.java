/*
 * Connects a CungCuaBanHolder to the views inside its row layout. The constructor looks up each
 * required view by id, stores it in the matching holder field, and routes clicks on the row
 * container to the holder's onViewClicked. unbind reverses all of this and may run only once per
 * binding, because target is nulled on the first call.
 */
package net.brarador.cunghoangdao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class TabUngDungAdapter$CungCuaBanHolder_ViewBinding implements Unbinder {
  private TabUngDungAdapter.CungCuaBanHolder target;

  /**
   * Keeps the clickable container so that unbind can detach its click listener after the holder's
   * field is cleared.
   */
  private View view7f0a0087;

  public TabUngDungAdapter$CungCuaBanHolder_ViewBinding(final TabUngDungAdapter.CungCuaBanHolder target,
      View source) {
    this.target = target;

    View view;
    // If this id is missing from the layout, ButterKnife fails with an exception that quotes this
    // description, so the inflated layout must contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.clItemTabUngDung, "field 'clItemTabUngDung' and method 'onViewClicked'");
    target.clItemTabUngDung = Utils.castView(view, R.id.clItemTabUngDung, "field 'clItemTabUngDung'", ConstraintLayout.class);
    view7f0a0087 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivIcoNormal = Utils.findRequiredViewAsType(source, R.id.ivIcoNormal, "field 'ivIcoNormal'", ImageView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tvNormal, "field 'tvNormal'", TextView.class);
    target.ivArrowNormal = Utils.findRequiredViewAsType(source, R.id.ivArrowNormal, "field 'ivArrowNormal'", ImageView.class);
    target.tvCungHDNormal = Utils.findRequiredViewAsType(source, R.id.tvCungHDNormal, "field 'tvCungHDNormal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabUngDungAdapter.CungCuaBanHolder target = this.target;
    // A second unbind fails here instead of touching fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItemTabUngDung = null;
    target.ivIcoNormal = null;
    target.tvNormal = null;
    target.ivArrowNormal = null;
    target.tvCungHDNormal = null;

    // Detaching the listener stops it from holding on to the released holder.
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
