/*
 * Gathers the settings for a masked-number report or guided visit. A Builder takes them through
 * chained setters, and the HintRecordParams constructor copies them into public fields while
 * keeping the builder. Only references are copied, so the customer entity, request and listeners
 * are the same objects the builder holds.
 */
package com.prinonia.agent.xf.hintrecord;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.prinonia.agent.xf.entity.option.request.RecordCustomerRequest;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;

/**
 * The constructor stores the builder and copies its values into the public fields, which may
 * still be assigned directly afterwards.
 */
public class HintRecordParams {

    /**
     * Whether the project and the customer support masked reporting, copied from the builder.
     */
    public boolean mIsProjectSupportHintRecord;
    public boolean mIsCustomerSupportHintRecord;
    public CustomerInfoEntity mCustInfoRequestParams;
    public FragmentManager mFragmentManager;
    public View mView;
    public int mOperationType;
    //请求参数
    public RecordCustomerRequest mRecordRequest;

    //报备接口回调函数
    public RecordOrGuideResponseListener mRecordResponseListener;

    //带看接口回调函数
    public RecordOrGuideResponseListener mGuideResponseListener;

    public Long mUserId ;

    /**
     * Read only by getAgentCustInfoDto, which goes through it instead of the public fields.
     */
    private Builder mBuilder;

    /**
     * Reads the builder's private fields directly, which a nested class allows; the builder's
     * context is not copied, as there is no context field here.
     */
    public HintRecordParams(Builder builder){
        mBuilder = builder;
        mIsProjectSupportHintRecord = builder.mIsProjectSupportHintRecord;
        mIsCustomerSupportHintRecord = builder.mIsCustomerSupportHintRecord;
        mCustInfoRequestParams = builder.mCustInfoRequestParams;
        mFragmentManager = builder.mFragmentManager;
        mView = builder.mView;
        mOperationType = builder.mOperationType;
        mRecordRequest = builder.mRecordRequest;
        mRecordResponseListener = builder.mRecordResponseListener;
        mGuideResponseListener = builder.mGuideResponseListener;
        mUserId = builder.mUserId;
    }


    /**
     * Goes through the stored builder, so assigning the public mRecordRequest field has no effect
     * here; the builder's record request must be set, or this throws NullPointerException.
     */
    public CustomerInfoEntity getAgentCustInfoDto() {
        return mBuilder.mRecordRequest.agentCustInfoDto;
    }

    /**
     * Has setters only; an instance is made by passing the builder to the HintRecordParams
     * constructor. The builder is kept, so setter calls after construction still affect
     * getAgentCustInfoDto.
     */
    public static class Builder{

        private Long mUserId ;
        private boolean mIsProjectSupportHintRecord;
        private boolean mIsCustomerSupportHintRecord;
        private CustomerInfoEntity mCustInfoRequestParams;
        private FragmentManager mFragmentManager;
        /**
         * Application context from the constructor; it stays in the builder.
         */
        private Context mContext;
        private int mOperationType;
        private View mView;

        //请求参数
        private RecordCustomerRequest mRecordRequest;

        //报备接口回调函数
        private RecordOrGuideResponseListener mRecordResponseListener;

        //带看接口回调函数
        private RecordOrGuideResponseListener mGuideResponseListener;

        /**
         * Keeps the application context rather than the one passed in, so the builder does not
         * hold the caller's context.
         */
        public Builder(Context context){
            mContext = context.getApplicationContext();
        }

        public Builder setFragmentManager(FragmentManager fragmentManager){
            mFragmentManager = fragmentManager;
            return this;
        }

        public Builder setView(View view){
            mView = view;
            return this;
        }

        public Builder setUserId(Long userId){
            mUserId = userId;
            return this;
        }

        //项目是否支持隐号报备
        public Builder setProjectSupportHintRecord(boolean isProjectSupportHintRecord){
            mIsProjectSupportHintRecord = isProjectSupportHintRecord;
            return this;
        }

        //客户是否支持隐号报备
        public Builder setCustomerSupportHintRecord(boolean isCustomerSupportHintRecord){
            mIsCustomerSupportHintRecord = isCustomerSupportHintRecord;
            return this;
        }

        //带看或者报备时客户的参数
        public Builder setCustInfoRequestRarams(CustomerInfoEntity custInfoRequestParams){
            mCustInfoRequestParams = custInfoRequestParams;
            return this;
        }

        //操作类型 报备或带看
        public Builder setOperationType(int operationType){
            mOperationType = operationType;
            return this;
        }

        //设置报备参数
        public Builder setRecordRequest(RecordCustomerRequest recordRequest) {
            // The constructor copies this reference into mRecordRequest once; a later call here
            // changes what getAgentCustInfoDto returns but not that field.
            mRecordRequest = recordRequest;
            return this;
        }

        //设置报备网络请求回调
        public Builder setRecordResponseListener(RecordOrGuideResponseListener recordResponseListener){
            mRecordResponseListener = recordResponseListener;
            return this;
        }


        //设置带看网络请求回调
        public Builder setGuideResponseListener(RecordOrGuideResponseListener guideResponseListener){
            mGuideResponseListener = guideResponseListener;
            return this;
        }


    }

}
