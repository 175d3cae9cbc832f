/*
 * Sends member-server requests from an Android client and hands each parsed reply to a listener
 * supplied by the caller. Each public request method records its request type and listener, builds
 * a URL (and, for position reports, a POST body), then starts an OperatorAsynTask. The task copies
 * the request type when it is constructed and fetches the reply off the main thread through
 * BasicHttpClient. In onPostExecute it picks the response model and the listener by that copied
 * type. Listeners are held through weak references and are read again when the task completes, so
 * the listener most recently registered for a type receives the result.
 */
package com.norvedex.membership.dao;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norvedex.core.model.BaseRequest;
import com.norvedex.core.model.LastQuertTraceReponse;
import com.norvedex.listener.LastFlowingListener;
import com.norvedex.membership.model.CommonResponse;
import com.norvedex.membership.model.LoginRequest;
import com.norvedex.membership.model.LoginResponse;
import com.norvedex.membership.model.ManagerVerifyRequest;
import com.norvedex.membership.model.ModifyPasswordRequest;
import com.norvedex.membership.model.PositionRequest;
import com.norvedex.membership.model.QueryMerchantInfoResponse;
import com.norvedex.membership.model.QueryTraceRequest;
import com.norvedex.membership.model.QueryTraceResponse;
import com.norvedex.utils.BasicHttpClient;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

/**
 * 会员服务器 接口
 * 
 */
public class MemberShip {

	private static final String DEBUG_TAG = "MemberShip";

	// 请求类型
	private RequestType requestType;

	// 请求结果监听器
	private WeakReference<RequestLoginListener> loginListener;
	/**
	 * There is one weak reference per request type, so a new call of the same type overwrites it.
	 * If the listener object has been garbage-collected, its callback is skipped without notice.
	 */
	private WeakReference<RequestModifyPassowordListener> modifyPassowordListener;
	private WeakReference<RequestQuerryTraceListener> querryTraceListener;
	private WeakReference<RequestManagerVerifyListener> managerVerifyListener;
	private WeakReference<SendPositionResultListener> sendPositionResultListener;
	private WeakReference<RequestMerchantInfoListener> merchantInfoListener;
	private WeakReference<SendIdeaListener> sendIdeaListener;
	private WeakReference<LastFlowingListener> lastFlowingListener;

	/**
	 * SUCCESS means the reply text was parsed without an exception (or, for position reports, was
	 * blank); it does not reflect any status inside the reply.
	 */
	public enum RequestResult {
		REQUEST_SUCCESS, REQUEST_FAILED
	}

	/**
	 * Each request method sets requestType just before it creates its task; REQUEST_NONE is only
	 * the initial value and goes to the default branch in onPostExecute.
	 */
	private enum RequestType {
		REQUEST_NONE, 
		REQUEST_LOGIN,
		REQUEST_MODIFYPASSWORD, 
		REQUEST_QUERRYTRACE, 
		REQUEST_MANAGERVERIFY, 
        REQUEST_POSITION,
        REQUEST_MERCHANTINFO,
        REQUEST_SENDIDEA,
        REQUEST_LASTQUESYTRACE
	}

	/**
	 * Wraps a listener so a pending task does not keep it reachable; a null listener gives a
	 * reference whose get() returns null.
	 */
	private <T> WeakReference<T> newWeakRef(T obj) {
		return new WeakReference<T>(obj);
	}

	public MemberShip(Context context) {
		this.requestType = RequestType.REQUEST_NONE;
	}

	/**
	 * 登录
	 * 
	 * @param loginRequest
	 * @param loginListener
	 */
	public synchronized void doLogin(final String querryUrl, final LoginRequest loginRequest, final RequestLoginListener loginListener) {
		// The type must be set before new OperatorAsynTask() below, because the task copies
		// requestType in its field initializer. synchronized keeps another request method from
		// changing requestType in between.
		requestType = RequestType.REQUEST_LOGIN;
		this.loginListener = newWeakRef(loginListener);
		// The request's parameter string is appended after ?parms= as it is, so a querryUrl X
		// becomes X?parms=P, and the request is sent as a GET.
		final String parameters = loginRequest.geneteToParamStr();
		String urlWithParam = querryUrl + "?parms=" + parameters;
		Log.d(DEBUG_TAG, "doLogin url:" + querryUrl);
		new OperatorAsynTask().execute(urlWithParam);
	}

