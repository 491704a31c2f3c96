/*
 * Form for creating or editing a baby profile (nickname, birthday, gender) that is saved through
 * AllRecordInfo.addBaby. An int "type" extra picks register, edit or add mode. initParams reads it
 * and, only in edit mode, loads the current baby so that the init methods can prefill the fields.
 * In register mode the back icon is hidden, the back press is ignored and a successful save opens
 * MainActivity. doStartAction validates the three inputs and disables the start button while the
 * request runs; it turns the button back on only on failure.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.welbeno.deer.foundation.basic.activity.BaseActivity;
import com.welbeno.deer.foundation.basic.util.ColorUtil;
import com.welbeno.deer.foundation.basic.util.DateUtil;
import com.welbeno.deer.foundation.basic.util.DensityUtil;
import com.welbeno.deer.foundation.basic.util.ShapeUtil;
import com.welbeno.deer.foundation.recorder.calendar.picker.DatePickerDialogFragment;
import com.welbeno.deer.foundation.recorder.calendar.picker.OnDateSelectListener;
import com.welbeno.deer.recorder.baby.Info.AllRecordInfo;
import com.welbeno.deer.recorder.baby.Info.BabyInfo;
import com.welbeno.deer.recorder.baby.R;
import com.welbeno.deer.recorder.baby.dialog.LoadingDialog;
import com.welbeno.deer.recorder.baby.service.NetResultListener;
import com.welbeno.deer.recorder.baby.utils.ButtonShapeUtil;

import java.util.Locale;

public class InfoActivity extends BaseActivity {

    /**
     * Mode values sent as the "type" extra; they control the button label, back navigation and
     * what happens after saving.
     */
    public static final int TYPE_INFO_REGISTER = -1;
    public static final int TYPE_INFO_EDIT = 1;
    public static final int TYPE_INFO_ADD = 2;

    private TextView tvShowTime;
    private TextView tvStart;
    private EditText etNickname;

    /**
     * Set only in edit mode, from AllRecordInfo; when it is present, its fields prefill the form
     * and its child-detail uid goes into the saved BabyInfo, otherwise an empty uid is sent.
     */
    BabyInfo currentBabyInfo = null;

    private int mInfoType = TYPE_INFO_REGISTER;

    // -1: none selected, 1: boy, 2: girl
    private int mSelectType = -1;

    /**
     * The type is stored under the "type" key, which initParams reads back.
     */
    public static void launch(Context context,int type) {
        Intent intent = new Intent();
        intent.setClass(context, InfoActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        Window window = getWindow();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_info;
    }

    @Override
    protected void initParams(Intent intent) {
        if(null != intent){
            // A missing extra means register mode, which blocks both back navigation and the back
            // icon.
            mInfoType = intent.getIntExtra("type", TYPE_INFO_REGISTER);
            if (mInfoType == TYPE_INFO_EDIT){
                currentBabyInfo = AllRecordInfo.getInstance().getCurrentBaby();
            }
        }
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        FrameLayout flContent = findViewById(R.id.fl_content);
        // Tapping the background hides the keyboard.
        flContent.setOnClickListener(v -> hideSoftInput());

        // initEditText must run before initGender, because setSelectType calls hideSoftInput,
        // which reads etNickname; all of these rely on currentBabyInfo having been set in
        // initParams.
        initEditText();
        initBirthDay();
        initGender();
        initStartButton();
        initBackButton();
    }

    @Override
    public void onBackPressed() {
        // In register mode the back press is swallowed, so this screen can only be left by saving
        // successfully.
        if (mInfoType == TYPE_INFO_REGISTER) {
            return;
        }
        super.onBackPressed();
    }

    private void initEditText(){
        etNickname = findViewById(R.id.et_nickname);
        int contentColor = Color.parseColor("#B06636");
        etNickname.setTextColor(contentColor);
        Drawable drawable =ResourcesCompat.getDrawable(getResources(), R.drawable.shape_cursor, null);
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable)drawable).setColor(contentColor);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                etNickname.setTextCursorDrawable(drawable);
            }
        }
        // The watcher is attached before the prefill setText below, so in edit mode the counter
        // immediately shows the stored nickname's length instead of 0.
        setNicknameCount(0);
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                setNicknameCount(len);
            }
        });
        if (currentBabyInfo != null) {
            etNickname.setText(currentBabyInfo.getNick_name());
        }
    }

    private void setNicknameCount(int count){
        TextView nickNameCount = findViewById(R.id.tv_nickname_count);
        // Fills the nick_name_count string resource with the number, formatted with Locale.CHINA.
        String countInfo = String.format(Locale.CHINA,getString(R.string.nick_name_count),count);
        nickNameCount.setText(countInfo);
    }

    private void initBirthDay() {
        tvShowTime = findViewById(R.id.tv_show_time);
        // Defaults to DateUtil's current date; in edit mode the stored birthday overwrites it.
        String currentDate = DateUtil.getCurrentDate();
        tvShowTime.setText(currentDate);
        if (currentBabyInfo != null) {
            tvShowTime.setText(currentBabyInfo.getBirthday());
        }
        tvShowTime.setOnClickListener(v -> showDateSelectDialog());
    }

    private void initStartButton() {
        tvStart = findViewById(R.id.tv_start);

        // If the type is none of the three modes, the button keeps the label from the layout.
        if (mInfoType == TYPE_INFO_REGISTER) {
            tvStart.setText(R.string.info_button_register);
        } else if (mInfoType == TYPE_INFO_EDIT) {
            tvStart.setText(R.string.info_button_edit);
        } else if (mInfoType == TYPE_INFO_ADD) {
            tvStart.setText(R.string.info_button_add);
        }

        // Builds a 50dp rounded background in the given color; ButtonShapeUtil.setButtonShape is
        // applied after it, last of all.
        int radius = DensityUtil.dpToPx(this, 50.0f);
        int color = ColorUtil.getColor(this, "#99FFC9BD");
        tvStart.setBackground(ShapeUtil.getShape(radius, color));
        tvStart.setOnClickListener(v -> doStartAction());
        ButtonShapeUtil.setButtonShape(this,tvStart);
    }

    private void initBackButton() {
        ImageView ivBack = findViewById(R.id.iv_back);
        // Hidden in register mode to match onBackPressed, which ignores back presses there.
        if (mInfoType == TYPE_INFO_REGISTER) {
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }
        ivBack.setOnClickListener(v -> finish());
    }

    private void initGender() {
        // Starts with nothing selected so both tiles look unselected; in edit mode the stored
        // gender value is then applied as it is.
        setSelectType(-1);
        View flBoy = findViewById(R.id.fl_boy);
        View flGirl = findViewById(R.id.fl_girl);
        if (currentBabyInfo != null) {
            setSelectType(currentBabyInfo.getGender());
        }
        // 1 selects boy and 2 selects girl, matching the checks in setSelectType and the -1 "none"
        // that doStartAction rejects.
        flBoy.setOnClickListener(v -> setSelectType(1));
        flGirl.setOnClickListener(v -> setSelectType(2));
    }

    private void showDateSelectDialog() {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setOnDateSelectListener(new OnDateSelectListener() {
            @Override
            public void onDateSelect(String year, String month, String day) {
                // The parts are joined with hyphens exactly as the picker returns them;
                // doStartAction later checks the result with DateUtil.isDateFormat.
                String formatTime = String.format("%s-%s-%s", year, month, day);
                tvShowTime.setText(formatTime);
            }
        });
        fragment.show(getSupportFragmentManager(), "DatePickerDialogFragment");
    }

    /**
     * Looks up both tiles again and sets both backgrounds on every call, so at most one is
     * highlighted and -1 clears both; it also hides the keyboard, which depends on etNickname
     * already being bound.
     */
    private synchronized void setSelectType(int type) {
        View flBoy = findViewById(R.id.fl_boy);
        View flGirl = findViewById(R.id.fl_girl);
        mSelectType = type;
        flBoy.setBackgroundResource(mSelectType == 1 ? R.drawable.shape_boy : R.drawable.shape_normal);
        flGirl.setBackgroundResource(mSelectType == 2 ? R.drawable.shape_girl : R.drawable.shape_normal);
        hideSoftInput();
    }

    private void doStartAction() {
        hideSoftInput();
        String nickname = etNickname.getText().toString();
        // A nickname made only of whitespace is rejected, though an accepted nickname is saved
        // untrimmed.
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(nickname.trim())) {
            Toast.makeText(InfoActivity.this, R.string.tip_nickname, Toast.LENGTH_SHORT).show();
            return;
        }
        String content = tvShowTime.getText().toString();
        // The birthday text must pass DateUtil.isDateFormat, whether it is the default date, the
        // stored one or one from the picker.
        if (content.isEmpty() || !DateUtil.isDateFormat(content)) {
            Toast.makeText(InfoActivity.this, R.string.tip_birthday, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mSelectType == -1) {
            Toast.makeText(InfoActivity.this, R.string.tip_gender, Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvStart != null) {
            // Disabled to block repeat submissions while the request is pending; onFail turns it
            // back on, and on success the activity finishes.
            tvStart.setEnabled(false);
        }

        // Arguments are passed in the order gender, birthday, nickname, child-detail uid; the uid
        // is empty unless an existing baby is being edited.
        BabyInfo babyInfo = new BabyInfo(mSelectType, content, nickname, currentBabyInfo == null ? "" : currentBabyInfo.getUid_child_detail());
        AllRecordInfo.getInstance().addBaby(babyInfo,new NetResultListener() {
            @Override
            public void onStart() {
                LoadingDialog.showLoading(InfoActivity.this);
            }

            @Override
            public void onSuccess(String response) {
                // Only the first-run registration goes on to the home screen; edit and add just
                // return to the screen that launched this one.
                if (mInfoType == TYPE_INFO_REGISTER) {
                    MainActivity.launch(InfoActivity.this);
                }
                finish();
            }

            @Override
            public void onFail(String msg) {
                // Shows the failure message from the listener as it is.
                Toast.makeText(InfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                if (tvStart != null) {
                    tvStart.setEnabled(true);
                }
            }

            @Override
            public void onComplete() {
                // Hides the loading dialog that onStart showed.
                LoadingDialog.hideLoading(InfoActivity.this);
            }
        });
    }

    private void hideSoftInput(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Always uses etNickname's window token, which belongs to the same window as every
            // field, so focus does not matter here.
            imm.hideSoftInputFromWindow(etNickname.getWindowToken(),0);
        }
    }

}
