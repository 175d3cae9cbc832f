/*
 * Lists messages page by page from DataRepository.loadMessageList, using the mDate of the last
 * loaded item as the cursor for the next page. Rows whose action is "message" open
 * MessageDetailsActivity. Any other action runs through HybridUtils, and the row is then marked
 * read, saved and redrawn so its unread dot hides. Offline, the list goes straight to the empty
 * view.
 */
package com.quavanor.app.fragment;

import com.bumptech.glide.Glide;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.app.fragment.base.BaseGenericListFragment;
import com.quavanor.app.ui.widget.OnlyTextView;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.data.DataRepository;
import com.quavanor.app.vo.MessageVo;
import com.quavanor.mobile.agent.R;

import java.util.List;

public class MessageFragment extends BaseGenericListFragment<MessageVo> {

	/**
	 * This is the paging cursor: the mDate of the last item of the most recent page, sent with the
	 * next request. It starts null, and again at the first page.
	 */
	private String lastDate = null;

	@Override
	protected String getEmptyText() {
		return "整个世界都安静了~";
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_list3;
	}

	protected int getItemLayoutId() {
		return R.layout.item_message;
	}

	class MessageViewHolder {

		TextView titleView;
		TextView dateView;
		OnlyTextView contentView;
		View dotView;
		View nextView;
		ImageView avatarView;

		public MessageViewHolder(View view) {
			titleView = (TextView) view.findViewById(R.id.item_message_title);
			dateView = (TextView) view.findViewById(R.id.item_message_date);
			contentView = (OnlyTextView) view
					.findViewById(R.id.item_message_content);
			dotView = view.findViewById(R.id.item_message_dot);
			nextView = view.findViewById(R.id.next_tag);
			avatarView = (ImageView) view.findViewById(R.id.defend_agent_avatar);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder viewHolder;
		if (convertView == null) {
			convertView = getInflater().inflate(getItemLayoutId(), null);
			viewHolder = new MessageViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) convertView.getTag();
		}
		final MessageVo messageVo = getItem(position);
		if (messageVo == null)
			return convertView;

		bindItem(viewHolder, messageVo, position);
		// Only the exact action "message" opens the details screen and hides the arrow. Every
		// other action, null included, shows the arrow and runs the hybrid jump.
		if ("message".equals(messageVo.action)) {
			viewHolder.nextView.setVisibility(View.GONE);
			// Listeners are set again on each bind because a recycled row would otherwise keep the
			// previous message's handler.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MessageDetailsActivity.start(getActivity(), messageVo);
				}
			});
		} else {
			viewHolder.nextView.setVisibility(View.VISIBLE);
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					HybridUtils.hybridAction(getActivity(), messageVo.action,
							messageVo.jumpData);
					// The read status is saved to storage and isRead is set on the in-memory item,
					// so the notifyDataSetChanged redraw hides the dot through bindItem.
					messageVo.status = MessageVo.STATUS_READED;
					messageVo.saveOrReplace();
					messageVo.isRead = true;
					adapter.notifyDataSetChanged();
				}
			});
		}
		
		// The default icon serves as Glide's placeholder while a URL loads, and it is set directly
		// when there is no URL.
		if(!TextUtils.isEmpty(messageVo.iconURL)) {
			Glide.with(getActivity()).load(messageVo.iconURL).placeholder(R.drawable.agent_icon_message_default).into(viewHolder.avatarView);
		} else {
			
			viewHolder.avatarView.setImageResource(R.drawable.agent_icon_message_default);
		}

		// Returning true consumes every long press, so no long-click handling reaches the list.
		convertView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		return convertView;
	}

	protected void bindItem(MessageViewHolder messageVo, MessageVo item,
			int position) {
		messageVo.titleView.setText(item.mTitle);
		messageVo.dateView.setText(DateUtils.formatDate(DateUtils.parseDate(item.mDate)));
		messageVo.contentView.setText(item.mContent);
		messageVo.dotView.setVisibility(item.isRead ? View.INVISIBLE
				: View.VISIBLE);
	}

	@Override
	public void initView() {
		super.initView();
		// Clicks are handled by the per-row listeners set in getView.
		listView.setClickable(false);
	}

	@Override
	protected void loadData() {
		// With no connection the empty view shows, and no stored messages are read.
		if (isOnline()) {
			super.loadData();
		} else {
			showEmpty();
		}
	}

	@Override
	public List<MessageVo> loadPage(int page) {
		// A first-page load clears the cursor, so page 0 is requested with no date.
		if (page == 0) {
			lastDate = null;
		}
		List<MessageVo> list = DataRepository.getInstance(getActivity())
				.loadMessageList(getCityId(),getDistrictId(),page, getPageSize(), lastDate);
		int size = list.size();
		// An empty page leaves lastDate as it was.
		if (size > 0) {
			lastDate = list.get(size - 1).mDate;
		}
		return list;
	}

	@Override
	protected int getPageSize() {
		return 15;
	}

}
