/*
 * Shows a list of CungTuViModel rows, each with an icon, title, description and check icon, and
 * marks rows as selected by key. fillData replaces the rows and updateChecked rewrites the checked
 * flags on the shared model objects. A tap on a row's check icon toggles that model and reports it
 * through IViewCallback. The callback is handed to each holder when the holder is created, so
 * setViewItemListener has to be called before rows are first laid out; cleanupResources releases
 * the newest holder and empties the adapter.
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
import net.brarador.cunghoangdao.enums.KEY_TYPE_HOME_TU_VI;
import net.brarador.cunghoangdao.models.CungTuViModel;

public class CungTuViAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty and becomes null after cleanupResources, which is why getItemCount and
     * updateChecked check for null.
     */
    private List<CungTuViModel> mDataLists = new ArrayList<>();
    /**
     * Refers only to the most recently created holder, and that is the holder cleanupResources
     * releases.
     */
    private MyHolder mMyHolder;
    private IViewCallback mViewCallback;

    public void fillData(List<CungTuViModel> originalModel){
        if (originalModel == null){
            return;
        }

        // The new list holds the same model objects as the caller's list, so checked flags changed
        // here are also seen through the caller's list.
        mDataLists = new ArrayList<>();
        // add toan bo noi dung
        mDataLists.addAll(originalModel);
        notifyDataSetChanged();
    }

    public void updateChecked( KEY_TYPE_HOME_TU_VI keyTypeHomeTuVi){
        if ( keyTypeHomeTuVi == null || mDataLists == null){
            return;
        }
        // Clears every flag, then sets it on each model whose key matches by enum identity; with
        // no match, all rows end up unchecked.
        for (int i = 0; i < mDataLists.size(); i++) {
            mDataLists.get(i).setChecked(false);
            if (mDataLists.get(i).getKeyTypeHomeTuVi() == keyTypeHomeTuVi){
                mDataLists.get(i).setChecked(true);
            }
        }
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
        mDataLists = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The current mViewCallback is copied into the holder, so a listener set after this point
        // does not reach this holder.
        mMyHolder = new MyHolder(
                parent.getContext(),
                mViewCallback,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chon_cung_hoang_dao, parent, false)
        );
        return mMyHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CungTuViModel model = mDataLists.get(position);
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).fillData(model);
        }
    }

    @Override
    public int getItemCount() {
        if (mDataLists == null) return 0;

        return mDataLists.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull final RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clItemChonCungHD)
        ConstraintLayout clItemChonCungHD;
        @BindView(R.id.ivIcoTuVi)
        ImageView ivIcoTuVi;
        @BindView(R.id.tvTitleTuVi)
        TextView tvTitleTuVi;
        @BindView(R.id.tvDescriptionTuVi)
        TextView tvDescriptionTuVi;
        @BindView(R.id.ivCheckTuvi)
        ImageView ivCheckTuvi;


        private Context mContext;
        private Unbinder mUnbinder;
        private IViewCallback mViewCallback;
        /**
         * The row last bound; a click toggles this object directly.
         */
        private CungTuViModel mModel;

        MyHolder(Context context, IViewCallback viewCallback, View view) {
            super(view);
            mUnbinder = ButterKnife.bind(this, view);
            mContext = context;
            mViewCallback = viewCallback;

        }

        @OnClick(R.id.ivCheckTuvi)
        void onViewClicked() {
            if (mModel != null){
                // Toggles the model's own flag and redraws the icon from it before notifying, so
                // the callback sees the new state.
                mModel.setChecked(!mModel.isChecked());
                updateCheckClicked(mModel.isChecked());

                if (mViewCallback != null){
                    mViewCallback.onChecked(mModel);
                }
            }
        }

        /**
         * A null model leaves the holder showing its previous row.
         */
        void fillData(CungTuViModel model) {
            if (model != null) {
                mModel = model;

                // The icon is a drawable resource id, loaded through Glide with all disk caching
                // enabled.
                Glide
                        .with(mContext)
                        .load(model.getIdIcoDrawable())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(ivIcoTuVi);

                tvDescriptionTuVi.setText(model.getDescription());
                tvTitleTuVi.setText(model.getTitle());

                updateCheckClicked(model.isChecked());
            }

        }

        void updateCheckClicked(boolean isCheck){
            // After cleanupResources mContext is null, so a late call draws nothing instead of
            // passing null to Glide.
            if (ivCheckTuvi != null && mContext != null){
                Glide
                        .with(mContext)
                        .load(isCheck?R.drawable.ic_check: R.drawable.ic_unchecked)
                        .into(ivCheckTuvi);
            }
        }

        void cleanupResources() {
            mModel = null;
            mViewCallback = null;
            mContext = null;
            if (clItemChonCungHD != null) {
                // Empties the row layout before unbinding; mUnbinder is nulled so that unbind,
                // which throws on a second call, runs at most once.
                clItemChonCungHD.removeAllViews();
            }
            if (mUnbinder != null) {
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }
    }

    public interface IViewCallback {
        void onChecked( CungTuViModel cungTuViModel);
    }

    public void setViewItemListener(IViewCallback iViewCallback) {
        mViewCallback = iViewCallback;
    }
}
