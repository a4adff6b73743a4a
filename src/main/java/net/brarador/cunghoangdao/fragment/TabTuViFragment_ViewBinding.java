/*
 * Binds the horoscope tab fragment's three view fields from a layout root and clears them again.
 * The constructor requires each id to exist with the named type. unbind nulls the fields and drops
 * the target, so it works only once.
 */
package net.brarador.cunghoangdao.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

/**
 * Ties the horoscope tab's view fields to the inflated layout. unbind() reverses this and may be
 * called only once.
 */
public class TabTuViFragment_ViewBinding implements Unbinder {
  private TabTuViFragment target;

  public TabTuViFragment_ViewBinding(TabTuViFragment target, View source) {
    this.target = target;

    target.clTabTuVi = Utils.findRequiredViewAsType(source, R.id.clTabTuVi, "field 'clTabTuVi'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvTabTuVi = Utils.findRequiredViewAsType(source, R.id.rvTabTuVi, "field 'rvTabTuVi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabTuViFragment target = this.target;
    // target is nulled before the fields are cleared, so any later unbind call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTabTuVi = null;
    target.tvTitle = null;
    target.rvTabTuVi = null;
  }
}
