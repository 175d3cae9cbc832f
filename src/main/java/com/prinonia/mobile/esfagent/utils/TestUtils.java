/*
 * Supplies canned customer data for development and a debug-only dialog for changing the server
 * address. Customer profiles are built by hand or parsed with Gson from JSON text held in
 * constants. The profile-history list is parsed the same way. In the dialog, the current FddIpInfo
 * is read from the IpAddress singleton, and its ip and port are stored once per environment type
 * in EsfLocalSp as the original values. Confirming writes a new FddIpInfo to IpAddressSpUtil and
 * IpAddress and records the customer-modified flag and type. The restore button sends the stored
 * original values down the same write path.
 */
package com.prinonia.mobile.esfagent.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.EsfCustomerDetailVo;
import com.prinonia.mobile.esfagent.entity.EsfCustomerProfileVo;
import com.prinonia.mobile.esfagent.entity.EsfUserProfileHistoryVo;
import com.prinonia.mobile.esfagent.env.Environment;
import com.prinonia.mobile.esfagent.net.env.FddIpInfo;
import com.prinonia.mobile.esfagent.net.env.IpAddress;
import com.prinonia.mobile.esfagent.net.env.IpAddressSpUtil;
import com.prinonia.mobile.esfagent.utils.sp.EsfLocalSp;
import com.prinonia.mobile.esfagent.widget.CommonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试专用的工具类
 */
public class TestUtils {

