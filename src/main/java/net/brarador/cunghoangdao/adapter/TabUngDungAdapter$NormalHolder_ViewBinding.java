/*
 * Wires a NormalHolder to its row layout. It finds the container, icon, title and arrow views, and
 * sends debounced clicks on the container to the holder's onViewClicked. It matches the
 * CungCuaBanHolder binding except that no second text view is bound. unbind clears the fields and
 * the listener, and throws if it is called again.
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

public class TabUngDungAdapter$NormalHolder_ViewBinding implements Unbinder {
  private TabUngDungAdapter.NormalHolder target;

  /**
   * Held only so that unbind can remove the click listener set on the container.
   */
  private View view7f0a0087;

  public TabUngDungAdapter$NormalHolder_ViewBinding(final TabUngDungAdapter.NormalHolder target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so an error about a missing
    // container id mentions both.
    view = Utils.findRequiredView(source, R.id.clItemTabUngDung, "field 'clItemTabUngDung' and method 'onViewClicked'");
    target.clItemTabUngDung = Utils.castView(view, R.id.clItemTabUngDung, "field 'clItemTabUngDung'", ConstraintLayout.class);
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivIcoNormal = Utils.findRequiredViewAsType(source, R.id.ivIcoNormal, "field 'ivIcoNormal'", ImageView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tvNormal, "field 'tvNormal'", TextView.class);
    target.ivArrowNormal = Utils.findRequiredViewAsType(source, R.id.ivArrowNormal, "field 'ivArrowNormal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabUngDungAdapter.NormalHolder target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItemTabUngDung = null;
    target.ivIcoNormal = null;
    target.tvNormal = null;
    target.ivArrowNormal = null;

    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
  }
}
