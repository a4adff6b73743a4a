/*
 * Shows a list of AppDifferenceModel entries as rows with a thumbnail and a title, and reports row
 * taps through IViewCallback. fillData copies the given list and redraws. onCreateViewHolder
 * inflates a row, gives it the current callback and remembers it as the latest holder.
 * onBindViewHolder pushes the model at a position into its holder. cleanupResources releases the
 * remembered holder and drops the list, after which getItemCount reports zero.
 */
package net.brarador.cunghoangdao.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.models.AppDifferenceModel;
import net.brarador.cunghoangdao.utils.CommonUtils;

public class OtherAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set to null by cleanupResources; getItemCount treats null as an empty list.
     */
    private List<AppDifferenceModel> modelList = new ArrayList<>();

    /**
     * Read only when a holder is created. Holders made before setOnClickListener keep the callback
     * they were given, which may be null.
     */
    private IViewCallback mIViewCallback;

    public interface IViewCallback {
        void onViewClicked(AppDifferenceModel model);
    }

    public OtherAppsAdapter() {
    }

    /**
     * The most recently created holder, which is the one cleanupResources releases.
     */
    private MyViewHolder mMyViewHolder;

    public void fillData(List<AppDifferenceModel> models) {
        // A null argument keeps the old list but still triggers a full redraw.
        if (models != null) {
            // A copy is taken, so later changes to the caller's list do not reach the rows.
            modelList = new ArrayList<>();
            modelList.addAll(models);
        }
        notifyDataSetChanged();
    }


    public void cleanupResources() {
        if (mMyViewHolder != null) {
            mMyViewHolder.cleanupResources();
            // Its views are now unbound, so it is marked not recyclable to keep the RecyclerView
            // from binding it again.
            mMyViewHolder.setIsRecyclable(false);
        }
        mMyViewHolder = null;
        modelList = null;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i("Hello", "Apps Adapter onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_diff, parent, false);
        // Each new holder replaces the remembered one.
        mMyViewHolder = new MyViewHolder(view, mIViewCallback);
        return mMyViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            AppDifferenceModel model = modelList.get(position);
            ((MyViewHolder) holder).fillData(model);
        }
    }

    @Override
    public int getItemCount() {
        if (modelList == null) {
            return 0;
        }
        return modelList.size();
    }

    public void setOnClickListener(IViewCallback callback) {
        mIViewCallback = callback;
    }

    /**
     * Holds one row's views, its bound model and the callback it was created with.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clParentViewChildOfPage)
        ConstraintLayout clParentViewChildOfPage;
        @BindView(R.id.ivThumbOneChildAppDiff)
        ImageView ivThumbOneChildAppDiff;
        @BindView(R.id.tvTitleOneChildAppDiff)
        TextView tvTitleOneChildAppDiff;
        private Unbinder mUnbinder;
        private IViewCallback mICallBack;
        /**
         * The model bound last. It is passed to the callback on tap and stays null until fillData
         * gets a non-null model.
         */
        private AppDifferenceModel mModel;

        MyViewHolder(View view, IViewCallback iCallBack) {
            super(view);
            mICallBack = iCallBack;
            // Binding fills the three annotated fields and attaches the container's click
            // listener; the returned Unbinder is kept for cleanupResources.
            mUnbinder = ButterKnife.bind(this, view);
        }

        private void fillData(AppDifferenceModel model) {
            if (model != null) {
                mModel = model;
                if (ivThumbOneChildAppDiff != null) {
                    // fitCenter scales the avatar to fit inside the view, and the placeholder
                    // shows until the image loads.
                    Glide.with(ivThumbOneChildAppDiff.getContext()).load(model.getAvatar()).apply(new RequestOptions().fitCenter().placeholder(R.drawable.ico_no_image_new)).into(ivThumbOneChildAppDiff);
                }

                if (tvTitleOneChildAppDiff != null) {
                    tvTitleOneChildAppDiff.setText(CommonUtils.getStringData(model.getName()));
                }
            }
        }

        /**
         * Called by the binding's click listener on the container. The current model is passed on,
         * which is null if nothing was bound yet.
         */
        @OnClick(R.id.clParentViewChildOfPage)
        void onViewClicked() {
            Log.i("Click", "Click....");
            if (null != mICallBack) {
                mICallBack.onViewClicked(mModel);
            }
        }

        void cleanupResources() {
            if (clParentViewChildOfPage != null) {
                // This must run before unbind, because unbind sets clParentViewChildOfPage to
                // null.
                clParentViewChildOfPage.removeAllViews();
            }
            if (mUnbinder != null) {
                mUnbinder.unbind();
                // Cleared so that a repeated cleanup skips unbind, which throws on a second call.
                mUnbinder = null;
            }
        }
    }
}
