/*
 * Bundles the settings of a hint-record flow as public fields. A caller fills the nested Builder
 * through chained setters, then passes it to the constructor, which takes a one-time copy. The
 * Builder's context is never copied, and setter calls after construction change the Builder but
 * not fields already copied. The object also keeps the Builder, and getCustomerInfo reads through
 * it rather than through the copied request.
 */
package com.quavanor.app.hintrecord;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.quavanor.app.bean.CustomerInfoEntity;
import com.quavanor.app.bean.RecordCustomerRequest;

/**
 * Configuration holder built from a Builder. The constructor stores that Builder and copies its
 * values into the public fields.
 */
public class HintRecordParams {


    public FragmentManager fragmentManager;

    public View view;

    public Long agentId;

    public boolean reportFlag;

    public boolean hideFlag;

    public CustomerInfoEntity customerInfo;

    public int hideNumberMode;

    public RecordCustomerRequest request;

    public RecordOrGuideResponseListener listener;

    public RecordOrGuideResponseListener secondListener;


    /**
     * Kept after the copy so getCustomerInfo can reach the Builder's current request.
     */
    private Builder builder;

    /**
     * 必须使用Builder创建，来自定义配置
     */
    public HintRecordParams(Builder builder) {

        this.builder = builder;
        this.fragmentManager = builder.fragmentManager;
        this.view = builder.view;
        this.agentId = builder.agentId;
        this.reportFlag = builder.reportFlag;
        this.hideFlag = builder.hideFlag;
        this.customerInfo = builder.customerInfo;
        this.hideNumberMode = builder.hideNumberMode;
        this.request = builder.request;
        this.listener = builder.listener;
        this.secondListener = builder.secondListener;

    }

    /**
     * Reads builder.request, not the request field, so a setRequest on the Builder after
     * construction is seen here; the Builder's request must be non-null when this is called.
     */
    public CustomerInfoEntity getCustomerInfo() {
        return builder.request.agentCustInfoDto;
    }

    /**
     * Each setter stores one value and returns the Builder for chaining; nothing is checked, so
     * unset values reach the params as null, false or 0.
     */
    public static class Builder {

        private Context context;

        private FragmentManager fragmentManager;

        private View view;

        private Long agentId;

        private boolean reportFlag;

        private boolean hideFlag;

        private CustomerInfoEntity customerInfo;

        private int hideNumberMode;

        private RecordCustomerRequest request;

        private RecordOrGuideResponseListener listener;


        private RecordOrGuideResponseListener secondListener;

        public Builder(Context context) {

            // Stores the application context of the one passed in; the params object does not copy
            // it.
            this.context = context.getApplicationContext();
        }

        public Builder setFragmentManager(FragmentManager manager) {
            this.fragmentManager = manager;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setAgentId(Long agentId) {
            this.agentId = agentId;
            return this;
        }

        public Builder setReportFlag(boolean flag) {
            this.reportFlag = flag;
            return this;
        }

        public Builder setHideFlag(boolean flag) {
            this.hideFlag = flag;
            return this;
        }

        public Builder setCustomerInfo(CustomerInfoEntity entity) {
            this.customerInfo = entity;
            return this;
        }

        public Builder setHideNumberMode(int mode) {
            this.hideNumberMode = mode;
            return this;
        }

        public Builder setRequest(RecordCustomerRequest request) {
            this.request = request;
            return this;
        }


        public Builder setListener(RecordOrGuideResponseListener listener) {
            this.listener = listener;

            return this;
        }

        public Builder setSecondListener(RecordOrGuideResponseListener listener) {
            this.secondListener = listener;

            return this;
        }


    }

}