	/**
	 * 修改密码
	 * 
	 * @param modifyPasswordRequest
	 * @param modifyPassowordListener
	 */
	public synchronized void modifyPassword(
			final String querryUrl,
			final ModifyPasswordRequest modifyPasswordRequest,
			final RequestModifyPassowordListener modifyPassowordListener) {
		// Follows the same GET pattern as doLogin; the reply is parsed as a CommonResponse.
		requestType = RequestType.REQUEST_MODIFYPASSWORD;
		this.modifyPassowordListener = newWeakRef(modifyPassowordListener);
		final String parameters = modifyPasswordRequest.geneteToParamStr();
		String urlWithParam = querryUrl + "?parms=" + parameters;
		new OperatorAsynTask().execute(urlWithParam);
	}

	/**
	 * 查询流水
	 * 
	 * @param queryTraceRequest
	 * @param querryTraceListener
	 */
	public synchronized void queryTrace(
			final String querryUrl,
			final QueryTraceRequest queryTraceRequest,
			final RequestQuerryTraceListener querryTraceListener) {
		requestType = RequestType.REQUEST_QUERRYTRACE;
		this.querryTraceListener = newWeakRef(querryTraceListener);
		final String parameters = queryTraceRequest.geneteToParamStr();
		String urlWithParam = querryUrl + "?parms=" + parameters;
		// Unlike doLogin, this logs the full URL including the parameter string.
		Log.d(DEBUG_TAG, urlWithParam);
		new OperatorAsynTask().execute(urlWithParam);
		
		
	}

	/**
	 * 主管验证
	 * 
	 * @param querryUrl
	 * @param managerVerifyRequest
	 * @param managerVerifyListener
	 */
	public synchronized void managerVerify(
			final String querryUrl,
			final ManagerVerifyRequest managerVerifyRequest,
			final RequestManagerVerifyListener managerVerifyListener) {
		// Uses the same GET pattern; the reply is parsed into a CommonResponse and delivered to
		// onRequestManagerVerify.
		requestType = RequestType.REQUEST_MANAGERVERIFY;
		this.managerVerifyListener = newWeakRef(managerVerifyListener);
		final String parameters = managerVerifyRequest.geneteToParamStr();
		String urlWithParam = querryUrl + "?parms=" + parameters;
		Log.d(DEBUG_TAG, "managerVerify url:" + querryUrl);
		new OperatorAsynTask().execute(urlWithParam);
	}

