/*
 * Shows the clinic environment photos in a two-column paged grid, opens a detail route for a
 * tapped photo, and lets the user upload new ones. evnList loads a page by number; envListSuccess
 * replaces the data on page 1 and appends to, or ends, paging after that, while loadFailure steps
 * back a failed load-more. Picked images are turned into bitmaps by filePathToWatermarkBitmap,
 * encoded as PNG and uploaded. When all uploads of a batch succeed, their URLs are joined with
 * commas and sent with envSetting, and envSuccess then reloads page 1 and posts SYNC_DATA_SETTING.
 * Between onCreate and onDestroy the activity listens on EventBus and reloads page 1 on
 * SYNC_DATA_ORGANIZATION_ENVIRONMENT.
 */
package com.ralvolor.business.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.basemodule.dialog.LoadFileDialog;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.ImageUtils;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.util.ToastUtils;
import com.library.basemodule.widget.TitleBarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.constants.ConfigConstants;
import com.ralvolor.business.constants.EventConstants;
import com.ralvolor.business.entity.UserDataEntity;
import com.ralvolor.business.event.EventDataEntity;
import com.ralvolor.business.mvp.contract.EVNDataContract;
import com.ralvolor.business.mvp.presenter.EVNDataPresenter;
import com.ralvolor.business.ui.adapter.EnvironmentAdapter;
import com.ralvolor.business.util.CommonUtils;
import com.ralvolor.business.util.UploadManagerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

