/*
 * Shows a read-only summary of a submitted guided-viewing claim. The caller passes the claim
 * entity and the proof image list through the intent, and preInit reads them back. initViews then
 * fills the form rows, builds the review tip with a tappable manager-contact span, and adds one
 * thumbnail per certificate URL. Tapping a thumbnail opens the image preview at that index. The
 * right title-bar button only closes the screen.
 */
package com.quavanor.app.fddmvp.fragment.customer;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.quavanor.app.chat.photo.ImageItem;
import com.quavanor.app.chat.photo.ImagePreviewActivity;
import com.quavanor.app.fddmvp.activity.FddBaseActivity;
import com.quavanor.app.fddmvp.bean.GuideIdentifyEntity;
import com.quavanor.app.ui.widget.componendview.FormItemLinearLayout;
import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.DateUtils;
import com.quavanor.app.utils.DensityUtil;
import com.quavanor.app.utils.StringUtil;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;

/**
 * 提交审核结果
 */
public class UploadGuideIdentifyResultActivity extends FddBaseActivity implements View.OnClickListener {

  public static final String EXTRA_GUIDE_RESULT = "extra_guide_result";
  public static final String EXTRA_IDENTIFY_PICTURES = "extra_identify_pictures";

  @InjectView(R.id.ll_guide_customer) protected FormItemLinearLayout ll_guide_customer;
  @InjectView(R.id.ll_guide_property) protected FormItemLinearLayout ll_guide_property;
  @InjectView(R.id.ll_guide_date) protected FormItemLinearLayout ll_guide_date;
  @InjectView(R.id.ll_pictures) protected LinearLayout ll_pictures;
  @InjectView(R.id.ll_guide_extra) protected FormItemLinearLayout ll_guide_extra;
  @InjectView(R.id.ll_apply_date) protected FormItemLinearLayout ll_apply_date;
  @InjectView(R.id.tv_call_tip) protected TextView tv_call_tip;
  @InjectView(R.id.tv_guide_tip_second) protected TextView tv_guide_tip_second;

  private GuideIdentifyEntity guideResult;
  private ArrayList<ImageItem> identifyPictures;

  /**
   * The extras are written under the same two keys that preInit reads. Both are read with
   * getSerializableExtra, so the values must survive intent serialization.
   */
  public static void start(Activity ctx, GuideIdentifyEntity guideResult,
      ArrayList<ImageItem> pictures) {
    Intent intent = new Intent(ctx, UploadGuideIdentifyResultActivity.class);
    intent.putExtra(EXTRA_GUIDE_RESULT, guideResult);
    intent.putExtra(EXTRA_IDENTIFY_PICTURES, pictures);
    ctx.startActivity(intent);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_upload_guide_identify_result;
  }

