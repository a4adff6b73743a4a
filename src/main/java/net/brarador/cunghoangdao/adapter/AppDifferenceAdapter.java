/*
 * Splits a list of AppDifferenceModel items into pages of five for a ViewPager. A PageAppDiffView
 * is built for each page when the pager asks for it and removed when the pager discards it. Item
 * clicks on any page go to mCallback, which is read at click time, so the listener can be set
 * after pages exist.
 */
package net.brarador.cunghoangdao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.brarador.cunghoangdao.models.AppDifferenceModel;
import net.brarador.cunghoangdao.ui.PageAppDiffView;

public class AppDifferenceAdapter extends PagerAdapter  {
    private Context mContext;
    private List<AppDifferenceModel> mModels;
    private IViewCallback mCallback;
    private int maxItemOfOnePager = 5; // số lượng item max pager
    public AppDifferenceAdapter(Context context, List<AppDifferenceModel> models ){
        // A null context, or a null or empty list, leaves both fields null, so getCount returns 0
        // and no page is ever built.
        if (context != null && models != null && models.size() > 0){
            mModels = models;
            mContext = context;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough here.
        return view == object;
    }

    @Override
    public int getCount() {
        // Ceiling division of the size by the page size: 11 items give 11 / 5 = 2 full pages plus
        // 1 for the remainder, so 3 pages.
        if (mModels == null){
            return 0;
        }
        /// 5 item 1 pager
        /// 8 item = 2 pager
        /// mỗi pager sẽ có 5 item
        return (mModels.size() / maxItemOfOnePager) + ((mModels.size() % maxItemOfOnePager != 0) ? 1 : 0);
    }

    // load khi piter dc scroll !!
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PageAppDiffView pageView =  new PageAppDiffView(mContext);

        List<AppDifferenceModel> pageModels = new ArrayList<>();
        for (int i = 0; i < maxItemOfOnePager; i++) {
            AppDifferenceModel model = new AppDifferenceModel();
            // Each page always gets exactly five entries: page 1 of 8 items takes indices 5 to 7
            // and pads 8 and 9 with blank default-constructed models.
            if ((maxItemOfOnePager * position + i) < mModels.size()){
                model = mModels.get(maxItemOfOnePager * position + i);
            }
            pageModels.add(model);
        }
        pageView.fillData(pageModels);
        pageView.setOnClickViewListener(appDifferenceModel -> {
            if (mCallback != null){
                mCallback.onItemClick(appDifferenceModel);
            }
        });

        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }


    public interface IViewCallback {
        void onItemClick(AppDifferenceModel appDifferenceModel);
    }
    public void setOnClickItemViewListener(IViewCallback callback){
        mCallback = callback;
    }
}
