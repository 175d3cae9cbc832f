/*
 * Path templates for agent endpoints, filled by String.format through ApiUtils.buildUrl, which
 * prefixes a base URL. Each %d takes an integer, %s a string and %f a floating value, consumed in
 * order, so the arguments passed must match a template's placeholders in count and type.
 */
package com.quavanor.app.fddmvp.data.api;

public class ApiConstants {

    public static final String profilePath = "/agents/%d/profile";
    public static final String infoPath = "/agents/%d/info";
    public static final String villagesPath = "/agents/%d/profile/villages";
    public static final String businessDevelopCityPath = "/agents/settings/businessdevelop/city/%d";
    public static final String infoPortraitPath = "/agents/%d/info/portrait";
    /**
     * Like posterPath and scoresPath, this has no placeholders, so buildUrl is called with no
     * arguments for it.
     */
    public static final String configPath = "/agents/config";

    public static final String callNumberPath = "/agents/%d/callNumber";
    public static final String custsIndexPath = "/agents/%d/custs/index2";
    public static final String districtPath = "/agents/district/%d";
    public static final String intentionHouseTypePath = "/agents/%d/custs/intention/houseType";
    public static final String custListPath = "/agents/%d/custs/%d/list";
    /**
     * Mixed placeholders: an integer, a string segment, then two integers; passing a number for %s
     * still formats, but a string for %d throws IllegalFormatConversionException.
     */
    public static final String custProjectGuidePath = "/agents/%d/custs/%s/projects/%d/guide/%d";
    public static final String custGuidePath = "/agents/%d/custs/guide";
    public static final String crossHousesPath = "/agents/houses/cross";
    public static final String privateCustsPath = "/agents/custs/private";
    /**
     * Same argument order as custProjectGuidePath but one integer fewer, with a singular project
     * segment.
     */
    public static final String custProjectGuideListPath = "/agents/%d/custs/%s/project/%d/guide";

    public static final String guideApplyPath = "/agents/%d/guide/%d/apply";
    public static final String guideConfirmPath = "/agents/%d/guide/%d/confirm";
    public static final String custMobilePath = "/agents/%d/cust/mobile";
    public static final String brokerEvaluatePath = "/agents/%d/broker/%d/evaluate";
    public static final String guideCertPath = "/agents/%d/guide/%d/Cert";
    public static final String guideSmsPath = "/agents/%d/guide/%d/sms";
    public static final String myselfMessagePath = "/agents/%d/myself/message";
    public static final String pushMessagePath = "/agents/%d/push/%d/message";

    public static final String projectDetailPath = "/agents/%d/projects/%s";

    /**
     * Each %f formats with six decimals under Locale.US; for example a double 31.25 gives
     * 31.250000.
     */
    public static final String myhouseProjectsPath = "/agents/%d/projects/myhouse/%f/%f";
    public static final String activityHomePath = "/agents/appoperate/activity/home";

    public static final String mystoreProjectsPath = "/agents/%d/mystore/projects";
    public static final String mystoreShareProjectsPath = "/agents/%d/mystore/projects/share";
    public static final String mystoreSuggestProjectsPath = "/agents/%d/mystore/projects/suggest";
    /**
     * Same template as mystoreProjectsPath, so both build the same URL, and editing one leaves the
     * other unchanged.
     */
    public static final String mystoreProjectsIndexPath = "/agents/%d/mystore/projects";
    public static final String mystoreProjectsListPath = "/agents/%d/mystore/projects/list";
    public static final String mystoreProjectPath = "/agents/%d/mystore/projects/%d";
    public static final String mystoreProjectPairPath = "/agents/%d/mystore/projects/%d/%d";
    /**
     * Identical to mystoreProjectPath.
     */
    public static final String mystoreProjectDetailPath = "/agents/%d/mystore/projects/%d";

    public static final String pushPath = "/agents/%d/push/%d";

    public static final String myInfoPath = "/agents/%d/myinfo";
    public static final String posterPath = "/agents/appoperate/poster";
    public static final String scoresPath = "/agents/scores";
    public static final String messagesListPath = "/agents/messages/list/%d";
    public static final String posterCountPath = "/agents/statistics/poster/cnt";
    public static final String posterClickPath = "/agents/statistics/poster/%d/click";

    public static final String housePath = "/agents/houses/%d";
    public static final String posterThemePath = "/agents/statistics/poster/theme";

    public static final String shortUrlPath = "/agents/shorturl";

    public static final String potentialHouseNotIgnorePath = "/agents/custs/potential/houses/%d/not_ignore";
    public static final String potentialHouseIgnorePath = "/agents/custs/potential/houses/%d/ignore";
    /**
     * Takes four integers in order; fewer arguments throw MissingFormatArgumentException.
     */
    public static final String potentialHouseDetailPath = "/agents/custs/potential/houses/%d/%d/%d/%d";
}
