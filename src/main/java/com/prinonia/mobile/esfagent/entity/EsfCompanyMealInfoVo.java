package com.prinonia.mobile.esfagent.entity;

public class EsfCompanyMealInfoVo {
}
