/*
 * Shows a list of TabUngDungModel rows in a RecyclerView and picks one of three holder kinds from
 * each model's KEY_TYPE_HOME_UNG_DUNG key. fillData replaces the rows, and updateCungHoangDao
 * rewrites the sign text of the rows keyed KEY_CUNG_CUA_BAN. Clicks flow from the holders to the
 * IViewCallback set through setViewItemListener. The list-app row fetches the app list from
 * DataServices on each bind and pages it through a ViewPager kept in step with a TabLayout. The
 * adapter keeps the last holder it created of each kind, so cleanupResources can release their
 * bindings before the rows are dropped.
 */
package net.brarador.cunghoangdao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.data.DataServices;
import net.brarador.cunghoangdao.enums.KEY_TYPE_HOME_UNG_DUNG;
import net.brarador.cunghoangdao.interfaces.IResultListener;
import net.brarador.cunghoangdao.models.AppDifferenceModel;
import net.brarador.cunghoangdao.models.TabUngDungModel;
import net.brarador.cunghoangdao.ui.ChildTabHelpView;
import net.brarador.cunghoangdao.utils.CommonUtils;

public class TabUngDungAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so the adapter reports 0 rows before fillData. cleanupResources sets it to
     * null, which getItemCount treats as no rows.
     */
    private List<TabUngDungModel> mDataLists = new ArrayList<>();
    /**
     * Each of these three fields is overwritten by every onCreateViewHolder of its kind, so each
     * refers only to the holder of that kind created most recently.
     */
    private NormalHolder mNormalHolder;
    private ListAppHolder mListAppHolder;
    private CungCuaBanHolder mCungCuaBanHolder;
    /**
     * Handed to holders when they are created. setViewItemListener must therefore run before the
     * first layout for holders to receive it; holders created earlier keep the value they were
     * given.
     */
    private IViewCallback mViewCallback;

    /**
     * onViewClicked fires for normal and sign rows and carries the model bound last.
     * onListAppClicked fires with the app picked in the list-app pager.
     */
    public interface IViewCallback {
        void onViewClicked(TabUngDungModel model);

        void onListAppClicked(AppDifferenceModel model);
    }

    /**
     * Copies the given elements into a fresh list, so later adds or removes on the caller's list
     * don't change the rows. A null or empty argument leaves zero rows. The full notify rebinds
     * every visible row.
     */
    public void fillData(List<TabUngDungModel> originalModelList) {
        mDataLists = new ArrayList<>();
        if (originalModelList != null && originalModelList.size() > 0) {
            mDataLists.addAll(originalModelList);
        }
        notifyDataSetChanged();
    }

    /**
     * Example: for rows [KEY_CHIA_SE, KEY_CUNG_CUA_BAN, KEY_LIST_APP], only index 1 gets the new
     * text and is notified. That rebinds it through CungCuaBanHolder.fillData and then
     * updateCungCuaBan. After cleanupResources, the null list makes this a no-op.
     */
    public void updateCungHoangDao(String cungHD) {
        if (mDataLists != null)
            for (int i = 0; i < mDataLists.size(); i++) {
                if (mDataLists.get(i).getKeyTypeHomeUngDung() == KEY_TYPE_HOME_UNG_DUNG.KEY_CUNG_CUA_BAN) {
                    mDataLists.get(i).setCungCuaBan(cungHD);
                    notifyItemChanged(i);
                }
            }
    }

    /**
     * Releases each retained holder, which the recycler then no longer binds, and empties the
     * adapter. With mDataLists null, getItemCount reports 0, so the notify removes every row. A
     * later fillData restores the data.
     */
    public void cleanupResources() {
        if (mNormalHolder != null) {
            mNormalHolder.cleanupResources();
            mNormalHolder.setIsRecyclable(false);
            mNormalHolder = null;
        }
        if (mListAppHolder != null) {
            mListAppHolder.cleanupResources();
            mListAppHolder.setIsRecyclable(false);
            mListAppHolder = null;
        }
        if (mCungCuaBanHolder != null) {
            mCungCuaBanHolder.cleanupResources();
            mCungCuaBanHolder.setIsRecyclable(false);
            mCungCuaBanHolder = null;
        }
        mDataLists = null;
        notifyDataSetChanged();
    }

    /**
     * Maps the view type back to its key. KEY_LIST_APP and KEY_CUNG_CUA_BAN get their own layouts
     * and holders, while KEY_CHIA_SE, KEY_GOP_Y, KEY_DANH_GIA and any other key share the normal
     * layout. Each new holder is also stored in its field.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KEY_TYPE_HOME_UNG_DUNG key = KEY_TYPE_HOME_UNG_DUNG.getKey(viewType);
        switch (key) {
            case KEY_LIST_APP:
                mListAppHolder = new ListAppHolder(mViewCallback, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_ung_dung_list_app, parent, false));
                return mListAppHolder;

            // The default label sits with the normal cases, so any key not listed falls to
            // NormalHolder.
            default:
            case KEY_CHIA_SE:
            case KEY_GOP_Y:
            case KEY_DANH_GIA:
                mNormalHolder = new NormalHolder(mViewCallback, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_ung_dung_normal, parent, false));
                return mNormalHolder;

            case KEY_CUNG_CUA_BAN:
                mCungCuaBanHolder = new CungCuaBanHolder(mViewCallback, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_ung_dung_cung_cua_ban, parent, false));
                return mCungCuaBanHolder;

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The key comes from the holder's view type, and each case checks the holder class before
        // casting, so a mismatched holder is left unbound instead of throwing ClassCastException.
        // All three normal keys go to NormalHolder.fillData.
        KEY_TYPE_HOME_UNG_DUNG key = KEY_TYPE_HOME_UNG_DUNG.getKey(holder.getItemViewType());
        TabUngDungModel model = mDataLists.get(position);
        switch (key) {
            default:
                break;
            case KEY_CHIA_SE:
                if (holder instanceof NormalHolder) {
                    ((NormalHolder) holder).fillData(model);
                }
                break;
            case KEY_GOP_Y:
                if (holder instanceof NormalHolder) {
                    ((NormalHolder) holder).fillData(model);
                }
                break;
            case KEY_DANH_GIA:
                if (holder instanceof NormalHolder) {
                    ((NormalHolder) holder).fillData(model);
                }
                break;
            case KEY_CUNG_CUA_BAN:
                if (holder instanceof CungCuaBanHolder) {
                    ((CungCuaBanHolder) holder).fillData(model);
                }
                break;
            case KEY_LIST_APP:
                if (holder instanceof ListAppHolder) {
                    ((ListAppHolder) holder).fillData(model);
                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mDataLists == null ? 0 : mDataLists.size();
    }

    /**
     * Only delegates to the base class and adds no per-attach work.
     */
    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return (mDataLists != null && mDataLists.get(position).getKeyTypeHomeUngDung() != null)
                ? mDataLists.get(position).getKeyTypeHomeUngDung().getValue()
                : KEY_TYPE_HOME_UNG_DUNG.KEY_CHIA_SE.getValue();
    }

    public void setViewItemListener(IViewCallback viewCallback) {
        this.mViewCallback = viewCallback;
    }

    /**
     * Holds the row that lists other apps. It shows a title, an icon, and a ViewPager of app pages
     * with one tab per page in tlHelpHome. Its progress bar stays visible until the app list
     * request ends.
     */
    static class ListAppHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clListApp)
        ConstraintLayout clListApp;
        @BindView(R.id.ivIcoListApp)
        ImageView ivIcoListApp;
        @BindView(R.id.tvListApp)
        TextView tvListApp;
        @BindView(R.id.tlUngDungKhac)
        TabLayout tlHelpHome;
        @BindView(R.id.viewPager)
        ViewPager viewPager;
        @BindView(R.id.pbLoadingAppMoreMenu)
        ProgressBar pbLoadingAppMoreMenu;
        /**
         * Page count of the last pager adapter set, used to create the same number of tabs.
         */
        private int mTotalPage = 0;
        private Context mContext;
        private Unbinder mUnbinder;
        private IViewCallback mViewCallback;

        ListAppHolder(IViewCallback viewCallback, View itemView) {
            super(itemView);
            this.mUnbinder = ButterKnife.bind(this, itemView);
            this.mContext = itemView.getContext();
            this.mViewCallback = viewCallback;

            Glide.with(itemView.getContext())
                    .load(R.drawable.ic_ung_dung)
                    .into(ivIcoListApp);
            // This listener moves the tab selection when the user swipes pages, and the tab
            // listener below moves the page when a tab is tapped, keeping the two in step.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlHelpHome));
            tlHelpHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(@NonNull final TabLayout.Tab tab) {
                    // Selecting a tab shows its page and marks its custom view active; unselecting
                    // clears the mark, so only the selected tab looks active.
                    if (tab != null) {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(tab.getPosition());
                        }
                        if (tab.getCustomView() instanceof ChildTabHelpView) {
                            ((ChildTabHelpView) tab.getCustomView()).setActiveTab(true);
                        }
                    }

                }

                @Override
                public void onTabUnselected(@NonNull final TabLayout.Tab tab) {
                    if (tab != null) {
                        if (tab.getCustomView() instanceof ChildTabHelpView) {
                            ((ChildTabHelpView) tab.getCustomView()).setActiveTab(false);
                        }
                    }
                }

                @Override
                public void onTabReselected(@NonNull final TabLayout.Tab tab) {
                }
            });
        }

        /**
         * A null model keeps the old title, but the app list is still requested. Each call starts
         * a new request whose result is applied when it arrives, and either outcome hides the
         * progress bar. The null checks on the bar cover a result that arrives after unbind has
         * cleared the field.
         */
        void fillData(TabUngDungModel model) {
            if (model != null) {
                tvListApp.setText(model.getTitle());
            }
            DataServices.getLinkAllApps(new IResultListener<List<AppDifferenceModel>>() {
                @Override
                public void onSuccess(List<AppDifferenceModel> appDifferenceModels) {
                    if (appDifferenceModels != null && appDifferenceModels.size() > 0) {
                        fillAndHandlerDataToDiffViewPager(appDifferenceModels);
                    }
                    if (pbLoadingAppMoreMenu != null) {
                        pbLoadingAppMoreMenu.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFail(String message) {
                    CommonUtils.showLogDebug("message" + message);
                    if (pbLoadingAppMoreMenu != null) {
                        pbLoadingAppMoreMenu.setVisibility(View.GONE);
                    }
                }
            });
        }

        /**
         * Returns without change when the context or pager is gone or the list is empty. Otherwise
         * it drops every entry whose bundle equals the string matching this code's Java package,
         * builds an AppDifferenceAdapter over the rest, and creates one tab per page the adapter
         * reports. For example, five entries with one match leave four models, and the tab count
         * is whatever getCount returns for those four.
         */
        private void fillAndHandlerDataToDiffViewPager(List<AppDifferenceModel> appDifferenceModels) {
            if (mContext == null
                    || viewPager == null
                    || appDifferenceModels == null
                    || appDifferenceModels.size() <= 0) {
                return;
            }
            List<AppDifferenceModel> differenceModels = new ArrayList<>();
            for (AppDifferenceModel model : appDifferenceModels) {
                if (!"net.brarador.cunghoangdao".equals(model.getBundle())) {
                    differenceModels.add(model);
                }
            }
            AppDifferenceAdapter adapterViewPager = new AppDifferenceAdapter(mContext, differenceModels);
            //calculate the total page  -> tablayout
            mTotalPage = adapterViewPager.getCount();
            viewPager.setAdapter(adapterViewPager);
            if (tlHelpHome != null) {
                // A rebind loads again, so the tabs of the previous load are replaced.
                tlHelpHome.removeAllTabs();
                for (int i = 0; i < mTotalPage; i++) {
                    ChildTabHelpView tabHelpView = new ChildTabHelpView(mContext);
                    // New tabs start inactive; marking a tab active is left to the selection
                    // listener above.
                    tabHelpView.setActiveTab(false);
                    tlHelpHome.addTab(tlHelpHome.newTab().setCustomView(tabHelpView));
                }
            }
            // Pager clicks are forwarded only while a callback is set, and cleanupResources nulls
            // it, which stops the forwarding.
            adapterViewPager.setOnClickItemViewListener(appDifferenceModel -> {
                if (mViewCallback != null && appDifferenceModel != null) {
                    mViewCallback.onListAppClicked(appDifferenceModel);
                }
            });
        }

        /**
         * Drops the callback, removes the tabs, detaches the pager adapter and empties the row
         * container, then unbinds. mUnbinder is nulled so that a second call skips unbind, which
         * would otherwise throw.
         */
        void cleanupResources() {
            mViewCallback = null;
            if (tlHelpHome != null) {
                tlHelpHome.removeAllTabs();
                tlHelpHome = null;
            }
            if (viewPager != null) {
                if (viewPager.getAdapter() != null) {
                    viewPager.getAdapter().notifyDataSetChanged();
                }
                viewPager.setAdapter(null);
            }
            if (clListApp != null) {
                clListApp.removeAllViews();
            }
            if (mUnbinder != null) {
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }
    }

    /**
     * Works like NormalHolder but adds a second text view, tvCungHDNormal, that shows the model's
     * cungCuaBan value. updateCungHoangDao reaches it by changing the model and rebinding the row.
     */
    static class CungCuaBanHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clItemTabUngDung)
        ConstraintLayout clItemTabUngDung;
        @BindView(R.id.ivIcoNormal)
        ImageView ivIcoNormal;
        @BindView(R.id.tvNormal)
        TextView tvNormal;
        @BindView(R.id.ivArrowNormal)
        ImageView ivArrowNormal;
        @BindView(R.id.tvCungHDNormal)
        TextView tvCungHDNormal;
        private IViewCallback mIViewCallback;
        private Context mContext;
        private Unbinder mUnbinder;
        /**
         * The model from the last non-null fillData; a click before any such fillData reports
         * null.
         */
        private TabUngDungModel mModel;

        CungCuaBanHolder(IViewCallback viewCallback, View itemView) {
            super(itemView);
            this.mUnbinder = ButterKnife.bind(this, itemView);
            this.mContext = itemView.getContext();
            this.mIViewCallback = viewCallback;
            Glide.with(itemView.getContext())
                    .load(R.drawable.ic_arrow_1)
                    .into(ivArrowNormal);
        }

        /**
         * ButterKnife wires this method to the container's click through the binding's debounced
         * listener.
         */
        @OnClick({R.id.clItemTabUngDung})
        void onViewClicked() {
            if (mIViewCallback != null) {
                mIViewCallback.onViewClicked(mModel);
            }
        }

        void fillData(final TabUngDungModel model) {
            if (model != null) {
                this.mModel = model;
                // The icon is loaded only while mContext is set, and cleanupResources clears it.
                // DiskCacheStrategy.ALL lets Glide keep both the source and the transformed image
                // on disk.
                if (mContext != null) {
                    Glide.with(mContext)
                            .load(model.getIdDrawable())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(ivIcoNormal);
                }
                tvNormal.setText(model.getTitle());
                updateCungCuaBan(model.getCungCuaBan());
            }
        }

        void updateCungCuaBan(String cungTitle) {
            if (tvCungHDNormal != null) {
                tvCungHDNormal.setText(cungTitle);
            }
        }

        /**
         * Empties the container before unbinding. Afterwards the bound fields are null, so the
         * holder must not be bound again.
         */
        void cleanupResources() {
            if (clItemTabUngDung != null) {
                clItemTabUngDung.removeAllViews();
            }
            mContext = null;
            if (mUnbinder != null) {
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }
    }

    /**
     * Row holder for KEY_CHIA_SE, KEY_GOP_Y, KEY_DANH_GIA and any unknown key. It shows an icon
     * from the model's drawable id, the model's title and a fixed arrow.
     */
    static class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clItemTabUngDung)
        ConstraintLayout clItemTabUngDung;
        @BindView(R.id.ivIcoNormal)
        ImageView ivIcoNormal;
        @BindView(R.id.tvNormal)
        TextView tvNormal;
        @BindView(R.id.ivArrowNormal)
        ImageView ivArrowNormal;
        private IViewCallback mIViewCallback;
        private Context mContext;
        private Unbinder mUnbinder;
        private TabUngDungModel mModel;

        NormalHolder(IViewCallback viewCallback, View itemView) {
            super(itemView);
            this.mUnbinder = ButterKnife.bind(this, itemView);
            this.mContext = itemView.getContext();
            this.mIViewCallback = viewCallback;
            // The arrow image is the same for every row, so it is loaded once per holder and not
            // on each bind.
            Glide.with(itemView.getContext())
                    .load(R.drawable.ic_arrow_1)
                    .into(ivArrowNormal);
        }

        @OnClick({R.id.clItemTabUngDung})
        void onViewClicked() {
            if (mIViewCallback != null) {
                mIViewCallback.onViewClicked(mModel);
            }
        }

        void fillData(final TabUngDungModel model) {
            if (model != null) {
                this.mModel = model;
                if (mContext != null) {
                    Glide.with(mContext)
                            .load(model.getIdDrawable())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(ivIcoNormal);
                }
                tvNormal.setText(model.getTitle());
            }
        }

        /**
         * Same release steps as CungCuaBanHolder.cleanupResources, with mUnbinder nulled so that
         * unbind runs only once.
         */
        void cleanupResources() {
            if (clItemTabUngDung != null) {
                clItemTabUngDung.removeAllViews();
            }
            mContext = null;
            if (mUnbinder != null) {
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }
    }
}
