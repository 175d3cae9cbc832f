/*
 * Shows a four-column grid of photos for one cell and image type, loaded through the presenter,
 * and lets the user tick photos up to a limit given by the caller. The caller's earlier picks
 * arrive as the pInfoList extra, and each loaded page is matched against them by URL so those
 * photos start ticked. Ticking and unticking keep pInfoList, browsImgList and the imgSize counter
 * in step, and the counter is shown in tv_number. Submitting posts the selection as a
 * ChiosGalleryImgEvent and closes the screen, and onEventTemp closes it whenever such an event
 * arrives.
 */
package com.quavanor.house.tools.ui.house;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanor.house.tools.R;
import com.quavanor.house.tools.bean.PhotoInfo;
import com.quavanor.house.tools.event.ChiosGalleryImgEvent;
import com.quavanor.house.tools.ui.house.adapter.HouseGalleryAdapter;
import com.quavanor.house.tools.ui.house.adapter.ItemOffsetDecoration;
import com.quavanor.house.tools.ui.house.business.HouseContract;
import com.quavanor.house.tools.ui.house.business.HouseModel;
import com.quavanor.house.tools.ui.house.business.HousePresenter;
import com.prinonia.agent.mobile.xf.base.BaseRecyclerAct;
import com.prinonia.agent.mobile.xf.event.EventHelper;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小区图库
 */
public class HouseGalleryActivity extends BaseRecyclerAct<HousePresenter, HouseModel> implements HouseContract.View {
    /**
     * Backs the adapter: each loaded page is appended here, and the list is cleared first when
     * page 0 loads.
     */
    List<PhotoInfo> mList = new ArrayList<>();

    @BindView(R.id.tv_number)
    TextView tv_number;

    /**
     * Set in initExtras and not null after that; holds the current selection, grows and shrinks on
     * each toggle, and is the list posted on submit.
     */
    List<PhotoInfo> pInfoList; //选中的图片集合
    /**
     * The loaded photos that are ticked, handed to the browse screen; it stays empty until a page
     * load matches preselected URLs or the user ticks something.
     */
    List<PhotoInfo> browsImgList = new ArrayList<>(); //浏览的图片
    /**
     * Recomputed from the latest page's matches in loadSuccess and moved by one on each toggle.
     */
    int imgSize = 0;

    @OnClick(R.id.tv_hosue_img_browse)
    void imgBrowse() {
        // Checks browsImgList rather than pInfoList, so preselected photos that are not on a
        // loaded page do not enable browsing.
        if (browsImgList.size() == 0) {
            toShowToast("请选择图片");
            return;
        }
        HmHouseGelleryBrowsActivity.toHere(this, pInfoList, browsImgList, 0, type);
    }

    @OnClick(R.id.tv_hosue_img_submit)
    void onSubmit() {
        // Posts the same pInfoList instance together with type, so the receiver sees the selection
        // exactly as it stands.
        EventHelper.postEvent(new ChiosGalleryImgEvent(pInfoList, type));
        finish();
    }

    /**
     * Defaults to 1 when the extra is missing; it picks the title and is sent with every query.
     */
    int type; //1室内 2户型 其他小区
    long cellId;
    /**
     * Maximum number of ticked photos; a missing extra gives 0, and then onClickItemChild refuses
     * every new tick (0 <= 0).
     */
    int chioseSize;

    /**
     * The list is cast to Serializable, so it must be a serializable list such as ArrayList; a
     * null list omits the extra and the screen starts with nothing selected.
     */
    public static void toHere(Context context, int type, long cellId, List<PhotoInfo> pphotoList, int chioseSize) {
        Intent intent = new Intent(context, HouseGalleryActivity.class);
        intent.putExtra("cellId", cellId);
        intent.putExtra("type", type);
        intent.putExtra("chioseSize", chioseSize);
        if (pphotoList != null) {
            intent.putExtra("pInfoList", (Serializable) pphotoList);
        }
        if (!(context instanceof Context)) {
            context.startActivity(intent);
        } else {
            VdsAgent.startActivity(context, intent);
        }
    }


    @Override
    public void initExtras() {
        super.initExtras();
        Serializable serializable = getIntent().getSerializableExtra("pInfoList");
        // Falling back to an empty list lets the loops and size checks below run without null
        // checks.
        if (serializable != null) {
            pInfoList = (List<PhotoInfo>) serializable;
        } else {
            pInfoList = new ArrayList<>();
        }
        type = getIntent().getIntExtra("type", 1);
        cellId = getIntent().getLongExtra("cellId", 0);
        chioseSize = getIntent().getIntExtra("chioseSize", 0);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new HouseGalleryAdapter(this, mList);
    }

    @Override
    public int getViewById() {
        return R.layout.hm_house_gallery_act;
    }

