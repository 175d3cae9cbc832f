/*
 * Shows customers in a list indexed by letter, with pinned section headers: starred customers come
 * first under the first section, then the rest grouped by the first letter of their name. The
 * constructor sorts both input lists, joins them into the displayed list and builds a
 * LettersSectionIndexer from per-section counts. getView and the pinned-header callbacks ask that
 * indexer which rows start or end a section. The Filter swaps the displayed list for search
 * matches, rebuilds the index and stores the keyword that getView highlights. Tapping a row either
 * returns the customer to the hosting activity (add mode) or opens the detail screen.
 */
package com.quavanor.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.activity.customer.ACT_CustomerDetail;
import com.quavanor.app.activity.customer.Act_customerManage;
import com.quavanor.app.analytics.EventLog;
import com.quavanor.app.bean.SelectProjectEntity;
import com.quavanor.app.db.customer.CustomerEntity;
import com.quavanor.app.fragment.dialog.ShowTipDialogFragment;
import com.quavanor.app.ui.widget.LettersIndexLv.LettersSectionIndexer;
import com.quavanor.app.ui.widget.LettersIndexLv.LettersUtil;
import com.quavanor.app.ui.widget.LettersIndexLv.PinnedHeaderListView;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 客户管理界面适配器
 */
public class CustomerManageAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
        Filterable, PinnedHeaderListView.PinnedHeaderAdapter {
    /**
     * Row views cached on each inflated row through setTag, so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public LinearLayout titleLayout; // 字母标题
        public TextView titleText; // 标题文本
        public TextView nameText; // 客户姓名
        public TextView phoneText; // 客户手机号
        public TextView levelText; // 客户级别
        public TextView pushText; // 是否已推荐
    }

    /**
     * 以字母排序的Comparator
     */
    public class lettersComparator implements Comparator {
        /**
         * Raw Comparator, so any element that is not a CustomerEntity fails the cast with
         * ClassCastException.
         */
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareCustomers((CustomerEntity) lhs, (CustomerEntity) rhs);
        }

        /**
         * Orders by the indexer's sort key for each name, using String.compareTo, which is
         * case-sensitive and lexicographic.
         */
        public int compareCustomers(CustomerEntity first, CustomerEntity second) {
            String pyFirst = LettersSectionIndexer.getSortKey(first
                    .getName());
            String pySecond = LettersSectionIndexer
                    .getSortKey(second.getName());
            return pyFirst.compareTo(pySecond);
        }
    }

    /**
     * Host screen, used for the add/detail mode check, inflating rows, returning results and
     * showing dialogs.
     */
    private Act_customerManage activity;
    private LayoutInflater inflater; // 填充
    /**
     * Held by reference; the constructor sorts the caller's list in place, and the filter searches
     * only this list.
     */
    private List<CustomerEntity> normalCustomers; // 所有非标星客户
    private List<CustomerEntity> starCustomers; // 标星客户
    /**
     * Copy of star plus normal customers taken once at construction; the filter restores it for an
     * empty query, and because it is a separate list it survives publishResults clearing the old
     * displayed list.
     */
    private List<CustomerEntity> allCustomers = new ArrayList<CustomerEntity>(); // 所有的客户
    /**
     * Backing list for getCount/getItem/getView; publishResults replaces it with the filter's
     * result list.
     */
    private List<CustomerEntity> displayedCustomers; // 显示用的客户数据
    /**
     * Empty or null means no highlighting; set only by publishResults.
     */
    private String keyword; // 查询关键字
    private LettersSectionIndexer indexer; // 字母排序类
    /**
     * One slot per entry of LettersUtil.SECTIONS: slot 0 counts starred customers and later slots
     * count customers per letter, in the same order as displayedCustomers.
     */
    private int[] sectionCounts; // 各分组的客户数
    /**
     * Stays null until setProject is called; while null the hidden-number check on tap is skipped.
     */
    private SelectProjectEntity project;

    public CustomerManageAdapter(List<CustomerEntity> starCustomers,
                                 List<CustomerEntity> normalCustomers, Act_customerManage activity) {
        // Sorting happens before the lists are joined and counted, so row order and section counts
        // match.
        this.sortByLetter(starCustomers);
        this.sortByLetter(normalCustomers);
        this.normalCustomers = normalCustomers;
        this.starCustomers = starCustomers;
        this.activity = activity;
        displayedCustomers = new ArrayList<CustomerEntity>();
        displayedCustomers.addAll(starCustomers);
        displayedCustomers.addAll(normalCustomers);
        allCustomers.addAll(displayedCustomers);
        // Example: 2 starred customers and normal names starting A, A, B give counts 2, 2, 1, so
        // rows 0-1 fall in the star section, rows 2-3 in A and row 4 in B.
        this.rebuildIndex(this.starCustomers, this.normalCustomers);
        inflater = LayoutInflater.from(activity);
    }

    /**
     * 将第一处匹配的子字符串标红
     *
     * @param text 原始字符串
     * @param look 需要高亮的子字符串
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder highlight(String text, String look) {
        // Pattern.quote makes regex characters in look match literally, so a keyword such as "1+"
        // matches that text and does not throw; only the first match gets a span.
        SpannableStringBuilder sp = new SpannableStringBuilder(text);
        Pattern highlight = Pattern.compile(Pattern.quote(look));
        Matcher matcher = highlight.matcher(text);
        if (matcher.find()) {
            // 0xffff0000 is fully opaque red in ARGB.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                    0xffff0000);
            sp.setSpan(foregroundColorSpan, matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    public void setProject(SelectProjectEntity item) {
        project = item;
    }

    @Override
    public int getCount() {
        return displayedCustomers == null ? 0 : displayedCustomers.size();
    }

    @Override
    public Object getItem(int position) {
        return displayedCustomers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the filter replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the row's root layout params from XML are not
            // applied against the ListView.
            convertView = inflater.inflate(R.layout.item_customer_manager, null);
            holder = new ViewHolder();
            holder.titleLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_customer_title);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.tv_customer_title);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.tv_customer_name);
            holder.phoneText = (TextView) convertView
                    .findViewById(R.id.tv_customer_phone);
            holder.levelText = (TextView) convertView
                    .findViewById(R.id.tv_customer_level);
            holder.pushText = (TextView) convertView
                    .findViewById(R.id.tv_customer_push);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CustomerEntity customer = displayedCustomers.get(position);
        int section = indexer.getSectionForPosition(position);
        // A row shows the letter header only when it is the first position of its section, e.g.
        // row 2 in the 2-star example above.
        if (indexer.getPositionForSection(section) == position) { // 当前项是分组的第一项
            // 设置标题可见
            holder.titleLayout.setVisibility(View.VISIBLE);
            String title = LettersSectionIndexer.getFirstLetter(customer.getName());
            // First letters that are not A-Z or '#' are shown as '#', matching rebuildIndex, which
            // counts such names in the last section.
            if (TextUtils.isEmpty(title) || !"ABCDEFGHIJKLMNOPQRSTUVWXYZ#".contains(title)) {
                title = "#";
            }
            // 标星客户特殊处理
            if (starCustomers != null && starCustomers.size() != 0) {
                for (int i = 0; i < starCustomers.size(); i++) {
                    if (customer.equals(starCustomers.get(i))) {
                        title = LettersUtil.SECTIONS[0];
                        break;
                    }
                }
            }
            holder.titleText.setText(title);
        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }

        // The displayed name comes from getLevel(); when empty the row shows "客户" plus the id,
        // otherwise a gender suffix is added: 0 gives "女士", 1 gives "先生", and any other value adds
        // nothing.
        String name = customer.getLevel();
        if (TextUtils.isEmpty(name)) {
            name = "客户" + customer.getId();
        } else {
            int gender = customer.getGender();
            if (gender == 0) {
                name = name + "女士";
            } else if (gender == 1) {
                name = name + "先生";
            } else {
                name = name + "";
            }
        }
        // With a keyword, the first occurrence in the name and in the mobile number is painted
        // red; an empty mobile skips highlight and is set as it is.
        if (TextUtils.isEmpty(keyword)) {
            holder.nameText.setText(name);
            holder.phoneText.setText(customer.getMobile());

        } else {
            holder.nameText.setText(highlight(name, keyword));
            if (!TextUtils.isEmpty(customer.getMobile())) {
                holder.phoneText
                        .setText(highlight(customer.getMobile(), keyword));
            } else {
                holder.phoneText.setText(customer.getMobile());
            }
        }
        setLevelBadge(holder, customer.getPreLetters());
        // The recommended marker is shown only when type equals 1.
        if (customer.getType() == 1) {
            holder.pushText.setVisibility(View.VISIBLE);
        } else {
            holder.pushText.setVisibility(View.GONE);
        }

        // 绑定点击事件
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The two patterns accept 11-character masked numbers: 1, a digit 3-8, seven
                // digits and "**", or 1, a digit 3-8, a digit, "****" and four digits, e.g.
                // "138****1234". These are refused only when the project has fullNumberReport ==
                // 0.
                if (activity.isAddMode()) { // 添加模式
                    // 不支持隐号报备的项目不能选择隐号客户
                    if (project != null
                            && project.fullNumberReport == 0
                            && !TextUtils.isEmpty(customer.getMobile())
                            && (customer.getMobile().trim().matches("^[1][3-8]\\d{7}\\*{2}$") || customer
                            .getMobile().trim()
                            .matches("^[1][3-8][0-9]\\*{4}\\d{4}$"))) {
                        showUnsupportedHint(project.projectName);
                    } else {
                        // Returns the customer's getLevel() value, mobile and gender under
                        // RESULT_CANCELED, then closes the picker; the caller must read the data
                        // under that result code.
                        Intent intent = new Intent();
                        intent.putExtra("cust_name", customer.getLevel());
                        intent.putExtra("cust_mobile", customer.getMobile());
                        intent.putExtra("cust_gender", customer.getGender());
                        activity.setResult(Activity.RESULT_CANCELED, intent);
                        activity.finish();
                    }
                } else { // 详情模式
                    EventLog.trackEvent(activity, "客户管理_客户详情");
                    // 启动客户详情界面
                    Intent intent = new Intent(activity,
                            ACT_CustomerDetail.class);
                    intent.putExtra("phone", customer.getMobile());
                    // Request code 0 lets the host screen match this result in onActivityResult.
                    activity.startActivityForResult(intent, 0);
                }
            }
        });
        if (!activity.isAddMode()) { // 只有详情模式才绑定长按事件
            convertView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    activity.showCustomerPopup(v, customer);
                    return true;
                }
            });
        }

        return convertView;
    }

    /**
     * Shows a cancelable tip naming the project; the button's listener has an empty body.
     */
    private void showUnsupportedHint(String category) {
        new ShowTipDialogFragment.Builder(activity)
                .setTitle(category + "暂不支持隐号报备，\n" + "请选择非隐号客户")
                .setButton("我知道了", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                }).setCancelable(true).build()
                .show(activity.getSupportFragmentManager(), "dialog_unsupport_hint_record");
    }

    /**
     * 设置客户等级标签
     *
     * @param holder       ViewHolder
     * @param badgenumsstr 客户等级
     */
    private void setLevelBadge(ViewHolder holder, String badgenumsstr) {
        // A null or empty level string shows the E badge.
        if (TextUtils.isEmpty(badgenumsstr)) {
            holder.levelText.setBackgroundResource(R.drawable.round_rectangle_e);
            holder.levelText.setText("E级");
            return;
        }
        // Checks run A to D case-insensitively and the first hit wins, so "bA" shows A and "xyz"
        // falls through to E.
        if (badgenumsstr.toUpperCase().contains("A")) {
            holder.levelText.setBackgroundResource(R.drawable.round_rectangle_a);
            holder.levelText.setText("A级");

        } else if (badgenumsstr.toUpperCase().contains("B")) {
            holder.levelText.setBackgroundResource(R.drawable.round_rectangle_b);
            holder.levelText.setText("B级");
        } else if (badgenumsstr.toUpperCase().contains("C")) {
            holder.levelText.setBackgroundResource(R.drawable.round_rectangle_c);
            holder.levelText.setText("C级");
        } else if (badgenumsstr.toUpperCase().contains("D")) {
            holder.levelText.setBackgroundResource(R.drawable.round_rectangle_d);
            holder.levelText.setText("D级");
        } else {
            holder.levelText.setBackgroundResource(R.drawable.round_rectangle_e);
            holder.levelText.setText("E级");
        }
    }

    @Override
    public Filter getFilter() {

        // A new Filter is created on each call; Android runs performFiltering on a worker thread
        // and publishResults on the UI thread.
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<CustomerEntity> result = null;
                // When normalCustomers is null the method returns null results.
                if (normalCustomers != null) {
                    result = new ArrayList<CustomerEntity>();
                    // An empty constraint restores every customer, starred ones included; a
                    // non-empty one searches only normal customers, so starred customers never
                    // appear in search results.
                    if (TextUtils.isEmpty(constraint)) { // 为空字符串
                        result.addAll(allCustomers); // 加入所有客户
                    } else { // 查询关键字不为空
                        // 过滤出符合查询条件的客户
                        String charString = constraint.toString().trim();
                        for (int i = 0; i < normalCustomers.size(); i++) {
                            // Checks run in order and the first hit adds the customer once:
                            // getLevel() contains the text, then the mobile contains it, then a
                            // name prefix test.
                            if (normalCustomers.get(i).getLevel() != null
                                    && normalCustomers.get(i).getLevel()
                                    .contains(charString)) {
                                result.add(normalCustomers.get(i));
                            } else if (normalCustomers.get(i).getMobile() != null
                                    && normalCustomers.get(i).getMobile()
                                    .contains(charString)) {
                                result.add(normalCustomers.get(i));
                            } else {
                                String keyname = normalCustomers.get(i)
                                        .getName();
                                if (!TextUtils.isEmpty(keyname)) {
                                    String firstname = keyname.substring(0, 1);
                                    // A one-character query compares the name's first character
                                    // ignoring case: "z" matches "Zhang". Longer queries use
                                    // case-sensitive startsWith: "zh" does not match "Zhang".
                                    if (charString.length() == 1) {
                                        if (firstname.toUpperCase().equals(
                                                charString.toUpperCase())) {
                                            result.add(normalCustomers.get(i));
                                        }
                                    } else if (keyname.length() >= charString
                                            .length()
                                            && keyname.startsWith(charString)) {
                                        result.add(normalCustomers.get(i));
                                    }
                                }
                            }
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    filterResults.count = result.size();
                    return filterResults;
                }
                return null;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                if (displayedCustomers == null) {
                    displayedCustomers = new ArrayList<CustomerEntity>();
                }
                // This clears the previous displayed list, which is never allCustomers, before the
                // reference is replaced with the result list.
                displayedCustomers.clear();
                displayedCustomers = (List<CustomerEntity>) results.values;
                // For an empty query the index is rebuilt with starred and normal lists, matching
                // allCustomers' order. Otherwise the star section is given no rows and the
                // filtered list, still in sorted order, is counted by letter.
                if (TextUtils.isEmpty(constraint)) {
                    rebuildIndex(starCustomers, normalCustomers);
                    keyword = "";
                } else {
                    keyword = constraint.toString().trim();
                    rebuildIndex(null, displayedCustomers);
                }
                // An empty result calls notifyDataSetInvalidated, not notifyDataSetChanged.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Resets to -1 in getPinnedHeaderState whenever it differs from the queried position.
     */
    private int pinnedPosition = -1;

    /**
     * @return 0 不显示，1 显示，2 被下一分组顶起
     */
    @Override
    public int getPinnedHeaderState(int position) {
        // Row 0, a one-row list and negative positions give no pinned header.
        int realPosition = position;
        if (realPosition == 0) {
            return 0;
        }
        if (getCount() == 1) {
            return 0;
        }
        if (realPosition < 0) {
            return 0;
        }
        if (pinnedPosition != -1 && pinnedPosition == realPosition) {
            return 0;
        } else {
            pinnedPosition = -1;
        }
        int section = indexer.getSectionForPosition(realPosition);
        int nextSectionPosition = indexer.getPositionForSection(section + 1);
        // Returns 2 (header pushed up) on the last row of a section. In the 2-star example, row 3
        // is in section A, the next section starts at 4, and 3 == 4 - 1.
        if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        TextView title = (TextView) header.findViewById(R.id.tv_letters_header);
        if (displayedCustomers != null) {
            if (displayedCustomers.size() > position) {
                // Reads the item before position, so position must be at least 1;
                // getPinnedHeaderState returns 0 for position 0.
                CustomerEntity customer = displayedCustomers.get(position - 1);
                if (starCustomers != null && starCustomers.size() != 0) {
                    for (int i = 0; i < starCustomers.size(); i++) {
                        if (customer.equals(starCustomers.get(i))) {
                            title.setText(LettersUtil.SECTIONS[0]);// 标星客户特殊处理
                            return;
                        }
                    }
                }
                title.setText(LettersSectionIndexer.getFirstLetter(customer.getName()));
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Passes the first visible row so the list can query getPinnedHeaderState and
        // configurePinnedHeader for it.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    /**
     * rebuildIndex replaces the indexer with a new object, so callers should fetch it again after
     * filtering.
     */
    public LettersSectionIndexer getIndexer() {
        return indexer;
    }

    /**
     * The counts only index correctly when the displayed list is laid out the same way: starArray
     * rows first, then normalArray rows grouped by letter in alphabet order, as sortByLetter
     * produces.
     */
    public void rebuildIndex(List<CustomerEntity> starArray,
                             List<CustomerEntity> normalArray) {
        int starLen = 0;
        if (starArray != null && starArray.size() > 0) {
            starLen = starArray.size();
        }
        sectionCounts = new int[LettersUtil.SECTIONS.length];
        sectionCounts[0] = starLen;

        if (normalArray != null && normalArray.size() > 0) {
            int len = normalArray.size();
            for (int i = 0; i < len; i++) {
                String first = normalArray.get(i).getName();
                String firstChar = LettersSectionIndexer.getFirstLetter(first);
                // The letter's index in "A…Z#" is shifted by one because slot 0 is taken by
                // starred customers; letters not in the string go to the last slot.
                int ch = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(firstChar);
                if (ch < 0) {
                    sectionCounts[LettersUtil.SECTIONS.length - 1]++;
                } else {
                    sectionCounts[ch + 1]++;
                }
            }
        }
        indexer = new LettersSectionIndexer(LettersUtil.SECTIONS, sectionCounts);

    }

    /**
     * 按字母排序，名字不以字母开头的客户排在最后
     *
     * @param array 需要排序的客户数组
     */
    public void sortByLetter(List<CustomerEntity> array) {
        // Sorts in place, then splits the list into letter-named and other customers; each group
        // keeps its sorted order.
        if (array != null && array.size() > 0) {
            Collections.sort(array, new lettersComparator());
            List<CustomerEntity> lettersList = new ArrayList<CustomerEntity>();
            List<CustomerEntity> numAndOther = new ArrayList<CustomerEntity>();
            for (CustomerEntity item : array) {
                // Empty names go to the tail without calling getFirstLetter.
                if (TextUtils.isEmpty(item.getName())) {
                    numAndOther.add(item);
                    continue;
                }
                // 判断当前客户名的首写字母
                int position = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(LettersSectionIndexer
                        .getFirstLetter(item.getName()));
                if (position < 0) {
                    numAndOther.add(item);
                } else {
                    lettersList.add(item);
                }
            }
            // The caller's list is rewritten in place, so the lists passed to the constructor are
            // the same objects the adapter keeps.
            array.clear();
            array.addAll(lettersList);
            array.addAll(numAndOther);
        }
    }
}
