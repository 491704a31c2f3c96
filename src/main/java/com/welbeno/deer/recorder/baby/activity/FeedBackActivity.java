/*
 * Collects a free-text message and an email address and submits them through
 * ServiceUtil.saveFeedback, in one of two modes picked by an int extra: plain feedback or an
 * account log-off request. initParams reads the mode before the layout is built, and initView then
 * uses it for the title, the hint and the tip's visibility. On confirm, doAfterConfirm validates
 * both fields, builds a record key from the mode name, the current user key and the time, and
 * sends it. The listener shows and hides a loading dialog; in log-off mode a success also signs
 * out, opens login and calls RecordApplication.finishAll.
 */
package com.welbeno.deer.recorder.baby.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.welbeno.deer.foundation.basic.activity.BaseActivity;
import com.welbeno.deer.foundation.basic.util.ValidationUtil;
import com.welbeno.deer.recorder.baby.Info.AllRecordInfo;
import com.welbeno.deer.recorder.baby.R;
import com.welbeno.deer.recorder.baby.RecordApplication;
import com.welbeno.deer.recorder.baby.dialog.LoadingDialog;
import com.welbeno.deer.recorder.baby.login.LoginActivity;
import com.welbeno.deer.recorder.baby.login.LoginUtil;
import com.welbeno.deer.recorder.baby.service.NetResultListener;
import com.welbeno.deer.recorder.baby.service.ServiceUtil;
import com.welbeno.deer.recorder.baby.utils.ButtonShapeUtil;

import java.util.Locale;

public class FeedBackActivity extends BaseActivity {

    private EditText etContent;

    private EditText etEmail;

    /**
     * Mode values that type is compared against; launch passes one of them as the state extra.
     */
    public static int TYPE_LOG_OFF = 1;

    public static int TYPE_FEEDBACK = 0;

    public static String PARAMS_TYPE = "params_type";

    /**
     * Stays in feedback mode unless initParams finds a different value in the intent.
     */
    private int type = TYPE_FEEDBACK;

