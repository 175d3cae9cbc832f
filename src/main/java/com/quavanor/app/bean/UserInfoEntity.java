/*
 * Holds the user's ids as an int array, which stays null until set.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    /**
     * 唯一标识用户的key
     */
    public int[] ids;
}
