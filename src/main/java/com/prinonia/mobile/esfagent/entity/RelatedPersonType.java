package com.prinonia.mobile.esfagent.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RelatedPersonType {
    /**
     * PERSON_BENEFIT 房源中介利益人
     * PERSON_PUBLISHER 房源发布人
     * PERSON_PUT_ON_SALE 房源上架人
     * PERSON_UPLOAD_PHOTO 房源上传照片人
     * PERSON_CERTIFICATE 房源传证件人
     * PERSON_VERIFIER 房源核验人
     * PERSON_FOLLOWER 房源跟进人
     * PERSON_GUIDER 房源带看人
     * PERSON_MAINTAINER 房源维护人
     */
    public static final int PERSON_BENEFIT = 0;
    public static final int PERSON_PUBLISHER = 1;
    public static final int PERSON_PUT_ON_SALE = 2;
    public static final int PERSON_UPLOAD_PHOTO = 3;
    public static final int PERSON_CERTIFICATE = 4;
    public static final int PERSON_VERIFIER = 5;
    public static final int PERSON_FOLLOWER = 6;
    public static final int PERSON_GUIDER = 7;
    /**
     * 0 to 7 run in order but this one is 99, so do not use these values as array indices or in a
     * range check.
     */
    public static final int PERSON_MAINTAINER = 99;

    /**
     * SOURCE retention drops this annotation at compile time, so nothing checks the values at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PersonType {
    }
}
