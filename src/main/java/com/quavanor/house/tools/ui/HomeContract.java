/*
 * Binds Model and View to the shared request base types and fixes GlobalRequestPresenter's type
 * parameters to them; none of them adds members.
 */
package com.quavanor.house.tools.ui;

import com.quavanor.house.tools.base.net.BaseRequestModel;
import com.quavanor.house.tools.base.net.GlobalRequestPresenter;
import com.quavanor.house.tools.base.net.GlobalRequestView;

public interface HomeContract {
	interface Model extends  BaseRequestModel{
		
	}
	
	interface View extends GlobalRequestView{

	}
	
	abstract class Presenter extends GlobalRequestPresenter<Model, View>{

	}
}