@SuppressLint("NonConstantResourceId")
public class EnvironmentActivity extends BaseActivity implements EVNDataContract.View {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recycler_environment)
    RecyclerView recyclerView;
    private EnvironmentAdapter environmentAdapter;
    private static final int PIC_CODE = 291;
    /**
     * Page number. It is set to 1 in initData and whenever the list is rebuilt, and raised before
     * each load-more request.
     */
    private int current;
    private EVNDataPresenter evnDataPresenter;//逻辑实现类
    private LoadFileDialog loadFileDialog;
    /**
     * Beans for the current upload batch, each holding cover 0 and its uploaded URL; the list is
     * cleared when a new batch is picked.
     */
    private List<UserDataEntity.EnvListBean> upList;
    /**
     * Successful uploads so far in the batch, compared against the number of picked images.
     */
    private int upSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_environment;
    }


    @Override
    protected void initView() {
        upList = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        environmentAdapter = new EnvironmentAdapter();
        environmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail route with the tapped item under "data". EnvListBean is
                // Serializable.
                ARouter.getInstance().build("/App/ralvolor/environment/detail").withSerializable("data", environmentAdapter.getData().get(position)).navigation();
            }
        });
        environmentAdapter.setEmptyView(R.layout.layout_empty, recyclerView);
        environmentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; loadFailure steps it back when the list request
                // fails.
                current++;
                evnDataPresenter.evnList(current);
            }
        }, recyclerView);
        recyclerView.setAdapter(environmentAdapter);

    }


    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // Multi-select with a camera button and compression on. The result comes back to
        // onActivityResult under PIC_CODE.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true) // 是否显示拍照按钮
                .enableCrop(false)
                .cropCompressQuality(ConfigConstants.CROP_COMPRESS_QUALITY)
                .compress(true)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .rotateEnabled(false)
                .withAspectRatio(1, 1)
                .isDragFrame(true)
                .forResult(PIC_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PIC_CODE) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                // Returns before the counters are reset when nothing was picked.
                if (ObjectUtils.isEmpty(localMedias)) return;
                // Both are cleared before the first upload, so an earlier batch cannot complete
                // the new one.
                upSize = 0;
                upList.clear();
                for (LocalMedia localMedia : localMedias) {
                    // Every upload gets the batch size, so the callback can tell which success is
                    // the last.
                    loadFile(ImageUtils.bitmap2Bytes(CommonUtils.filePathToWatermarkBitmap(localMedia.getCompressPath()), Bitmap.CompressFormat.PNG), localMedias.size());
                }
            }
        }
    }


    private void loadFile(byte[] bytes, int size) {
        if (loadFileDialog == null) {
            loadFileDialog = new LoadFileDialog(mActivity);
        }
        if (loadFileDialog != null && !loadFileDialog.isShowing()) {
            loadFileDialog.show();
        }
        // On success the dialog stays up until envSuccess or loadFailure hides it; on failure it
        // is hidden here.
        UploadManagerUtils.uploadFile("png", bytes, (key, info, res) -> {
            //res包含key等信息
            if (info.isOK()) {
                try {
                    String url = "http://static.example/" + res.getString("key");
                    UserDataEntity.EnvListBean envBean = new UserDataEntity.EnvListBean();
                    envBean.setCover(0);
                    envBean.setUrl(url);
                    upList.add(envBean);
                    upSize++;
                    // Only the final success sends the batch. A failed upload never raises upSize,
                    // so that batch is not sent.
                    if (upSize == size) {
                        // Joins the URLs with commas and no trailing comma: URLs a, b and c give
                        // "a,b,c", and a single image gives just its URL.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < upList.size(); i++) {
                            String itemUrl = upList.get(i).getUrl();
                            if (i == upList.size() - 1) {
                                stringBuffer.append(itemUrl);
                            } else {
                                stringBuffer.append(itemUrl);
                                stringBuffer.append(",");
                            }
                        }
                        String urlInfo = stringBuffer.toString();
                        // Only the joined URL string is sent; the beans' cover values stay local.
                        evnDataPresenter.envSetting(urlInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                loadFileDialog.dismiss();
                ToastUtils.showShort(R.string.upload_file_error);
            }
        });
    }


    @Override
    protected void initData() {
        // The presenter is assigned here, and initView's load-more listener calls it.
        upSize = 0;
        evnDataPresenter = new EVNDataPresenter(this, mActivity);
        current = 1;
        evnDataPresenter.evnList(current);
    }


    @Override
    public void loadFailure(int errorCode, String msg, String actionPath) {
        if (loadFileDialog != null && loadFileDialog.isShowing()) {
            loadFileDialog.dismiss();
        }
        // A failed load-more steps the page back, so a retry asks for the same page.
        if ("/manage/user/hospital/env/list".equals(actionPath) && current > 1) {
            // For example, a failed request for page 2 sets current back to 1. A failed page-1
            // load leaves current unchanged and does not mark load-more as failed.
            current--;
            environmentAdapter.loadMoreFail();
        }
    }


    @Override
    public void envSuccess(BaseEntity result, String url) {
        if (loadFileDialog != null && loadFileDialog.isShowing()) {
            loadFileDialog.dismiss();
        }
        if (result.isOk()) {
            // A successful upload restarts paging, and envListSuccess then replaces the grid with
            // page 1.
            current = 1;
            evnDataPresenter.evnList(current);
            EventDataEntity eventDataEntity = new EventDataEntity(EventConstants.SYNC_DATA_SETTING);
            EventBus.getDefault().post(eventDataEntity);
        }
    }


    @Override
    public void envListSuccess(List<UserDataEntity.EnvListBean> data) {
        // Page 1 always replaces the data, so an empty first page clears the grid and shows the
        // empty view.
        if (current == 1) {
            environmentAdapter.setNewData(data);
            recyclerView.scrollToPosition(0);
        } else {
            if (data != null && data.size() > 0) {
                environmentAdapter.addData(data);
                environmentAdapter.loadMoreComplete();
            } else {
                // An empty or null later page ends paging.
                environmentAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for syncUserInfo to receive events. The matching unregister in onDestroy stops
        // the bus from holding this activity.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncUserInfo(EventDataEntity eventDataEntity) {
        // Other event codes are ignored; this one restarts paging from page 1 on the main thread.
        if (eventDataEntity.getCode() == EventConstants.SYNC_DATA_ORGANIZATION_ENVIRONMENT) {
            current = 1;
            evnDataPresenter.evnList(current);

        }
    }


}
