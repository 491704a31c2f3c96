/*
 * Login screen that offers WeChat sign-in and a link to the phone login screen, and leaves the
 * real work to the host activity through SwitchLoginListener, which is captured in onAttach.
 * WeChat sign-in is gated by an agreement checkbox. When the box is unticked, the host shows a
 * confirm dialog; a positive click ticks the box and retries the login, and a negative click does
 * nothing.
 */
package com.welbeno.deer.recorder.baby.login;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbeno.deer.foundation.basic.activity.BaseFragment;
import com.welbeno.deer.recorder.baby.R;
import com.welbeno.deer.recorder.baby.dialog.ConfirmDialog;
import com.welbeno.deer.recorder.baby.utils.ButtonShapeUtil;

public class LoginWXFragment extends BaseFragment {
    private ImageView ivCheck;
    SwitchLoginListener switchLoginListener;
    /**
     * State of the agreement checkbox; it starts unticked, and setCheckStatus keeps it and the
     * icon in step.
     */
    boolean isCheck = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the listener only if it implements the interface; otherwise the field
        // stays null.
        if (context instanceof SwitchLoginListener)
            switchLoginListener = (SwitchLoginListener) context;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_login;
    }

    @Override
    protected void afterCreateView(View rootView) {
        super.afterCreateView(rootView);
        initView();
        initCheckView();
    }

    private void initView() {
        final TextView tvWx = getRootView().findViewById(R.id.tv_login_wx);
        ButtonShapeUtil.setButtonShape(getContext(), tvWx);
        tvWx.setOnClickListener(v->onLogin());
        final TextView tvPhone = getRootView().findViewById(R.id.tv_login_phone);
        tvPhone.setOnClickListener(v -> switchLoginListener.switchLogin(false));
    }

    private void initCheckView() {
        ivCheck = getRootView().findViewById(R.id.iv_check);
        ivCheck.setOnClickListener(v -> setCheckStatus(!isCheck));
        // Applies the starting state to the icon, so the image always matches isCheck whatever the
        // layout draws first.
        setCheckStatus(isCheck);
        TextView tvCheck = getRootView().findViewById(R.id.tv_check);
        // The host fills in or styles the agreement text next to the checkbox.
        if (switchLoginListener != null)
            switchLoginListener.setCheck(tvCheck);
    }

    private void setCheckStatus(boolean check) {
        isCheck = check;
        ivCheck.setImageResource(check? R.drawable.icon_check:R.drawable.icon_uncheck);
    }

    private void onLogin() {
        // Without consent the login stops here and the dialog decides; with no listener it simply
        // returns.
        if (!isCheck){
            if (switchLoginListener != null)
                switchLoginListener.showConfirmDialog(new ConfirmDialog.ConfirmClickListener(){
                    @Override
                    public void onPositiveClick() {
                        setCheckStatus(true);
                        // Re-entering onLogin now that isCheck is true goes straight on to
                        // loginByWX.
                        onLogin();
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });
            return;
        }
        if (switchLoginListener != null)
            switchLoginListener.loginByWX();
    }
}
