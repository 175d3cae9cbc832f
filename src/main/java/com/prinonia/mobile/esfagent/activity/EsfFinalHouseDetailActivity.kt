/*
 * Shows the detail screen of one house listing as a single RecyclerView of stacked sections and
 * lets the agent act on it. afterViews reads houseId and type_v2, adds one SingleViewAdapter per
 * section to a DelegateAdapter in a fixed order, and calls requestData. Each non-null
 * EsfFinalHouseDetailVo response goes through updateData, which refills the view models, gives
 * each adapter its data or a count of 0, and notifies the list. Click listeners and dialogs read
 * the last loaded houseDetailVo and finalHouseDetailVo to open routes, place calls, share, report
 * or change sale status. Successful changes and EventBus events call requestData again, and
 * onResume may show a follow-up or self-audit dialog.
 */
package com.prinonia.mobile.esfagent.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Trace
import android.support.v4.app.ActivityCompat
import android.support.v4.app.DialogFragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.android.volley.VolleyError
import com.prinonia.agent.mobile.xf.utils.AnalysisUtil
import com.prinonia.agent.xf.entity.pojo.house.EsfFinalHouseDetailVo
import com.prinonia.agent.xf.entity.pojo.house.HouseDetailVo
import com.prinonia.agent.xf.entity.pojo.house.HouseLinkManVo
import com.prinonia.mobile.esfagent.R
import com.prinonia.mobile.esfagent.activity.entity.HouseEditVo
import com.prinonia.mobile.esfagent.base.BaseActivityWithTitle
import com.prinonia.mobile.esfagent.databinding.EsfActivityHouseDetailBinding
import com.prinonia.mobile.esfagent.databinding.EsfHouseDetailBenefitInfoBinding
import com.prinonia.mobile.esfagent.databinding.ViewHouseInfoBinding
import com.prinonia.mobile.esfagent.databinding.ViewHouseOwnerInfoBinding
import com.prinonia.mobile.esfagent.databinding.ViewHouseRecordsBinding
import com.prinonia.mobile.esfagent.databinding.ViewHouseRelatedBinding
import com.prinonia.mobile.esfagent.databinding.ViewHouseVerifyBinding
import com.prinonia.mobile.esfagent.databindingutils.SingleViewAdapter
import com.prinonia.mobile.esfagent.dialog.EsfCallDialog
import com.prinonia.mobile.esfagent.dialog.EsfCallPhoneDialog
import com.prinonia.mobile.esfagent.dialog.EsfUserGuideDialog
import com.prinonia.mobile.esfagent.entity.HouseShareUrlVo
import com.prinonia.mobile.esfagent.event.AgentCommentRefreshEvent
import com.prinonia.mobile.esfagent.event.RequestHouseVerifyEvent
import com.prinonia.mobile.esfagent.event.UpdataHouseInfoEvent
import com.prinonia.mobile.esfagent.net.network.RestfulNetworkManager
import com.prinonia.mobile.esfagent.net.network.retrofit.EsfNetworkResponseListener
import com.prinonia.mobile.esfagent.net.network.retrofit.RetrofitApiManager
import com.prinonia.mobile.esfagent.net.volley.UIDataListener
import com.prinonia.mobile.esfagent.utils.AndroidUtils
import com.prinonia.mobile.esfagent.utils.StringUtils
import com.prinonia.mobile.esfagent.utils.sp.EsfLocalSp
import com.prinonia.mobile.esfagent.viewmodel.CommentListNewViewModel
import com.prinonia.mobile.esfagent.viewmodel.ESFHouseDetailCommentListItemVM
import com.prinonia.mobile.esfagent.viewmodel.EsfDialogCallPhoneVm
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseBenefitInfoVM
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseDetailsViewModel
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseInfoViewModel
import com.prinonia.mobile.esfagent.viewmodel.EsfHouseOwnerInfoViewModel
import com.prinonia.mobile.esfagent.viewmodel.HouseRelatedListViewModel
import com.prinonia.mobile.esfagent.viewmodel.RecordListViewModel
import com.prinonia.mobile.esfagent.viewmodel.RecordViewModel
import com.prinonia.mobile.esfagent.widget.CommonDialog
import com.prinonia.mobile.esfagent.widget.EsfShareHouseDialog
import com.prinonia.mobile.esfagent.widget.RadioGroupDialog
import com.growingio.android.sdk.agent.VdsAgent

import java.io.Serializable
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path, so other pages can open it by route. When an existing
 * instance gets a new intent instead, onNewIntent handles the new extras.
 */
@Route(path = "/esf/page/esf_house")
class EsfFinalHouseDetailActivity : BaseActivityWithTitle(), SwipeRefreshLayout.OnRefreshListener {

    var callDialog: EsfCallDialog? = null

    /**
     * 是否需要提交自主认证
     */
    var isNeedVerfy = false
    /**
     * 等待提交跟进
     */
    var isWaitToCommitFollow = false

    /**
     * Stays -1 until afterViews reads the houseId extra or onNewIntent sets it. requestData does
     * nothing while the value is negative. Every route, call, share and status request built in
     * this class sends this value.
     */
    var houseId: Long = -1

    /**
     * Read from the type_v2 extra, with -1 as the default, and sent with houseId to
     * getFinalHouseDetail. afterViews reads the extra only while the value is 0 or below, so a
     * value set by onNewIntent is kept.
     */
    var isTypeV2: Int = -1

    /**
     * One instance for the activity's whole life. afterViews binds it to the page layout, and
     * updateData hands it to the verify section. parseFromEntity refills it in place on every
     * response, so the bindings keep pointing at the same object.
     */
    var houseViewModel: EsfHouseDetailsViewModel = EsfHouseDetailsViewModel()

    /**
     * Refilled only when a response carries benefitInfoVo. Otherwise the benefit section is hidden
     * with a count of 0, and the object keeps whatever an earlier response put in it.
     */
    var benefitViewModel: EsfHouseBenefitInfoVM = EsfHouseBenefitInfoVM()

    var houseInfoViewModel: EsfHouseInfoViewModel = EsfHouseInfoViewModel()

    var isLinkManOpenToMe: Boolean = true

    /**
     * Both start as freshly constructed instances and are replaced by updateData. Listeners tapped
     * before the first response therefore read the default instances, not server data.
     */
    var houseDetailVo = HouseDetailVo()

    var finalHouseDetailVo = EsfFinalHouseDetailVo()

    /**
     * Holds an empty window until afterViews replaces it with the inflated view_house_menu.
     * updateData looks up tv_1 in this window's contentView, so updateData must not run before
     * afterViews has built the menu.
     */
    var menuPopwin: PopupWindow = PopupWindow()

    /**
     * The three record lists are replaced with new RecordListViewModel instances on each response.
     * Because of this, the adapters get fresh objects and records are never appended to an old
     * list.
     */
    var houseLookRecordList: RecordListViewModel = RecordListViewModel()

    var houseFollowRecordList: RecordListViewModel = RecordListViewModel()

    var houseOperationRecordList: RecordListViewModel = RecordListViewModel()

    /**
     * Set by the callbacks of the self-audit request in postSelfAudit. Its onFinished reads the
     * flag and passes the inverse as isToast to addHouseFollow.
     */
    var isAuditSuccess = true

    /**
     * Reused across refreshes. updateData overwrites its title, empty text, add flag and records
     * each time, then hands it to houseCommentAdapter.
     */
    var commentListViewModel: CommentListNewViewModel = CommentListNewViewModel()

    /**
     * Copied into commentListViewModel.isAddVisible after the comment loop in updateData.
     */
    var isAddVisible = true

    /**
     * Logs the call click with the houseId, then call() decides whether to dial the open linkmen
     * or the listing's opener.
     */
    var houseCallClick: View.OnClickListener = object : View.OnClickListener {

        override fun onClick(view: View) {
            val map = HashMap<String, String>()
            map["houseId"] = java.lang.String.valueOf(houseId)
            AnalysisUtil.onEvent("ESF_Event_Common_HouseDetail_CallBtnClick", map)

            call()
        }
    }

    /**
     * An apSaleStatus of 1 is treated as on sale, and only then does the button share. In any
     * other state it opens sellStateChangeClick, which in that state asks the agent to confirm
     * that the house is still for sale.
     */
    var houseShareClick: View.OnClickListener = object : View.OnClickListener {

        override fun onClick(view: View) {
            if (finalHouseDetailVo.houseDetail.apSaleStatus == 1) {
                share()
            } else {
                sellStateChangeClick()
            }
        }
    }

