/*
 * Groups view and presenter interfaces, and neither declares a method of its own.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;

public interface AcreageContract {
    interface View extends IView{

    }
    interface Presenter{

    }
}
