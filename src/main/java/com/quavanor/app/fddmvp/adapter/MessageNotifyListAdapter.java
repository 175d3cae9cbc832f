/*
 * Shows push messages as a list, remembers whether each message has been read, and routes taps.
 * The read flags live in SharedPreferences under a key made of the adapter's message type and the
 * message id. Each bind reloads the flag from there, so the stored value is what a row shows. A
 * tap saves the message as read and refreshes the list. It then logs an event and, for actions
 * other than the three plain-message ones, tries JumpHandler before falling back to an Intent from
 * PushMessageManager. The registered listener is told last, and a long press offers to copy the
 * text.
 */
package com.quavanor.app.fddmvp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.dot.FddEvent;
import com.quavanor.app.fddmvp.bean.MessageNotifyEntity;
import com.quavanor.app.pop.PopuItem;
import com.quavanor.app.pop.PopuJar;
import com.quavanor.app.receiver.PushMessageManager;
import com.quavanor.app.ui.widget.OnlyTextView;
import com.quavanor.app.utils.CommonUtil;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.utils.OnClickEventCompat;
import com.quavanor.mobile.agent.R;
import com.prinonia.mobile.esfagent.sdk.JumpHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageNotifyListAdapter extends FddBaseAdapter<MessageNotifyEntity> {
	private static final String TAG = MessageNotifyListAdapter.class.getSimpleName();
	/**
	 * Prefix of every read-state key, so the same messageId under two message types is tracked
	 * separately.
	 */
	private int messageType;
	/**
	 * Holds one boolean per message keyed "type_messageId", e.g. type 2 and id "abc" give "2_abc".
	 */
	private SharedPreferences preferences;
	public MessageNotifyListAdapter(Context context, int messageType, SharedPreferences preferences) {
		super(context);
		this.messageType = messageType;
		this.preferences = preferences;
	}
    private OnMyItemClickListener itemClickListener;

    public void setOnMyItemClickListener(OnMyItemClickListener itemClickListener){
        this.itemClickListener= itemClickListener;
    }
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled, so a view is inflated only once and later binds reuse the holder
		// stored in its tag.
		if(convertView == null){
			convertView = View.inflate(context, R.layout.item_message, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final MessageNotifyEntity entity = getItem(position);

		if(entity != null){
			bindHolder(holder, entity, position);
			// These three actions open no detail screen, so the arrow is hidden; the click handler
			// checks the same three and skips navigation for them.
			if("message".equals(entity.action) || "project_offline".equals(entity.action) || "multi_project_offline".equals(entity.action)) {
				holder.nextTagView.setVisibility(View.GONE);
			} else {
				holder.nextTagView.setVisibility(View.VISIBLE);
			}
			convertView.setOnClickListener(new OnClickEventCompat() {
				@Override
				public void onClickEvent(View v) {
					// Saving before notifyDataSetChanged lets the rebind grey the title and hide
					// the dot at once.
					markRead(entity, true);
					notifyDataSetChanged();
					StringBuilder stringBuilder = new StringBuilder();
					// The event name suffix starts with the push id and may gain a house id below.
					stringBuilder.append("?id="+entity.pushId);
					EventLog.trackEvent(context, "首页_消息_点击消息");
					if("message".equals(entity.action) || "project_offline".equals(entity.action) || "multi_project_offline".equals(entity.action)) {
						FddEvent.onEvent("消息列表_消息"+stringBuilder.toString());
					} else {
						if ("multi_project_online".equals(entity.action)) {
							EventLog.trackEvent(context, "消息_今日最新楼盘");
						}
						if ("project_online".equals(entity.action)) {
							EventLog.trackEvent(context, "消息_新上楼盘");
						}
						try {
							if (entity.param != null) {
								JSONObject jsonObject = new JSONObject(entity.param);
								int houseId;
								// proId wins over projectId; if neither gives a value, houseId
								// stays 0 and nothing is appended.
								if (jsonObject.has("proId")){
									houseId = getJsonInt("proId", jsonObject, 0);
								} else {
									houseId = getJsonInt("projectId", jsonObject, 0);
								}

								// With a messageId the house id becomes "&houseId=N". Without one
								// the digits follow the id directly, e.g. pushId 5 and houseId 12
								// give "?id=512".
								if (!TextUtils.isEmpty(entity.messageId)) {
									if (houseId != 0) {
										stringBuilder.append("&houseId="+houseId);
									}
								} else {
									if (houseId != 0) {
										stringBuilder.append(houseId);
									}
								}
							}
						} catch (JSONException e) {
							LogUtils.d(TAG, Log.getStackTraceString(e));
						}
						FddEvent.onEvent("消息列表_消息"+stringBuilder.toString());
						try {

							// The cast needs the adapter's context to be an Activity. Any
							// exception here is only logged, so the click still reaches the
							// listener below.
							if(!JumpHandler.handleJump((Activity) context, entity.action, entity.param)) {
								Intent messageIntent = PushMessageManager.getInstance().redirectApp(context, entity.action, entity.param);
								if (!TextUtils.isEmpty(entity.title)) {
									messageIntent.putExtra("title", entity.title);
								}
								context.startActivity(messageIntent);
							}
						} catch(Exception e) {
							LogUtils.d(TAG, Log.getStackTraceString(e));
						}
					}

					// Reached for every tap, plain messages included, after the read flag is
					// stored.
					itemClickListener.onItemClick(position,entity);
				}
			});
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Returning true consumes the long press, so the row's click handler does not
					// also run.
					showCopyPopup(v, entity.content);
					return true;

				}
			});
		}
		
		return convertView;
	}
	/**
	 * 获取json兼容
	 * @param key
	 * @param datasObj
	 * @param defaultValue
	 * @return
	 */
    static int getJsonInt(String key, JSONObject datasObj, int defaultValue) {
        int res = defaultValue;
        if (!datasObj.isNull(key)) {
            try {
                res = datasObj.optInt(key);
            } catch (Exception e) {
                LogUtils.d(TAG, Log.getStackTraceString(e));
            }
        }
        return res;
    }
	private void bindHolder(ViewHolder holder, MessageNotifyEntity entity, int position) {
		holder.titleView.setText(entity.title);
		if (!TextUtils.isEmpty(entity.createTime)) {
			String createTime = DateUtils.formatTime(entity.createTime);
			holder.dateView.setText(createTime);
		} else {
			holder.dateView.setText("");
		}
		holder.contentView.setText(entity.content);
		//设置是否阅读
		entity.read = preferences.getBoolean(messageType+"_"+entity.messageId, false);
		if(entity.read){
			holder.titleView.setTextColor(Color.parseColor("#9b9b9b"));
		}else{
			holder.titleView.setTextColor(Color.parseColor("#212121"));
		}
		holder.dotView.setVisibility(entity.read ? View.GONE : View.VISIBLE);
	}
	
	private void markRead(MessageNotifyEntity entity, boolean isRead){
		//记录已读
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(messageType+"_"+entity.messageId, isRead);
		// commit writes synchronously, so the flag is stored before navigation starts.
		editor.commit();
		entity.read = isRead;
	}

	protected void showCopyPopup(View v, final String content){
		// Id 1 is the value the click switch below matches on.
		PopuItem pin = new PopuItem(1, "复制", null);
		pin.setKeepOpen(true);
		final TextView tvContent = (TextView) v.findViewById(R.id.tvContent);
		final PopuJar popu = new PopuJar(context, 0);
		popu.setOnItemClickListener(new PopuJar.OnPopuItemClickListener() {
			@Override
			public void onItemClick(PopuJar jar, int position, int id) {
				switch (id) {
					case 1:
					    // When the entity has no content, the text shown in the long-pressed row's
					    // tvContent is copied instead.
					    if (!TextUtils.isEmpty(content)) {
					        CommonUtil.copyToClipboard(content, context);
                        } else {
                            CommonUtil.copyToClipboard(tvContent.getText().toString(), context);
                        }
						Toast.makeText(context,"文本已复制到剪切板", Toast.LENGTH_SHORT).show();
						break;
				}
				// Runs for any item id, so the popup closes after every choice.
				popu.dismiss();
			}
		});
		popu.addItem(pin);
		popu.show(v);
	}
	
	/**
	 * Caches the row's child views so findViewById runs once per inflated row.
	 */
	class ViewHolder {
		TextView titleView;
		TextView dateView;
		OnlyTextView contentView;
		View dotView;

		View nextTagView;

		public ViewHolder(View view){
			titleView = (TextView) view.findViewById(R.id.item_message_title);
			dateView = (TextView) view.findViewById(R.id.item_message_date);
			contentView = (OnlyTextView) view.findViewById(R.id.item_message_content);
			dotView = view.findViewById(R.id.item_message_dot);
			nextTagView = view.findViewById(R.id.next_tag);
		}
	}
	/**
	 * Notified after each row tap with the row position and its message.
	 */
	public  interface  OnMyItemClickListener {
        void onItemClick(int position , MessageNotifyEntity entity);
    }
}