    /**
     * Opens the real-status check page for this houseId.
     */
    var houseInfoRightClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            ARouter.getInstance().build("/esf/page/esf_check_real_status")
                    .withLong("houseId", houseId)
                    .navigation()
        }
    }

    /**
     * Logs the follow-up click with the houseId, then opens the page for adding a follow record.
     */
    var houseFollowClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            val map = HashMap<String, String>()
            map["houseId"] = java.lang.String.valueOf(houseId)
            AnalysisUtil.onEvent("ESF_V8_7_ESF_Event_Myhouse_Followup", map)
            ARouter.getInstance().build("/esf/page/esf_house_add_follow_record")
                    .withLong("houseId", houseId)
                    .navigation()
        }
    }

    /**
     * Sends the whole last loaded finalHouseDetailVo to the self-audit page along with houseId, so
     * that page starts from the data shown here.
     */
    var houseVerifyClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            ARouter.getInstance().build("/esf/page/esf_house_add_self_audit")
                    .withLong("houseId", houseId)
                    .withObject("final_house_detail", finalHouseDetailVo)
                    .navigation()
        }
    }

    var houseNotSall: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            sellStateChangeClick()
        }
    }

    /**
     * Opens the relist explanation dialog. Its button calls the owner with the relist flag set to
     * true.
     */
    var houseNewOnSallClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            newOnSellChangeClick()
        }
    }

    var changePriceClick: View.OnClickListener = ChangePriceClickListener(this)

    /**
     * Passes the current houseDetailVo, cast to Serializable, so the image edit page starts from
     * the loaded detail.
     */
    var editImageClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            ARouter.getInstance().build("/esf/page/esf_house_image_edit")
                    .withLong("houseId", houseId)
                    .withSerializable("house_detail_vo", houseDetailVo as Serializable)
                    .navigation()
        }
    }

    /**
     * Opens the house edit page in edit mode for this house. After a successful edit, this screen
     * reloads through onNewIntent or UpdataHouseInfoEvent.
     */
    var houseBasicClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            AnalysisUtil.onEvent("房源信息_修改基本信息_页面进入")
            ARouter.getInstance().build("/esf/page/esf_house_edit")
                    .withLong("houseId", houseId)
                    .withBoolean("isEdit", true)
                    .navigation()
        }
    }

    /**
     * Opens the same description page as sellPointClick. Here type 1 carries the house title as
     * desc, and an empty string is used as the fallback.
     */
    var commentPointClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            ARouter.getInstance().build("/esf/page/esf_house_owner_desc")
                    .withLong("houseId", houseId)
                    .withString("desc", StringUtils.toStringReplaceNULL(houseDetailVo.title, ""))
                    .withInt("type", 1)
                    .navigation()
        }
    }

    /**
     * Type 2 carries the header text, which is the same text that the sell point section shows.
     */
    var sellPointClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            ARouter.getInstance().build("/esf/page/esf_house_owner_desc")
                    .withLong("houseId", houseId)
                    .withString("desc", StringUtils.toStringReplaceNULL(houseDetailVo.header, ""))
                    .withInt("type", 2)
                    .navigation()
        }
    }

    /**
     * Hands the loaded houseDetailVo to the owner info edit page as a route object.
     */
    var owneInfoClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            AnalysisUtil.onEvent("房源信息_修改业主信息_页面进入")
            ARouter.getInstance().build("/esf/page/esf_edit_owner_info")
                    .withObject("esf_param_edit_owner_info_house_detail", houseDetailVo)
                    .navigation()
        }
    }

    /**
     * Each of these adapters renders one screen section. afterViews adds them to the
     * DelegateAdapter in a fixed order, and that order is the order of the sections on screen.
     */
    var baseInfoAdapter: SingleViewAdapter
    var houseBenefitInfoAdapter: SingleViewAdapter
    var houseBasicAdapter: SingleViewAdapter
    var sellPointAdapter: SingleViewAdapter
    var houseCommentAdapter: SingleViewAdapter
    var ownerAdapter: SingleViewAdapter
    var houseVerifyAdapter: SingleViewAdapter
    var houseLookAdapter: SingleViewAdapter
    var houseFollowAdapter: SingleViewAdapter
    var houseOperationAdapter: SingleViewAdapter
    var houseRelatedAdapter: SingleViewAdapter

    var benefitClickListener: View.OnClickListener
    var callPhoneClickListener: EsfHouseOwnerInfoViewModel.OnCallPhoneClickListener

    /**
     * Runs while the activity object is constructed, before onCreate. It only builds listeners and
     * adapters, and no view is touched here.
     */
    init {
        // Assigned before the benefit adapter is built, because that adapter's bindData passes
        // this listener into its binding.
        benefitClickListener = EsfFinalHouseDetailBenefitClickListener(this)
        // Binds the layout only when data is an EsfHouseInfoViewModel. Any other data, or null,
        // leaves the inflated view unbound.
        baseInfoAdapter = object : SingleViewAdapter(this, SingleLayoutHelper(), R.layout.view_house_info) {
            override fun bindData(rootView: View, data: Any?, position: Int) {
                if (data != null && data is EsfHouseInfoViewModel) {
                    val binding = DataBindingUtil.bind<ViewHouseInfoBinding>(rootView)
                    binding?.let {
                        it.house = data
                    }
                }
            }
        }

        houseBenefitInfoAdapter = object : SingleViewAdapter(this, SingleLayoutHelper(), R.layout.esf_house_detail_benefit_info) {
            // rootView is nullable here. A null view yields no binding, so both assignments are
            // skipped.
            override fun bindData(rootView: View?, data: Any?, position: Int) {
                if (data != null && data is EsfHouseBenefitInfoVM) {
                    val binding: EsfHouseDetailBenefitInfoBinding? =
                            if (rootView != null) DataBindingUtil.bind(rootView) else null
                    binding?.apply {
                        benefitInfoVM = data
                    }
                    binding?.apply {
                        benefitListener = benefitClickListener
                    }
                }
            }
        }

        houseBasicAdapter = HouseBasicAdapter(this, this, SingleLayoutHelper(), R.layout.view_house_basic)

        // Sets the title and the edit click, and fills the text only when data.data is a String.
        // updateData always passes a String there, either the header or the placeholder text.
        sellPointAdapter = object : SingleViewAdapter(this, SingleLayoutHelper(), R.layout.view_house_sell_point) {
            override fun bindData(rootView: View, data: Any?, position: Int) {
                if (data != null && data is HouseEditVo) {
                    val titleView = rootView.findViewById<TextView>(R.id.tv_title)
                    titleView.text = data.title

                    val rightView = rootView.findViewById<TextView>(R.id.tv_right)
                    rightView.setOnClickListener(data.rightClick)

                    if (data.data is String) {
                        val contentView = rootView.findViewById<TextView>(R.id.tv_sell_point)
                        contentView.text = data.data as String
                    }
                }
            }
        }

        houseCommentAdapter = HouseCommentAdapter(this, this, SingleLayoutHelper(), R.layout.esf_radar_detail_comment_item_new)

        ownerAdapter = object : SingleViewAdapter(this, SingleLayoutHelper(), R.layout.view_house_owner_info) {
            override fun bindData(rootView: View, data: Any?, position: Int) {
                if (data != null && data is HouseEditVo) {
                    if (data.data is EsfHouseOwnerInfoViewModel) {
                        val titleView = rootView.findViewById<TextView>(R.id.tv_title)
                        titleView.text = data.title

                        // The edit link is visible only when showRight is true, and updateData
                        // sets showRight from isLinkManOpenToMe. The click listener is attached in
                        // both cases.
                        if (data.showRight) {
                            val rightView = rootView.findViewById<TextView>(R.id.tv_right)
                            rightView.visibility = View.VISIBLE
                        } else {
                            val rightView = rootView.findViewById<TextView>(R.id.tv_right)
                            rightView.visibility = View.GONE
                        }

                        val rightViewClick = rootView.findViewById<TextView>(R.id.tv_right)
                        rightViewClick.setOnClickListener(data.rightClick)

                        val binding = DataBindingUtil.bind<ViewHouseOwnerInfoBinding>(rootView)
                        binding?.let {
                            it.ownerInfo = data.data as EsfHouseOwnerInfoViewModel
                        }
                    }
                }
            }
        }

        houseVerifyAdapter = object : SingleViewAdapter(this, SingleLayoutHelper(), R.layout.view_house_verify) {
            override fun bindData(rootView: View, data: Any?, position: Int) {
                if (data != null && data is EsfHouseDetailsViewModel) {
                    val binding = DataBindingUtil.bind<ViewHouseVerifyBinding>(rootView)
                    binding?.let {
                        it.house = data
                    }
                }
            }
        }

        // The look, follow and operation adapters share the view_house_records layout. Each one
        // differs only in the RecordListViewModel that updateData gives it.
        houseLookAdapter = object : SingleViewAdapter(this, SingleLayoutHelper(), R.layout.view_house_records) {
            override fun bindData(rootView: View, data: Any?, position: Int) {
                if (data != null && data is RecordListViewModel) {
                    val binding = DataBindingUtil.bind<ViewHouseRecordsBinding>(rootView)
                    binding?.let {
                        it.records = data
                    }
                }
            }
        }

        houseFollowAdapter = object : SingleViewAdapter(this, SingleLayoutHelper(), R.layout.view_house_records) {
            override fun bindData(rootView: View, data: Any?, position: Int) {
                if (data != null && data is RecordListViewModel) {
                    val binding = DataBindingUtil.bind<ViewHouseRecordsBinding>(rootView)
                    binding?.let {
                        it.records = data
                    }
                }
            }
        }

        houseOperationAdapter = object : SingleViewAdapter(this, SingleLayoutHelper(), R.layout.view_house_records) {
            override fun bindData(rootView: View, data: Any?, position: Int) {
                if (data != null && data is RecordListViewModel) {
                    val binding = DataBindingUtil.bind<ViewHouseRecordsBinding>(rootView)
                    binding?.let {
                        it.records = data
                    }
                }
            }
        }

        houseRelatedAdapter = object : SingleViewAdapter(this, SingleLayoutHelper(), R.layout.view_house_related) {
            override fun bindData(rootView: View, data: Any?, position: Int) {
                if (data != null && data is HouseRelatedListViewModel) {
                    val binding = DataBindingUtil.bind<ViewHouseRelatedBinding>(rootView)
                    binding?.let {
                        it.related = data
                    }
                }
            }
        }

        // Calls started from the owner section go to the same helpers as the header call button,
        // with the relist flag set to false.
        callPhoneClickListener = object : EsfHouseOwnerInfoViewModel.OnCallPhoneClickListener {
            override fun callKaiPanRen(user: HouseDetailVo.UserBaseInfoWithHouseRelationDTO?) {
                callKaipan(user, false)
            }

            override fun callLinkMan(houseLinkmans: MutableList<HouseLinkManVo>?) {
                callLinkMans(houseLinkmans, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so routed fields are filled before the base class
        // builds the screen.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // android.os.Trace exists only from API 18, which is why the section is started behind
        // this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection("houseDetail")
        }
        AnalysisUtil.onEvent("房源详情_页面进入")
        setTitleText("房源详情")

    }

    override fun getLayoutId(): Int {
        return R.layout.esf_activity_house_detail
    }

    /**
     * Reloads the same house when the intent reports isEditSuccess and a house is already known.
     * Otherwise it takes a new houseId and type_v2 from the intent. Example: with isEditSuccess
     * false and a houseId extra of 42, houseId becomes 42 and data reloads. A missing extra gives
     * 0, and no request is sent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        AnalysisUtil.onEvent("房源详情_页面进入")
        if (intent.getBooleanExtra("isEditSuccess", false) && houseId > 0) {
            requestData()
        } else {
            houseId = intent.getLongExtra("houseId", 0)
            isTypeV2 = intent.getIntExtra("type_v2", -1)
            if (houseId > 0) {
                requestData()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // EventBus registration happens here and is matched by the unregister call in onDestroy.
        // Between these two calls, the @Subscribe methods receive house update, verify and comment
        // events.
        EventBus.getDefault().register(this)
    }

    /**
     * Runs after the content view exists. It wires pull to refresh, resolves the extras, builds
     * the sectioned list and the popup menu, and then loads the data.
     */
    override fun afterViews() {
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)

        // Values already set by onNewIntent are kept. Only a missing id, 0 or below, is read from
        // the extras, with -1 as the default.
        if (houseId <= 0) {
            houseId = (getExtras("houseId", -1L) as Number).toLong()
        }

        if (isTypeV2 <= 0) {
            isTypeV2 = (getExtras("type_v2", -1) as Number).toInt()
        }

        callDialog = EsfCallDialog(getActivity())

        val layoutManager = VirtualLayoutManager(this)
        val delegateAdapter = DelegateAdapter(layoutManager)

        // Binds the page layout to houseViewModel once. Later refreshes change that object in
        // place rather than rebinding.
        val binding = DataBindingUtil.bind<EsfActivityHouseDetailBinding>(contentView)
        binding?.let {
            it.house = houseViewModel
        }

        // The add order below fixes the section order: info, verify, benefits, basic, sell point,
        // comments, owner, look, follow, operation, related.
        delegateAdapter.addAdapter(baseInfoAdapter)
        baseInfoAdapter.setData(houseInfoViewModel)

        // A count of 0 hides the section until updateData decides whether it has content.
        houseVerifyAdapter.setCount(0)
        delegateAdapter.addAdapter(houseVerifyAdapter)

        delegateAdapter.addAdapter(houseBenefitInfoAdapter)
        houseBenefitInfoAdapter.setData(benefitViewModel)
        houseBenefitInfoAdapter.setCount(0)

        delegateAdapter.addAdapter(houseBasicAdapter)

        sellPointAdapter.setCount(0)
        delegateAdapter.addAdapter(sellPointAdapter)

        houseCommentAdapter.setCount(0)
        delegateAdapter.addAdapter(houseCommentAdapter)

        delegateAdapter.addAdapter(ownerAdapter)
        delegateAdapter.addAdapter(houseLookAdapter)
        delegateAdapter.addAdapter(houseFollowAdapter)
        delegateAdapter.addAdapter(houseOperationAdapter)
        delegateAdapter.addAdapter(houseRelatedAdapter)

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycler_view).adapter = delegateAdapter

        // The menu fills the whole window. Tapping the rl_bg background only closes it, and each
        // item runs its action and then closes it.
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.view_house_menu, null)
        menuPopwin = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.findViewById<RelativeLayout>(R.id.rl_bg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (menuPopwin.isShowing) {
                    menuPopwin.dismiss()
                }
            }
        })
        view.findViewById<TextView>(R.id.tv_1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                sellStateChangeClick()
                if (menuPopwin.isShowing) {
                    menuPopwin.dismiss()
                }
            }
        })

        view.findViewById<TextView>(R.id.tv_2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                uploadProxyClick()
                if (menuPopwin.isShowing) {
                    menuPopwin.dismiss()
                }
            }
        })

        // Reporting needs a positive cpHouseId. Otherwise the item only closes the menu.
        view.findViewById<TextView>(R.id.tv_3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (houseDetailVo.cpHouseId > 0) {
                    reportHouse()
                }
                if (menuPopwin.isShowing) {
                    menuPopwin.dismiss()
                }
            }
        })

        view.findViewById<TextView>(R.id.tv_4).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                pushHouse()
                if (menuPopwin.isShowing) {
                    menuPopwin.dismiss()
                }
            }
        })

        // First load. Later loads come from pull to refresh, status changes, follow records and
        // events.
        requestData()
    }

    /**
     * Pull to refresh reloads the whole detail.
     */
    override fun onRefresh() {
        requestData()
    }

    fun requestData() {
        // Only negative ids stop here, so an id of 0 still reaches the request.
        if (houseId < 0) {
            return
        }
        RestfulNetworkManager.getInstance().getFinalHouseDetail(object : UIDataListener<EsfFinalHouseDetailVo> {
            override fun onPreExecute() {
                // The spinner is turned on before the request and cleared in onFinished.
                findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
            }

            override fun onResponse(response: EsfFinalHouseDetailVo?, rspCode: String?, rspMsg: String?) {
                // A response that arrives while the activity is finishing is dropped. A null
                // response leaves the previously shown content as it was.
                if (!getActivity().isFinishing) {
                    if (null != response) {
                        findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                        updateData(response)

                        // The guide image is shown only while the local preference reports that
                        // the page guide has not been seen. Its dismiss callback closes the
                        // dialog.
                        val localSp = EsfLocalSp.getInstance()
                        if (!localSp.isHosueDetailPageGuide()) {
                            val guideDialog = EsfUserGuideDialog()
                            guideDialog.setGuideImage(R.mipmap.esf_house_detail_guide)
                            guideDialog.setDismissCallBack(object : EsfUserGuideDialog.DismissCallBack {

                                override fun onDismiss() {
                                    guideDialog.dismiss()
                                }
                            })

                            val manager = getSupportFragmentManager()
                            // Shows the dialog through VdsAgent when it is a DialogFragment, and
                            // with a plain show call otherwise. The other dialogs in this class
                            // use the same pattern.
                            if (guideDialog !is DialogFragment) {
                                guideDialog.show(manager, "guide")
                            } else {
                                VdsAgent.showDialogFragment(guideDialog, manager, "guide")
                            }
                        }

                    }
                }
            }

            override fun onFail(response: EsfFinalHouseDetailVo?, rspCode: String?, rspMsg: String?): Boolean {
                return false
            }

            override fun onError(error: VolleyError?): Boolean {
                return false
            }

            override fun onFinished(isSuccess: Boolean) {
                findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            }
        }, houseId, isTypeV2)
    }

    /**
     * Copies the response into the shared fields and then fills each section in screen order.
     * Every section ends with either data or a count of 0, and the final notifyDataSetChanged
     * rebinds all of them.
     */
    fun updateData(response: EsfFinalHouseDetailVo) {
        finalHouseDetailVo = response
        houseDetailVo = response.houseDetail
        isLinkManOpenToMe = response.isLinkManOpenToMe

        // The first menu item offers the opposite of the current state. At status 1 it offers to
        // mark the house as no longer for sale, and at any other status it offers to mark it as
        // still for sale. sellStateChangeClick makes the same choice.
        if (response.houseDetail.apSaleStatus == 1) {
            (menuPopwin.contentView.findViewById<View>(R.id.tv_1) as TextView).text = "房子不卖了"
        } else {
            (menuPopwin.contentView.findViewById<View>(R.id.tv_1) as TextView).text = "房子仍在卖"
        }

        // The more icon appears only after a response, so the menu cannot be opened before its
        // labels are set.
        setRightImage(R.mipmap.esf_house_more)

        // The listeners are set again after each parse, so the header buttons use this activity's
        // handlers whatever parseFromEntity resets.
        houseViewModel.parseFromEntity(response.houseDetail, response.isLinkManOpenToMe)
        houseViewModel.setCallClickLinsterner(houseCallClick)
        houseViewModel.setShareClickLinsterner(houseShareClick)
        houseViewModel.setVerifyClickLinsterner(houseVerifyClick)
        houseViewModel.setNewOnSellClickListenrner(houseNewOnSallClick)
        houseViewModel.setNotSallClickLinsterner(houseNotSall)
        houseViewModel.setFollowClickLinsterner(houseFollowClick)

        //房源基本信息
        houseInfoViewModel.parseFromEntity(response.houseDetail, response.dituUrl)
        houseInfoViewModel.setContext(this)
        houseInfoViewModel.setChangePriceClickListerner(changePriceClick)
        houseInfoViewModel.setEditImageClickListerner(editImageClick)
        houseInfoViewModel.setRightClickListerner(houseInfoRightClick)

        // Without benefitInfoVo the section is hidden. With it, the parsed view model also gets
        // the houseId, the company house flag and the raise-rank fields.
        if (response.benefitInfoVo != null) {
            benefitViewModel.parseFromEntity(response.benefitInfoVo, response.houseId, response.houseDetail.companyHouse,response.houseDetail.raiseRankAction, response.houseDetail.raiseRankDesc)
            houseBenefitInfoAdapter.setData(benefitViewModel)
        } else {
            houseBenefitInfoAdapter.setCount(0)
        }

        //房源基本信息
        val basicInfoEntity = HouseEditVo()
        // The basic info section lists label and value pairs built by getHouseBasicInfo, and its
        // edit link opens the house edit page.
        basicInfoEntity.title = "基本信息"
        basicInfoEntity.rightClick = houseBasicClick
        basicInfoEntity.data = getHouseBasicInfo(response.houseDetail)
        houseBasicAdapter.setData(basicInfoEntity)

        //房源卖点
        if (TextUtils.isEmpty(response.houseDetail.header)) {
            // TextUtils.isEmpty treats both null and an empty header as no sell point, so the
            // placeholder text is shown instead.
            val contenEntity = HouseEditVo()
            contenEntity.title = "房源卖点"
            contenEntity.rightClick = sellPointClick
            contenEntity.data = "暂无"
            sellPointAdapter.setData(contenEntity)
        } else {
            val vesfFalse = HouseEditVo()
            vesfFalse.title = "房源卖点"
            vesfFalse.rightClick = sellPointClick
            vesfFalse.data = response.houseDetail.header
            sellPointAdapter.setData(vesfFalse)
        }

        //房源点评
        isAddVisible = true
        val contentataList = mutableListOf<ESFHouseDetailCommentListItemVM>()
        if (null != finalHouseDetailVo.houseDetail.newCommentList) {
            for (agentCommentDto in finalHouseDetailVo.houseDetail.newCommentList) {
                val vm = ESFHouseDetailCommentListItemVM()

                // Example: source "A" and agentName "B" give "A B", agentName alone gives "B", and
                // both empty give an empty name.
                val namestBuilder = StringBuilder()
                if (!TextUtils.isEmpty(agentCommentDto.source)) {
                    namestBuilder.append(agentCommentDto.source).append(" ")
                }

                if (!TextUtils.isEmpty(agentCommentDto.agentName)) {
                    namestBuilder.append(agentCommentDto.agentName)
                }

                vm.name = namestBuilder.toString()

                val content = agentCommentDto.content
                vm.content = content

                val id = agentCommentDto.id
                // Comments owned by the current agent get the edit action with their id and
                // content. All others get the report action, which calls reportComment with the
                // comment id.
                if (agentCommentDto.owner!!) {
                    // Set to false as soon as one comment belongs to the current agent. Each
                    // refresh sets it back to true before the comments are read.
                    isAddVisible = false
                    vm.operation = "编辑"
                    vm.onOperationClickListener = object : View.OnClickListener {
                        override fun onClick(view: View) {
                            ARouter.getInstance()
                                    .build("/esf/page/esf_house_edit_agent_comment")
                                    .withLong("houseId", houseId)
                                    .withLong("esf_param_house_agent_comment_id", id!!)
                                    .withString("esf_param_house_agent_comment_content", content)
                                    .navigation()
                        }
                    }
                } else {
                    vm.operation = "举报"
                    vm.onOperationClickListener = object : View.OnClickListener {
                        override fun onClick(view: View) {
                            reportComment(agentCommentDto.id)
                        }
                    }
                }

                // Tapping any comment opens the comment list with type 1, passing this comment as
                // a Serializable.
                vm.onItemClickListener = object : View.OnClickListener {
                    override fun onClick(view: View) {
                        ARouter.getInstance()
                                .build("/esf/page/esf_house_agent_comment_list")
                                .withLong("houseId", houseDetailVo.houseId)
                                .withInt("type", 1)
                                .withSerializable("comment", agentCommentDto as Serializable)
                                .navigation()
                    }
                }

                contentataList.add(vm)
            }
        }

        // The count is the number of built items. Example: three comments give the title 房源点评(3),
        // and a null list gives (0) with the empty text shown.
        commentListViewModel.title = "房源点评" + "(" + contentataList.size + ")"
        commentListViewModel.emptyString = "暂无"
        commentListViewModel.isAddVisible = isAddVisible
        commentListViewModel.records = contentataList
        houseCommentAdapter.setData(commentListViewModel)

        //业主信息
        val ownerInfoEntity = HouseEditVo()
        ownerInfoEntity.title = "业主信息"
        ownerInfoEntity.rightClick = owneInfoClick
        // The owner section's edit link shows only when the linkmen are open to this agent.
        ownerInfoEntity.showRight = response.isLinkManOpenToMe

        // parseFromEntity returns the view model itself, so the call listener is attached to the
        // same object that the section binds.
        val vm = EsfHouseOwnerInfoViewModel().parseFromEntity(response.houseDetail, getActivity(), response.isLinkManOpenToMe, response.storeManagerInfo)
        vm.setOnCallPhoneClickListener(callPhoneClickListener)
        ownerInfoEntity.data = vm
        ownerAdapter.setData(ownerInfoEntity)

        // The verify card shows when linkmen are open, paymentCompany is true, apSaleStatus is 1
        // and saleStatus is 2. Failing that, it still shows if the first three conditions hold,
        // verifyState is 0 and auditType is not 2. Example: open, paying, status 1, saleStatus 1,
        // verifyState 0, auditType 1 shows it. The same values with auditType 2 hide it.
        if (!response.isLinkManOpenToMe || response.paymentCompany == null || !response.paymentCompany
                || response.houseDetail.apSaleStatus != 1
                || response.houseDetail.saleStatus != 2) {

            if (response.isLinkManOpenToMe && response.paymentCompany != null
                    && response.paymentCompany
                    && response.houseDetail.apSaleStatus == 1
                    && houseViewModel.verifyState == 0
                    && response.houseDetail.auditType != 2) {
                houseVerifyAdapter.setData(houseViewModel)
            } else {
                houseVerifyAdapter.setCount(0)
            }
        } else {
            houseVerifyAdapter.setData(houseViewModel)
        }

        //带看记录
        houseLookRecordList = RecordListViewModel()
        houseLookRecordList.title = "带看记录"
        houseLookRecordList.emptyString = "暂无带看记录"
        // A null log or a total of 0 keeps the plain title and no records. The more link shows
        // only above 3 records. Position codes follow the list. Example: three results give codes
        // 1, 0, 2, and a single result gives 4. indexOf finds the first equal item, so equal items
        // share one code.
        if (response.houseGuideLog != null && response.houseGuideLog.totalRecord != 0) {
            houseLookRecordList.isRightShow = response.houseGuideLog.totalRecord > 3
            houseLookRecordList.title = "带看记录(" + response.houseGuideLog.totalRecord.toString() + ")"
            // 记录位置：4 唯一一条，1 第一条，2 最后一条，0 中间
            houseLookRecordList.records = response.houseGuideLog.results.map { item ->
                RecordViewModel().parseFromEntity(item, if (response.houseGuideLog.results.size == 1)
                    4
                else if (response.houseGuideLog.results.indexOf(item)== 0)
                    1
                else if (response.houseGuideLog.results.indexOf(item) == response.houseGuideLog.results.size - 1)
                    2
                else
                    0)
            }
        }

        // Only the look records use the single line item layout. The other two lists keep their
        // model's default layout.
        houseLookRecordList.layoutId = R.layout.item_record_view_single_line
        houseLookRecordList.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                AnalysisUtil.onEvent("房源详情_全部带看记录_页面进入")
                ARouter.getInstance().build("/esf/page/esf_house_take_look_list")
                        .withLong("houseId", houseId)
                        .navigation()
            }
        })

        houseLookAdapter.setData(houseLookRecordList)

        //跟进记录
        houseFollowRecordList = RecordListViewModel()
        houseFollowRecordList.title = "跟进记录"
        houseFollowRecordList.emptyString = "暂无跟进记录"
        // Uses the server total for the title and the more link, while the codes come from
        // followList positions. Only follow records get a media manager, set before
        // parseFromEntity.
        if (response.getHouseFollowResp() != null && response.getHouseFollowResp().getTotal() != 0) {
            houseFollowRecordList.isRightShow = response.houseFollowResp.total > 3
            houseFollowRecordList.title = "跟进记录(" + response.houseFollowResp.total.toString() + ")"
            houseFollowRecordList.records = response.houseFollowResp.followList.map { item ->
                RecordViewModel().apply {
                    setMediaManager(getActivity())
                }.parseFromEntity(item, if (response.houseFollowResp.followList.size == 1)
                    4
                else if (response.houseFollowResp.followList.indexOf(item) == 0)
                    1
                else if (response.houseFollowResp.followList.indexOf(item)== response.houseFollowResp.followList.size - 1)
                    2
                else
                    0)
            }
        }
        houseFollowRecordList.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                AnalysisUtil.onEvent("房源详情_全部跟进记录_页面进入")
                val intent = Intent(getActivity(), EsfHouseFollowRecordActivity::class.java)
                intent.putExtra("houseId", houseId)
                startActivity(intent)
            }
        })
        houseFollowAdapter.setData(houseFollowRecordList)

        //操作记录
        houseOperationRecordList = RecordListViewModel()
        houseOperationRecordList.title = "操作记录"
        houseOperationRecordList.emptyString = "暂无操作记录"
        // The log size serves as the count here. Example: 5 entries give 操作记录(5), show the more
        // link and codes 1, 0, 0, 0, 2.
        if (response.priceChangeLog != null && response.priceChangeLog.isNotEmpty()) {
            houseOperationRecordList.isRightShow = response.priceChangeLog.size > 3
            houseOperationRecordList.title = "操作记录(" + response.priceChangeLog.size.toString() + ")"
            houseOperationRecordList.records = response.priceChangeLog.map { item ->
                val index = response.priceChangeLog.indexOf(item);
                val size = response.priceChangeLog.size
                RecordViewModel().parseFromEntity(item, if (size == 1)
                4
                else if (index == 0)
                    1
                else if (index == size - 1)
                    2
                else
                    0)
            }
        }
        houseOperationRecordList.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                AnalysisUtil.onEvent("房源详情_全部操作记录_页面进入")
                val intent = Intent(getActivity(), EsfHousePriceChangeHistoryActivity::class.java)
                intent.putExtra("houseId", houseId)
                startActivity(intent)
            }
        })
        houseOperationAdapter.setData(houseOperationRecordList)

        //关联服务者
        if (!response.houseDetail.servAgentInfoList.isNullOrEmpty() && !response.houseDetail.relatedUser.isNullOrEmpty()) {
            // Built only when both servAgentInfoList and relatedUser have entries. If either one
            // is null or empty, the section is hidden.
            val relatedViewModel = HouseRelatedListViewModel()
            relatedViewModel.parseFromEntity(response.houseDetail)
            houseRelatedAdapter.setData(relatedViewModel)
        } else {
            houseRelatedAdapter.setCount(0)
        }

        // A single full rebind covers every section changed above, including ones whose count went
        // to 0.
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Returns label and value pairs in display order. Missing text becomes "--", numeric codes go
     * through the get...String mappers, and a null Boolean counts as false.
     */
    fun getHouseBasicInfo(houseDetailVo: HouseDetailVo): List<Pair<String, String>> {
        val basicInfoList = mutableListOf<Pair<String, String>>()
        val houseId = java.lang.String.valueOf(houseDetailVo.houseId)
        basicInfoList.add(Pair("房源编号", houseId))

        val sourceString = getInfoSourceString(houseDetailVo.infoSource)
        basicInfoList.add(Pair("房屋来源", sourceString))

        val louceng = houseDetailVo.louceng ?: "--"
        basicInfoList.add(Pair("楼        层", louceng))

        val cell = houseDetailVo.face ?: "--"
        basicInfoList.add(Pair("房屋朝向", cell))

        // A price counts as missing when its integer part is 0. Otherwise the raw value is shown
        // with the unit per square metre appended.
        val areaPrice = if (houseDetailVo.areaPrice.toInt() == 0) "--" else java.lang.String.valueOf(houseDetailVo.areaPrice) + "元/㎡"
        basicInfoList.add(Pair("单        价", areaPrice))

        val cellPrice = if (houseDetailVo.cellPrice.toInt() == 0) "--" else java.lang.String.valueOf(houseDetailVo.cellPrice) + "元/㎡"
        basicInfoList.add(Pair("小区单价", cellPrice))

        val decoration = getDecorationString(houseDetailVo.decoration)
        basicInfoList.add(Pair("装修情况", decoration))

        val hasPark = if (houseDetailVo.hasParkingLot != null && houseDetailVo.hasParkingLot) "有地面车位" else "无地面车位"
        basicInfoList.add(Pair("车位情况", hasPark))

        val buildTime = houseDetailVo.buildYearTime ?: "--"
        basicInfoList.add(Pair("建造年代", buildTime))

        val chanzhengYear = getearsString(houseDetailVo.years)
        basicInfoList.add(Pair("产证年限", chanzhengYear))

        val houseType = houseDetailVo.houseType ?: "--"
        basicInfoList.add(Pair("房屋类型", houseType))

        // Always appends the year suffix, so a 0 value shows as 0年 and not as "--".
        val chanquanYear = java.lang.String.valueOf(houseDetailVo.propertyRightYear) + "年"
        basicInfoList.add(Pair("产权年限", chanquanYear))

        val fangwuyongtu = houseDetailVo.propertyType ?: "--"
        basicInfoList.add(Pair("房屋用途", fangwuyongtu))

        val only = if (houseDetailVo.only != null && houseDetailVo.only) "是" else "否"
        basicInfoList.add(Pair("是否唯一", only))

        val hasTenantStr = if (houseDetailVo.hasTenant != null && houseDetailVo.hasTenant) "有" else "无"
        basicInfoList.add(Pair("有无租客", hasTenantStr))

        val hasHeatString = if (houseDetailVo.hasHeating != null && houseDetailVo.hasHeating) "有" else "无"
        basicInfoList.add(Pair("有无暖气", hasHeatString))

        val trustString = getEntrustStatusString(houseDetailVo.entrustStatus)
        basicInfoList.add(Pair("委托书情况", trustString))

        return basicInfoList
    }

    /**
     * With linkmen open, all of them are offered for calling. Otherwise the first related user
     * with relationType 2 is called. If there is no such user, or relatedUser is null, nothing
     * happens.
     */
    fun call() {
        if (null == finalHouseDetailVo || null == houseDetailVo) {
            showToast("业主信息不存在")
        } else {
            if (finalHouseDetailVo.isLinkManOpenToMe) {
                callLinkMans(houseDetailVo.houseLinkmans, false)

            } else if (houseDetailVo.relatedUser != null) {
                val storeManagerInfo = finalHouseDetailVo.storeManagerInfo

                val userModel = houseDetailVo.relatedUser
                for (dto in userModel) {
                    if (null != dto.relationType && 2 == dto.relationType) {
                        //如果是开盘人
                        callKaipan(dto, false)
                        return
                    }

                }
            }
        }
    }

    /**
     * Same choice as call(), but passes true so that every callee is marked as a relist call.
     */
    fun callNewSell() {
        if (null == finalHouseDetailVo || null == houseDetailVo) {
            showToast("业主信息不存在")
        } else {
            if (finalHouseDetailVo.isLinkManOpenToMe) {
                callLinkMans(houseDetailVo.houseLinkmans, true)

            } else if (houseDetailVo.relatedUser != null) {
                val storeManagerInfo = finalHouseDetailVo.storeManagerInfo

                val userModel = houseDetailVo.relatedUser
                for (dto in userModel) {
                    if (null != dto.relationType && 2 == dto.relationType) {
                        //如果是开盘人
                        callKaipan(dto, true)
                        return
                    }

                }
            }
        }
    }

    /**
     * Sharing needs both apSaleStatus and fddSaleStatus to be 1. Otherwise a centered toast
     * explains this and no request is made.
     */
    fun share() {
        if (houseDetailVo.apSaleStatus == 1 && houseDetailVo.fddSaleStatus == 1) {
            RetrofitApiManager.getHouseShareUrl(houseId, object : EsfNetworkResponseListener<HouseShareUrlVo>() {
                override fun onFinished() {
                }

                override fun onSucceeded(t: HouseShareUrlVo?, code: Int, msg: String?) {
                    val activity = getActivity()
                    if (!activity.isFinishing) {
                        val shareHouseDialog = EsfShareHouseDialog();
                        // The link object is set only when hlink is non-empty. The dialog always
                        // gets the houseId and the title from getTitleString.
                        if (!t?.hlink.isNullOrEmpty()) {
                            shareHouseDialog.setlinkingUrl(t)
                        }
                        shareHouseDialog.setHouseId(houseId)
                        shareHouseDialog.setHouseInfo(getTitleString(houseDetailVo))

                        val manager = supportFragmentManager
                        if (shareHouseDialog !is DialogFragment) {
                            shareHouseDialog.show(manager, "house_source")
                        } else {
                            VdsAgent.showDialogFragment(shareHouseDialog, manager, "house_source")
                        }
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    if (!msg.isNullOrEmpty()) {
                        showToast(msg)
                    }
                }
            })
        } else {
            showToastInCenter("仅安居通在架的房源支持分享哦")
        }
    }

    /**
     * Example: cellName "X", building "3", empty unitNo and room "201" give "X 3号楼201室". Empty
     * parts are skipped, and the space after the cell name is always added.
     */
    fun getTitleString(houseDetailVo: HouseDetailVo): String {
        val titleBuilder = StringBuilder()
        //小区名 + 楼号 + 单元 + 房号
        titleBuilder.append(houseDetailVo.cellName + " ")
        if (!TextUtils.isEmpty(houseDetailVo.building)) {
            titleBuilder.append(houseDetailVo.building + "号楼")
        }
        if (!TextUtils.isEmpty(houseDetailVo.unitNo)) {
            titleBuilder.append(houseDetailVo.unitNo + "单元")
        }
        if (!TextUtils.isEmpty(houseDetailVo.room)) {
            titleBuilder.append(houseDetailVo.room + "室")
        }
        return titleBuilder.toString()
    }

    protected override fun onTitleRightLayoutClick(v: View) {
        if (menuPopwin.isShowing) {
            menuPopwin.dismiss()
        } else {
            menuPopwin.showAtLocation(v, Gravity.CENTER, 0, 0)
        }
        menuPopwin.showAsDropDown(v, AndroidUtils.dip2px(getActivity(), 57f), 0)
    }

    /**
     * Sends the current entrust verify pictures so the upload page starts from the existing
     * images.
     */
    fun uploadProxyClick() {
        ARouter.getInstance().build("/esf/page/esf_house_add_proxy_document")
                .withLong("houseId", houseId)
                .withObject("entrust_image_list", houseDetailVo.entrustVerifyPic)
                .navigation()
    }

    /**
     * Offers four fixed reasons. The submit callback receives the chosen index and its text and
     * sends them with cpHouseId and report type 1.
     */
    fun reportHouse() {
        //举报理由
        val contentArray = arrayOf("不存在此房源", "此房源暂时不卖了", "此房源已经卖掉了", "其他")

        val dialog = RadioGroupDialog()
        dialog.title("举报理由")
        dialog.highlightOnRight(false);
        dialog.checkLitContentArray(contentArray)

        dialog.leftBtn("取消", View.OnClickListener {
            dialog.dismiss()
        })

        dialog.sumbitBtn("确认") { _, index, name ->
            RestfulNetworkManager.getInstance().reportInfo(houseDetailVo.cpHouseId, 1, index, name, object : UIDataListener<Boolean> {
                override fun onPreExecute() {
                    toShowProgressMsg("正在提交")
                }

                override fun onFail(response: Boolean?, rspCode: String?, msg: String?): Boolean {
                    if (!msg.isNullOrEmpty()) {
                        showToast(msg!!)
                    }
                    return false
                }

                override fun onResponse(response: Boolean?, rspCode: String?, rspMsg: String?) {
                    // The dialog closes and the success toast shows only when the server returns
                    // true while the dialog is still visible. A false result leaves the dialog
                    // open.
                    if (response != null && response && dialog.isVisible()) {
                        dialog.dismiss()
                        showToast("提交成功")
                    }
                }

                override fun onError(error: VolleyError?): Boolean {
                    return false
                }

                override fun onFinished(isSuccess: Boolean) {
                    toCloseProgressMsg()
                }
            })
        }

        dialog.show(supportFragmentManager, "radioGroupDialog")
    }

    /**
     * Checks first whether this houseId is already in the agent house list. An empty or null
     * result goes on to addHouseToHouseMaster, and a non-empty one reports that the house is
     * already added.
     */
    fun pushHouse() {
        val cpIds = arrayListOf<Long>()
        cpIds.add(houseDetailVo.houseId)

        toShowProgressMsg("正在添加")
        RetrofitApiManager.isAddAgentHouseList(3, cpIds, object : EsfNetworkResponseListener<MutableList<Long>>() {
            override fun onFinished() {
            }

            override fun onSucceeded(longs: MutableList<Long>?, code: Int, msg: String) {
                if (longs.isNullOrEmpty()) {
                    addHouseToHouseMaster(cpIds);
                } else {
                    toCloseProgressMsg()
                    showToast("该房源已被用户在房管家添加")
                }
            }

            override fun onFailed(code: Int, msg: String) {
                toCloseProgressMsg()
                showToast("添加失败，请稍后再试")
            }
        })
    }

    /**
     * Pushes only the first id of the list. A null or empty list does nothing, and no progress
     * message is shown.
     */
    fun addHouseToHouseMaster(cpId: List<Long>?) {
        if (cpId != null && cpId.isNotEmpty()) {
            toShowProgressMsg("正在添加")
            RetrofitApiManager.pushHouse(3, cpId.get(0), object : EsfNetworkResponseListener<Boolean>() {
                override fun onFinished() {
                }

                override fun onSucceeded(flag: Boolean?, code: Int, msg: String) {
                    toCloseProgressMsg()
                    showToast("添加成功")
                }

                override fun onFailed(code: Int, msg: String) {
                    toCloseProgressMsg()
                    showToast("添加失败，请稍后再试")
                }
            })
        }
    }

    /**
     * Same flow as reportHouse, with comment reasons, a free text hint and report type 2, sending
     * the comment id in place of cpHouseId.
     */
    fun reportComment(commentId: Long) {
        //举报理由
        //点评内容与该房源无关 点评内容严重失实 点评内容复制盗用了此房源其他点评 其他
        val dialog = RadioGroupDialog()
        dialog.title("举报理由")
        dialog.highlightOnRight(false)
        dialog.setEditTextHint("请简要指出描述不当之处点评内容与该房源无关")

        val contentArray = arrayOf("点评内容与该房源无关", "点评内容严重失实", "点评内容复制盗用了此房源其他点评", "其他")
        dialog.checkLitContentArray(contentArray)

        dialog.leftBtn("取消", View.OnClickListener {
            dialog.dismiss()
        })

        dialog.sumbitBtn("确认") { _, index, name ->
            RestfulNetworkManager.getInstance().reportInfo(commentId, 2, index, name, object : UIDataListener<Boolean> {
                override fun onPreExecute() {
                    toShowProgressMsg("正在提交")
                }

                override fun onFail(response: Boolean?, rspCode: String?, msg: String?): Boolean {
                    if (!msg.isNullOrEmpty()) {
                        showToast(msg!!)
                    }
                    return false
                }

                override fun onResponse(response: Boolean?, rspCode: String?, rspMsg: String?) {
                    if (response != null && response && dialog.isVisible()) {
                        dialog.dismiss()
                        showToast("提交成功")
                    }
                }

                override fun onError(error: VolleyError?): Boolean {
                    return false
                }

                override fun onFinished(isSuccess: Boolean) {
                    toCloseProgressMsg()
                }
            })
        }

        dialog.show(supportFragmentManager, "radioGroupDialog")
    }

    /**
     * 切换房源在售状态
     */
    fun sellStateChangeClick() {
        // At apSaleStatus 1, picks one of six reasons and sends status 2 with the chosen index and
        // text. At any other status, a confirm dialog sends status 1 with index 0 and no text.
        // Both reload the detail on a true result.
        if (houseDetailVo.apSaleStatus == 1) {
            val contentArray = arrayOf("我公司通过安居通卖掉了", "房子其他公司卖掉了", "业主暂时不卖了",
                    "联系不到业主", "这套房子是假的", "其他情况")

            val dialog = RadioGroupDialog()
            dialog.title("房子不卖了")
            dialog.highlightOnRight(false);
            dialog.checkLitContentArray(contentArray)

            dialog.leftBtn("取消", View.OnClickListener {
                dialog.dismiss()
            })

            dialog.sumbitBtn("确认") { _, index, name ->
                RestfulNetworkManager.getInstance().changeHouseStatus(houseId, 2, index, name, object : UIDataListener<Boolean> {
                    override fun onPreExecute() {
                        toShowProgressMsg("正在提交")
                    }

                    override fun onFail(response: Boolean?, rspCode: String?, msg: String?): Boolean {
                        if (!msg.isNullOrEmpty()) {
                            showToast(msg!!)
                        }
                        return false
                    }

                    override fun onResponse(response: Boolean?, rspCode: String?, rspMsg: String?) {
                        // The screen reloads only after a true result while the dialog is visible,
                        // so the menu label and header pick up the new status.
                        if (response != null && response && dialog.isVisible()) {
                            dialog.dismiss()
                            showToast("提交成功")

                            requestData()
                        }
                    }

                    override fun onError(error: VolleyError?): Boolean {
                        return false
                    }

                    override fun onFinished(isSuccess: Boolean) {
                        toCloseProgressMsg()
                    }
                })
            }

            val manager = supportFragmentManager
            if (dialog !is DialogFragment) {
                dialog.show(manager, "radioGroupDialog")
            } else {
                VdsAgent.showDialogFragment(dialog, manager, "radioGroupDialog")
            }
        } else {
            val commonDialog = CommonDialog(getActivity())
            commonDialog.setContentTxt("确定房子仍然在卖吗？")
            commonDialog.setLeftBtnText("取消");
            commonDialog.setRightButtonColor(ActivityCompat.getColor(this, R.color.esf_new_text_major))
            commonDialog.setRightBtn("确认") {
                RestfulNetworkManager.getInstance().changeHouseStatus(houseId, 1, 0, null, object : UIDataListener<Boolean> {
                    override fun onPreExecute() {
                        toShowProgressMsg("正在提交")
                    }

                    override fun onFail(response: Boolean?, rspCode: String?, msg: String?): Boolean {
                        if (!msg.isNullOrEmpty()) {
                            showToast(msg!!)
                        }
                        return false
                    }

                    override fun onResponse(response: Boolean?, rspCode: String?, rspMsg: String?) {
                        if (response != null && response && commonDialog.isShowing) {
                            commonDialog.dismiss()
                            showToast("提交成功")

                            requestData()
                        }
                    }

                    override fun onError(error: VolleyError?): Boolean {
                        return false
                    }

                    override fun onFinished(isSuccess: Boolean) {
                        toCloseProgressMsg()
                    }
                })
            }
            commonDialog.show()
        }
    }

    /**
     * Explains the relist rules. Its button logs the call with the houseId, calls the owner
     * through callNewSell, and closes the dialog.
     */
    fun newOnSellChangeClick() {
        val commonDialog = CommonDialog(getActivity())
        commonDialog.setContentTxt("1.必须通过安居通经纪致电业主，明确确认该房源(XX小区XX栋XX号)在售 \n2.必须明确确认业主最新报价");
        commonDialog.setTitle("下架房源重新上架说明")
        commonDialog.setLeftBtnText("取消");
        commonDialog.setContentTxtGravity(Gravity.LEFT)
        commonDialog.setRightBtn("致电业主") {
            val map = HashMap<String, String>()
            map["houseId"] = java.lang.String.valueOf(houseId)
            AnalysisUtil.onEvent("ESF_Event_Common_HouseDetail_CallBtnClick", map)
            //打电话
            callNewSell()
            commonDialog.dismiss()
        }
        commonDialog.show()
    }

    /**
     * Delivered on the main thread. The reload is posted on a main thread Handler 200 ms later,
     * not run at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseUpdateSuccess(event: UpdataHouseInfoEvent) {
        Handler().postDelayed(object : Runnable {
            override fun run() {
                requestData()
            }
        }, 200)
    }

    /**
     * Only sets the flag. The self-audit dialog appears in the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestHouseVerifySuccess(event: RequestHouseVerifyEvent) {
        isNeedVerfy = true
    }

    /**
     * 拨打电话
     *
     * @param houseLinkmans 业主信息
     *
     * @param isonSaleFlag 是否是重新上架
     */
    private fun callLinkMans(houseLinkmans: List<HouseLinkManVo>?, isonSaleFlag: Boolean) {
        // A null list does nothing. Each linkman becomes one callee of type 2 with the linkman id
        // and phone, and onlyAxb is set true for every one. The dialog is shown without the shop
        // manager option.
        houseLinkmans ?: return

        val bodyVos = houseLinkmans.map { data ->
            val calleeVo = EsfDialogCallPhoneVm.CalleeVo()
            if (isonSaleFlag) {
                calleeVo.onSaleFlag = true
            }
            calleeVo.setName(data.name)
            calleeVo.setHouseId(houseId)
            calleeVo.setLinkmanId(data.id)
            calleeVo.setNumber(data.phone)
            calleeVo.setType(2)
            calleeVo.setNormalType(2)
            calleeVo.setOnlyAxb(true)
            return@map calleeVo
        }

        showCallPhoneDialog(ArrayList(bodyVos), false)
    }

    /**
     * 拨打电话
     *
     * @param user 开盘人
     */
    private fun callKaipan(user: HouseDetailVo.UserBaseInfoWithHouseRelationDTO?, isonSaleFlag: Boolean) {
        // A null user does nothing. The single callee gets type 1 and the user id, and the dialog
        // shows the shop manager option.
        user ?: return
        val calleeVo = EsfDialogCallPhoneVm.CalleeVo()
        if (isonSaleFlag) {
            calleeVo.onSaleFlag = isonSaleFlag
        }
        calleeVo.setName(user.name)
        calleeVo.setUserId(user.userId)
        calleeVo.setNumber(user.cellphone)
        // onlyAxb is true when the cellphone is empty, null or contains any non-digit character,
        // because isNumeric returns false in those cases.
        calleeVo.setOnlyAxb(!isNumeric(user.cellphone))
        calleeVo.setType(1)
        calleeVo.setNormalType(1)
        calleeVo.setHouseId(houseId)
        val calleeVos = arrayListOf(calleeVo)
        showCallPhoneDialog(calleeVos, true)
    }

    /**
     * Shows the call dialog for the given callees with a listener built from this activity and the
     * dialog, and logs the call source event.
     */
    private fun showCallPhoneDialog(calleeVos: ArrayList<EsfDialogCallPhoneVm.CalleeVo>, isShowShopManager: Boolean) {
        val dialog = EsfCallPhoneDialog.createFragment(calleeVos, isShowShopManager);
        dialog.setOnCallPhoneListener(CallPhoneDialogListener(this, dialog))

        val manager = supportFragmentManager
        if (dialog !is DialogFragment) {
            dialog.show(manager, "EsfCallPhoneDialog")
        } else {
            VdsAgent.showDialogFragment(dialog, manager, "EsfCallPhoneDialog")
        }
        AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Call_Source")
    }

    override fun onResume() {
        super.onResume()
        if (isWaitToCommitFollow || isNeedVerfy) {
            // The verify flag is captured before both flags are cleared, so the dialog shows once
            // per trigger and its callbacks still know which mode they serve.
            val v = isNeedVerfy
            isWaitToCommitFollow = false;
            isNeedVerfy = false

            val contentArray = arrayOf("房子仍在售",
                    "房子暂不卖（选择后状态置为不在售）",
                    "房子卖掉了（选择后状态置为已售）",
                    "其他")
            val dialog = RadioGroupDialog()
            if (v) {
                dialog.title("提交自主认证")
                dialog.setType(2)
            } else {
                dialog.title("添加跟进")
                dialog.setType(1)
            }
            dialog.setVarify(false)
            dialog.setMaxLength(80)
            dialog.setEditTextHint("至多80字")
            dialog.setIvEixtVisible(View.VISIBLE)
            dialog.checkLitContentArray(contentArray)
            val strNegative = "未接通"

            // The not-connected button records a follow with the button text as content and type
            // 0, whichever option is selected.
            dialog.cancleBtn(strNegative) { fragment, which, content ->
                addHouseFollow(fragment, strNegative, 0, true)
                if (v) {
                    AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Authenticate_Notconnected")
                } else {
                    AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Followup_NotConnected")
                }
            }
            // The option index plus one gives the follow type, and the last option gives 0.
            // Example: index 1 gives type 2, and index 3 gives 0. With nothing chosen, index -1
            // also gives 0. In audit mode that value is sent without the checks below.
            dialog.sumbitBtn("提交") { fragment, which, content ->
                // 选项序号加一作为跟进类型，最后一项"其他"为0
                var type = which + 1
                if (which == contentArray.size - 1) {
                    type = 0
                }
                if (v) {
                    postSelfAudit(fragment, content, type)
                } else {
                    // In follow mode, a submit needs a chosen option, and the 其他 option also needs
                    // typed text.
                    if (which == -1) {
                        showToast("请选择跟进内容")
                    } else if (type == 0 && TextUtils.isEmpty(content)) {
                        showToast("请填写跟进理由")
                    } else {
                        addHouseFollow(fragment, content, type, true)
                    }
                }
                if (v) {
                    AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Authenticate_Submit")
                } else {
                    AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Followup_Submit")
                }
            }
            val manager = supportFragmentManager
            if (dialog !is DialogFragment) {
                dialog.show(manager, "commit_follow")
            } else {
                VdsAgent.showDialogFragment(dialog, manager, "commit_follow")
            }
            if (v) {
                AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Authenticate")
            } else {
                AnalysisUtil.onEvent("ESF_V9_3_ESF_Event_Followup")
            }

        }
    }

    /**
     * Adds a follow record of the given type. isToast controls the progress message and the
     * success toasts. onFinished closes the dialog if it is visible and clears the progress, and a
     * true result reloads the detail.
     */
    private fun addHouseFollow(dialog: RadioGroupDialog, content: String, type: Int, isToast: Boolean) {
        RestfulNetworkManager.getInstance().addHouseFollowRecord(houseId, content, type,
                object : UIDataListener<Boolean> {
                    override fun onPreExecute() {
                        if (isToast) toShowProgressMsg("正在提交跟进")
                    }

                    override fun onFail(response: Boolean?, rspCode: String?, msg: String?): Boolean {
                        if (!msg.isNullOrEmpty()) {
                            showToast(msg!!)
                        }
                        return false
                    }

                    override fun onResponse(response: Boolean?, rspCode: String?, rspMsg: String?) {
                        if (response != null && response) {
                            if (isToast) {
                                // Types 2 and 3 on a house at status 1 report that the status was
                                // changed to not on sale or to sold. Any other case shows the
                                // plain success toast.
                                if (houseDetailVo != null && houseDetailVo.apSaleStatus == 1 && type == 2) {
                                    //房子还在售，跟进的时候选择的是不在售
                                    showToast("提交成功。房子不在卖，已自动置为不在售~")
                                } else if (houseDetailVo != null && houseDetailVo.apSaleStatus == 1 && type == 3) {
                                    showToast("提交成功。房子已卖，已自动置为已售~")
                                } else {
                                    showToast("提交成功")
                                }

                            }
                            requestData()
                        }
                    }

                    override fun onError(error: VolleyError?): Boolean {
                        return false
                    }

                    override fun onFinished(isSuccess: Boolean) {
                        if (dialog.isVisible()) {
                            dialog.dismiss()
                        }
                        toCloseProgressMsg()
                    }
                })
    }

    override fun onStop() {
        super.onStop()
        // Posts a RecordAudio event whenever the screen stops. Record view models that listen for
        // it can react to the page leaving the foreground.
        EventBus.getDefault().post(RecordViewModel.RecordAudio())
    }

    /**
     * 房源自主认证
     *
     * @param dialog 弹窗
     */
    private fun postSelfAudit(dialog: RadioGroupDialog, desc: String, status: Int) {
        // The audit request runs first. Its onFinished then either ends the flow or adds a follow
        // record with the same text and type.
        toShowProgressMsg("正在提交自主认证")
        RetrofitApiManager.postSelfAudit(getActivity(), houseId, object : EsfNetworkResponseListener<Boolean>() {
            override fun onFinished() {
                // Status -1, or status 0 with empty text, ends the flow with no follow record. Any
                // other case adds the follow, and it shows its own progress and toasts only when
                // isAuditSuccess is false.
                if (status == -1 || (TextUtils.isEmpty(desc) && status == 0)) {
                    dialog.dismiss()
                    toCloseProgressMsg()
                } else {
                    addHouseFollow(dialog, desc, status, !isAuditSuccess)
                }
            }

            override fun onSucceeded(t: Boolean?, code: Int, msg: String?) {
                // A false or null result counts as a failed audit.
                if (t != null && t) {
                    isAuditSuccess = true
                    showToast("提交成功")
                } else {
                    isAuditSuccess = false
                }
            }

            // Both failure paths clear isAuditSuccess, so the follow request that follows shows
            // its own progress and result toasts.
            override fun onFailed(code: Int, msg: String?) {
                isAuditSuccess = false
                if (!msg.isNullOrEmpty()) {
                    showToast(msg!!)
                }
            }

            override fun onError(error: Throwable?) {
                super.onError(error)
                isAuditSuccess = false
            }
        })
    }

    /**
     * Trims one character per call. Example: "1234567" with no dot loses its seventh character and
     * becomes "123456", ".5" loses the leading dot, and "12.345" becomes "12.34".
     */
    fun judgeNumber(edt: Editable?) {
        edt ?: return
        val temp = edt.toString()
        val posDot = temp.indexOf(".")
        if (posDot < 0) {
            if (temp.length <= 6) {
                return
            }
            edt.delete(6, 7)
            return
        }
        if (posDot == 0) {
            edt.delete(0, 1)
            return
        }
        if (temp.length - posDot - 1 > 2) {
            edt.delete(posDot + 3, posDot + 4)
        }
    }

    /**
     * Empty or null text returns false before the pattern is tried. Otherwise the result is true
     * only when every character is a digit.
     */
    private fun isNumeric(str: String?): Boolean {
        if (TextUtils.isEmpty(str)) {
            return false
        }
        val pattern = Pattern.compile("[0-9]*") // 正则表达式
        val isNum = pattern.matcher(str)
        if (isNum.matches()) {
            return true
        } else {
            return false
        }

    }

    /**
     * Matches the register call in initViews, so no events reach the activity after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Has no threadMode, so EventBus delivers this event on the thread that posts it. The handler
     * reloads the detail so that edited comments show up.
     */
    @Subscribe
    fun receiveEvent(event: AgentCommentRefreshEvent) {
        requestData()
    }

    /**
     * Codes 1 to 3 map to decoration labels, and any other code, including 0, maps to 未知.
     */
    fun getDecorationString(type: Int) : String {
        var decoration: String

        when (type) {
            1 -> decoration = "毛坯"
            2 -> decoration = "普通装修"
            3 -> decoration = "精装修"
            else -> decoration = "未知"
        }

        return decoration
    }

    /**
     * Codes 1 to 3 map to approved, rejected and not uploaded. Any other code, including 0, maps
     * to under review.
     */
    fun getEntrustStatusString(type: Int) : String {
        var msg:String
        when (type) {
            1 -> msg = "审核通过"
            2 -> msg = "审核拒绝"
            3 -> msg = "未上传"
            else -> {
                msg = "审核中"
            }
        }

        return msg
    }

    /**
     * Codes 1 to 5 map to fixed source labels, and any other code maps to 其它.
     */
    fun getInfoSourceString(type: Int) : String {
        var msg:String
        when (type) {
            1 -> msg = "安居通大公盘"
            2 -> msg = "兑盘"
            3 -> msg = "到店"
            4 -> msg = "老客户推荐"
            5 -> msg = "微信广告"
            else -> {
                msg = "其它"
            }
        }

        return msg
    }

    /**
     * Only 2 and 5 give full-years labels. Every other value, such as 0 or 3, maps to 不满两年.
     */
    fun getearsString(type: Int) : String {
        var years: String
        when (type) {
            2 -> years = "满两年"
            5 -> years = "满五年"
            else -> {
                years = "不满两年"
            }
        }

        return years
    }
}