    /**
     * Sample customer profile as JSON text, read only by parseFromJson. It has four top-level
     * keys: custDetailDTO, custFollowUpList, custGuideDTOList and custOtherContactDTOList. The
     * guide list mixes entries of type 1 and type 2, and these carry different fields (guideEstate
     * versus nodes). Gson skips keys that have no matching field, so this text can hold more than
     * the target classes read.
     */
    private static final String JSON = "{\n" +
            "  \"custDetailDTO\": {\n" +
            "    \"fddCustId\": 389877,\n" +
            "    \"apCustId\": 876666,\n" +
            "    \"custType\": 2,\n" +
            "    \"fddCust\": true,\n" +
            "    \"name\": \"wo我我的名字\",\n" +
            "    \"mobile\": \"13800000000\",\n" +
            "    \"gender\": 2,\n" +
            "    \"remark\": \"z bei准备j du准备进度uj diu准备进度据丢j du\",\n" +
            "    \"tags\":[\n" +
            "      \"A级\",\n" +
            "      \"新房\",\n" +
            "      \"二手房\"\n" +
            "      ],\n" +
            "    \"level\": 3,\n" +
            "    \"needHouseTypes\": [\n" +
            "      2,3,1\n" +
            "      ],\n" +
            "    \"directions\": [\n" +
            "      1,2,4,5,3\n" +
            "      ],\n" +
            "    \"elevator\": 3,\n" +
            "    \"purpose\": 2,\n" +
            "    \"paymentType\": 2,\n" +
            "    \"usage\": 2,\n" +
            "    \"vocation\": 5,\n" +
            "    \"familyRegister\": 2,\n" +
            "    \"houseCount\": 6,\n" +
            "    \"structure\": [\n" +
            "      1,2,4\n" +
            "      ],\n" +
            "    \"decoration\": 2,\n" +
            "    \"floors\": [\n" +
            "      3,2,4\n" +
            "      ],\n" +
            "    \"cityId\": 84736,\n" +
            "    \"intentionCellList\": [\n" +
            "      \"阳光阳光阳光花园\",\"阳光阳光花园花园\",\"mudanxiaoqu\"\n" +
            "      ],\n" +
            "    \"districtBaseList\": [\n" +
            "        {\n" +
            "          \"parentId\":2784386,\n" +
            "          \"districtId\":89834792,\n" +
            "          \"districtName\":\"闸北\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"parentId\":278438,\n" +
            "          \"districtId\":8983492,\n" +
            "          \"districtName\":\"黄浦\",\n" +
            "          \"sectionBaseList\":[\n" +
            "              {\n" +
            "                \"parentId\":783289,\n" +
            "                \"sectionId\":893289,\n" +
            "                \"sectionName\":\"人广\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"parentId\":7832892,\n" +
            "                \"sectionId\":8932892,\n" +
            "                \"sectionName\":\"新装\"\n" +
            "              }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "          \"parentId\":2784938,\n" +
            "          \"districtId\":89830492,\n" +
            "          \"districtName\":\"浦东\",\n" +
            "          \"sectionBaseList\":[\n" +
            "              {\n" +
            "                \"parentId\":783289,\n" +
            "                \"sectionId\":893289,\n" +
            "                \"sectionName\":\"世纪公园\"\n" +
            "              }\n" +
            "            ]\n" +
            "        }\n" +
            "      ],\n" +
            "    \"livingRooms\": [\n" +
            "      5,3,1,6\n" +
            "      ],\n" +
            "    \"minArea\": 30.8,\n" +
            "    \"maxArea\": 89.0,\n" +
            "    \"minPrice\": 299.8,\n" +
            "    \"maxPrice\": 763.2,\n" +
            "    \"servAgent\": {\n" +
            "        \"userId\": 636734,\n" +
            "        \"name\": \"业主老湿\",\n" +
            "        \"gender\": 1,\n" +
            "        \"cellphone\": \"13800000001\",\n" +
            "        \"callTelephone\": \"13800000002\",\n" +
            "        \"portrait\": \"\",\n" +
            "        \"orgId\": 987\n" +
            "    },\n" +
            "    \"storeName\": \"mendian\",\n" +
            "    \"storeId\": 78366,\n" +
            "    \"companyId\": 7832782,\n" +
            "    \"latestFollow\": 8932832893,\n" +
            "    \"latestShare\": 89326746723,\n" +
            "    \"createTime\": 8932874837\n" +
            "  },\n" +
            "  \"custFollowUpList\": [\n" +
            "      {\n" +
            "        \"createTime\":8932848739,\n" +
            "        \"content\":\"跟进内容11111\",\n" +
            "        \"operatorType\":\"经纪人\",\n" +
            "        \"operatorName\":\"李建国\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"createTime\":8932848719,\n" +
            "        \"content\":\"跟进内容2222\",\n" +
            "        \"operatorType\":\"经纪人\",\n" +
            "        \"operatorName\":\"国\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"createTime\":8930848739,\n" +
            "        \"content\":\"跟进内容13333\",\n" +
            "        \"operatorType\":\"经纪人\",\n" +
            "        \"operatorName\":\"李国\"\n" +
            "      }\n" +
            "    ],\n" +
            "  \"custGuideDTOList\": [\n" +
            "      {\n" +
            "        \"type\":1,\n" +
            "        \"timestamp\":3829489,\n" +
            "        \"apCustId\":3892043989,\n" +
            "        \"agentId\": 30102318,\n" +
            "         \"createTime\": 1493172609000,\n" +
            "         \"createTimeString\": \"今天 星期五 12:34\",\n" +
            "         \"customerId\": 3013501,\n" +
            "         \"guideId\": 18769,\n" +
            "         \"status\": 1,\n" +
            "         \"guideStatus\": \"带看录入\",\n" +
            "         \"houseCount\": 1,\n" +
            "         \"guideTime\": 1493174609000, \n" +
            "         \"guideTimeString\": \"今天 星期五 12:34\",\n" +
            "         \"guideEstate\": [\n" +
            "             {\n" +
            "             \"id\":1111,\n" +
            "             \"guideId\": 18830,\n" +
            "             \"area\": 100,\n" +
            "             \"building\": \"10\",\n" +
            "             \"cellName\": \"广中苑\",\n" +
            "             \"coverPic\": \"http://img.cdn.example/test7.jpg-agent800?v=20170130\",\n" +
            "             \"face\": \"东\",\n" +
            "             \"houseId\": 1507850,\n" +
            "             \"huxing\": \"1室1厅1卫\",\n" +
            "             \"louceng\": \"2/6F\",\n" +
            "             \"price\": 250,\n" +
            "             \"room\": \"201\",\n" +
            "             \"shi\": 1,\n" +
            "             \"ting\": 1,\n" +
            "             \"wei\": 1\n" +
            "             }\n" +
            "         ],\n" +
            "         \"remark\": \"客户只能晚上看房\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"type\":1,\n" +
            "        \"timestamp\":3829489,\n" +
            "        \"apCustId\":3892043989,\n" +
            "        \"agentId\": 3010318,\n" +
            "         \"createTime\": 1493174609000,\n" +
            "         \"createTimeString\": \"今天 星期二 12:34\",\n" +
            "         \"customerId\": 3013501,\n" +
            "         \"guideId\": 18769,\n" +
            "         \"status\": 1,\n" +
            "         \"guideStatus\": \"带看录入\",\n" +
            "         \"houseCount\": 1,\n" +
            "         \"guideTime\": 1493174609000, \n" +
            "         \"guideTimeString\": \"今天 星期二 12:34\",\n" +
            "         \"guideEstate\": [\n" +
            "             {\n" +
            "             \"id\":1111,\n" +
            "             \"guideId\": 18830,\n" +
            "             \"area\": 100,\n" +
            "             \"building\": \"10\",\n" +
            "             \"cellName\": \"广中苑\",\n" +
            "             \"coverPic\": \"http://img.cdn.example/test7.jpg-agent800?v=20170130\",\n" +
            "             \"face\": \"东\",\n" +
            "             \"houseId\": 1507850,\n" +
            "             \"huxing\": \"1室1厅1卫\",\n" +
            "             \"louceng\": \"2/6F\",\n" +
            "             \"price\": 250,\n" +
            "             \"room\": \"201\",\n" +
            "             \"shi\": 1,\n" +
            "             \"ting\": 1,\n" +
            "             \"wei\": 1\n" +
            "             }\n" +
            "         ],\n" +
            "         \"remark\": \"客户只能晚上看房\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"type\":2,\n" +
            "        \"timestamp\":382989,\n" +
            "        \"apCustId\":3892013989,\n" +
            "        \"agentId\": 3010231,\n" +
            "        \"houseId\":89323,\n" +
            "        \"houseName\":\"loupanming\",\n" +
            "        \"nodes\":[\n" +
            "            {\n" +
            "              \"item\":\"报备\",\n" +
            "              \"isDone\":true\n" +
            "            },\n" +
            "            {\n" +
            "              \"item\":\"带看\",\n" +
            "              \"isDone\":true\n" +
            "            },\n" +
            "            {\n" +
            "              \"item\":\"成交\",\n" +
            "              \"isDone\":true\n" +
            "            },\n" +
            "            {\n" +
            "              \"item\":\"结佣\",\n" +
            "              \"isDone\":false\n" +
            "            },\n" +
            "            {\n" +
            "              \"item\":\"报备\",\n" +
            "              \"isDone\":false\n" +
            "            }\n" +
            "          ],\n" +
            "        \"updateTime\":93892048\n" +
            "      }\n" +
            "    ],\n" +
            "  \"custOtherContactDTOList\": [\n" +
            "      {\n" +
            "        \"mobile\":\"2300000000\",\n" +
            "        \"remark\":\"helloworld\",\n" +
            "        \"apCustId\":238198492,\n" +
            "        \"id\":439049\n" +
            "      }\n" +
            "    ]\n" +
            "}";

