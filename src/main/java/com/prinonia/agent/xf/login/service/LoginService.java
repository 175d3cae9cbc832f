package com.prinonia.agent.xf.login.service;

import com.quavanor.mobile.mvvmcomponent.network.BaseHttpResult;
import com.prinonia.agent.xf.entity.option.request.FindPsRequest;
import com.prinonia.agent.xf.entity.option.request.ReLoginRequest;
import com.prinonia.agent.xf.entity.option.request.RegisterRequest;
import com.prinonia.agent.xf.entity.option.request.TokenRequest;
import com.prinonia.agent.xf.entity.option.request.UserProfileSubmitRequest;
import com.prinonia.agent.xf.entity.option.respone.AgentOpeResponse;
import com.prinonia.agent.xf.entity.pojo.update.FddGlobalConfigVo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit interface for the login screens. Every path begins with "/", so Retrofit resolves it
 * from the host root and drops any path in the base URL. Every reply is wrapped in BaseHttpResult.
 * Phone numbers, code types and the code being checked all travel as URL path segments.
 * verifyVCode shares the authcode prefix with requestVCode and adds the code as an extra segment.
 * updateToken binds agentId to the path name userServerId.
 */
public interface LoginService{

    /**
     * 更新配置
     * @return
     */
    @GET("/agents/setting/appconfig")
    Observable<BaseHttpResult<FddGlobalConfigVo>> updateConfig();

    /**
     * 用户登录
     * @param loginRequest
     * @return
     */
    @PUT("/agents/{mobile}/login")
    Observable<BaseHttpResult<AgentOpeResponse>> login(@Path("mobile") String mobile, @Body ReLoginRequest loginRequest);

    /**
     * 注册
     * @param registerRequest
     * @return
     */
    @PUT("/agents/register")
    Observable<BaseHttpResult<AgentOpeResponse>> register(@Body RegisterRequest registerRequest);

    /**
     * 获取短信验证码
     * @param mobile 手机号
     * @param authcode 验证码类型 3找回密码
     * @return
     */
    @GET("/agents/{mobile}/authcode/{type}")
    Observable<BaseHttpResult<String>> requestVCode(@Path("mobile") String mobile, @Path("type") int authcode);

    /**
     * 获取语音验证码
     * @param mobile
     * @param type
     * @return
     */
    @GET("/agents/{mobile}/voicecode/{type}")
    Observable<BaseHttpResult<String>> requestSoundVCode(@Path("mobile") String mobile,@Path("type") int type);

    /**
     * 验证短信验证码
     * @param mobile 手机号
     * @param authcode 验证码
     * @param type 验证码类型 3找回密码
     * @return
     */
    @GET("/agents/{mobile}/authcode/{code}/{type}")
    Observable<BaseHttpResult<Boolean>> verifyVCode(@Path("mobile") String mobile, @Path("code") String authcode, @Path("type") int type);

    /**
     * agent更新token
     * @param agentId
     * @param tokenRequest
     * @return
     */
    @PUT("/agents/{userServerId}/token/update")
    Observable<BaseHttpResult<String>> updateToken(@Path("userServerId") Long agentId, @Body TokenRequest tokenRequest);

    /**
     * 设置新密码
     * @param phone 手机号
     * @param findPsRequest
     * @return
     */
    @PUT("/agents/{mobile}/info/newpassword")
    Observable<BaseHttpResult<String>> updateNewPwd(@Path("mobile") String phone, @Body FindPsRequest findPsRequest);

    /**
     * 修改agent
     * @param agentId
     * @param request
     * @return
     */
    @PUT("/agents/{agentId}/info")
    Observable<BaseHttpResult<Boolean>> modifyAgentInfo(@Path("agentId") Long agentId, @Body UserProfileSubmitRequest request);

}
