/*
 * Lets the user edit a customer's list of intended projects and hands the edited customer back to
 * the caller. The customer arrives as a serializable extra, and its project list is shown as
 * removable rows. The add button opens a project picker, and the picks come back through
 * onActivityResult. Every add or delete updates both the customer's list and the row views, then
 * sets RESULT_OK with the whole customer under "extra_customer_data", so the caller sees the
 * latest state however the screen is closed.
 */
package com.prinonia.mobile.esfagent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;
import com.prinonia.mobile.esfagent.entity.EsfNewCustomerInfoVo;
import com.prinonia.mobile.esfagent.entity.EsfProjectVo;
import com.prinonia.mobile.esfagent.sdk.NewHouseAPIImpl;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class EsfCustomerInfoProjectIntentionActivity extends BaseActivityWithTitle{

    public static final String EXTRA_PROJECT_INFO = "extra_project_info";
    public static final int REQUEST_GET_PROJECT_INFO = 256;

    /**
     * The customer travels under the same "extra_customer_data" key that afterViews reads and that
     * each result carries back, so the caller receives the edit in its own onActivityResult for
     * requestCode.
     */
    public static void startActivity(FragmentActivity activity, EsfNewCustomerInfoVo customerInfoVo, int requestCode) {
        Intent intent = new Intent(activity, EsfCustomerInfoProjectIntentionActivity.class);
        intent.putExtra("extra_customer_data", customerInfoVo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.esf_activity_customer_info_cell_intention;
    }

    @Override
    public void initViews(){
        super.initViews();
        setTitleText("意向楼盘");

        llProjectListContainer = (LinearLayout) findViewById(R.id.ll_cell_list_container);
        tvAddProject = (TextView) findViewById(R.id.tv_add_cell);
        tvAddProject.setText("添加楼盘");
    }

    @Override
    public void afterViews() {
        super.afterViews();
        tvAddProject.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The list is read when the button is clicked, not when the listener is set, so
                // the picker gets the selection as edited so far, including earlier adds and
                // deletes.
                List<EsfProjectVo> projectVoList = customerInfoVo != null ? customerInfoVo.getIntentionProjects() : null;
                NewHouseAPIImpl.gotoNewHouseChooseProjects(getActivity(), REQUEST_GET_PROJECT_INFO, projectVoList);
            }
        });

        // A missing extra yields an empty customer, so the rest of the class can use
        // customerInfoVo without null checks; the result then carries a customer built only from
        // this screen's picks.
        customerInfoVo = (EsfNewCustomerInfoVo) getIntent().getSerializableExtra("extra_customer_data");
        if(customerInfoVo == null) {
            customerInfoVo = new EsfNewCustomerInfoVo();
        }

        updateContainerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_GET_PROJECT_INFO
                && resultCode == Activity.RESULT_OK
                && data != null) {

            // Each non-null picked project goes through addProjectId, which replaces any entry
            // with the same id instead of duplicating it; a missing or empty list leaves
            // everything unchanged.
            List<EsfProjectVo> newProjectList = (List<EsfProjectVo>) data.getSerializableExtra(EXTRA_PROJECT_INFO);

            if(newProjectList != null && !newProjectList.isEmpty()) {
                for(EsfProjectVo esfProjectVo : newProjectList) {
                    if(esfProjectVo == null) {
                        continue;
                    }

                    addProjectId(esfProjectVo.getProjectId(), esfProjectVo.getProjectName());
                }
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateContainerView() {
        // Rebuilds every row from scratch and skips null entries; it runs only from afterViews,
        // while later edits add or remove single rows.
        llProjectListContainer.removeAllViews();
        if(customerInfoVo.getIntentionProjects() == null
                || customerInfoVo.getIntentionProjects().isEmpty()) {
            return;
        }

        for(EsfProjectVo esfProjectVo : customerInfoVo.getIntentionProjects()) {
            if(esfProjectVo != null) {
                llProjectListContainer.addView(newItemView(esfProjectVo));
            }
        }
    }


    private View newItemView(EsfProjectVo esfProjectVo) {
        // Inflated with attachToRoot false so the caller adds the row itself; the row is tagged
        // with its project id as a Long, which deleteProject matches to find the view to remove.
        View view = LayoutInflater.from(this).inflate(R.layout.esf_item_customer_info_cell_intention, llProjectListContainer, false);

        TextView projectName = (TextView) view.findViewById(R.id.tv_cell_name);
        projectName.setText(esfProjectVo.getProjectName());
        // Held in a final local so the delete listener still removes this id after the project
        // object has left the list.
        final long projectId = esfProjectVo.getProjectId();

        View deleteView = view.findViewById(R.id.iv_delete_cell);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                deleteProject(projectId);
            }
        });
        view.setTag(Long.valueOf(esfProjectVo.getProjectId()));
        return view;
    }

    /**
     * Removes only the first list entry and the first row whose id matches; an unknown id matches
     * nothing, yet the result is still set.
     */
    private void deleteProject(long projectId) {
        //delete from customerInfoVo
        if(customerInfoVo != null && customerInfoVo.getIntentionProjects() != null
                && !customerInfoVo.getIntentionProjects().isEmpty()) {
            EsfProjectVo deleteProjectVo = null;
            for(EsfProjectVo esfProjectVo : customerInfoVo.getIntentionProjects()) {
                if(esfProjectVo != null && projectId == esfProjectVo.getProjectId()) {
                    deleteProjectVo = esfProjectVo;
                    break;
                }
            }

            if(deleteProjectVo != null) {
                customerInfoVo.getIntentionProjects().remove(deleteProjectVo);
            }
        }

        //delete the view
        if(llProjectListContainer.getChildCount() > 0) {
            for(int i=0; i<llProjectListContainer.getChildCount(); i++) {
                if(llProjectListContainer.getChildAt(i).getTag() instanceof Long
                        && projectId == ((Long)llProjectListContainer.getChildAt(i).getTag()).longValue()) {
                    llProjectListContainer.removeViewAt(i);
                    break;
                }
            }
        }

        setResult(Activity.RESULT_OK, new Intent().putExtra("extra_customer_data", customerInfoVo));
    }

    /**
     * Deleting first keeps ids unique and moves a re-picked project to the end: with [A(5), B(7)]
     * and a pick of B(7), B and its row are removed, then a fresh B holding only id and name is
     * appended, giving [A, B] with B's row last.
     */
    private void addProjectId(long projectId, String projectName) {
        deleteProject(projectId);

        EsfProjectVo esfProjectVo = new EsfProjectVo();
        esfProjectVo.setProjectId(projectId);
        esfProjectVo.setProjectName(projectName);

        // Creates the list the first time a project is added to a customer that had none.
        if(customerInfoVo.getIntentionProjects() == null) {
            customerInfoVo.setIntentionProjects(new ArrayList<EsfProjectVo>());
        }

        customerInfoVo.getIntentionProjects().add(esfProjectVo);

        llProjectListContainer.addView(newItemView(esfProjectVo));

        setResult(Activity.RESULT_OK, new Intent().putExtra("extra_customer_data", customerInfoVo));
    }

    EsfNewCustomerInfoVo customerInfoVo;
    LinearLayout llProjectListContainer;
    TextView tvAddProject;
}
