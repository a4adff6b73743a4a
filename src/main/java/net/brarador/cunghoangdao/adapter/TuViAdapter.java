/*
 * Feeds a RecyclerView with three kinds of rows: text paragraphs, a native ad, and a short list of
 * other apps. Each row is a DetailConvertModel whose key type selects its view type. fillData
 * appends one text row per string, and addUngDungHayData then appends an ad row followed by an
 * apps row. getItemViewType turns each model's key type into an int, onCreateViewHolder turns that
 * int back into a holder, and onBindViewHolder hands the holder its model's data. Clicks in the
 * apps row go to the IViewCallback, and cleanupResources releases the remembered holders, the
 * callback and the list.
 */
package net.brarador.cunghoangdao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.brarador.cunghoangdao.MyApplication;
import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.enums.KEY_TYPE_DETAIL;
import net.brarador.cunghoangdao.models.AppDifferenceModel;
import net.brarador.cunghoangdao.models.DetailConvertModel;
import net.brarador.cunghoangdao.utils.CommonUtils;

public class TuViAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order. It becomes null after cleanupResources, and getItemCount then reports
     * 0.
     */
    private List<DetailConvertModel> dataList = new ArrayList<>();

    /**
     * Receives taps from the apps row: either a single app entry or the see-more link.
     */
    public interface IViewCallback {
        void onAppDifferenceClicked(AppDifferenceModel differenceModel);

        void onXemThemClicked();
    }

    /**
     * Passed into each OtherAppsHolder when it is created, so it must be set before that row is
     * built. Changing it later does not reach holders that already exist.
     */
    private IViewCallback mViewCallback;
    /**
     * Each of these three fields keeps only the most recently created holder of its kind.
     * cleanupResources therefore releases those holders and not earlier ones the RecyclerView may
     * still hold.
     */
    private ContentHolder contentHolder;
    private OtherAppsHolder otherAppsHolder;
    private ADSNativeHolder adsNativeHolder;

    /**
     * Appends rather than replaces: each string becomes one KEY_CONTENT row after any existing
     * rows. A null list leaves the adapter untouched, while an empty list still triggers a full
     * refresh.
     */
    public void fillData(List<String> strings) {
        if (strings == null) {
            return;
        }

        for (String s : strings) {
            dataList.add(new DetailConvertModel.Builder(KEY_TYPE_DETAIL.KEY_CONTENT).withContent(s).build());
        }

        notifyDataSetChanged();
    }

    /**
     * Holders are released before the callback and rows are dropped. The final refresh then sees a
     * count of 0 and removes every row from the list.
     */
    public void cleanupResources() {
        if (contentHolder != null) {
            contentHolder.cleanupResources();
            contentHolder = null;
        }

        if (otherAppsHolder != null) {
            otherAppsHolder.cleanupResources();
            otherAppsHolder = null;
        }

        if (adsNativeHolder != null) {
            adsNativeHolder.cleanupResources();
            adsNativeHolder = null;
        }

        mViewCallback = null;
        dataList = null;
        notifyDataSetChanged();
    }

    /**
     * Has the same effect as setViewItemListener; both replace the one stored callback.
     */
    public void setOnClickListener(IViewCallback callback) {
        this.mViewCallback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reverses getItemViewType: the int becomes a KEY_TYPE_DETAIL again, and each kind
        // inflates its own layout and is remembered in its field.
        KEY_TYPE_DETAIL keyTypeDetail = KEY_TYPE_DETAIL.getKey(viewType);
        if (keyTypeDetail == KEY_TYPE_DETAIL.KEY_CONTENT) {
            contentHolder = new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tu_vi,
                    parent, false));
            return contentHolder;
        } else if (keyTypeDetail == KEY_TYPE_DETAIL.KEY_UNG_DUNG_HAY) {
            otherAppsHolder = new OtherAppsHolder(mViewCallback, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_app_of_detail, parent,
                    false));
            return otherAppsHolder;
        } else if (keyTypeDetail == KEY_TYPE_DETAIL.KEY_ADS_NATIVE) {
            adsNativeHolder = new ADSNativeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ads_native, parent,
                    false));
            return adsNativeHolder;
        }

        // Returned when the view type maps to none of the three handled kinds.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The kind is read from the holder, not the model. Each branch also checks the holder's
        // class before casting, so a holder of the wrong class is left unbound.
        KEY_TYPE_DETAIL keyTypeDetail = KEY_TYPE_DETAIL.getKey(holder.getItemViewType());
        // position indexes dataList directly, so it must lie below getItemCount.
        DetailConvertModel convertModel = dataList.get(position);

        switch (keyTypeDetail) {
            case KEY_CONTENT:
                if (holder instanceof ContentHolder) {
                    ((ContentHolder) holder).fillData(convertModel.getContent());
                }

                break;

            case KEY_UNG_DUNG_HAY:
                if (holder instanceof OtherAppsHolder) {
                    ((OtherAppsHolder) holder).fillData(convertModel);
                }

                break;

            case KEY_ADS_NATIVE:
                if (holder instanceof ADSNativeHolder) {
                    ((ADSNativeHolder) holder).fillData();
                }

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A model whose key type is null falls back to the KEY_CONTENT view type, so it is shown
        // as a text row.
        return dataList != null && dataList.get(position).getKeyTypeDetail() != null ? dataList.get(position).getKeyTypeDetail().getValue() : KEY_TYPE_DETAIL.KEY_CONTENT.getValue();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Adds rows only when more than 3 models arrive. Entries whose bundle equals this app's
     * package name are dropped, the first 5 survivors are shuffled, and at most 3 of them go into
     * the apps row. For example, 8 models with one for this app leave 7; the first 5 of those are
     * shuffled and 3 are kept. With 4 models and one for this app, all 3 survivors are kept. Each
     * call appends another ad row and another apps row.
     */
    public void addUngDungHayData(List<AppDifferenceModel> models) {
        if (models != null && models.size() > 3) {
            List<AppDifferenceModel> clone = new ArrayList<>();
            for (AppDifferenceModel model : models) {
                if (!MyApplication.getInstance().getPackageName().equals(model.getBundle())) {
                    clone.add(model);
                }
            }
            // Copying the sublist keeps the shuffle from reordering the front of clone itself.
            List<AppDifferenceModel> subClone = new ArrayList<>(clone.subList(0, Math.min(5, clone.size())));
            Collections.shuffle(subClone);

            if (dataList != null) {
                DetailConvertModel convertModel = new DetailConvertModel.Builder(KEY_TYPE_DETAIL.KEY_UNG_DUNG_HAY).withAppDifferenceModels(subClone.size() > 3 ? subClone.subList(0, 3) : subClone).build();
                DetailConvertModel adsModel = new DetailConvertModel(new DetailConvertModel.Builder(KEY_TYPE_DETAIL.KEY_ADS_NATIVE));// Thêm item Ads.

                // The ad row is added before the apps row, so the ad appears directly above it.
                dataList.add(adsModel);
                dataList.add(convertModel);
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull final RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Has the same effect as setOnClickListener.
     */
    public void setViewItemListener(IViewCallback callback) {
        this.mViewCallback = callback;
    }

    /**
     * Row holding a nested OtherAppsAdapter list plus a see-more link. Taps on either are
     * forwarded to the callback captured in the constructor.
     */
    static class OtherAppsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clItemContent)
        ConstraintLayout clItemContent;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.rvUngDungHay)
        RecyclerView rvUngDungHay;

        @BindView(R.id.tvXemThem)
        TextView tvXemThem;

        private Unbinder mUnbinder;
        private OtherAppsAdapter adapter;
        private IViewCallback mIViewCallback;

        OtherAppsHolder(IViewCallback callback, View view) {
            super(view);
            // Binding must come first: rvUngDungHay and tvXemThem stay null until ButterKnife
            // fills them, and the lines below use both.
            this.mUnbinder = ButterKnife.bind(this, view);
            this.mIViewCallback = callback;

            this.adapter = new OtherAppsAdapter();
            rvUngDungHay.setAdapter(adapter);
            // App taps that carry a null model are dropped and never reach the callback.
            this.adapter.setOnClickListener(differenceModel -> {
                if (differenceModel != null) {
                    Log.i("Hello  callback...", "Other app calback.." + differenceModel.getName());

                    if (mIViewCallback != null) {
                        mIViewCallback.onAppDifferenceClicked(differenceModel);
                    }
                }
            });

            // ORs in the underline flag so the paint flags already set are kept.
            tvXemThem.setPaintFlags(tvXemThem.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        /**
         * Runs through the binding's click listener on tvXemThem, and does nothing when no
         * callback was given.
         */
        @OnClick(R.id.tvXemThem)
        void onXemThemClicked() {
            if (mIViewCallback != null) {
                mIViewCallback.onXemThemClicked();
            }
        }

        /**
         * Only the nested list changes on each bind; tvTitle is not set here. A model without app
         * entries leaves the previous list in place.
         */
        void fillData(final DetailConvertModel convertModel) {
            if (convertModel != null) {
                if (convertModel.getAppDifferenceModels() != null && adapter != null) {
                    adapter.fillData(convertModel.getAppDifferenceModels());
                }
            }
        }

        /**
         * Order matters: the nested adapter and layout manager are detached before unbind nulls
         * the bound fields, because those fields are read here.
         */
        void cleanupResources() {
            if (clItemContent != null) {
                clItemContent.removeAllViews();
            }

            if (adapter != null) {
                adapter.cleanupResources();
                adapter = null;
            }

            if (rvUngDungHay != null) {
                rvUngDungHay.setAdapter(null);
                rvUngDungHay.setLayoutManager(null);
            }

            if (mUnbinder != null) {
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }
    }

    /**
     * Row showing one paragraph of text, styled through CommonUtils.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clItemTuVi)
        ConstraintLayout clItemTuVi;

        @BindView(R.id.tvContentItemTuVi)
        TextView tvContentItemTuVi;

        /**
         * Taken from the item view for string and resource lookups. It is nulled on cleanup, after
         * which fillData does nothing.
         */
        private Context mContext;
        private Unbinder mUnbinder;

        ContentHolder(View view) {
            super(view);
            mUnbinder = ButterKnife.bind(this, view);
            mContext = view.getContext();
        }

        /**
         * Inserts a line break before the first occurrence of the str_mau_may_man string, then
         * styles the text. With marker M, the content "abc M def" gives strBefore "abc " and
         * strLast "M def", so the result is "abc ", a newline, then "M def". Content that is not
         * valid leaves the text already shown.
         */
        void fillData(String content) {
            if (CommonUtils.isStringDataValid(content) && mContext != null) {
                if (content.contains(mContext.getString(R.string.str_mau_may_man))) {
                    String strBefore = content.substring(0, content.indexOf(mContext.getString(R.string.str_mau_may_man)));
                    // strBefore is a prefix of content, so indexOf(strBefore) is 0 and strLast
                    // starts exactly at the marker.
                    String strLast = content.substring(content.indexOf(strBefore) + strBefore.length());
                    CommonUtils.showLogDebug("strBefore: " + strBefore);
                    CommonUtils.showLogDebug("strLast" + strLast);

                    content = strBefore + "\n" + strLast;
                }

                // The phrase array, the color and the font resources are handed to CommonUtils,
                // whose returned spannable becomes the displayed text.
                SpannableStringBuilder spannableString = CommonUtils.makeSectionOfTextBoldAndChangeColor(content, R.color.color_fffc00, false, mContext.getResources().getStringArray(R.array.str_array_detail_tu_vi_parse_color), null, R.font.muli_regular);
                tvContentItemTuVi.setText(spannableString);
            }
        }

        /**
         * mContext is cleared first, so any later fillData call returns without touching the
         * views.
         */
        void cleanupResources() {
            mContext = null;

            if (clItemTuVi != null) {
                clItemTuVi.removeAllViews();
            }

            if (mUnbinder != null) {
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }
    }

    /**
     * Row that requests one native ad on every bind and fills the NativeAdView with that ad's
     * assets when it arrives.
     */
    static class ADSNativeHolder extends RecyclerView.ViewHolder {
        // region content Ads.
        @BindView(R.id.llRootAdsNative)
        LinearLayout llRootAdsNative;

        @BindView(R.id.unifiedNativeRoot)
        NativeAdView unifiedNativeRoot;

        @BindView(R.id.ad_media)
        MediaView adMedia;

        @BindView(R.id.ad_headline)
        TextView adHeadline;

        @BindView(R.id.ad_body)
        TextView adBody;

        @BindView(R.id.ad_call_to_action)
        TextView adCallToAction;

        @BindView(R.id.ad_app_icon)
        ImageView adAppIcon;

        @BindView(R.id.ad_price)
        TextView adPrice;

        @BindView(R.id.ad_stars)
        RatingBar adStars;

        @BindView(R.id.ad_store)
        TextView adStore;

        @BindView(R.id.ad_advertiser)
        TextView adAdvertiser;
        // endregion.

        private Unbinder mUnbinder;
        /**
         * The ad now on display. It is destroyed when a newer load replaces it, or on cleanup.
         */
        private NativeAd mNativeAd;

        ADSNativeHolder(View view) {
            super(view);

            mUnbinder = ButterKnife.bind(this, view);
        }

        void fillData() {
            // The loader uses the application context, and the ad unit id comes from the
            // str_ads_native string resource.
            AdLoader.Builder builder = new AdLoader.Builder(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.str_ads_native));
            // Ads load success.
            builder.forNativeAd(nativeAd -> {
                if (MyApplication.getInstance() == null) { // My application is not initialized yet. return.
                    return;
                }

                // The ad shown before is replaced, so it is destroyed.
                if (mNativeAd != null) {
                    mNativeAd.destroy();
                }
                // Stored before population, so cleanupResources can destroy it even if population
                // throws.
                mNativeAd = nativeAd;
                populateUnifiedNativeAdView(nativeAd);
            });

            // Ads load fail
            builder.withAdListener(new AdListener() {
                // A failed load leaves the row as it was, because llRootAdsNative is made visible
                // only after a successful population.
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                }
            });

            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

            // Requests a single ad. Results arrive later through the callbacks registered above,
            // so fillData returns before any ad is shown.
            builder.build().loadAds(new AdRequest.Builder().build(), 1);
        }

        private void populateUnifiedNativeAdView(NativeAd nativeAd) {
            try {
                // Every asset view is registered with the NativeAdView before setNativeAd is
                // called below, so the ad's assets are tied to these views.
                unifiedNativeRoot.setMediaView(adMedia);

                // Set other ad assets.
                unifiedNativeRoot.setHeadlineView(adHeadline);
                unifiedNativeRoot.setBodyView(adBody);
                unifiedNativeRoot.setCallToActionView(adCallToAction);
                unifiedNativeRoot.setIconView(adAppIcon);
                unifiedNativeRoot.setPriceView(adPrice);
                unifiedNativeRoot.setStarRatingView(adStars);
                unifiedNativeRoot.setStoreView(adStore);
                unifiedNativeRoot.setAdvertiserView(adAdvertiser);

                // The headline and mediaContent are guaranteed to be in every NativeAd.
                adHeadline.setText(nativeAd.getHeadline());

                // These assets aren't guaranteed to be in every NativeAd, so it's important to
                // check before trying to display them.
                if (nativeAd.getBody() == null) {
                    adBody.setVisibility(View.INVISIBLE);
                } else {
                    adBody.setText(nativeAd.getBody());
                    adBody.setVisibility(View.VISIBLE);
                }

                if (nativeAd.getCallToAction() == null) {
                    adCallToAction.setVisibility(View.INVISIBLE);
                } else {
                    adCallToAction.setText(nativeAd.getCallToAction());
                    adCallToAction.setVisibility(View.VISIBLE);
                }

                if (nativeAd.getIcon() == null) {
                    // The icon uses GONE so its space collapses. The other missing assets use
                    // INVISIBLE and keep their space in the layout.
                    adAppIcon.setVisibility(View.GONE);
                } else {
                    adAppIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
                    adAppIcon.setVisibility(View.VISIBLE);
                }

                if (nativeAd.getPrice() == null) {
                    adPrice.setVisibility(View.INVISIBLE);
                } else {
                    adPrice.setText(nativeAd.getPrice());
                    adPrice.setVisibility(View.VISIBLE);
                }

                if (nativeAd.getStore() == null) {
                    adStore.setVisibility(View.INVISIBLE);
                } else {
                    adStore.setText(nativeAd.getStore());
                    adStore.setVisibility(View.VISIBLE);
                }

                if (nativeAd.getStarRating() == null) {
                    adStars.setVisibility(View.INVISIBLE);
                } else {
                    adStars.setRating(nativeAd.getStarRating().floatValue());
                    adStars.setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    adAdvertiser.setVisibility(View.INVISIBLE);
                } else {
                    adAdvertiser.setText(nativeAd.getAdvertiser());
                    adAdvertiser.setVisibility(View.VISIBLE);
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating
                // your native ad view with this native ad. The SDK will populate the adView's MediaView
                // with the media content from this native ad.
                unifiedNativeRoot.setNativeAd(nativeAd);
                // The root is shown last, so an exception anywhere above jumps to the empty catch
                // and leaves the root's visibility unchanged.
                llRootAdsNative.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }

        /**
         * Destroys the held ad, then clears the bound views. Both fields are nulled, so a second
         * call does nothing.
         */
        void cleanupResources() {
            if (mNativeAd != null) {
                mNativeAd.destroy();
                mNativeAd = null;
            }
            if (mUnbinder != null) {
                mUnbinder.unbind();
                mUnbinder = null;
            }
        }
    }
}
