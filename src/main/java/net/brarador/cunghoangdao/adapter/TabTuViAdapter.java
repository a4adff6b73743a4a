/*
 * Shows a list of TabTuViModel rows, each with an icon loaded through Glide, a title and a
 * description. A click on a row passes that row's model to an IViewCallback. fillData replaces the
 * list with a copy and refreshes it. setViewItemListener should be called before rows are created,
 * because each holder keeps the callback it was given at creation. cleanupResources releases the
 * last created holder and clears the list and the callback, after which getItemCount reports zero.
 */
package net.brarador.cunghoangdao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.models.TabTuViModel;

public class TabTuViAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so the count and binding work before fillData; it becomes null only after
     * cleanupResources.
     */
    private List<TabTuViModel> mDataLists = new ArrayList<>();
    private IViewCallback      mViewCallback;
    /**
     * Only the most recently created holder is kept, so cleanupResources releases just that one
     * and not earlier holders.
     */
    private MyHolder           mMyHolder;

    public void fillData(List<TabTuViModel> originalModel) {
        // A null argument leaves the current list in place; otherwise the new list is copied, so
        // later changes to the caller's list do not reach the adapter.
        if (originalModel == null) return;
        mDataLists = new ArrayList<>();
        mDataLists.addAll(originalModel);
        notifyDataSetChanged();
    }

    public void cleanupResources() {
        if (mMyHolder != null) {
            mMyHolder.cleanupResources();
            // The released holder has no views left, so the recycler must not bind it again.
            mMyHolder.setIsRecyclable(false);
            mMyHolder = null;
        }
        mViewCallback = null;
        // With the list null, getItemCount returns 0, so the refresh below binds nothing. fillData
        // can install a list again, but the callback stays null until it is set again.
        mDataLists = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The current mViewCallback is handed over here, so a listener set later reaches only
        // holders created after that.
        mMyHolder = new MyHolder(parent.getContext(), mViewCallback,
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_tab_tu_vi, parent, false));
        return mMyHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TabTuViModel model = mDataLists.get(position);
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).fillData(model);
        }
    }

    @Override
    public int getItemCount() {
        // The null check covers the state after cleanupResources.
        return mDataLists == null ? 0 : mDataLists.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull final RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public void setViewItemListener(IViewCallback viewCallback) {
        mViewCallback = viewCallback;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clItemTabTuVi)
        ConstraintLayout clItemTabTuVi;
        @BindView(R.id.ivIcoTuVi)
        ImageView        ivIcoTuVi;
        @BindView(R.id.tvTitleTuVi)
        TextView         tvTitleTuVi;
        @BindView(R.id.tvDescriptionTuVi)
        TextView         tvDescriptionTuVi;

        private Context       mContext;
        private IViewCallback mViewCallback;
        /**
         * Cleared after its first use in cleanupResources, so repeated cleanup calls skip unbind
         * instead of throwing.
         */
        private Unbinder      mUnbinder;
        private TabTuViModel  mModel;

        MyHolder(Context context,
                 IViewCallback viewCallback,
                 @NonNull View itemView) {
            super(itemView);
            mUnbinder = ButterKnife.bind(this, itemView);
            mContext = context;
            mViewCallback = viewCallback;
        }

        @OnClick(R.id.clItemTabTuVi)
        void onViewClicked() {
            if (mViewCallback != null) {
                // mModel is null until fillData has received a non-null model, and the callback
                // then gets that null.
                mViewCallback.onViewClicked(mModel);
            }
        }

        void fillData(TabTuViModel model) {
            // A null model leaves the row showing its previous content and keeps the previous
            // mModel.
            if (model != null) {
                mModel = model;
                Glide.with(mContext)
                        .load(model.getIdIcoDrawable())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(ivIcoTuVi);
                tvDescriptionTuVi.setText(model.getDescription());
                tvTitleTuVi.setText(model.getTitle());
            }
        }

        void cleanupResources() {
            mModel = null;
            mViewCallback = null;
            mContext = null;
            // This runs before unbind, because unbind sets clItemTabTuVi to null.
            if (clItemTabTuVi != null) {
                clItemTabTuVi.removeAllViews();
            }

            if (mUnbinder != null) {
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }
    }

    public interface IViewCallback {
        void onViewClicked(TabTuViModel model);
    }
}
