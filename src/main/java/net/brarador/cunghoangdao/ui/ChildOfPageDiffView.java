/*
 * A reusable row that inflates its own layout, shows a title and an optional thumbnail, and passes
 * taps on its inner container to one callback. Both constructors run initialize, which binds the
 * views and installs the click listener once. The listener reads mCallback only when tapped, so
 * the callback can be set at any time after construction. fillData can be called again to refresh
 * the contents.
 */
package net.brarador.cunghoangdao.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.utils.CommonUtils;

public class ChildOfPageDiffView extends RelativeLayout {
    @BindView(R.id.tvTitleOneChildAppDiff)
    protected TextView tvTitleOneChildAppDiff;
    @BindView(R.id.ivThumbOneChildAppDiff)
    protected ImageView ivThumbOneChildAppDiff;
    @BindView(R.id.llOneChildAppDiff)
    protected LinearLayout llOneChildAppDiff;

    /**
     * While this is null, taps do nothing. Replacing it takes effect on the next tap without
     * reattaching the listener.
     */
    private IViewCallback mCallback;

    /**
     * This interface is package-private, so only classes in this package, such as PageAppDiffView,
     * can supply a callback.
     */
    interface IViewCallback {
        void onItemChildClick();
    }

    public ChildOfPageDiffView(final Context context) {
        super(context);
        initialize(context);
    }

    public ChildOfPageDiffView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context cx) {
        // Inflating with this view as root attaches the layout as children. Binding then fills the
        // @BindView fields, which setActionViewClick needs before it can attach the listener.
        ButterKnife.bind(View.inflate(cx, R.layout.view_child_of_page_diff, this), this);
        setActionViewClick();
    }

    public void fillData(String title, String thumb) {
       if (tvTitleOneChildAppDiff != null)
        tvTitleOneChildAppDiff.setText(CommonUtils.getStringData(title));
        if (ivThumbOneChildAppDiff != null){
            // An invalid thumb hides the image with GONE, which also removes its space from the
            // row. A valid one loads with fitCenter and shows a placeholder until the image
            // arrives.
            if (CommonUtils.isStringDataValid(thumb)){
                Glide.with(this)
                        .load(thumb)
                        .apply(new RequestOptions().fitCenter()
                                .placeholder(R.drawable.ico_no_image_new))
                        .into(ivThumbOneChildAppDiff);
            }else   ivThumbOneChildAppDiff.setVisibility(View.GONE);

        }
    }

    private void setActionViewClick() {
        if (llOneChildAppDiff!=null){
            // The listener sits on the inner container, not on this view, so only taps inside that
            // container reach the callback.
            llOneChildAppDiff.setOnClickListener(view->{
                if (mCallback!=null)
                    mCallback.onItemChildClick();
            });
        }
    }

    public void setOnClickViewListener(IViewCallback callback) {
        mCallback = callback;
    }

}
