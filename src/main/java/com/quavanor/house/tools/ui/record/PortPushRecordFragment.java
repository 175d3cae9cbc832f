/*
 * Hosts the paged push-record list. It owns one PortPushRecordRequest, resets or advances its
 * pageNo on each load, and passes it to the presenter. The presenter's callbacks then become the
 * content, empty or failed states of the page.
 */
package com.quavanor.house.tools.ui.record;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.base.fragment.BaseRecyclerFragment;
import com.quavanor.house.tools.bean.PortPushRecordEntity;
import com.quavanor.house.tools.bean.request.PortPushRecordRequest;

import java.util.List;

public class PortPushRecordFragment extends BaseRecyclerFragment<PortPushRecordPresenter, PortPushRecordModel, PortPushRecordAdapter, PortPushRecordEntity> implements PortPushRecordContract.View {
    /**
     * Holds the paging state; it is created in initViewValue, so toLoad depends on that method
     * having run first.
     */
    PortPushRecordRequest request;

    @Override
    protected void initTitle() {
        super.initTitle();
        if (tvTitle != null) {
            tvTitle.setText("推送记录");
        }
    }

    @Override
    protected void initViewValue() {
        super.initViewValue();
        request = new PortPushRecordRequest();
    }

    @Override
    protected PortPushRecordAdapter constructListAdapter() {
        return new PortPushRecordAdapter(getActivity());
    }

    @Override
    protected void toLoad(int currentPageNo, int type) {
        loadType = type;
        // A refresh restarts at page 0 and any other load type moves one page ahead: after a
        // refresh followed by two more loads, pageNo is 2.
        if (loadType == loadType_refresh) {
            request.pageNo = 0;
        } else {
            request.pageNo++;
        }
        mPresenter.getPortRecord(request);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.port_push_record_fragment;
    }

    @Override
    protected boolean isNeedLoadingFooter() {
        return false;
    }

    @Override
    public void loadFinish(int requestCode) {

    }

    @Override
    public void showLoadingPage() {
        showLoadingLayout();
    }

    @Override
    public void loadSuccess(Object entity, int requestType) {
        if (requestType == PortPushRecordPresenter.REQUEST_PUSH_RECORD) {
            // Besides being non-empty, the result must have a PortPushRecordEntity as its first
            // element before it is cast and shown.
            boolean isNotEmpty = entity != null
                    && entity instanceof List
                    && ((List) entity).size() > 0
                    && ((List) entity).get(0) instanceof PortPushRecordEntity;
            if (isNotEmpty) {
                showContent();
                notifyDataSetChanged((List<PortPushRecordEntity>) entity);
            } else {
                // An empty page after the first leaves the current list as it is; only an empty
                // first page shows the empty layout.
                if (request.pageNo == 0) {
                    showLoadEmptyLayout();
                }
            }
        }
    }

    @Override
    public void loadFailed(int msgResId, String prompt, int requestType) {
        // Every failure, whatever its code or prompt, goes to the base class's failed-page
        // handling along with the request type.
        showPageLoadFailed(requestType);
    }
}
