/*
 * Shows the members of a chat group in a list, keeping only four member types. afterViews reads
 * the member list from the launching Intent and filters it into mMembers. onResume then binds a
 * fresh PersonAdapter over that list. For each row, the adapter writes a role label plus the
 * member's name, and adds an honorific for owners and buyers. getIntentData must run before
 * onResume, because the adapter reads mMembers.
 */
package com.prinonia.mobile.esfagent.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.fddimageloader.extend.RoundedImageView;
import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle;

import java.util.ArrayList;
import java.util.List;

public class EsfChatGroupPersonListActivity extends BaseActivityWithTitle {

    public static final String EXTRA_CONVERSATIONID = "extra_conversationid";
    public static final String EXTRA_MEMBERS = "extra_members";
    public static final String EXTRA_BOOKING_DETAIL_VO = "extra_booking_detail_vo";
    public static final String EXTRA_CHAT_HOUSE_VO = "extra_chat_house_vo";
    public static final String EXTRA_USER_TYPE = "extra_user_type";

    /**
     * Holds the filtered member list once getIntentData has run; it is the only data the adapter
     * receives.
     */
    private ArrayList<EsfImMember> mMembers;

    ListView mChatPersonListView;

    @Override
    public int getLayoutId() {
        return R.layout.esf_activity_chat_person;
    }

    @Override
    public void initViews() {
        super.initViews();
        mChatPersonListView = (ListView) getView(R.id.chat_person_listView);
    }

    @Override
    public void afterViews() {
        // Runs before onResume, so mMembers is already filtered when the adapter is created there.
        getIntentData();

        setTitleText("群成员");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new adapter is built on every resume, but always over the same filtered list, so rows
        // are simply rebound.
        PersonAdapter adapter = new PersonAdapter(this, mMembers);
        mChatPersonListView.setAdapter(adapter);
    }

    private void getIntentData() {
        // The EXTRA_MEMBERS extra must be present, because a null list would make the loop below
        // throw.
        mMembers = (ArrayList<EsfImMember>) getIntent().getSerializableExtra(EXTRA_MEMBERS);

        // only owners, buyers, buying advisors and agents are listed
        ArrayList<EsfImMember> members = new ArrayList<>();
        for (EsfImMember item : mMembers) {
            // Keeps types 1, 2, 3 and 9, which are the same four types that getView gives a label;
            // members of any other type are dropped, and the original order is kept.
            if (item.getType() == 2 ||
                    item.getType() == 1 ||
                    item.getType() == 3 ||
                    item.getType() == 9) {
                members.add(item);
            }
        }
        mMembers = members;
    }

    /**
     * Appends 先生 for gender 1 or 女士 for gender 2 and leaves other genders bare; a null or empty
     * name becomes "". For example, ("王", 1) gives "王先生", and (null, 2) gives "".
     */
    private String getNameStr(String name, int gender) {
        if (!TextUtils.isEmpty(name)) {
            switch (gender) {
                case 1:
                    name += "先生";
                    break;
                case 2:
                    name += "女士";
                    break;
            }
        } else {
            name = "";
        }
        return name;
    }

    /**
     * Binds each member to a row view; mData is the same list object the activity passed in.
     */
    private class PersonAdapter extends BaseAdapter {

        private List<EsfImMember> mData;

        private Context mContext;

        public PersonAdapter(Context cxt, List list) {
            mContext = cxt;
            mData = list;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns null for an empty list, but an index past the end of a non-empty list still
            // throws.
            if (mData != null && !mData.isEmpty())
                return mData.get(i);
            else
                return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (null == view) {
                // A recycled row is reused as it is, so every view a case changes must be set
                // again here for each position.
                view = LayoutInflater.from(mContext).inflate(R.layout.esf_item_chat_group_person, null);
            }

            RoundedImageView iv          = (RoundedImageView) view.findViewById(R.id.chat_group_person_iv);
            TextView         name        = (TextView) view.findViewById(R.id.chat_group_person_circle_name);
            TextView         expertLogo  = (TextView) view.findViewById(R.id.chat_group_person_title);
            TextView         expertClass = (TextView) view.findViewById(R.id.chat_group_person_des);
            final EsfImMember member      = mData.get(i);

            final int   type = member.getType();
            String nameStr = "";

            // The avatar and the name view are filled by EsfImUtil.setHead; this method only sets
            // the role label below.
            EsfImUtil.setHead(member, iv, name);

            String nameStr1 = member.getName();
            // Owners and buyers get a space after the label and the gender honorific, while agents
            // and advisors get the raw name joined with no space. For example, type 1 with name
            // "李" and gender 2 gives "业主 李女士".
            switch (type) {
                case 1: {
                    //业主
                    nameStr = "业主 " + getNameStr(nameStr1, member.getGender());
                    // Every labelled case hides the description view; the default case leaves it
                    // as the recycled row had it.
                    expertClass.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    //买家
                    nameStr = "买家 " + getNameStr(nameStr1, member.getGender());
                    expertClass.setVisibility(View.GONE);
                    break;
                }
                case 9: {
                    //经纪人
                    nameStr = "经纪人" + nameStr1;
                    expertClass.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    //买房顾问
                    nameStr = "买房顾问" + nameStr1;
                    expertClass.setVisibility(View.GONE);
                    break;
                }
                default:
                    nameStr = nameStr1;
                    break;
            }
            // The composed label goes into the title view, not the name view that setHead fills.
            expertLogo.setText(nameStr);

            return view;
        }
    }
}
