/*
 * Base activity that builds the screen in a fixed order and can wrap the layout in a PageLayout
 * for loading and error states. Subclasses supply the layout id and the two init hooks, and may
 * override isShowPageLayout and reload.
 */
package com.ralvolor.business.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.mvp.IView;
import com.library.basemodule.widget.pageLayout.PageLayout;

import butterknife.ButterKnife;

/**
 * 功能描述：Activity 基类。onCreate 依次：注入路由参数、设置布局（isShowPageLayout 时包一层 PageLayout）、
 * 绑定控件、initView、initData。不注册 EventBus、不调 addListener，也不在 onDestroy 里解绑控件：
 * 子类在 super.onDestroy() 之后还会用到绑定的控件。
 */
public abstract class BaseActivity extends AppCompatActivity implements IView {

    protected AppCompatActivity mActivity;
    protected Context mContext;
    /**
     * 仅在 isShowPageLayout() 为 true 时不为空
     */
    protected PageLayout mPageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // Injecting first lets isShowPageLayout and getLayoutId depend on route parameters.
        ARouter.getInstance().inject(this);
        if (isShowPageLayout()) {
            // The layout is inflated without a parent, so its root layout params are dropped and
            // PageLayout makes it match the parent; reload is dispatched virtually, so a subclass
            // override runs on retry.
            mPageLayout = new PageLayout(this, LayoutInflater.from(this).inflate(getLayoutId(), null), this::reload);
            setContentView(mPageLayout);
        } else {
            setContentView(getLayoutId());
        }
        // Binding must follow setContentView so the views exist.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 是否用 PageLayout 显示加载、出错状态
     */
    protected boolean isShowPageLayout() {
        return false;
    }

    /**
     * 出错页点重试
     */
    protected void reload() {
    }

    protected void addListener() {
    }

    public void showLoading() {
        if (mPageLayout != null) mPageLayout.showLoading();
    }
}
