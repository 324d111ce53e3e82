/*
 * Lets the user pick which backend the app talks to: the fixed release, acceptance or test
 * servers, or API and H5 addresses typed in by hand. A radio listener fills the two address fields
 * and records the choice in `type`. The confirm click reads `type`, stores the addresses, push tag
 * and choice through SPUtils, and writes them into the static UrlConstants and ConfigConstants
 * fields. It then restarts the main route in a fresh task. init registers the listener before it
 * restores the saved choice, so checking the saved button runs the listener and sets `type` before
 * any confirm.
 */
package com.ralvolor.business.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.util.SPUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.api.UrlConstants;
import com.ralvolor.business.constants.ConfigConstants;

public class ServerSelectDialog extends AppCompatDialog implements View.OnClickListener{

    private TextView tvMsg;
    private RadioGroup rgServer;
    private RadioButton rbRelease;
    private RadioButton rbUat;
    private RadioButton rbDebug;
    private RadioButton rbEdit;
    private EditText editNet;
    private EditText editH5;
    private TextView btnCancel;
    private TextView btnConfirm;

    /**
     * Starts at 0 and is set only by the radio listener; if no button is ever checked, confirm
     * skips every case but still sets the develop flag and restarts.
     */
    private int type; //1:正式 2:验收 3:测试 4:手输


    public ServerSelectDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_server);
        tvMsg = findViewById(R.id.tv_msg);
        rgServer = findViewById(R.id.rg_server);
        rbRelease = findViewById(R.id.rb_release);
        rbUat = findViewById(R.id.rb_uat);
        rbDebug = findViewById(R.id.rb_debug);
        rbEdit = findViewById(R.id.rb_edit);
        editNet = findViewById(R.id.edit_net);
        editH5 = findViewById(R.id.edit_h5);
        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);


        rgServer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Matches on the checked button's visible text, so the layout's labels must equal
                // these literals exactly; any other text leaves `type` and the fields unchanged.
                RadioButton rb = findViewById(group.getCheckedRadioButtonId());
                String nickName = rb.getText().toString();
                switch (nickName) {
                    case "正式":
                        type = 1;
                        editNet.setText("https://api.example/");
                        editH5.setText("http://h5.example/manage/index.html");
                        // The push tag changes as soon as a button is checked, before confirm, so
                        // it stays changed even if the dialog is then cancelled.
                        ConfigConstants.PUSH_TAG = "ymk_user";
                        break;

                    case "验收":
                        type = 2;
                        editNet.setText("http://api-uat.example/");
                        editH5.setText("http://h5.uat.example/manage/index.html");
                        ConfigConstants.PUSH_TAG = "ymk_uat_user";
                        break;

                    case "测试":
                        type = 3;
                        editNet.setText("http://api-beta.example/");
                        editH5.setText("http://h5.beta.example/manage/index.html");
                        ConfigConstants.PUSH_TAG = "ymk_beta_user";
                        break;

                    case "手输":
                        // The address fields are left as they are so the user can edit whatever
                        // they currently hold.
                        type = 4;
                        ConfigConstants.PUSH_TAG = "ymk_beta_user";
                        break;

                }

            }
        });

        // Restores the saved choice and fills the header text; a stored value outside 1 to 4
        // checks no button and leaves the header text untouched.
        switch (SPUtils.getInstance().getInt("sp_key_develop_type")) {
            case 1:
                rbRelease.setChecked(true);
                tvMsg.setText("当前处于正式环境");
                break;

            case 2:
                rbUat.setChecked(true);
                tvMsg.setText("当前处于验收环境");
                break;

            case 3:
                rbDebug.setChecked(true);
                tvMsg.setText("当前处于测试环境");
                break;

            case 4:
                // Checking this button runs the listener, which leaves the fields alone for this
                // case, so the saved custom addresses written next are not overwritten.
                rbEdit.setChecked(true);
                tvMsg.setText("当前处于自定义环境");
                editNet.setText(SPUtils.getInstance().getString("sp_key_develop_api"));
                editH5.setText(SPUtils.getInstance().getString("sp_key_develop_h5"));
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_confirm:
                // Each case stores the addresses, push tag and choice, so the next dialog and
                // later reads of those keys see the same environment that UrlConstants now holds.
                switch (type) {
                    case 1:
                        ConfigConstants.PUSH_TAG = "ymk_user";
                        SPUtils.getInstance().put("sp_key_develop_api", "https://api.example/");

                        SPUtils.getInstance().put("sp_key_develop_h5", "https://h5.example/manage/index.html");
                        SPUtils.getInstance().put("sp_key_develop_push", "ymk_user");
                        UrlConstants.DEVELOP_URL = "https://api.example";
                        UrlConstants.H5_URL = "https://h5.example/manage/index.html";
                        UrlConstants.H5_URL_HOME = UrlConstants.H5_URL;
                        SPUtils.getInstance().put("sp_key_develop_type", 1);
                        break;

                    case 2:
                        ConfigConstants.PUSH_TAG = "ymk_uat_user";
                        SPUtils.getInstance().put("sp_key_develop_api", "http://api-uat.example/");
                        SPUtils.getInstance().put("sp_key_develop_h5", "http://h5.uat.example/manage/index.html");
                        SPUtils.getInstance().put("sp_key_develop_push", "ymk_uat_user");
                        UrlConstants.DEVELOP_URL = "http://api-uat.example";
                        UrlConstants.H5_URL = "http://h5.uat.example/manage/index.html";
                        UrlConstants.H5_URL_HOME = UrlConstants.H5_URL;
                        SPUtils.getInstance().put("sp_key_develop_type", 2);
                        break;

                    case 3:
                        ConfigConstants.PUSH_TAG = "ymk_beta_user";
                        SPUtils.getInstance().put("sp_key_develop_api", "http://api-beta.example/");
                        SPUtils.getInstance().put("sp_key_develop_h5", "http://h5.beta.example/manage/index.html");
                        SPUtils.getInstance().put("sp_key_develop_push", "ymk_beta_user");
                        UrlConstants.DEVELOP_URL = "http://api-beta.example";
                        UrlConstants.H5_URL = "http://h5.beta.example/manage/index.html";
                        UrlConstants.H5_URL_HOME = UrlConstants.H5_URL;
                        SPUtils.getInstance().put("sp_key_develop_type", 3);
                        break;

                    case 4:
                        ConfigConstants.PUSH_TAG = "ymk_beta_user";
                        // The custom addresses are taken verbatim from the fields, including an
                        // empty or malformed entry.
                        SPUtils.getInstance().put("sp_key_develop_api", editNet.getText().toString());
                        SPUtils.getInstance().put("sp_key_develop_h5", editH5.getText().toString());
                        SPUtils.getInstance().put("sp_key_develop_push", "ymk_beta_user");
                        UrlConstants.DEVELOP_URL = editNet.getText().toString();
                        UrlConstants.H5_URL = editH5.getText().toString();
                        UrlConstants.H5_URL_HOME = editH5.getText().toString();
                        SPUtils.getInstance().put("sp_key_develop_type", 4);
                        break;

                }

                // Runs for every `type`, including 0, marking that an environment switch has been
                // made.
                SPUtils.getInstance().put("sp_key_is_develop", true);
                UrlConstants.IS_DEVELOP_SWITCH = true;
                dismiss();
                // CLEAR_TASK together with the required NEW_TASK drops the existing activity
                // stack, so the main screen is rebuilt after the static URLs have been changed.
                ARouter.getInstance().build("/App/ralvolor/Main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                break;
        }
    }
}
