/*
 * Drives LoginActivity through its sign-in paths. The tv_login_wx button and the anonymous option
 * both wait for the agreement dialog, then open InfoActivity for a new user with no baby. A phone
 * sign-in of a user who already has a baby opens MainActivity. The phone page's input checks and
 * its sixty-second resend countdown are checked too, the countdown by advancing the test
 * scheduler. Each test gets a fresh LoginActivity from open, with nobody signed in by
 * AppTestSupport.
 */
package com.welbeno.deer.recorder.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.PhoneAuthProvider;
import com.welbeno.deer.recorder.baby.Info.BabyInfo;
import com.welbeno.deer.recorder.baby.activity.InfoActivity;
import com.welbeno.deer.recorder.baby.activity.MainActivity;
import com.welbeno.deer.recorder.baby.dialog.PrivacyConfirmDialog;
import com.welbeno.deer.recorder.baby.login.LoginActivity;
import com.welbeno.deer.recorder.baby.login.LoginPhoneFragment;
import com.welbeno.deer.recorder.baby.login.LoginUtil;
import com.welbeno.deer.recorder.baby.service.ServiceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestSupport {
    private LoginActivity login;

    @Before
    public void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void agreeInDialog() {
        // The agreement dialog is looked up by the same "confirmDialog" tag.
        PrivacyConfirmDialog dialog = (PrivacyConfirmDialog) dialog(login, "confirmDialog");
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.tv_positive).performClick();
    }

    private void openPhonePage() {
        login.findViewById(R.id.tv_login_phone).performClick();
        // Asserted with no idle in between, so the click must show the phone fragment at once.
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginPhoneFragment);
    }

    private void assertOpened(Class<?> next) {
        idle();
        // Idles first so the pending start and finish have run, then checks the target screen,
        // that login finished, and that a user is signed in.
        assertEquals(next.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(LoginUtil.isLogin());
    }

    @Test
    public void weChatNeedsTheAgreementThenSignsInANewUserToRegister() {
        login.findViewById(R.id.tv_login_wx).performClick();
        // Tapping alone signs nobody in; the agreement must come first.
        assertFalse(LoginUtil.isLogin());
        agreeInDialog();
        // The test expects this toast, yet the flow still goes on to InfoActivity.
        assertTrue(ShadowToast.showedToast("请先安装微信"));
        assertOpened(InfoActivity.class);
    }

    @Test
    public void phoneSignInOfAUserWithABabyOpensHome() {
        // 11 digits starting with 13, so it matches ValidationUtil's phone pattern.
        String phone = "13800138000";
        // The account is created with +86 and this number, given one baby, then signed out, so the
        // sign-in through the page must find an existing user.
        String uid = AGConnectAuth.getInstance().signIn(PhoneAuthProvider.credentialWithVerifyCode("+86", phone, null, "1"))
                .getResult().getUser().getUid();
        ServiceUtil.saveBaby(uid, new BabyInfo(1, "2024-01-01", "Bao", ""), false, null);
        LoginUtil.signOut();

        openPhonePage();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_sms)).setText("123456");
        // iv_check is clicked before tv_login; the other sign-in tests agree through the dialog
        // instead.
        login.findViewById(R.id.iv_check).performClick();
        login.findViewById(R.id.tv_login).performClick();
        assertOpened(MainActivity.class);
        // The same uid as the account created above, so the sign-in reused that account.
        assertEquals(uid, LoginUtil.getCurrentUser().getUid());
    }

    @Test
    public void anonymousSignInNeedsTheAgreement() {
        openPhonePage();
        login.findViewById(R.id.ll_anonymously).performClick();
        agreeInDialog();
        assertOpened(InfoActivity.class);
    }

    @Test
    public void phonePageStopsOnABadNumberOrAnEmptyCode() {
        openPhonePage();
        ((TextView) login.findViewById(R.id.et_phone)).setText("1380013");
        login.findViewById(R.id.tv_sms).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.et_phone)).setText("13800138001");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLogin());
    }

    @Test
    public void sendingTheCodeCountsDownSixtySecondsThenAllowsAnother() {
        openPhonePage();
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800138002");
        TextView send = login.findViewById(R.id.tv_sms);
        send.performClick();
        idle();
        // advance(0) fires the tick due at time zero, so the label reads 60 before any time has
        // passed.
        advance(0);
        assertEquals("60秒后重新获取", send.getText().toString());
        assertFalse(send.isEnabled());
        // At 59 s the label reads 60 minus 59, which is 1 second.
        advance(59_000);
        assertEquals("1秒后重新获取", send.getText().toString());
        // At 60 s the countdown ends, and the label and the button are restored.
        advance(1_000);
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());
    }
}
