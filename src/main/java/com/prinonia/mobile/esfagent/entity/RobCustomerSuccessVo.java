package com.prinonia.mobile.esfagent.entity;

/**
 * The answer to robbing a customer (RetrofitApiManager.robCustomer). No file reads a member of it, so it holds none.
 */
public class RobCustomerSuccessVo {
}
