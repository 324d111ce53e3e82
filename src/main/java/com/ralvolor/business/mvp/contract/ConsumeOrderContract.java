/*
 * Two separate requests for one order: consuming it with a code and loading its details. Each
 * answers through its own view callback, a plain BaseEntity for consuming and a typed
 * OrderDetailEntity for details.
 */
package com.ralvolor.business.mvp.contract;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.mvp.IView;
import com.ralvolor.business.entity.OrderDetailEntity;

public interface ConsumeOrderContract {
    interface View extends IView{
        void ConsumeOrderSuccess(BaseEntity entity);
        void OrderDetailSuccess(OrderDetailEntity entity);
    }
    interface Presenter{
        void ConsumeOrder(String orderId,String consumeCode);
        void getOrderDetail(String orderId);
    }
}