    /**
     * Builds a profile in code with no JSON involved. Only the detail object is filled: name,
     * remark, several ids, create time, customer type, decoration and directions. Every other
     * field keeps whatever default the classes give it.
     */
    public static EsfCustomerProfileVo getCustomerProfile() {
        EsfCustomerProfileVo vo = new EsfCustomerProfileVo();
        EsfCustomerDetailVo detailVo = new EsfCustomerDetailVo();
        detailVo.setName("我的名字");
        // Joins seven copies of one phrase into a single remark string.
        detailVo.setRemark("该客户紧急买房该客户紧急买房" +
                "该客户紧急买房该客户紧急买房" +
                "该客户紧急买房该客户紧急买房" +
                "该客户紧急买房");
        // The L suffix makes these literals long values. The create time is a fixed number, not
        // the current time.
        detailVo.setApCustId(193844L);
        detailVo.setCityId(12038L);
        detailVo.setCompanyId(123334L);
        detailVo.setCreateTime(1295857463L);
        detailVo.setCustType(3);
        detailVo.setDecoration(1);
        // Directions hold 3 then 4, in that order.
        List<Integer> list = new ArrayList<>();
        list.add(3);
        list.add(4);
        detailVo.setDirections(list);
        vo.setCustomerDetailVo(detailVo);
        return vo;
    }

    /**
     * Parses the JSON constant with a new Gson on each call, so every call returns a newly built
     * object graph. A caller that changes the result does not affect later calls. If the text ever
     * stopped matching the class structure, Gson would throw a JsonSyntaxException instead of
     * returning null.
     */
    public static EsfCustomerProfileVo parseFromJson() {

        Gson gson = new Gson();
        return gson.fromJson(JSON, new TypeToken<EsfCustomerProfileVo>(){}.getType());
    }

