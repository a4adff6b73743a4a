/*
 * Binds the quiz tab fragment's four view fields from a layout root and clears them again. The
 * constructor looks up each id and stores the view in the fragment. unbind nulls those fields and
 * drops the target, so a second call throws.
 */
package net.brarador.cunghoangdao.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

/**
 * Ties the quiz tab's view fields to the inflated layout. unbind() reverses this and may be called
 * only once.
 */
public class TabTracNghiemFragment_ViewBinding implements Unbinder {
  private TabTracNghiemFragment target;

  public TabTracNghiemFragment_ViewBinding(TabTracNghiemFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the named type,
    // and the quoted field name goes into the message.
    target.clTabTracNghiem = Utils.findRequiredViewAsType(source, R.id.clTabTracNghiem, "field 'clTabTracNghiem'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvTabTracNghiem = Utils.findRequiredViewAsType(source, R.id.rvTabTracNghiem, "field 'rvTabTracNghiem'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabTracNghiemFragment target = this.target;
    // A null target can only mean unbind already ran, so a repeated call stops here instead of
    // clearing the fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTabTracNghiem = null;
    target.tvTitle = null;
    target.rvTabTracNghiem = null;
    target.swipeRefresh = null;
  }
}
