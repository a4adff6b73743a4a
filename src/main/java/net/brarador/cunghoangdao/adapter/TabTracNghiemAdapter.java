/*
 * Lists QuizListModel entries as rows with a thumbnail, a title and a tinted arrow, and reports
 * both row taps and rows coming on screen through IViewCallback. fillData replaces the list, and
 * addData appends or prepends a page with a range insert. onBindViewHolder pushes each model into
 * its holder. onViewAttachedToWindow looks up the attached holder's current item and passes it to
 * getDataFromViewAttached. cleanupResources releases the last created holder and drops the list
 * and the callback, after which the adapter reports no items.
 */
package net.brarador.cunghoangdao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import net.brarador.cunghoangdao.models.QuizListModel;

public class TabTracNghiemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<QuizListModel> mDataLists = new ArrayList<>();
    private IViewCallback mViewCallback;
    /**
     * The most recently created holder; cleanupResources releases only this one.
     */
    private MyHolder mMyHolder;

    public void fillData(List<QuizListModel> originalModel){
        // A null list is ignored completely: the old rows stay and no redraw is requested.
        if (originalModel==null){
            return;
        }
        // A copy, so later edits to the caller's list do not change the rows.
        mDataLists = new ArrayList<>();
        mDataLists.addAll(originalModel);
        notifyDataSetChanged();
    }

    public void addData(boolean isLoadMore, List<QuizListModel> originalModelList){
        // Does nothing for a null or empty page, or after cleanupResources has nulled mDataLists.
        if (originalModelList!=null && originalModelList.size()>0
                && mDataLists!=null) {
            // Marks where the new rows begin. Appending 3 items to 5 notifies the range starting
            // at 5 with count 3 (rows 5 to 7); prepending the same 3 notifies the range starting
            // at 0 (rows 0 to 2).
            int startPosition = 0;
            if(isLoadMore)
            {
                startPosition = mDataLists.size();
                mDataLists.addAll(mDataLists.size(),originalModelList);
            }else
            {
                mDataLists.addAll(0,originalModelList);
            }
            notifyItemRangeInserted(startPosition, originalModelList.size());
        }
    }

    public void cleanupResources(){
        if (mMyHolder!=null) {
            mMyHolder.cleanupResources();
            // The released holder has no views left, so the recycler must not bind it again.
            mMyHolder.setIsRecyclable(false);
            mMyHolder = null;
        }
        // With the callback gone, onViewAttachedToWindow and any later holders report nothing.
        mViewCallback = null;
        mDataLists = null;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder captures the callback now, so setViewItemListener must be called before rows
        // are created for taps to be reported.
        mMyHolder = new MyHolder(mViewCallback,LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_trac_nghiem, parent, false));
        return mMyHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This is read before the type check, so the list must be non-null and the position in
        // range whenever a row is bound.
        QuizListModel model = mDataLists.get(position);
        if (holder instanceof MyHolder){
            ((MyHolder)holder).fillData(model);
        }
    }

    @Override
    public int getItemCount() {
        return mDataLists==null?0:mDataLists.size();
    }


    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // position is NO_POSITION (-1) for holders that are no longer bound to an item
        if (mDataLists!=null && mDataLists.size()>0 && position>=0 && position<mDataLists.size()){
            if (mViewCallback!=null){
                // Runs each time a row becomes visible again, not only on first bind, so the same
                // model can be reported more than once.
                mViewCallback.getDataFromViewAttached(mDataLists.get(position));
            }
        }
    }

    public void setViewItemListener(IViewCallback callback) {
        mViewCallback = callback;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clItemTabTracNghiem)
        ConstraintLayout clItemTabTracNghiem;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.ivArrowNormal)
        ImageView ivArrowNormal;
        /**
         * Set at creation from the adapter's callback; nulled by cleanupResources.
         */
        private IViewCallback mViewCallback;
        private Unbinder mUnbinder;
        private QuizListModel mModel;
        /**
         * Used for Glide and color lookups; cleared in cleanupResources.
         */
        private Context mContext;

        MyHolder(IViewCallback viewCallback, View view) {
            super(view);
            mUnbinder = ButterKnife.bind(this, view);
            mContext = view.getContext();
            mViewCallback = viewCallback;
            // The arrow does not depend on the item, so it is loaded and tinted once per holder
            // instead of on every bind.
            Glide.with(view.getContext()).load(R.drawable.ic_arrow_1).into(ivArrowNormal);
            ivArrowNormal.setColorFilter(ContextCompat.getColor(mContext,R.color.color_fffc00));
        }

        @OnClick({R.id.clItemTabTracNghiem})
        void onViewClicked() {
            if (mViewCallback != null) {
                mViewCallback.onViewClicked(mModel);
            }
        }

        void fillData(QuizListModel model) {
            if (model != null) {
                mModel = model;
                // DiskCacheStrategy.ALL keeps both the downloaded original and the transformed
                // result in Glide's disk cache, so rows shown again load faster.
                Glide.with(mContext).load(model.getThumb()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(ivThumb);
                tvTitle.setText(model.getTitle());

            }
        }

        void cleanupResources(){
            // Dropping the model and callback first means a late tap does nothing.
            mModel = null;
            mViewCallback = null;
            mContext=null;
            if (clItemTabTracNghiem!=null){
                // This runs before unbind because unbind nulls clItemTabTracNghiem.
                clItemTabTracNghiem.removeAllViews();
            }
            if (mUnbinder!=null){
                mUnbinder.unbind();
                // Cleared so that a repeated cleanup does not call unbind again, which would
                // throw.
                mUnbinder = null;
            }
        }
    }

    public interface IViewCallback {
        void onViewClicked(QuizListModel model);
        /**
         * Fired from onViewAttachedToWindow with the model at the attached row's adapter position,
         * only while that position is valid.
         */
        void getDataFromViewAttached(QuizListModel model);
    }
}