    /**
     * The state is stored under PARAMS_TYPE, which initParams reads back when the activity starts.
     */
    public static void launch(Context context,int state) {
        Intent intent = new Intent();
        intent.setClass(context, FeedBackActivity.class);
        intent.putExtra(PARAMS_TYPE, state);
        context.startActivity(intent);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        if (null != intent){
            // A missing extra falls back to feedback mode.
            type = intent.getIntExtra(PARAMS_TYPE,TYPE_FEEDBACK);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        Window window = getWindow();
        // The light status bar flag (dark icons) exists only from API 23, so older devices keep
        // the default bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        initView();
    }

    private void initView(){
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(getShowTitle());

        initContentEdit();
        initEmailEdit();
        initConfirmButton();
        // setTipVisibility runs last; the tip view is shown only in log-off mode.
        setTipVisibility();
    }

    private void doAfterConfirm() {
        // Guards against a tap arriving before initContentEdit and initEmailEdit have bound the
        // fields.
        if(null == etContent || null == etEmail){
            return;
        }
        String content = etContent.getText().toString();
        // Whitespace-only content counts as empty, and the toast reuses the same mode-specific
        // text as the field's hint.
        if (TextUtils.isEmpty(content.trim())) {
            showToast(getTipInfo());
            return;
        }
        String email = etEmail.getText().toString();
        // The blank check uses the trimmed text, but ValidationUtil.isEmail gets the untrimmed
        // string, so leading or trailing spaces go to the validator as typed.
        if (TextUtils.isEmpty(email.trim()) || !ValidationUtil.isEmail(email)) {
            showToast("请输入正确的邮箱地址");
            return;
        }
        String totalKey = AllRecordInfo.getInstance().getCurrentUserWithBaby();
        String typeInfo;
        if (type == TYPE_FEEDBACK){
            typeInfo = "feedback";
        }else{
            typeInfo = "log_off";
        }
        // Example: feedback mode, user key "k" and time 123 give "feedback_k_123"; the millisecond
        // suffix keeps repeated submissions from the same user under different keys.
        String keyTs = typeInfo + "_" + totalKey +"_" + getCurrentTimeStamp();
        ServiceUtil.saveFeedback(keyTs, content, email,typeInfo,new NetResultListener() {
            @Override
            public void onStart() {
                LoadingDialog.showLoading(FeedBackActivity.this);
            }

            @Override
            public void onSuccess(String response) {
                // In log-off mode the session is cleared and login is opened before the other
                // tracked activities are finished, so the app is left on the login screen.
                if (type == TYPE_LOG_OFF){
                    LoginUtil.signOut();
                    LoginActivity.launch(FeedBackActivity.this);
                    RecordApplication.finishAll();
                    showToast("注销账号请求已提交");
                }else{
                    showToast("提交成功");
                }
                // Finishes in both modes, but only on success; onFail leaves the screen open with
                // the input intact for a retry.
                finish();
            }

            @Override
            public void onFail(String msg) {
                showToast("提交失败，请稍后重试");
            }

            @Override
            public void onComplete() {
                LoadingDialog.hideLoading(FeedBackActivity.this);
            }
        });
        // Runs right after the request is started, not after its result arrives.
        hideSoftInput();

    }

    private void initContentEdit(){
        etContent = findViewById(R.id.et_content);
        String tipInfo = getTipInfo();
        etContent.setHint(tipInfo);
        // This color tints the cursor shape below.
        int contentColor = Color.parseColor("#B06636");
        Drawable drawable =ResourcesCompat.getDrawable(getResources(), R.drawable.shape_cursor, null);
        // The tinted cursor is applied only if the resource is a GradientDrawable, and
        // setTextCursorDrawable needs API 29, so older devices keep the default cursor.
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable)drawable).setColor(contentColor);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                etContent.setTextCursorDrawable(drawable);
            }
        }
        // Shows a count of 0 before any text is typed; the watcher updates it afterwards.
        setContentCount(0);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character, whitespace included, after each edit.
                int len = s.length();
                setContentCount(len);
            }
        });
    }

    private void initEmailEdit(){

        etEmail = findViewById(R.id.et_email);
    }

    private void initConfirmButton(){
        TextView confirmButton = findViewById(R.id.tv_confirm);
        ButtonShapeUtil.setButtonShape(this,confirmButton);
        confirmButton.setOnClickListener(v -> doAfterConfirm());
    }

    private String getShowTitle(){
        if (type == TYPE_LOG_OFF){
            return "注销账号";
        }else{
            return "意见反馈";
        }
    }

    private String getTipInfo(){
        if (type == TYPE_LOG_OFF){
            return "请输入注销原因";
        }else{
            return "请输入反馈内容";
        }
    }

    private void setContentCount(int count){
        TextView countView = findViewById(R.id.tv_count);
        // Fills the hint_count string resource with the number, formatted with Locale.CHINA.
        String countInfo = String.format(Locale.CHINA,getString(R.string.hint_count),count);
        countView.setText(countInfo);
    }

    private void setTipVisibility(){
        TextView tipView = findViewById(R.id.tv_tip);
        if (type == TYPE_LOG_OFF){
            tipView.setVisibility(View.VISIBLE);
        }else{
            tipView.setVisibility(View.GONE);
        }
    }

    private void hideSoftInput(){
        // Only the field that has focus is used; if neither has focus, the keyboard is left as it
        // is.
        if (etContent != null && etContent.hasFocus()){
            hideSoftInput(etContent);
        }else if(etEmail != null && etEmail.hasFocus()){
            hideSoftInput(etEmail);
        }
    }

    private void hideSoftInput(EditText currentEdit){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(currentEdit.getWindowToken(),0);
        }
    }

    private void showToast(String info){
        Toast.makeText(this,info,Toast.LENGTH_SHORT).show();
    }

    /**
     * Milliseconds since the epoch, as a decimal string.
     */
    private String getCurrentTimeStamp(){
        return String.valueOf(System.currentTimeMillis());
    }
}
