/*
 * Checks the settings screen, its confirm dialogs and the feedback screen, which also serves
 * account cancellation. Tests sign in with one or two babies, open screens through Robolectric and
 * click real views. They then read the AllRecordInfo singleton, LoginUtil, the intents the screens
 * start and the entries collected in CloudFunctions.feedback. Confirm dialogs are found by their
 * fragment tag "confirmDialog" and answered through their positive or negative button.
 */
package com.welbeno.deer.recorder.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.huawei.agconnect.function.CloudFunctions;
import com.welbeno.deer.foundation.basic.activity.BaseWebViewActivity;
import com.welbeno.deer.recorder.baby.Info.AllRecordInfo;
import com.welbeno.deer.recorder.baby.Info.BabyInfo;
import com.welbeno.deer.recorder.baby.activity.FeedBackActivity;
import com.welbeno.deer.recorder.baby.activity.InfoActivity;
import com.welbeno.deer.recorder.baby.activity.MainActivity;
import com.welbeno.deer.recorder.baby.activity.SettingActivity;
import com.welbeno.deer.recorder.baby.login.LoginActivity;
import com.welbeno.deer.recorder.baby.login.LoginUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SettingTest extends AppTestSupport {

    private static SettingActivity openSettings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * PARAMS_TYPE selects plain feedback or account cancellation on the same screen.
     */
    private static FeedBackActivity openFeedback(int type) {
        Intent intent = new Intent().putExtra(FeedBackActivity.PARAMS_TYPE, type);
        return Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
    }

    /**
     * Fills both fields and submits in one step; the checks run only on the click.
     */
    private static void write(FeedBackActivity feedback, String content, String email) {
        ((TextView) feedback.findViewById(R.id.et_content)).setText(content);
        ((TextView) feedback.findViewById(R.id.et_email)).setText(email);
        feedback.findViewById(R.id.tv_confirm).performClick();
    }

    private static String name(SettingActivity settings) {
        return ((TextView) settings.findViewById(R.id.tv_name)).getText().toString();
    }

    private void confirm(SettingActivity settings) {
        // Finds the dialog by tag and presses its positive button, so the pending action runs.
        dialog(settings, "confirmDialog").getView().findViewById(R.id.tv_positive).performClick();
    }

    @Test
    public void settingsShowTheCurrentBabyAndATapMakesAnotherCurrent() {
        // Two babies, so the settings list has another baby to switch to.
        signInWith(new BabyInfo(1, "2024-01-01", "Bao", ""), new BabyInfo(2, "2024-02-02", "Mei", ""));
        SettingActivity settings = openSettings();
        String current = name(settings);
        LinearLayout more = settings.findViewById(R.id.ll_more_baby);
        // Two entries: the later clicks show that index 0 is the other baby and index 1 starts the
        // add screen.
        assertEquals(2, more.getChildCount());
        String other = ((TextView) more.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        // Tapping the other baby makes it current both on screen and in the singleton.
        more.getChildAt(0).performClick();
        assertEquals(other, name(settings));
        assertEquals(other, AllRecordInfo.getInstance().getCurrentBaby().getNick_name());
        assertFalse(other.equals(current));

        settings.findViewById(R.id.iv_edit).performClick();
        // The edit icon opens the profile screen in edit mode.
        assertEquals(InfoActivity.TYPE_INFO_EDIT, nextStarted(settings).getIntExtra("type", 0));
        // The baby list is looked up again after the switch; its second child opens the profile
        // screen in add mode.
        more = settings.findViewById(R.id.ll_more_baby);
        more.getChildAt(1).performClick();
        Intent add = nextStarted(settings);
        assertEquals(InfoActivity.TYPE_INFO_ADD, add.getIntExtra("type", 0));
        LinearLayout rows = settings.findViewById(com.welbeno.deer.foundation.recorder.setting.R.id.ll_content);
        // Row 1 of the library settings list opens the usage terms page; row 3 shows the version
        // text.
        rows.getChildAt(1).performClick();
        assertTrue(nextStarted(settings).getStringExtra(BaseWebViewActivity.PAGE_URL).contains("protocol_content_use"));
        assertEquals("1.2.1", ((TextView) rows.getChildAt(3).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void deleteAfterConfirmRemovesTheCurrentBaby() {
        signInWith(new BabyInfo(1, "2024-01-01", "Bao", ""), new BabyInfo(2, "2024-02-02", "Mei", ""));
        SettingActivity settings = openSettings();
        String deleted = name(settings);
        // Delete asks first; only the confirm removes the current baby, and the screen then shows
        // the one left.
        settings.findViewById(R.id.iv_delete).performClick();
        confirm(settings);
        assertEquals(1, AllRecordInfo.getInstance().getUserInfo().getChildren().size());
        assertFalse(deleted.equals(name(settings)));
    }

    @Test
    public void aConfirmDialogSurvivesTheScreenBeingRecreated() {
        signInWith(new BabyInfo(1, "2024-01-01", "Bao", ""));
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        controller.get().findViewById(R.id.iv_delete).performClick();
        // Lets the dialog's fragment transaction run so the dialog is attached before the activity
        // is recreated.
        idle();
        controller.recreate();
        // Recovered from the new activity's fragments without any new click, so the dialog came
        // back with the screen.
        DialogFragment restored = dialog(controller.get(), "confirmDialog");
        restored.getView().findViewById(R.id.tv_negative).performClick();
        // The negative button dismisses the dialog and removes its fragment.
        assertNull(dialog(controller.get(), "confirmDialog"));
    }

    @Test
    public void logOutAfterConfirmSignsOutAndClosesTheScreens() {
        signInWith(new BabyInfo(1, "2024-01-01", "Bao", ""));
        // A home screen is opened first so the test can see that logging out finishes it too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.tv_logout).performClick();
        confirm(settings);
        // After confirming, the user is signed out, the login screen starts and both open screens
        // finish.
        assertFalse(LoginUtil.isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        signInWith(new BabyInfo(1, "2024-01-01", "Bao", ""));
        FeedBackActivity feedback = openFeedback(FeedBackActivity.TYPE_FEEDBACK);
        write(feedback, "More colours", "me@example.com");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // The latest submission is the last entry in the feedback list.
        JSONObject entry = CloudFunctions.feedback.get(CloudFunctions.feedback.size() - 1);
        assertEquals("More colours", entry.getString("content"));
        assertEquals("feedback", entry.getString("type"));
    }

    @Test
    public void feedbackStopsOnEmptyContentOrABadEmail() {
        FeedBackActivity feedback = openFeedback(FeedBackActivity.TYPE_FEEDBACK);
        // Count before the two rejected submissions; it must be unchanged after both.
        int sent = CloudFunctions.feedback.size();
        // Content is checked first, and a single space counts as empty.
        write(feedback, " ", "me@example.com");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // With valid content, the address "me@example" is rejected by the email check.
        write(feedback, "More colours", "me@example");
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, CloudFunctions.feedback.size());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void accountCancellationSignsOutAndClosesEveryScreen() {
        signInWith(new BabyInfo(1, "2024-01-01", "Bao", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeedBackActivity logOff = openFeedback(FeedBackActivity.TYPE_LOG_OFF);
        // Log-off mode changes the title; submitting signs the user out, starts login and finishes
        // the home screen as well as this one.
        assertEquals("注销账号", ((TextView) logOff.findViewById(R.id.tv_title)).getText().toString());
        write(logOff, "No longer needed", "me@example.com");
        assertFalse(LoginUtil.isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted(logOff).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(logOff.isFinishing());
    }
}
