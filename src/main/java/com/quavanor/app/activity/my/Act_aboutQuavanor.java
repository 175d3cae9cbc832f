/*
 * About screen that shows the app name with its version name, a contact phone line, a version tag
 * and one configurable item row. Item data is an AboutUsVo read from a cache under CACHE_KEY plus
 * `getCacheKeySuffix()`; `loadAboutData` separately runs LoadAboutTask. `refreshView` runs from
 * `initViews` and again from every `onResume`. It reads the cache only while `aboutUs` is still
 * null, and it rebuilds the phone line, the version tag and the item row each time.
 */
package com.quavanor.app.activity.my;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.app.ui.SplashActivity;
import com.quavanor.app.ui.base.BaseActivity2;
import com.quavanor.app.utils.CacheUtils;
import com.quavanor.app.vo.AboutUsVo;
import com.quavanor.mobile.agent.R;

public class Act_aboutQuavanor extends BaseActivity2 {
    private LinearLayout itemGroup = null;
    private TextView phoneView;
    AboutUsVo aboutUs;
    /**
     * Only a prefix; the stored key is this value followed by `getCacheKeySuffix()`.
     */
    static final String CACHE_KEY = "AboutUsActivity";

    /** Opens the about screen (from the my tab; the agent's info is not needed by it). */
    public static void start(android.app.Activity from, com.quavanor.app.fddmvp.bean.AgentInfoEntity agentInfo) {
        from.startActivity(new android.content.Intent(from, Act_aboutQuavanor.class));
    }

    private void loadAboutData() {
        executeTask(new LoadAboutTask(this));
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {

        super.initViews();
        setTitle("关于");
        phoneView = (TextView) findViewById(R.id.activity_about_phone);
        itemGroup = (LinearLayout) findViewById(R.id.item_group);
        findViewById(R.id.fragment_more_update).setOnClickListener(updateListener);
        findViewById(R.id.fragment_more_guide).setOnClickListener(updateListener);
        findViewById(R.id.fragment_more_request).setOnClickListener(updateListener);
        findViewById(R.id.fragment_more_welcome).setOnClickListener(updateListener);
        // These initial phone text and listener are replaced right away by `refreshView`, which
        // `initViews` calls at its end.
        phoneView.setText(Html.fromHtml("联系电话:<font color='#06c9b4'>400-000-0000</font>"));
        phoneView.setOnClickListener(new InitialPhoneClickListener(this));
        findViewById(R.id.agent_logo).setOnLongClickListener(new LogoLongClickListener(this));

        // The task is started before `refreshView`, so `refreshView` here uses whatever is already
        // cached.
        loadAboutData();
        refreshView();
    }

    /**
     * A field initializer runs when the object is constructed, so the listener already exists when
     * `initViews` attaches it to the four rows.
     */
    private com.quavanor.app.utils.ClickListener updateListener = new AboutClickListener(this);

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    final void refreshView() {
        // Once `aboutUs` is non-null it is kept, and later refreshes do not re-read the cache.
        if (aboutUs == null)
            aboutUs = (AboutUsVo) CacheUtils.readObject(getActivityContext(),CACHE_KEY+getCacheKeySuffix());

        TextView name = (TextView) findViewById(R.id.activity_about_name);
        PackageManager manager;
        PackageInfo info;
        try {
            manager = this.getPackageManager();
            // Looks up this app's own package to get its version name. If the lookup throws
            // NameNotFoundException, the name view keeps its previous text.
            info = manager.getPackageInfo(this.getPackageName(),
                    0);
            String version = info.versionName;
            name.setText(this.getString(R.string.app_name)  + "(V" + version + ")");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With no data or an empty phone, the default number and DefaultPhoneClickListener are
        // used. Otherwise the cached number is used with CustomPhoneClickListener.
        if (aboutUs == null || TextUtils.isEmpty(aboutUs.mPhone)) {
            phoneView.setText(Html.fromHtml("联系电话:<font color='#06c9b4'>400-000-0000</font>"));
            phoneView.setOnClickListener(new DefaultPhoneClickListener(this));
        } else {
            phoneView.setText(Html.fromHtml("联系电话:<font color='#06c9b4'>" + aboutUs.mPhone + "</font>"));
            phoneView.setOnClickListener(new CustomPhoneClickListener(this));
        }
        refreshVersionTag();
        // The row group is cleared before rebuilding, so repeated refreshes from `onResume` do not
        // stack duplicate rows. It also empties the group when there is no data.
        itemGroup.removeAllViews();

        if (aboutUs == null || aboutUs.item == null)
            return;

        // only the first item is shown
        for (AboutUsVo.ItemVo item : aboutUs.item) {
            View view = View.inflate(getActivityContext(), R.layout.agent_view_about_item,
                    null);
            ((TextView) view.findViewById(R.id.about_item_text))
                    .setText(item.text);
            View menuItem = view.findViewById(R.id.about_item);
            // The ItemVo is stored as the row's tag. The tag is the only per-item data attached to
            // the row; the listener object is given just the activity.
            menuItem.setTag(item);
            menuItem.setOnClickListener(new AboutItemClickListener(this));
            itemGroup.addView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            break;
        }
    }

    private void refreshVersionTag() {

        TextView versionText = (TextView) findViewById(R.id.version_text);
        TextView versionTag = (TextView) findViewById(R.id.setting_version_tag);
        // When `splashShown` is true, the "new" icon goes on the tag's right side. `setBounds` is
        // required because `setCompoundDrawables` draws a drawable only at the bounds already set
        // on it. Otherwise the text reads "已是最新版" (already latest) and the icon is removed.
        if(SplashActivity.splashShown){
            Drawable drawable = getResources().getDrawable(R.drawable.icon_new);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            versionTag.setCompoundDrawables(null, null, drawable, null);
        }else{
            versionText.setText("已是最新版");
            versionTag.setCompoundDrawables(null, null, null, null);
        }
    }

    public void checkUpdate() {
        // The progress dialog is shown first. The result listener is registered before the call
        // that starts the update check.
        showProgressDialog("正在检查更新");
        com.umeng.update.c.a(new UpdateCheckListener(this));
        com.umeng.update.c.b(getActivityContext());
    }
}
