/*
 * Declares a view and a presenter, neither adding methods of its own.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;

public interface SplashContract {
    interface View extends IView{

    }
    interface Presenter{

    }
}
