/*
 * A small indicator image that switches between two drawables to mark a tab as active or inactive.
 * initialize binds the views and shows the active drawable immediately, so a new view looks active
 * until setActiveTab(false) is called. Every image load goes through Glide with the application as
 * its context.
 */
package net.brarador.cunghoangdao.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import net.brarador.cunghoangdao.MyApplication;
import net.brarador.cunghoangdao.R;

public class ChildTabHelpView extends ConstraintLayout {
    @BindView(R.id.ivChildTabView)
    ImageView ivChildTabView;
    @BindView(R.id.clParentChildTabView)
    ConstraintLayout clParentChildTabView;

    public ChildTabHelpView(final Context context) {
        super(context);
        initialize(context);
    }

    public ChildTabHelpView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    private void initialize(Context cx) {
        ButterKnife.bind(View.inflate(cx, R.layout.view_child_tab_help, this), this);

        // With the application as the Glide context, the request is not tied to this view's or its
        // activity's lifecycle. DiskCacheStrategy.ALL keeps the loaded image cached on disk.
        Glide.with(MyApplication.getInstance())
                .load(R.drawable.ic_circle_black_new)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(ivChildTabView);
    }

    /**
     * true loads ic_circle_black_new, the same image shown at creation; false loads ic_circle. The
     * null check covers a view whose bindings were cleared.
     */
    public void setActiveTab(boolean isHaveTicked) {
        if (ivChildTabView != null) {
            Glide.with(MyApplication.getInstance())
                    .load(isHaveTicked ? R.drawable.ic_circle_black_new : R.drawable.ic_circle)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(ivChildTabView);
        }
    }
}
