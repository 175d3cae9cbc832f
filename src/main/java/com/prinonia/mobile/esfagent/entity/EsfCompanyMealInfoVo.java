package com.prinonia.mobile.esfagent.entity;

/**
 * The company's plan in the agent profile, cached as JSON by EsfCache. No file reads a member of it, so it holds none.
 */
public class EsfCompanyMealInfoVo {
}
