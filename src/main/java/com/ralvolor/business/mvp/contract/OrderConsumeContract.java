/*
 * Declares a view limited to IView and a presenter with no methods.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;

public interface OrderConsumeContract {
    interface View extends IView{

    }
    interface Presenter{

    }
}
