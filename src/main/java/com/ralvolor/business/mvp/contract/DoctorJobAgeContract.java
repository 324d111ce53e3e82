/*
 * Holds an empty presenter and a view with nothing beyond IView.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;

public interface DoctorJobAgeContract {
    interface View extends IView{

    }
    interface Presenter{

    }
}
