/*
 * Covers the launch flow: the privacy consent dialog, the timed move on to login or home, the web
 * page reached from the privacy text, and the key-value preference helper. Consent is read and
 * written through MMKVUtil, so a test that calls allowPrivacy before launching gets no dialog. The
 * timed cases move the clock with advance and then check which activity, if any, was started.
 */
package com.welbeno.deer.recorder.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.welbeno.deer.foundation.basic.activity.BaseWebViewActivity;
import com.welbeno.deer.foundation.basic.util.SharedPreferencesUtil;
import com.welbeno.deer.foundation.basic.util.third.MMKVUtil;
import com.welbeno.deer.recorder.baby.activity.MainActivity;
import com.welbeno.deer.recorder.baby.activity.SplashActivity;
import com.welbeno.deer.recorder.baby.activity.WebViewActivity;
import com.welbeno.deer.recorder.baby.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

public class SplashTest extends AppTestSupport {

    /**
     * Full setup, so the consent dialog already exists when a test reads it.
     */
    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void firstLaunchShowsPrivacyDialog() {
        SplashActivity splash = launch();
        // With no consent stored, the dialog is created on launch and reachable through
        // basePrivacyDialog.
        TextView title = splash.basePrivacyDialog.getView().findViewById(R.id.tv_title);
        assertEquals("用户协议和隐私政策", title.getText().toString());
        assertEquals("不同意", ((TextView) splash.basePrivacyDialog.getView().findViewById(R.id.tv_negative)).getText().toString());
        assertEquals("同意", ((TextView) splash.basePrivacyDialog.getView().findViewById(R.id.tv_positive)).getText().toString());
    }

    @Test
    public void agreeKeepsConsentAndMovesOnToLoginAfterTheAdFails() {
        SplashActivity splash = launch();
        splash.basePrivacyDialog.getView().findViewById(R.id.tv_positive).performClick();
        // Agreeing stores consent at once.
        assertTrue(MMKVUtil.isAllowPrivacy());
        // At 1999 ms nothing has started; one more millisecond reaches 2000 and login opens, so
        // the wait is exactly 2000 ms.
        advance(1999);
        assertNull(nextStarted(splash));
        advance(1);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyDialogComesBackWhenTheUserReturns() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // A leave-and-return cycle while consent is still missing; the dialog, found by its
        // "privacy" tag, must be showing again afterwards.
        controller.pause().stop().restart().start().resume();
        SplashActivity splash = controller.get();
        assertTrue(dialog(splash, "privacy").getDialog().isShowing());
        splash.basePrivacyDialog.getView().findViewById(R.id.tv_positive).performClick();
        assertTrue(MMKVUtil.isAllowPrivacy());
    }

    @Test
    public void secondLaunchSkipsTheDialogAndATapMovesOnAtOnce() {
        MMKVUtil.allowPrivacy();
        SplashActivity splash = launch();
        // With consent stored, no dialog is created at all.
        assertNull(splash.basePrivacyDialog);
        // A tap on the root moves on without waiting for the timer.
        splash.findViewById(R.id.ll_root).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void signedInLaunchMovesOnToMain() {
        signInWith();
        MMKVUtil.allowPrivacy();
        SplashActivity splash = launch();
        // When signed in, the same 2000 ms wait leads to home instead of login.
        advance(2000);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void privacyPhraseOpensItsPageWhoseBackArrowClosesIt() {
        SplashActivity splash = launch();
        TextView content = splash.basePrivacyDialog.getView().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Finds the privacy-policy phrase and takes the clickable span at its first character.
        int start = text.toString().indexOf("《隐私政策》");
        text.getSpans(start, start + 1, ClickableSpan.class)[0].onClick(content);
        Intent intent = nextStarted(splash);
        String url = intent.getStringExtra(BaseWebViewActivity.PAGE_URL);
        assertTrue(url, url.contains("protocol_content_privacy"));

        // The started intent is fed into the web screen to check the URL it loads.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        LinearLayout container = page.findViewById(R.id.ll_container);
        // The WebView is the container's first child.
        WebView webView = (WebView) container.getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // A link followed inside the page opens a new web screen with that URL instead of loading
        // in place.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://info.app.example/next.html");
        assertEquals("https://info.app.example/next.html", nextStarted(page).getStringExtra(BaseWebViewActivity.PAGE_URL));
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void sharedPreferencesKeepTypedValues() {
        Context context = RuntimeEnvironment.getApplication();
        // A preferences file named "test", used only by this check.
        SharedPreferencesUtil preferences = new SharedPreferencesUtil(context, "test");
        Map<String, Object> data = new HashMap<>();
        data.put("name", "bao");
        data.put("count", 3);
        data.put("on", true);
        // The null value is skipped, so only three entries are stored.
        data.put("skipped", null);
        preferences.putDataMap(data);
        assertEquals("bao", preferences.getValue("name", ""));
        assertEquals(3, preferences.getValue("count", 0));
        assertEquals(true, preferences.getValue("on", false));
        assertEquals(3, preferences.getAllData().size());
        preferences.remove("count");
        // After removal, getInt falls back to 0.
        assertEquals(0, preferences.getInt("count"));
        preferences.clear();
        assertTrue(preferences.getAllData().isEmpty());
    }
}