  /**
   * Runs before initViews. The fields stay null when the intent or either extra is missing, and
   * initViews then skips all filling.
   */
  @Override protected void preInit() {
    if (getIntent() != null) {
      guideResult = (GuideIdentifyEntity) getIntent().getSerializableExtra(EXTRA_GUIDE_RESULT);
      identifyPictures = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRA_IDENTIFY_PICTURES);
    }
  }

  /**
   * All rows, tips and pictures are filled only inside the non-null check. With no entity, the
   * layout's own defaults remain, including both tip TextViews.
   */
  @Override protected void initViews() {
    super.initViews();
    setTitle("上传凭证带看");
    setLeftVisible(false);
    setRightText("完成");
    setRightTextColor(getResources().getColor(R.color.quavanor_red));
    if (guideResult != null) {
      // Joins name and mobile with one space, and only when the name is present. A name and mobile
      // give "name mobile", a mobile alone gives just the number, and neither gives an empty
      // string.
      StringBuilder builder = new StringBuilder("");
      if (!TextUtils.isEmpty(guideResult.custName)) {
        builder.append(guideResult.custName).append(" ");
      }
      if (!TextUtils.isEmpty(guideResult.custMobile)) builder.append(guideResult.custMobile);
      ll_guide_customer.setLabelAndContentText("带看客户", builder.toString());
      ll_guide_property.setLabelAndContentText("带看楼盘", StringUtil.toDisplayText(guideResult.projectName));
      ll_guide_date.setLabelAndContentText("带看时间", StringUtil.toDisplayText(
          DateUtils.formatDateTime(guideResult.guideTime)));
      ll_apply_date.setLabelAndContentText("申请时间",
          StringUtil.toDisplayText(DateUtils.formatDateTime(guideResult.applyGuideTime)));
      // The remark row is removed from the layout when the remark is empty, rather than shown
      // blank.
      if (TextUtils.isEmpty(guideResult.remark)) {
        ll_guide_extra.setVisibility(View.GONE);
      } else {
        ll_guide_extra.setLabelAndContentText("备        注", guideResult.remark);
      }

      setupSystemUi();
      showCertPictures();

      dismissLoading2();
    }
  }

  @Override protected void onRightClick(View v) {
    super.onRightClick(v);
    finish();
  }

  /**
   * 审核提示及可点击的联系客户经理链接
   */
  private void setupSystemUi() {
    // The first part ends in an HTML line break, so the clickable link starts on a new line.
    StringBuilder builder = new StringBuilder();
    builder.append("客户经理将在24小时内审核，您<br/>");
    tv_call_tip.setText(Html.fromHtml(builder.toString()));

    builder = new StringBuilder();
    builder.append("<font color='#52A1B2'>").append("联系客户经理").append("</font>");
    // Parsing the font tag and calling toString drops all styling and keeps only the plain link
    // text. The colour is applied again below by updateDrawState.
    String imageTag = Html.fromHtml(builder.toString()).toString();
    SpannableString spannableString = new SpannableString(imageTag);
    // The span covers the whole link text, from index 0 to its length. It draws the text
    // underlined in the theme colour and, on tap, either dials the manager or shows a toast when
    // no manager mobile is stored.
    spannableString.setSpan(new ClickableSpan() {
      @Override public void updateDrawState(TextPaint ds) {
        ds.setColor(getResources().getColor(R.color.color_52A1B2));
        ds.setUnderlineText(true);
      }

      @Override public void onClick(View widget) {
        if (!TextUtils.isEmpty(guideResult.custManagerMobile)) {
          AppUtils.callPhone(UploadGuideIdentifyResultActivity.this,
              guideResult.custManagerName, guideResult.custManagerMobile);
        } else {
          Toast.makeText(UploadGuideIdentifyResultActivity.this, "暂无客户经理联系方式，可以联系经服试试哦",
              Toast.LENGTH_SHORT).show();
        }
      }
    }, 0, imageTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Order matters here: setText first, then the span, then the closing words. This keeps the
    // link in the middle of the sentence.
    tv_call_tip.append(spannableString);
    tv_call_tip.append("进行审核");

    // Without LinkMovementMethod, taps on the ClickableSpan would not reach its onClick.
    tv_call_tip.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * 第二条提示文字
   */
  private void dismissLoading2() {
    // Only the "24小时" run is coloured, through an inline font tag that Html.fromHtml turns into a
    // span.
    StringBuilder builder = new StringBuilder();
    builder.append("2.若").append("<font color='#f25824'>").append("24小时").append("</font>");
    builder.append("内申请未审核则会失效，您可以在报备详情页重新提交申请。请及时联系客户经理审核。");
    tv_guide_tip_second.setText(Html.fromHtml(builder.toString()));
  }

  private void showCertPictures() {
    // A null or empty URL list leaves ll_pictures untouched. Otherwise its old children are
    // cleared first, so a second call does not duplicate the thumbnails.
    if (guideResult.certUrlList != null && !guideResult.certUrlList.isEmpty()) {
      ll_pictures.removeAllViews();
      int size = guideResult.certUrlList.size();
      for (int i = 0; i < size; i++) {
        ImageView pic = new ImageView(this);
        pic.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this)
            .load(guideResult.certUrlList.get(i))
            .placeholder(R.drawable.noimages)
            .into(pic);

        // Each thumbnail is a 78dp square with a 10dp left margin, converted to pixels for the
        // current screen density.
        LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(DensityUtil.dp2px(this, 78), DensityUtil.dp2px(this, 78));
        layoutParams.setMargins(DensityUtil.dp2px(this, 10), 0, 0, 0);
        pic.setLayoutParams(layoutParams);
        ll_pictures.addView(pic);
        // The loop index is stored as the tag. onClick reads it back as the start position in the
        // preview.
        pic.setTag(i);
        pic.setOnClickListener(this);
      }
    }
  }

  /**
   * The tag is cast straight to int, so this only works for views tagged by showCertPictures. The
   * preview receives identifyPictures, not certUrlList, and does nothing when that list is null or
   * empty.
   */
  @Override public void onClick(View v) {
    if (identifyPictures != null && !identifyPictures.isEmpty()) {
      int currentPosition = (int) v.getTag();
      ImagePreviewActivity.start(this, -1, currentPosition, identifyPictures);
    }
  }

  @Override public String getPageUrl() {
    return null;
  }
}
