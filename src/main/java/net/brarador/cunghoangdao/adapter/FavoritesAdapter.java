/*
 * Lists bookmarked FavoritesModel items with a thumbnail, title and author, and switches every row
 * between a normal mode and a delete mode. The mode lives in a static flag shared by all adapters
 * and holders. updateStatusDelete sets that flag and sends a Boolean payload to each row, and the
 * payload form of onBindViewHolder turns it into a visibility change without reloading the row. In
 * delete mode, taps on the row or the share icon are ignored and only the delete icon reaches
 * IViewCallback. The callback is captured when a holder is created, and cleanupResources releases
 * only the newest holder.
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
import net.brarador.cunghoangdao.models.FavoritesModel;
import net.brarador.cunghoangdao.utils.CommonUtils;

import org.apache.commons.text.StringEscapeUtils;

public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FavoritesModel> mDataLists = new ArrayList<>();
    /**
     * Static, so one instance's delete mode applies to the rows of every FavoritesAdapter; holders
     * also write it in updateStatusViewBookmark.
     */
    private static boolean mIsEnableDelete = false;
    private MyHolder mMyHolder;
    private IViewCallback mViewCallback;

    public void fillData(List<FavoritesModel> originalModelList){
        if (originalModelList == null){
            return;
        }

        // The references are copied into a new list, so later changes to the caller's list do not
        // alter the rows until fillData runs again.
        mDataLists = new ArrayList<>();
        // add toan bo noi dung
        mDataLists.addAll(originalModelList);
        notifyDataSetChanged();
    }

    public void updateStatusDelete(boolean isDelete){
        // With an empty or null list the flag is left unchanged, so asking for delete mode on an
        // empty list has no effect on rows added later.
        if (mDataLists != null && mDataLists.size() > 0){

            mIsEnableDelete = isDelete;

            for (int i = 0; i < mDataLists.size(); i++) {
                // Passing isDelete as the payload makes the recycler call the three-argument
                // onBindViewHolder for item i instead of doing a full rebind.
                notifyItemChanged(i, isDelete);
            }
        }
    }


    public void cleanupResources() {
        if (mMyHolder != null) {
            mMyHolder.cleanupResources();
            // The released holder has no views left, so the recycler must not bind it again.
            mMyHolder.setIsRecyclable(false);
            mMyHolder = null;
        }
        mViewCallback = null;
        mDataLists = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mMyHolder = new MyHolder(
                parent.getContext(),
                mViewCallback,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark, parent, false)
        );
        return mMyHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FavoritesModel model = mDataLists.get(position);
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).fillData(model);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position, @NonNull final List<Object> payloads) {
        // Only the first payload is read: for notifyItemChanged(2, true) the list holds true, so
        // row 2 only changes its delete views; an empty list means a full bind.
        if (payloads.size() > 0){
            CommonUtils.showLogDebug("payloads " + payloads.get(0));
            // A payload that is not a Boolean is ignored, and the row keeps its current content.
            if (payloads.get(0) instanceof Boolean && holder instanceof MyHolder){
                boolean isUpdate = (boolean) payloads.get(0);
                ((MyHolder) holder).updateStatusViewBookmark(isUpdate);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (mDataLists == null) return 0;

        return mDataLists.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clItemBookmark)
        ConstraintLayout clItemBookmark;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.tvAuthorAndDate)
        TextView tvAuthorAndDate;
        @BindView(R.id.ivShareCH)
        ImageView ivShareCH;
        @BindView(R.id.ivDeleteBookmark)
        ImageView ivDeleteBookmark;
        @BindView(R.id.bgDeleteBookmark)
        View bgDeleteBookmark;

        private Context mContext;
        private Unbinder mUnbinder;
        private IViewCallback mViewCallback;
        private FavoritesModel mModel;

        MyHolder(Context context, IViewCallback viewCallback, View view) {
            super(view);
            mUnbinder = ButterKnife.bind(this, view);
            mContext = context;
            mViewCallback = viewCallback;

            // load ico delete and ico share
            Glide
                    .with(context)
                    .load(R.drawable.ic_share_2)
                    .into(ivShareCH);

            // Both icons are fixed drawables, so they are loaded once when the holder is made
            // rather than on every bind.
            Glide
                    .with(mContext)
                    .load(R.drawable.ic_delete)
                    .into(ivDeleteBookmark);
        }

        @OnClick(R.id.clItemBookmark)
        void onViewClicked() {
            // Row and share taps are dropped while delete mode is on; delete taps are always
            // forwarded.
            if (!mIsEnableDelete){
                if (mViewCallback != null) {
                    mViewCallback.onViewClicked(mModel);
                }
            }
        }

        @OnClick(R.id.ivShareCH)
        void onShareClicked() {
            if (!mIsEnableDelete){
                if (mViewCallback != null) {
                    mViewCallback.onShareClicked(mModel);
                }
            }

        }

        @OnClick(R.id.ivDeleteBookmark)
        void onDeleteClicked() {
            if (mViewCallback != null) {
                mViewCallback.onDeleteClicked(mModel);
            }

        }

        /**
         * Text and thumbnail change only for a non-null model, but the delete views are always set
         * from the shared flag, so a newly bound row matches the current mode.
         */
        void fillData(FavoritesModel model) {
            if (model != null) {
                mModel = model;

                Glide
                        .with(mContext)
                        .load(model.getThumb())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(ivThumb);

                // Turns HTML entities into text, e.g. "Tom &amp; Jerry" becomes "Tom & Jerry".
                tvAuthorAndDate.setText(StringEscapeUtils.unescapeHtml3(model.getAuthor()));

                tvTitle.setText(StringEscapeUtils.unescapeHtml3(model.getTitle()));
            }
            // update status view, hide or show
            updateStatusViewBookmark(mIsEnableDelete);
        }

        void updateStatusViewBookmark(boolean isVisibleDelete){
            // This also writes the static flag, so a payload bind on one row sets the mode that
            // all holders see.
            mIsEnableDelete = isVisibleDelete;
            if (bgDeleteBookmark != null){
                // INVISIBLE hides the views but keeps their space, so the row layout does not
                // shift when the mode changes.
                bgDeleteBookmark.setVisibility(isVisibleDelete? View.VISIBLE : View.INVISIBLE);
            }
            if (ivDeleteBookmark != null){
                ivDeleteBookmark.setVisibility(isVisibleDelete? View.VISIBLE : View.INVISIBLE);
            }
        }

        void cleanupResources() {
            mModel = null;
            mViewCallback = null;
            mContext = null;
            // Empties the row layout and unbinds only once; mUnbinder is nulled because a second
            // unbind would throw.
            if (clItemBookmark != null) {
                clItemBookmark.removeAllViews();
            }
            if (mUnbinder != null) {
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }
    }

    public interface IViewCallback {
        void onViewClicked( FavoritesModel model);
        void onShareClicked(FavoritesModel model);
        void onDeleteClicked(FavoritesModel model);
    }

    public void setViewItemListener(IViewCallback iViewCallback) {
        mViewCallback = iViewCallback;
    }
}
