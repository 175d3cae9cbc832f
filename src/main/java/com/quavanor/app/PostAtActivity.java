/*
 * Lets the user pick users to remind and returns the chosen list to the caller. startForResult
 * passes in the current selection and a project id; initExtras copies the selection into
 * selectedUsers. Other code edits that list through containsUser, removeUser and getSelectedUsers
 * and reports the count to updateDoneButton. The right title button returns the list under the
 * same "datas" key it came in on.
 */
package com.quavanor.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.vo.UserBaseVo;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;

public class PostAtActivity extends BaseActivity2 {
	/**已选的用户**/
	private ArrayList<UserBaseVo> selectedUsers = new ArrayList<UserBaseVo>();
	/**是否有初始化的用户**/
	private boolean hadInitialUsers = false;
	/**完成按钮**/
	private TextView doneButton;
	/**项目id**/
	private int projectId;
	
	public static void startForResult(Activity activity, ArrayList<UserBaseVo> selectUsers, int projectId, int requestCode) {
		Intent intent = new Intent(activity, PostAtActivity.class);
		intent.putExtra("datas", selectUsers);
		intent.putExtra("projectId", projectId);
		activity.startActivityForResult(intent, requestCode);
	}
	
	@Override
	public void initExtras() {
		super.initExtras();
		registerExtra("projectId");
		// Unboxing throws a NullPointerException if the caller did not put a projectId.
		projectId = (Integer) getExtra("projectId");
		registerExtra("datas");
		ArrayList<UserBaseVo> selectUsers = (ArrayList<UserBaseVo>) getExtra("datas");
		if (selectUsers != null && !selectUsers.isEmpty()) {
			// addAll puts the passed users into the activity's own list, so later additions and
			// removals change only selectedUsers.
			selectedUsers.addAll(selectUsers);
		}
	}
	
	@Override
	protected Integer getLayoutId() {
		return R.layout.activity_post_at;
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		setTitle("提醒谁看");
		doneButton = (TextView) titleRightView;
		doneButton.setText("完成");
		// The button starts grey and not clickable. It is re-enabled below only when users were
		// passed in.
		doneButton.setClickable(false);
		doneButton.setTextColor(getResources().getColor(R.color.graynew));
		if (!selectedUsers.isEmpty()) {
			// 初始化进入的时候有已经选中的用户
			updateDoneButton(selectedUsers.size());
			hadInitialUsers= true;
		} else {
			hadInitialUsers= false;
		}
	}
	
	@Override
	protected void initListener() {
		super.initListener();
	}

	@Override
	protected void onRightClick(View v) {
		// 点击完成
		returnSelectedUsers();
	}
	
	public void returnSelectedUsers() {
		Intent intent = new Intent();
		// The result uses the same "datas" key that startForResult used for the input.
		intent.putExtra("datas", selectedUsers);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	/**
	 * 更新完成按钮
	 * @param count
	 */
	public void updateDoneButton(int count) {
		if (count > 0) {
			doneButton.setClickable(true);
			doneButton.setTextColor(getResources().getColorStateList(R.color.white_gray));
			// For a count of 3 the text reads "完成(3/10)". The 10 is fixed text here and is not
			// checked against the count.
			doneButton.setText("完成(" + count + "/" + 10 +")");
		} else {
			// At zero users, the button stays clickable only if the screen opened with a
			// selection, so clearing it can still be confirmed.
			if (hadInitialUsers) {
				doneButton.setClickable(true);
				doneButton.setTextColor(getResources().getColorStateList(R.color.white_gray));
				doneButton.setText("完成");
			} else {
				doneButton.setClickable(false);
				doneButton.setTextColor(getResources().getColor(R.color.graynew));
				doneButton.setText("完成");
			}
		}
	}
	
	/**
	 * 返回已经选择的用户
	 * @return
	 */
	public ArrayList<UserBaseVo> getSelectedUsers() {
		return selectedUsers;
	}
	
	/**
	 * 该用户是否已经选中
	 * @param userId
	 * @return
	 */
	public boolean containsUser(int userId) {
		// Users match by userId alone. The scan stops at the first match.
		for (UserBaseVo userBaseVo : selectedUsers) {
			if (userBaseVo.userId == userId) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 移除用户
	 * @param userId
	 */
	public void removeUser(int userId) {
		for (int i = 0; i < selectedUsers.size(); i++) {
			if (userId == selectedUsers.get(i).userId) {
				selectedUsers.remove(i);
			}
		}
	}

	public int getProjectId() {
		return projectId;
	}
}
