/*
 * A detail request is keyed by an int id, and the view interface only extends IView.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.mvp.IView;

public interface UpdateRecordDetailContract {
    interface View extends IView{

    }
    interface Presenter{
      void UpdateRecordDetail(int id);
    }
}
