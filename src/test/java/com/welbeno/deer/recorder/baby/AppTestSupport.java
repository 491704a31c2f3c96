/*
 * A base for app tests. Before each test it routes RxJava's computation scheduler to a
 * TestScheduler and signs out; after each test it closes registered screens and resets the RxJava
 * hooks. Subclasses move time with advance, drain the main looper with idle, seed a signed-in user
 * with babies, and look up started activities and dialog fragments.
 */
package com.welbeno.deer.recorder.baby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.agconnect.auth.AGConnectAuth;
import com.welbeno.deer.recorder.baby.Info.AllRecordInfo;
import com.welbeno.deer.recorder.baby.Info.BabyInfo;
import com.welbeno.deer.recorder.baby.login.LoginUtil;
import com.welbeno.deer.recorder.baby.service.ServiceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * Shared set-up: nobody signed in, and RxJava's clock under the test's control.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected final TestScheduler scheduler = new TestScheduler();

    @Before
    public void setUpApp() {
        // Observable.timer and interval use the computation scheduler, so RxOperationUtil's ticks
        // fire only when the test advances this clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        LoginUtil.signOut();
    }

    @After
    public void tearDownApp() {
        // Closes screens registered with RecordApplication so none carry over into the next test.
        RecordApplication.finishAll();
        RxJavaPlugins.reset();
    }

    /** Lets time pass, then runs what that posted to the main thread. */
    protected void advance(long millis) {
        scheduler.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        // Needed after advancing because the listeners observe on the main thread: advance(1000)
        // makes a one-second tick due, and idle then runs its listener.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a new user in anonymously, with these babies, and loads it as the app does. */
    protected static String signInWith(BabyInfo... babies) {
        // The result is read at once with no wait, so the sign-in task must already be complete
        // here.
        String uid = AGConnectAuth.getInstance().signInAnonymously().getResult().getUser().getUid();
        for (BabyInfo baby : babies) {
            ServiceUtil.saveBaby(uid, baby, false, null);
        }
        // Loads the user and its babies into AllRecordInfo, which the return value is then read
        // from.
        ServiceUtil.getUser(uid, null);
        // Returns the uid AllRecordInfo holds after loading rather than the one from sign-in, so a
        // failed load shows up at once.
        return AllRecordInfo.getInstance().getUserInfo().getUid();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static DialogFragment dialog(FragmentActivity activity, String tag) {
        // Idles first so that a dialog just shown is committed; the result is null when no
        // fragment has that tag.
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
