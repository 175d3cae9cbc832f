/*
 * Concrete model that takes all its behaviour from GlobalRequestModel while satisfying
 * HomeContract.Model.
 */
package com.quavanor.house.tools.ui;

import com.quavanor.house.tools.base.net.GlobalRequestModel;

public class HomeModel extends GlobalRequestModel implements
        HomeContract.Model {

}