	/**
	 * 上报位置到服务器
	 * 
	 * @param querryUrl
	 * @param positionRequest
	 * @param sendPositionResultListener
	 */
	public synchronized void sendPosition(
			String querryUrl,
			PositionRequest positionRequest,
			SendPositionResultListener sendPositionResultListener) {
		requestType = RequestType.REQUEST_POSITION;
		this.sendPositionResultListener = newWeakRef(sendPositionResultListener);
		String parameters = positionRequest.geneteToParamStr();
		try {
			// Unlike the GET requests, the parameters are URL-encoded as UTF-8 and sent as a form
			// body. If encoding throws, the raw string is sent instead.
			parameters = URLEncoder.encode(parameters, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		 // The body takes the form parms=<encoded>, the same key the GET requests put in the query
		 // string.
		 parameters = "parms="+parameters;
		Log.d(DEBUG_TAG, "sendPosition url:"+querryUrl);
		Log.d(DEBUG_TAG, "sendPosition param:"+parameters);
		OperatorAsynTask operatorAsynTask = new OperatorAsynTask();
		// Two arguments are passed: doInBackground reads params[0] as the URL and params[1] as the
		// POST body, and it does so only for REQUEST_POSITION.
		operatorAsynTask.execute(querryUrl, parameters);
	}
	
	/**
	 * 意见建议
	 * @param querryUrl
	 * @param idea
	 * @param sendIdeaListener
	 */
	public synchronized void sendIdea(
			String querryUrl,
			String idea,
			SendIdeaListener sendIdeaListener) {
		requestType = RequestType.REQUEST_SENDIDEA;
		this.sendIdeaListener = newWeakRef(sendIdeaListener);
		try {
			// URLEncoder turns spaces in the idea into '+', so the replace below only affects
			// spaces in querryUrl itself.
			idea=	URLEncoder.encode(idea, "UTF-8");
			 // The idea is joined with &, so querryUrl must already carry a query string.
			 String urlsendIdea = querryUrl+"&PAdvice="+idea;
			 urlsendIdea=urlsendIdea.replace(" ", "%20");
			OperatorAsynTask operatorAsynTask = new OperatorAsynTask();
			operatorAsynTask.execute(urlsendIdea);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * 查询商圈端商户信息
	 */
	public synchronized void queryMerchantInfo(final String querryUrl,
			final BaseRequest baseRequest, final RequestMerchantInfoListener merchantInfoListener){
		// Uses the same GET pattern; the reply is parsed as a QueryMerchantInfoResponse and given
		// to onRequestQueryMerchant.
		requestType = RequestType.REQUEST_MERCHANTINFO;
		this.merchantInfoListener = newWeakRef(merchantInfoListener);
		String parameters = baseRequest.geneteToParamStr();
		String urlWithParam = querryUrl + "?parms=" + parameters;
		Log.d(DEBUG_TAG, "queryMerchantInfo url:" + urlWithParam);
		new OperatorAsynTask().execute(urlWithParam);
	}
	
	/**
	 * 查询最后一笔流水
	 * @param querryUrl
	 * @param queryTraceRequest
	 * @param lastFlowingListener
	 */
	public synchronized void qursyLastTrace(final String querryUrl, 
			final QueryTraceRequest queryTraceRequest
			,final LastFlowingListener lastFlowingListener){
		// Builds the URL the same way as queryTrace but uses its own type and listener, so the
		// reply is decoded as JSON with Gson instead of parseFromResponseStr.
		requestType = RequestType.REQUEST_LASTQUESYTRACE;
		this.lastFlowingListener = newWeakRef(lastFlowingListener);
		final String parameters = queryTraceRequest.geneteToParamStr();
		String urlWithParam = querryUrl + "?parms=" + parameters;
		Log.d(DEBUG_TAG, "queryTraceInfo url:" + urlWithParam);
		new OperatorAsynTask().execute(urlWithParam);
	}
	
	

	/*
	 * 访问服务器是 处理操作的接口
	 */
	public interface RequestLoginListener {
		/**
		 * LoginResponse is null whenever result is REQUEST_FAILED.
		 */
		public void onRequestLogin(RequestResult result, LoginResponse LoginResponse);
        public void onOpenFail();

        public void onError(int errorType, String errorInfo);
	}

	public interface RequestModifyPassowordListener {
		public void onRequestModifyPassword(RequestResult result, CommonResponse CommonResponse);
	}

	public interface RequestQuerryTraceListener {
		/**
		 * queryTraceResponse is null when result is REQUEST_FAILED.
		 */
		public void onRequestQuerryTrace(RequestResult result, QueryTraceResponse queryTraceResponse);
	}

	public interface RequestManagerVerifyListener {
		public void onRequestManagerVerify(RequestResult result, CommonResponse CommonResponse);
	}
    
	public interface RequestPSAMNOListener {
		public void onRequestPSAMNOListener(RequestResult result, String PSAMNO);
	}
	
	public interface SendPositionResultListener {
		/**
		 * Called with REQUEST_SUCCESS only when the POST returned a body that is non-null and made
		 * only of whitespace.
		 */
		public void onSendPositionResult(RequestResult result);
	}
	
	public interface RequestMerchantInfoListener {
		public void onRequestQueryMerchant(RequestResult result, QueryMerchantInfoResponse merchantInfoResponse);
	}

	public interface SendIdeaListener{
		/**
		 * Receives the raw reply text, which is null if the HTTP call threw.
		 */
		public void onSendIdeaResult(String result);
	}

	/**
	 * Create one instance per request, because an AsyncTask instance can be executed only once.
	 * Its taskRequestType is fixed when the instance is built.
	 */
	private class OperatorAsynTask extends AsyncTask<String, Integer, String> {
		// 创建任务时的请求类型
		private final RequestType taskRequestType = MemberShip.this.requestType;

		@Override
		protected String doInBackground(String... params) {
			// Runs on a worker thread. Any exception from BasicHttpClient is logged and leaves
			// responseStr null, and onPostExecute then receives that null.
			String responseStr = null;
			// Index of the URL within params.
			final int posUrlCount = 0;
			try {
				// 上报位置用 POST，其余请求用 GET
				if (taskRequestType != RequestType.REQUEST_POSITION) {
					responseStr = BasicHttpClient.httpGet(params[posUrlCount]);
					Log.e("responseStr", "responseStr"+responseStr);
				} else {
					// params[1] is only present because sendPosition passes a body.
					responseStr = BasicHttpClient.httpPost(params[posUrlCount], params[1]);
				}
			} catch (Exception e) {
				Log.e(DEBUG_TAG, "连接会员服务器错误", e);
			}

			return responseStr;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Runs on the main thread. Most branches turn the reply into a model and mark SUCCESS if
		 * that did not throw, otherwise FAILED with a null response. The listener field is read at
		 * this moment.
		 */
		@Override
		protected void onPostExecute(String responseStr) {
			Log.d(DEBUG_TAG, "onPostExecute [" + responseStr + "]");
			RequestResult requestResult;
            Object response = null;

			// Switches on the copied type, not the current requestType, so an overlapping request
			// of another kind cannot redirect this reply.
			switch (taskRequestType) {
			case REQUEST_LOGIN:
                response = new LoginResponse();
				try {
					((LoginResponse) response).parseFromResponseStr(responseStr);
					requestResult = RequestResult.REQUEST_SUCCESS;
				} catch (Exception e) {
					e.printStackTrace();
					requestResult = RequestResult.REQUEST_FAILED;
					response = null;
				}
				// The WeakReference itself is non-null because doLogin set it before this task
				// existed; get() may still return null.
				RequestLoginListener loginListener = MemberShip.this.loginListener.get();
				if (loginListener != null) {
					loginListener.onRequestLogin(requestResult, (LoginResponse) response);
				}
				break;
			case REQUEST_MODIFYPASSWORD:
				response = new CommonResponse();
				try {
					((CommonResponse) response).parseFromResponseStr(responseStr);
					requestResult = RequestResult.REQUEST_SUCCESS;
				} catch (Exception e) {
					e.printStackTrace();
					requestResult = RequestResult.REQUEST_FAILED;
					response = null;
				}
				RequestModifyPassowordListener modifyPassowordListener = MemberShip.this.modifyPassowordListener
						.get();
				if (modifyPassowordListener != null) {
					modifyPassowordListener.onRequestModifyPassword(requestResult,
							(CommonResponse) response);
				}
				break;
			case REQUEST_QUERRYTRACE:
				response = new QueryTraceResponse();
				try {
					((QueryTraceResponse) response).parseFromResponseStr(responseStr);
					requestResult = RequestResult.REQUEST_SUCCESS;
				} catch (Exception e) {
					e.printStackTrace();
					requestResult = RequestResult.REQUEST_FAILED;
					response = null;
				}

				RequestQuerryTraceListener querryTraceListener = MemberShip.this.querryTraceListener
						.get();
				if (querryTraceListener != null) {
					querryTraceListener.onRequestQuerryTrace(requestResult, (QueryTraceResponse) response);
				}
				break;
			case REQUEST_MANAGERVERIFY:
				response = new CommonResponse();
				try {
					((CommonResponse) response).parseFromResponseStr(responseStr);
					requestResult = RequestResult.REQUEST_SUCCESS;
				} catch (Exception e) {
					e.printStackTrace();
					requestResult = RequestResult.REQUEST_FAILED;
					response = null;
				}
				RequestManagerVerifyListener managerVerifyListener = MemberShip.this.managerVerifyListener
						.get();
				if (managerVerifyListener != null) {
					managerVerifyListener.onRequestManagerVerify(requestResult,
							(CommonResponse) response);
				}
				break;
			case REQUEST_POSITION:
				// E.g. "  " succeeds, while null (HTTP failure) or "ok" fails.
				if (responseStr!=null && responseStr.trim().length()==0) {
					requestResult = RequestResult.REQUEST_SUCCESS;
				}else{
					Log.e(DEBUG_TAG,"error to send position"+responseStr);
					requestResult = RequestResult.REQUEST_FAILED;
				}
				SendPositionResultListener sendPositionResultListener = MemberShip.this.sendPositionResultListener.get();
				if (sendPositionResultListener != null) {
					sendPositionResultListener.onSendPositionResult(requestResult);
				}
				break;
			case REQUEST_MERCHANTINFO:
				response = new QueryMerchantInfoResponse();
				try {
					((QueryMerchantInfoResponse) response).parseFromResponseStr(responseStr);
					requestResult = RequestResult.REQUEST_SUCCESS;
				} catch (Exception e) {
					e.printStackTrace();
					requestResult = RequestResult.REQUEST_FAILED;
					response = null;
				}
				RequestMerchantInfoListener merchantInfoListener = MemberShip.this.merchantInfoListener.get();
				if (merchantInfoListener != null) {
					merchantInfoListener.onRequestQueryMerchant(requestResult, (QueryMerchantInfoResponse)response);
				}
				break;
			case REQUEST_SENDIDEA:
				// Nothing is parsed here: the raw text goes straight to the listener.
				SendIdeaListener sendIdeaListener = MemberShip.this.sendIdeaListener.get();
				if (sendIdeaListener != null) {
					sendIdeaListener.onSendIdeaResult(responseStr);
				}
				break;
			case REQUEST_LASTQUESYTRACE:
				try {
					Gson gson = new Gson();
					// Gson returns null for a null or empty string instead of throwing, so an HTTP
					// failure reaches the listener as REQUEST_SUCCESS with a null response.
					response =gson.fromJson(responseStr,LastQuertTraceReponse.class);
					requestResult = RequestResult.REQUEST_SUCCESS;
				} catch (Exception e) {
					e.printStackTrace();
					requestResult = RequestResult.REQUEST_FAILED;
					response = null;
				}
				
				LastFlowingListener lastFlowingListener = MemberShip.this.lastFlowingListener.get();
				if (lastFlowingListener != null) {
					lastFlowingListener.onLastFlowingResult( requestResult, (LastQuertTraceReponse)response);
				}
			default:
				break;
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}
}