    @Override
    public void initViewsValue() {
        if (type == 1) {
            setCenterTitle("室内图库");
        } else if (type == 2) {
            setCenterTitle("户型图库");
        } else {
            setCenterTitle("小区图库");
        }
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        //设置item 间距
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.hm_item_offset);
        mRecyclerView.addItemDecoration(itemDecoration);
        // Replaces the empty-state text shown by the fail view.
        TextView textView = (TextView) findViewById(R.id.noData_text);
        textView.setText("啊哦~\n此小区还没有图片");
    }

    @Override
    public void onRefresh() {
        // Resetting to page 0 makes loadSuccess clear mList before adding the response.
        PAGE_NO = 0;
        mPresenter.queryCellImg(type, cellId, PAGE_NO);
    }

    @Override
    public void loadMore() {
        // The page number is advanced before the query so the response is appended rather than
        // replacing the list.
        PAGE_NO++;
        mPresenter.queryCellImg(type, cellId, PAGE_NO);
    }

    @Override
    public void loadSuccess(Object data, int action) {
        if (data != null) {
            if (PAGE_NO == 0) {
                mList.clear();
            }
            List<PhotoInfo> iList = (List<PhotoInfo>) data;
            // Every loaded photo is compared with every selected one by URL. Matches are ticked
            // and added to browsImgList, and imgSize counts them from zero, so both reflect only
            // this page; for example, a selection of 3 URLs and a page holding 2 of them shows 2.
            // With an empty selection, imgSize and browsImgList keep their old values.
            if (pInfoList != null && pInfoList.size() > 0) {
                imgSize = 0;
                browsImgList.clear();
                for (PhotoInfo photoInfo1 : iList) {
                    for (PhotoInfo photoInfo : pInfoList) {
                        if (photoInfo1.getUrl().equals(photoInfo.getUrl())) {
                            photoInfo1.setChecked(true);
                            imgSize++;
                            browsImgList.add(photoInfo1);
                        }
                    }
                }
            }
            mList.addAll(iList);
            mBaseQuickAdapter.notifyDataSetChanged();
            tv_number.setText(imgSize + "");
        }
        // A null or empty response with nothing loaded so far shows the fail view with action -1.
        if (mList.size() == 0) {
            initFailView(-1);
        }
    }

    @Override
    public void loadFailed(int action, String msg, int code) {
        initFailView(action);
    }

    @Override
    public void showLoadingPage() {
    }

    @Override
    public void loadFinish(int action) {
        onRefreshComplete();
    }

    @Override
    protected void onClickItemChild(View view, int position) {
        // Ticking is refused once the selection already holds chioseSize or more; unticking is
        // always allowed. For example, with a limit of 9 and 9 selected, a tap on an unticked
        // photo only shows the toast.
        if (!mList.get(position).isChecked() && chioseSize <= pInfoList.size()) {
            toShowToast("最多只能显示" + chioseSize + "张图片");
            return;
        }
        // The flag is flipped first because initChecked decides between removing and adding by
        // reading isChecked.
        mList.get(position).setChecked(!mList.get(position).isChecked());
        mBaseQuickAdapter.notifyDataSetChanged();
        initChecked(mList.get(position));
    }

    /**
     * When current is now unticked, the first loop removes its URL from pInfoList and lowers the
     * count, and the second removes it from browsImgList. If nothing was removed from pInfoList,
     * current is added there and, unless it was just removed, to browsImgList. For example,
     * ticking a new photo skips both loops and adds it to both lists with count +1; unticking it
     * removes it from both with count -1.
     */
    private void initChecked(PhotoInfo current) {
        boolean isNull = true;
        for (PhotoInfo photoInfo : pInfoList) {
            if (!current.isChecked() && photoInfo.getUrl().equals(current.getUrl())) {
                pInfoList.remove(photoInfo);
                imgSize--;
                isNull = false;
                // Leaving the loop right after remove avoids a ConcurrentModificationException on
                // the next for-each step.
                break;
            }
        }

        boolean browsisNull = true;
        for (PhotoInfo photoInfo : browsImgList) {
            if (!current.isChecked() && photoInfo.getUrl().equals(current.getUrl())) {
                browsImgList.remove(photoInfo);
                browsisNull = false;
                break;
            }
        }
        if (isNull) {
            pInfoList.add(current);
            imgSize++;

            if (browsisNull) {
                browsImgList.add(current);
            }
        }
        tv_number.setText(imgSize + "");
    }

    @Override
    protected boolean isEventBusEnable() {
        // Opts into event delivery so onEventTemp can receive ChiosGalleryImgEvent.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTemp(ChiosGalleryImgEvent event) {
        finish();
    }


    @Override
    protected boolean isOnLoadMoreListener() {
        // No load-more listener is used, so loadMore is not triggered by scrolling here.
        return false;
    }

}
