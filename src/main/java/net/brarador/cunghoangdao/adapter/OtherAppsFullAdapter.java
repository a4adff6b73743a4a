/*
 * Displays AppDifferenceModel entries as rows with a thumbnail and a title, and forwards row taps
 * to an IViewCallback. fillData copies the given list and redraws. Each holder from
 * onCreateViewHolder gets the callback current at that moment and becomes the remembered holder.
 * onBindViewHolder feeds it the model at its position. cleanupResources releases that holder and
 * nulls the list, so the adapter then reports no items.
 */
package net.brarador.cunghoangdao.adapter;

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

public class OtherAppsFullAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null after cleanupResources; getItemCount counts null as zero rows.
     */
    private List<AppDifferenceModel> modelList = new ArrayList<>();

    /**
     * Captured by each holder at creation, so a callback set later only reaches holders created
     * afterwards.
     */
    private IViewCallback mIViewCallback;

    public interface IViewCallback{
        void onViewClicked(AppDifferenceModel model);
    }

    public OtherAppsFullAdapter(){}
    /**
     * Overwritten on every onCreateViewHolder; only this holder is released by cleanupResources.
     */
    private MyViewHolder mMyViewHolder;

    public void fillData(List<AppDifferenceModel> models){
        // For null input the old rows stay, but notifyDataSetChanged still runs.
        if (models!=null){
            // A copy, so the caller can change its own list without affecting the rows.
            modelList = new ArrayList<>();
            modelList.addAll(models);
        }
        notifyDataSetChanged();
    }


    public void cleanupResources(){
        if (mMyViewHolder!=null) {
            mMyViewHolder.cleanupResources();
            // Because its views are unbound, the holder is kept out of recycling so that it is
            // never bound again.
            mMyViewHolder.setIsRecyclable(false);
        }
        mMyViewHolder = null;
        modelList = null;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_diff, parent, false);
        mMyViewHolder = new MyViewHolder(view,mIViewCallback);
        return mMyViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are left untouched.
        if (holder instanceof MyViewHolder){
            AppDifferenceModel model = modelList.get(position);
            ((MyViewHolder)holder).fillData(model);
        }
    }

    @Override
    public int getItemCount() {
        if (modelList==null){
            return 0;
        }
        return modelList.size();
    }

    public void setOnClickListener(IViewCallback callback) {
        mIViewCallback = callback;
    }
    
    /**
     * Keeps a row's views, the model it shows and the callback given at creation.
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
         * The last model bound, sent to the callback on tap; it is null before any non-null model
         * is bound.
         */
        private AppDifferenceModel mModel;

        MyViewHolder(View view, IViewCallback iCallBack) {
            super(view);
            this.mICallBack = iCallBack;
            // Fills the annotated view fields and wires the container tap; the Unbinder is kept
            // for cleanupResources.
            mUnbinder = ButterKnife.bind(this, view);
        }

        private void fillData(AppDifferenceModel model) {
            if (model != null) {
                mModel = model;
                if (ivThumbOneChildAppDiff != null) {
                    // The avatar is scaled to fit inside the view, with the placeholder drawn
                    // while it loads.
                    Glide.with(ivThumbOneChildAppDiff.getContext()).load(model.getAvatar()).apply(new RequestOptions().fitCenter().placeholder(R.drawable.ico_no_image)).into(ivThumbOneChildAppDiff);
                }

                if (tvTitleOneChildAppDiff != null) {
                    tvTitleOneChildAppDiff.setText(CommonUtils.getStringData(model.getName()));
                }
            }
        }

        /**
         * Reached through the binding's click listener; it forwards mModel even if it is still
         * null.
         */
        @OnClick(R.id.clParentViewChildOfPage)
        void onViewClicked() {
            if (null != mICallBack) {
                mICallBack.onViewClicked(mModel);
            }
        }

        void cleanupResources(){
            // Done before unbind, which nulls this field.
            if (clParentViewChildOfPage!=null){
                clParentViewChildOfPage.removeAllViews();
            }
            if (mUnbinder!=null){
                mUnbinder.unbind();
                // Nulling it makes a second cleanup skip unbind, which would otherwise throw.
                mUnbinder=null;
            }
        }
    }
}
