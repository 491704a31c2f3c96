/*
 * Phone-and-code login screen. It checks the number, asks the host to send a code through
 * SwitchLoginListener, which onAttach picks up, and then runs a 60-second countdown on the send
 * button. Phone login and anonymous login both need the terms box ticked. When it is not ticked,
 * they show the consent dialog and go on only after the user accepts. The isCheck flag ties
 * together the checkbox icon, the consent prompts and the login calls.
 */
package com.welbeno.deer.recorder.baby.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welbeno.deer.foundation.basic.activity.BaseFragment;
import com.welbeno.deer.foundation.basic.util.RxOperationUtil;
import com.welbeno.deer.foundation.basic.util.ValidationUtil;
import com.welbeno.deer.recorder.baby.R;
import com.welbeno.deer.recorder.baby.dialog.ConfirmDialog;
import com.welbeno.deer.recorder.baby.utils.ButtonShapeUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;

public class LoginPhoneFragment extends BaseFragment {

    /**
     * Set only when the host activity implements SwitchLoginListener; otherwise it stays null.
     */
    SwitchLoginListener switchLoginListener;
    private EditText etPhone;
    private EditText etSMS;
    private TextView tvSendSms;
    /**
     * The running countdown subscription, or null; disposeInterval cancels it.
     */
    private Disposable disposable;
    private ImageView ivCheck;
    /**
     * Whether the terms box is ticked; setCheckStatus keeps the icon in step with it.
     */
    boolean isCheck = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SwitchLoginListener) {
            this.switchLoginListener = (SwitchLoginListener) context;
        }

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_login_phone;
    }

    @Override
    protected void afterCreateView(View rootView) {
        super.afterCreateView(rootView);
        initView();
        initInput();
        initCheckView();
    }

    private void initView() {
        getRootView().findViewById(R.id.iv_back).setOnClickListener(v -> {
            switchLoginListener.switchLogin(true);
        });
        TextView tvCheck = getRootView().findViewById(R.id.tv_check);
        if (null != switchLoginListener) {
            switchLoginListener.setCheck(tvCheck);
        }
        TextView tvLogin = getRootView().findViewById(R.id.tv_login);
        ButtonShapeUtil.setButtonShape(getContext(), tvLogin);
        tvLogin.setOnClickListener(v -> onLogin());
        LinearLayout llAnonymously = getRootView().findViewById(R.id.ll_anonymously);
        llAnonymously.setOnClickListener(v -> {
            // Box not ticked: ask for consent first. Accepting ticks the box and then logs in
            // anonymously; declining only closes the dialog.
            if (!isCheck) {
                if (null != switchLoginListener) {
                    switchLoginListener.showConfirmDialog(new ConfirmDialog.ConfirmClickListener() {
                        @Override
                        public void onPositiveClick() {
                            setCheckStatus(true);
                            if (null != switchLoginListener) {
                                switchLoginListener.loginByAnonymously();
                            }
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                }
            } else {
                if (null != switchLoginListener) {
                    switchLoginListener.loginByAnonymously();
                }
            }
        });
    }

    private void initInput() {
        etPhone = getRootView().findViewById(R.id.et_phone);
        etSMS = getRootView().findViewById(R.id.et_sms);
        tvSendSms = getRootView().findViewById(R.id.tv_sms);
        tvSendSms.setOnClickListener(v -> sendSms());
    }

    private void sendSms() {
        // The number is checked before the host is contacted, so no request is made for an invalid
        // phone number.
        if (!ValidationUtil.isPhoneNumber(etPhone.getText().toString())) {
            Toast.makeText(getContext(), R.string.hint_phone_valid, Toast.LENGTH_SHORT).show();
            return;
        }
        if (null != switchLoginListener) {
            switchLoginListener.sendSMS(etPhone.getText().toString(), result -> {
                Toast.makeText(getActivity(), "验证码已发送", Toast.LENGTH_SHORT).show();
                // The button is disabled at once and any earlier countdown is cancelled, so two
                // timers never write to the same label.
                tvSendSms.setEnabled(false);
                disposeInterval();
                int timerLength = 60;
                disposable = RxOperationUtil.interval(0L, 1000L,
                        new RxOperationUtil.SimpleActionListener<Long>() {
                            @Override
                            public void accept(Long aLong) {
                                super.accept(aLong);
                                // Worked example: tick 5 gives 60 - 5 = 55 on the label. When the
                                // tick reaches 60, countdown is 0, so the button is enabled again,
                                // shows its send text, and the timer stops.
                                int countdown = timerLength - aLong.intValue();
                                if (countdown <= 0) {
                                    tvSendSms.setEnabled(true);
                                    tvSendSms.setText(R.string.hint_sms_send);
                                    disposeInterval();
                                } else {
                                    tvSendSms.setEnabled(false);
                                    tvSendSms.setText(String.format(Locale.CHINA,
                                            getString(R.string.hint_sms_wait), countdown));
                                }
                            }
                        });
            });
        }
    }

    private void initCheckView() {
        ivCheck = getRootView().findViewById(R.id.iv_check);
        ivCheck.setOnClickListener(v -> {
            setCheckStatus(!isCheck);
        });
        // Draws the icon for the current flag, which is false the first time.
        setCheckStatus(isCheck);
        TextView tvCheck = getRootView().findViewById(R.id.tv_check);
        if (null != switchLoginListener) {
            switchLoginListener.setCheck(tvCheck);
        }
    }

    /**
     * The only place that changes isCheck, so the flag and the icon cannot drift apart.
     */
    private void setCheckStatus(boolean check) {
        isCheck = check;
        ivCheck.setImageResource(isCheck ? R.drawable.icon_check : R.drawable.icon_uncheck);
    }

    private void onLogin() {
        String phone = etPhone.getText().toString();
        String sms = etSMS.getText().toString();
        if (!ValidationUtil.isPhoneNumber(phone)) {
            Toast.makeText(getContext(), R.string.hint_phone_valid, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(sms)) {
            Toast.makeText(getContext(), R.string.hint_sms, Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyboard is hidden before either the consent dialog or the login starts.
        hideSoftInput();
        if (!isCheck) {
            if (null != switchLoginListener) {
                switchLoginListener.showConfirmDialog(new ConfirmDialog.ConfirmClickListener() {
                    @Override
                    public void onPositiveClick() {
                        // Accepting ticks the box and runs onLogin again, which checks the fields
                        // again and now takes the login branch.
                        setCheckStatus(true);
                        onLogin();
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });
            }
        } else {
            if (null != switchLoginListener) {
                switchLoginListener.loginByPhone(
                        etPhone.getText().toString(),
                        etSMS.getText().toString());
            }
        }
    }

    private void disposeInterval() {
        // Does nothing when no timer is running.
        if (null != disposable) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the countdown so it no longer updates views once the fragment has left its
        // activity.
        disposeInterval();
    }

    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            // Both fields are tried because either one may hold the focus.
            inputMethodManager.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
            inputMethodManager.hideSoftInputFromWindow(etSMS.getWindowToken(), 0);
        }
    }
}
