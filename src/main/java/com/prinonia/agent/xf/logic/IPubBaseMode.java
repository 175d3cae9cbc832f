/*
 * Declares the model contract for the public network calls. Each method returns an RxJava Flowable
 * of a CommonResponse envelope and leaves threading and error handling to the caller. PubBaseMode
 * implements every method by passing its arguments on to a ServiceApi obtained from RequestModel.
 * Methods typed with the raw CommonResponse give callers the envelope only, with no typed payload.
 */
package com.prinonia.agent.xf.logic;

import com.prinonia.agent.mobile.xf.iface.BaseModel;
import com.prinonia.agent.xf.entity.option.request.InitiativeFillPhoneRequest;
import com.prinonia.agent.xf.entity.option.request.PostIdCardRequest;
import com.prinonia.agent.xf.entity.option.request.PreRecordRequest;
import com.prinonia.agent.xf.entity.option.request.TokenRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentHoldLeadPortResponse;
import com.prinonia.agent.xf.entity.option.respone.GuideIdentifyRequest;
import com.prinonia.agent.xf.entity.pojo.ApplicationFormEntity;
import com.prinonia.agent.xf.entity.pojo.CityEntity;
import com.prinonia.agent.xf.entity.pojo.PreRecordEntity;
import com.prinonia.agent.xf.entity.pojo.agent.AgentInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.FillPhoneListEntity;
import com.prinonia.agent.xf.entity.pojo.house.EsfOrRentKDDStaticEntity;
import com.prinonia.agent.xf.entity.pojo.house.MyHoldStaticInfoEntity;
import com.prinonia.agent.xf.entity.pojo.house.SuperCustomerFullEntity;
import com.prinonia.agent.xf.entity.pojo.house.UnHoldKddPropertyEntity;
import com.prinonia.agent.xf.entity.pojo.my.PrivilegeInfo;
import com.prinonia.agent.xf.entity.pojo.update.FddGlobalConfigVo;
import com.prinonia.net.api.CommonResponse;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface IPubBaseMode extends BaseModel {
  /**
   * The implementation uses the config-prefixed ServiceApi for this call, while every other method
   * here goes through the common one.
   */
  Flowable<CommonResponse<FddGlobalConfigVo>> updateConfig();

  Flowable<CommonResponse<String>> queryAuthcode(String phone, int type);

  Flowable<CommonResponse<String>> isCitySupportEsf(long cityId);

  Flowable<CommonResponse<AgentInfoEntity>> getMyInfo(long appAgentId);

  Flowable<CommonResponse<SuperCustomerFullEntity>> getSuperCustomer(int agentId, HashMap<String, String> map);

  /**
   * Takes the same parameters and returns the same type as getSuperCustomer. The implementation
   * passes it to a separate ServiceApi method of the same name.
   */
  Flowable<CommonResponse<SuperCustomerFullEntity>> getSuperCustomerIgnore(int agentId, HashMap<String, String> map);

  Flowable<CommonResponse<List<CityEntity>>> requestCityRegion(long cityId);

  Flowable<CommonResponse<MyHoldStaticInfoEntity>> getAgentHoldStatic(int agentId, HashMap<String, String> map);

  Flowable<CommonResponse<EsfOrRentKDDStaticEntity>> getEsfOrRentAgentHoldStatic(int agentId);

  /**
   * Returns a raw CommonResponse with no typed payload. agentUnHoldProperty takes the same agentId
   * and houseId pair.
   */
  Flowable<CommonResponse> agentHoldProperty(int agentId, long houseId);

  Flowable<CommonResponse> agentUnHoldProperty(int agentId, long houseId);

  Flowable<CommonResponse<AgentHoldLeadPortResponse>> agentPropertyLead(int agentId, int clueType);

  Flowable<CommonResponse<String>> requestCitySupportSecondHouse(long cityId);

  Flowable<CommonResponse<PreRecordEntity>> preRecordOrGuide(long houseId, PreRecordRequest request);

  Flowable<CommonResponse<ApplicationFormEntity>> uploadGuideIdentification(long houseId, GuideIdentifyRequest request);

  /**
   * houseId is a String here but a long in the other house-based calls. isSms is an int that is
   * passed through unchanged.
   */
  Flowable<CommonResponse> resendMessage(int agentId, String houseId, int isSms);

  Flowable<CommonResponse<FillPhoneListEntity>> intiativeFillPhone(int agentId, InitiativeFillPhoneRequest request);

  Flowable<CommonResponse> postIdCard(int agentId, PostIdCardRequest request);

  Flowable<CommonResponse> shareNotify(long agentId, int type, HashMap<String, String> map);

  Flowable<CommonResponse<List<UnHoldKddPropertyEntity>>> getUnHoldPropertyList(long agentId);

  Flowable<CommonResponse<PrivilegeInfo>> queryPrivilege(long agentId);

  /**
   * agentId is a boxed Long, so it can be null. The implementation resets the shared header map
   * and the cached API clients before sending.
   */
  Flowable<CommonResponse<String>> queryToken(Long agentId, TokenRequest request);
}
