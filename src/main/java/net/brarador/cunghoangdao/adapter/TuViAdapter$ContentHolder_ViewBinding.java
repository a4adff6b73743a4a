/*
 * Connects a ContentHolder to the container and text view of its item layout, and nulls both
 * fields again on unbind.
 */
package net.brarador.cunghoangdao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class TuViAdapter$ContentHolder_ViewBinding implements Unbinder {
  private TuViAdapter.ContentHolder target;

  public TuViAdapter$ContentHolder_ViewBinding(TuViAdapter.ContentHolder target, View source) {
    this.target = target;

        // Throws if either id is missing from the inflated item or belongs to a view of another
        // type.
        target.clItemTuVi = Utils.findRequiredViewAsType(source, R.id.clItemTuVi, "field 'clItemTuVi'", ConstraintLayout.class);
        target.tvContentItemTuVi = Utils.findRequiredViewAsType(source, R.id.tvContentItemTuVi, "field 'tvContentItemTuVi'", TextView.class);
  }

  @Override
  public void unbind() {
    TuViAdapter.ContentHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.clItemTuVi = null;
        target.tvContentItemTuVi = null;
  }
}
