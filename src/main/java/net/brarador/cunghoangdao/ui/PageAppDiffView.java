/*
 * A page of five ChildOfPageDiffView slots that shows AppDifferenceModel entries in list order and
 * reports which entry was tapped. fillData hides all five slots, then shows and fills one slot per
 * model up to five. It then wires each shown slot's click to the model at the same index. The
 * click lambdas read mCallback and mModels only when tapped, so setOnClickViewListener can be
 * called before or after fillData. Entries past the fifth stay in mModels but are never shown.
 */
package net.brarador.cunghoangdao.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.models.AppDifferenceModel;

public class PageAppDiffView extends RelativeLayout {
    @BindView(R.id.firstChildOfPageDiffView)
    protected ChildOfPageDiffView firstChildOfPageDiffView;
    @BindView(R.id.secondChildOfPageDiffView)
    protected ChildOfPageDiffView secondChildOfPageDiffView;
    @BindView(R.id.threeChildOfPageDiffView)
    protected ChildOfPageDiffView threeChildOfPageDiffView;
    @BindView(R.id.fourChildOfPageDiffView)
    protected ChildOfPageDiffView fourChildOfPageDiffView;
    @BindView(R.id.fiveChildOfPageDiffView)
    protected ChildOfPageDiffView fiveChildOfPageDiffView;
    /**
     * This starts as an empty list. fillData replaces it with the caller's own list without
     * copying, so taps look up indices in that list.
     */
    private List<AppDifferenceModel> mModels;
    private IViewCallback mCallback;

    public interface IViewCallback {
        void onItemClick(AppDifferenceModel model);
    }

    public PageAppDiffView(final Context context) {
        super(context);
        initialize(context);
    }

    public PageAppDiffView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    private void initialize(Context cx) {
        ButterKnife.bind(View.inflate(cx, R.layout.view_page_app_diff, this), this);
        mModels=new ArrayList<>();
    }

    public void fillData(List<AppDifferenceModel> models) {
        // A null or empty list returns at once, so the slots keep the previous contents and
        // listeners.
        if (models != null && models.size() > 0) {
            mModels = models;
            // Hiding every slot first clears slots left showing by a longer earlier list.
            // INVISIBLE keeps their space, so positions don't shift. For example, a list of 3
            // after a list of 5 shows slots one to three and leaves four and five blank.
            setInVisibleViewItemAll();
            // Each threshold shows one more slot. With size 2, only the first two checks pass, so
            // slots one and two show models 0 and 1.
            if (mModels.size() >= 1) {
                firstChildOfPageDiffView.setVisibility(View.VISIBLE);
                firstChildOfPageDiffView.fillData(models.get(0).getName(), models.get(0).getAvatar());
            }
            if (mModels.size() >= 2) {
                secondChildOfPageDiffView.setVisibility(View.VISIBLE);
                secondChildOfPageDiffView.fillData(models.get(1).getName(), models.get(1).getAvatar());
            }
            if (mModels.size() >= 3) {
                threeChildOfPageDiffView.setVisibility(View.VISIBLE);
                threeChildOfPageDiffView.fillData(models.get(2).getName(), models.get(2).getAvatar());
            }
            if (models.size() >= 4) {
                fourChildOfPageDiffView.setVisibility(View.VISIBLE);
                fourChildOfPageDiffView.fillData(models.get(3).getName(), models.get(3).getAvatar());
            }
            if (models.size() >= 5) {
                fiveChildOfPageDiffView.setVisibility(View.VISIBLE);
                fiveChildOfPageDiffView.fillData(models.get(4).getName(), models.get(4).getAvatar());
            }
            // Listeners are attached only after the slots are filled, using the list just stored.
            setActionViewClick();
        }

    }

    /**
     * If any of the five slots is unbound, nothing is hidden.
     */
    private void setInVisibleViewItemAll() {
        if (firstChildOfPageDiffView == null || secondChildOfPageDiffView == null ||
                threeChildOfPageDiffView == null || fourChildOfPageDiffView == null ||
                fiveChildOfPageDiffView == null)
            return;

        firstChildOfPageDiffView.setVisibility(View.INVISIBLE);
        secondChildOfPageDiffView.setVisibility(View.INVISIBLE);
        threeChildOfPageDiffView.setVisibility(View.INVISIBLE);
        fourChildOfPageDiffView.setVisibility(View.INVISIBLE);
        fiveChildOfPageDiffView.setVisibility(View.INVISIBLE);
    }

    /**
     * Each lambda captures only its fixed index and reads mCallback and mModels when the tap
     * happens.
     */
    private void setActionViewClick() {
        if (firstChildOfPageDiffView == null || secondChildOfPageDiffView == null ||
                threeChildOfPageDiffView == null || fourChildOfPageDiffView == null)
            return;

        if (mModels == null)
            return;
        // The size checks mirror those in fillData, so only slots holding a model get a listener.
        if (mModels.size() >= 1) {
            firstChildOfPageDiffView.setOnClickViewListener(() -> {
                if (mCallback != null)
                    mCallback.onItemClick(mModels.get(0));
            });

        }
        if (mModels.size() >= 2) {
            secondChildOfPageDiffView.setOnClickViewListener(() -> {
                if (mCallback != null)
                    mCallback.onItemClick(mModels.get(1));
            });
        }
        if (mModels.size() >= 3) {
            threeChildOfPageDiffView.setOnClickViewListener(() -> {
                if (mCallback != null)
                    mCallback.onItemClick(mModels.get(2));
            });
        }
        if (mModels.size() >= 4) {
            fourChildOfPageDiffView.setOnClickViewListener(() -> {
                if (mCallback != null)
                    mCallback.onItemClick(mModels.get(3));
            });
        }
        if (mModels.size() >= 5) {
            fiveChildOfPageDiffView.setOnClickViewListener(() -> {
                if (mCallback != null)
                    mCallback.onItemClick(mModels.get(4));
            });
        }


    }

    /**
     * The callback receives the AppDifferenceModel behind the tapped slot. While it is null, taps
     * are ignored.
     */
    public void setOnClickViewListener(IViewCallback callback) {
        mCallback = callback;
    }
}
