/*
 * Holds an empty presenter and a view whose methods all come from IView.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;

public interface AddSkillProjectContract {
    interface View extends IView{

    }
    interface Presenter{

    }
}
