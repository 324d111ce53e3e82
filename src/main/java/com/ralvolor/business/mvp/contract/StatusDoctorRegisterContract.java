/*
 * Holds a presenter with no methods and a view limited to IView.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;

public interface StatusDoctorRegisterContract {
    interface View extends IView{

    }
    interface Presenter{

    }
}
