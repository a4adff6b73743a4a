/*
 * ButterKnife.bind creates this binding for DetailCungCuaBanFragment. It assigns each annotated
 * view field from the inflated layout and wires the back and save views to onBackClicked and
 * onSaveClicked. BaseFragment keeps it as the Unbinder and calls unbind in onDestroyView, which
 * nulls the fields and removes the listeners.
 */
package net.brarador.cunghoangdao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brarador.cunghoangdao.R;

public class DetailCungCuaBanFragment_ViewBinding implements Unbinder {
  private DetailCungCuaBanFragment target;

  private View view7f0a00f3;

  private View view7f0a01e9;

  public DetailCungCuaBanFragment_ViewBinding(final DetailCungCuaBanFragment target, View source) {
    this.target = target;

    // The findRequired calls throw if an id is missing or has another view type, so the layout
    // must contain all seven views.
    target.ivBgFragment = Utils.findRequiredViewAsType(source, R.id.ivBgFragment, "field 'ivBgFragment'", ImageView.class);
    target.clFragment = Utils.findRequiredViewAsType(source, R.id.clFragment, "field 'clFragment'", ConstraintLayout.class);
    target.toolbarFragment = Utils.findRequiredViewAsType(source, R.id.toolbarFragment, "field 'toolbarFragment'", Toolbar.class);
    View view = Utils.findRequiredView(source, R.id.ivBackTbFragment, "field 'ivBackTbFragment' and method 'onBackClicked'");
    target.ivBackTbFragment = Utils.castView(view, R.id.ivBackTbFragment, "field 'ivBackTbFragment'", ImageView.class);
    // The clickable views are kept so unbind can remove their listeners. DebouncingOnClickListener
    // ignores a click that follows another too quickly.
    view7f0a00f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.tvTitleTbFragment = Utils.findRequiredViewAsType(source, R.id.tvTitleTbFragment, "field 'tvTitleTbFragment'", TextView.class);
    View view1 = Utils.findRequiredView(source, R.id.tvLuuTbFragment, "field 'tvLuuTbFragment' and method 'onSaveClicked'");
    target.tvLuuTbFragment = Utils.castView(view1, R.id.tvLuuTbFragment, "field 'tvLuuTbFragment'", TextView.class);
    view7f0a01e9 = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rvFragment, "field 'rvFragment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailCungCuaBanFragment target = this.target;
    // unbind may run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgFragment = null;
    target.clFragment = null;
    target.toolbarFragment = null;
    target.ivBackTbFragment = null;
    target.tvTitleTbFragment = null;
    target.tvLuuTbFragment = null;
    target.rvFragment = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the anonymous listeners.
    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
    view7f0a01e9.setOnClickListener(null);
    view7f0a01e9 = null;
  }
}