    /**
     * Sample profile history as a JSON array of four events, with eventType 4, 6, 9 and 9 in that
     * order. The type 6 event has no profileHistoryDetailDTO, so after parsing that field keeps
     * the class default. Inside commentList, createTime is a date string, while the event-level
     * createTime is a millisecond number.
     */
    private static final String HISTORY_ENVENT_JSON = "[{\n" +
            "      \"createTime\": 1462600835000,\n" +
            "      \"eventName\": \"预约看房\",\n" +
            "      \"eventType\": 4,\n" +
            "      \"profileHistoryDetailDTO\": {\n" +
            "        \"appointmentId\": 17519,\n" +
            "        \"commentList\": [\n" +
            "          {\n" +
            "            \"appointId\": 17519,\n" +
            "            \"attitude\": 3,\n" +
            "            \"commenterType\": 2,\n" +
            "            \"content\": \"xxxxx\",\n" +
            "            \"createTime\": \"2016-05-07 14:05:19\",\n" +
            "            \"customerId\": 748381,\n" +
            "            \"customerName\": \"t先生\",\n" +
            "            \"id\": 10139,\n" +
            "            \"ontimeDegree\": 2\n" +
            "          }\n" +
            "        ],\n" +
            "        \"customerId\": 748381,\n" +
            "        \"houseId\": 988033,\n" +
            "        \"houseSimpleDTO\": {\n" +
            "          \"area\": 1245,\n" +
            "          \"building\": \"123\",\n" +
            "          \"cellName\": \"花木苑\",\n" +
            "          \"coverPic\": \"http://fs.esf.example/efhk/FuaavwAbQc3z6ZKGzJwItjgre_Fi.jpg\",\n" +
            "          \"houseId\": 988033,\n" +
            "          \"huxing\": \"3室3厅2卫\",\n" +
            "          \"louceng\": \"23/36F\",\n" +
            "          \"price\": 12475,\n" +
            "          \"room\": \"352\",\n" +
            "          \"shi\": 3,\n" +
            "          \"ting\": 3,\n" +
            "          \"wei\": 2\n" +
            "        },\n" +
            "        \"ownerId\": 756599\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"createTime\": 1445831570000,\n" +
            "      \"eventName\": \"加入示例平台\",\n" +
            "      \"eventType\": 6\n" +
            "    },\n" +
            "    {\n" +
            "      \"createTime\": 1480435316000,\n" +
            "      \"eventName\": \"浏览看房\",\n" +
            "      \"eventType\": 9,\n" +
            "      \"profileHistoryDetailDTO\": {\n" +
            "        \"customerId\": 2233853,\n" +
            "        \"houseId\": 1069315,\n" +
            "        \"houseSimpleDTO\": {\n" +
            "          \"area\": 136,\n" +
            "          \"building\": \"单栋\",\n" +
            "          \"cellName\": \"贵人大厦商住楼\",\n" +
            "          \"coverPic\": \"https://fs.esf.example/FqNoojxWBw0fWjgZlY0Z5JRvGRZp\",\n" +
            "          \"face\": \"南\",\n" +
            "          \"houseId\": 1069315,\n" +
            "          \"huxing\": \"3室2厅2卫\",\n" +
            "          \"louceng\": \"23/24F\",\n" +
            "          \"price\": 800,\n" +
            "          \"room\": \"2301\",\n" +
            "          \"shi\": 3,\n" +
            "          \"ting\": 2,\n" +
            "          \"wei\": 2\n" +
            "        }\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"createTime\": 1480435396000,\n" +
            "      \"eventName\": \"浏览看房\",\n" +
            "      \"eventType\": 9,\n" +
            "      \"profileHistoryDetailDTO\": {\n" +
            "        \"customerId\": 2233853,\n" +
            "        \"houseId\": 1069315,\n" +
            "        \"houseSimpleDTO\": {\n" +
            "          \"area\": 136,\n" +
            "          \"building\": \"单栋\",\n" +
            "          \"cellName\": \"贵人大厦\",\n" +
            "          \"coverPic\": \"https://fs.esf.example/FqNoojxWBw0fWjgZlY0Z5JRvGRZp\",\n" +
            "          \"face\": \"南\",\n" +
            "          \"houseId\": 1069315,\n" +
            "          \"huxing\": \"0室8厅2卫\",\n" +
            "          \"louceng\": \"20/24F\",\n" +
            "          \"price\": 100,\n" +
            "          \"room\": \"2301\",\n" +
            "          \"shi\": 3,\n" +
            "          \"ting\": 2,\n" +
            "          \"wei\": 2\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "]";
    /**
     * The anonymous TypeToken subclass keeps the element type List<EsfUserProfileHistoryVo> at
     * runtime. With a raw List type, Gson would build its own map objects instead of
     * EsfUserProfileHistoryVo. The returned list keeps the array order, so index 1 is the type 6
     * event.
     */
    public static  List<EsfUserProfileHistoryVo> parseHistoryListFromJson() {
        Gson gson = new Gson();
        List<EsfUserProfileHistoryVo> profileHistoryVos = gson.fromJson(HISTORY_ENVENT_JSON, new TypeToken<List<EsfUserProfileHistoryVo>>() {
        }.getType());
        return profileHistoryVos;
    }

    /**
     * Opens a dialog for replacing the ip and port of the current environment only. It has three
     * actions. Cancel just closes it. Modify saves the typed values. Restore brings back the
     * values recorded as original for this environment type.
     */
    public static void modifyIpAddress(final Context context){

        // In a non-debuggable build the method returns at once, so no dialog is created and
        // nothing is read or written.
        if(!Environment.isApkDebugable()){
            return;
        }

        final CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("修改二手房服务器地址");

        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);

        TextView remindTextView = new TextView(context);
        remindTextView.setTextColor(context.getResources().getColor(R.color.esf_new_text_major));

        // The environment type, ip and port are captured as finals when the dialog opens. Both
        // write paths therefore use this type, curType, for the new FddIpInfo and the modify type.
        final FddIpInfo currentInfo = IpAddress.getInstance().getIpInfo();
        final int curType = currentInfo.ipType;
        final String jsonIp = currentInfo.jsonIp;
        final int jsonPort = currentInfo.jsonPort;
        // The storage keys append the numeric ipType, so each environment keeps its own original.
        // For example, type 1 reads "origin_ip1" and "origin_port1".
        String originIp = EsfLocalSp.getInstance().getString("origin_ip"+ currentInfo.ipType,"");
        int originPort = EsfLocalSp.getInstance().getInt("origin_port"+ currentInfo.ipType,-1);

        // The current address is recorded as the original only when no usable one is stored,
        // meaning an empty ip or a port of 0 or less. After the first opening, later changes made
        // through this dialog do not overwrite the recorded original.
        if( TextUtils.isEmpty(originIp) || originPort <= 0 ){
            EsfLocalSp.getInstance().setString("origin_ip"+ currentInfo.ipType,jsonIp);
            EsfLocalSp.getInstance().setInt("origin_port"+ currentInfo.ipType,jsonPort);
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("注意！您只能修改当前环境的ip和端口\n");
        stringBuilder.append("当前的环境配置是：\n");

        // Only types 0 to 3 have a label (online, test, development, pre-release). Any other value
        // adds no label line and goes straight to the address line.
        if(curType == 0){

            stringBuilder.append("线上环境\n");

        }else  if(curType == 1){

            stringBuilder.append("测试环境\n");

        }else if(curType == 2){

            stringBuilder.append("开发环境\n");

        }else if(curType == 3){

            stringBuilder.append("预发布环境\n");

        }

        stringBuilder.append("Ip: "+jsonIp ).append(" : "+jsonPort).append("\n");

        remindTextView.setText(stringBuilder.toString());

        // Ip input box, 50 dp high. Its hint asks for the address with the protocol included.
        final EditText edtIpContent = buildEditText(context);
        edtIpContent.setTextColor(context.getResources().getColor(R.color.esf_new_text_major));
        edtIpContent.setHeight(AndroidUtils.dip2px(context,50));
        // The ip text is stored exactly as typed, apart from trimming, so the protocol must be
        // part of what the user enters.
        edtIpContent.setHint("请输入需要设置的ip地址包含协议（如：http://192.168.2.1）");

        // An empty TextView, 10 dp high, used only as a gap between the two input boxes.
        TextView spaceView = new TextView(context);
        spaceView.setHeight(AndroidUtils.dip2px(context,10));

        final EditText edtPort = buildEditText(context);
        edtPort.setTextColor(context.getResources().getColor(R.color.esf_new_text_major));
        edtPort.setHeight(AndroidUtils.dip2px(context,50));
        edtPort.setHint("请输入需要设置的端口号");

        // Restore button: puts back the original ip and port recorded for the current environment
        // type.
        Button originalSet = new Button(context );
        originalSet.setText("恢复原始设置");
        originalSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored values are read again at click time instead of reusing the outer
                // originIp and originPort. On the first opening those outer values were read
                // before the current address was saved, so they may be empty.
                String originIp = EsfLocalSp.getInstance().getString("origin_ip"+ currentInfo.ipType,"");
                int originPort = EsfLocalSp.getInstance().getInt("origin_port"+ currentInfo.ipType,-1);
                // If the stored original is still unusable, a toast asks the user to clear the app
                // data and the dialog stays open.
                if( TextUtils.isEmpty(originIp) || originPort <= 0 ){
                    Toast.makeText(context,"数据异常，请在设置中清楚应用数据", Toast.LENGTH_LONG).show();
                    return;
                }else{
                    // Follows the same steps as the modify path. It saves per environment in
                    // IpAddressSpUtil, replaces the in-memory info in IpAddress, then sets the
                    // customer-modified flag and type. It differs only in taking the ip and port
                    // from storage.
                    FddIpInfo fddIpInfo = new FddIpInfo();
                    fddIpInfo.ipType = curType;
                    fddIpInfo.jsonIp = originIp;
                    fddIpInfo.jsonPort = originPort;
                    IpAddressSpUtil.getInstance(context).setFddIpAddressByEnvironmentType(fddIpInfo);
                    IpAddress.getInstance().setIpInfo(fddIpInfo);
                    IpAddressSpUtil.getInstance(context).setCustomerModifyIpAndPort();
                    IpAddressSpUtil.getInstance(context).setCustomerModifyType(curType);
                    Toast.makeText(context,"ip和端口修改成功", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        });

        // Children are added in display order: reminder text, ip box, spacer, port box, restore
        // button.
        contentView.addView(remindTextView);
        contentView.addView(edtIpContent);
        contentView.addView(spaceView);
        contentView.addView(edtPort);
        contentView.addView(originalSet);

        dialog.setCenterView(contentView);

        // Cancel only closes the dialog. Nothing is written, although the original recorded when
        // the dialog opened stays stored.
        dialog.setLeftBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightBtn("修改", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so surrounding spaces do not reach the saved ip or the
                // port parsing.
                String ip = edtIpContent.getText().toString().trim();
                String port = edtPort.getText().toString().trim();
                int portValue;
                // Only the port is checked. For example, "8080" parses to 8080, while "", "80a" or
                // a number beyond the int range shows a toast and keeps the dialog open.
                try {
                    portValue = Integer.parseInt(port);
                } catch (NumberFormatException e) {
                    Toast.makeText(context,"请输入正确的端口号",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The new info keeps the environment type captured when the dialog opened and
                // swaps in only the ip and port.
                FddIpInfo fddIpInfo = new FddIpInfo();
                fddIpInfo.ipType = curType;
                fddIpInfo.jsonIp = ip;
                fddIpInfo.jsonPort = portValue;
                // Writes happen in this order: persisted per-environment address, in-memory
                // IpAddress info, then the customer-modified flag and its environment type.
                IpAddressSpUtil.getInstance(context).setFddIpAddressByEnvironmentType(fddIpInfo);
                IpAddress.getInstance().setIpInfo(fddIpInfo);
                IpAddressSpUtil.getInstance(context).setCustomerModifyIpAndPort();
                IpAddressSpUtil.getInstance(context).setCustomerModifyType(curType);
                Toast.makeText(context,"ip和端口修改成功",Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            }});
        // Showing comes last, after the content view and both buttons are attached.
        dialog.show();
    }

    /**
     * Creates an input box with the chat-edit background, the major text color and 14 sp text. It
     * has horizontal padding and no vertical padding. Callers set the height and hint themselves.
     */
    private static EditText buildEditText(Context context){
        EditText editText = new EditText(context);
        editText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.esf_bg_edit_chat));
        editText.setTextColor(context.getResources().getColor(R.color.esf_new_text_major));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // p is the value AndroidUtils.dip2px returns for 10. It is used as the same left and right
        // padding, with top and bottom left at 0.
        int p = AndroidUtils.dip2px(context, 10);
        editText.setPadding(p, 0, p, 0);
        return editText;
    }


}
