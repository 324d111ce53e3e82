/*
 * Parsed form of one call from a web page: param is still a JSON string to be parsed separately,
 * and callbacks names the page function that receives the result.
 */
package com.ralvolor.business.jsbridge;

/**
 * 网页 prompt() 传来的调用：{"apiName":"命名空间.方法","param":"{...}","callbacks":"页面回调函数名"}
 */
public class InjectedEntity {
    private String apiName;
    private String param;
    private String callbacks;

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(String callbacks) {
        this.callbacks = callbacks;
    }
}
