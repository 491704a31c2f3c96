/*
 * Drives the baby profile screen and the home screen through Robolectric and checks what lands in
 * the shared AllRecordInfo singleton. Each test builds InfoActivity with an intent whose "type"
 * extra picks register, edit or add mode. It then clicks real views and reads back the stored
 * children, the toasts and the intents the screens start. Most tests call signInWith before
 * building any activity, so its state is in place when the screen reads it on creation.
 */
package com.welbeno.deer.recorder.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.welbeno.deer.foundation.basic.util.DateUtil;
import com.welbeno.deer.foundation.recorder.calendar.picker.DatePickerView;
import com.welbeno.deer.recorder.baby.Info.AllRecordInfo;
import com.welbeno.deer.recorder.baby.Info.BabyInfo;
import com.welbeno.deer.recorder.baby.activity.BabyRecorderAddActivity;
import com.welbeno.deer.recorder.baby.activity.BabyRecorderCalenderActivity;
import com.welbeno.deer.recorder.baby.activity.InfoActivity;
import com.welbeno.deer.recorder.baby.activity.MainActivity;
import com.welbeno.deer.recorder.baby.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ProfileTest extends AppTestSupport {

    /**
     * Builds the activity through the full setup, so views are inflated and filled before the test
     * touches them; type selects the mode.
     */
    private InfoActivity open(int type) {
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
    }

    private static void type(InfoActivity info, String nickname) {
        ((TextView) info.findViewById(R.id.et_nickname)).setText(nickname);
    }

    /**
     * Read again from the singleton on each call, so assertions see whatever the latest save
     * wrote.
     */
    private static List<BabyInfo> babies() {
        return AllRecordInfo.getInstance().getUserInfo().getChildren();
    }

    @Test
    public void registerSavesTheBabyAndOpensHome() {
        signInWith();
        InfoActivity info = open(InfoActivity.TYPE_INFO_REGISTER);
        type(info, "Bao");
        // The counter shows typed length over 10: "Bao" has three characters, hence "3/10".
        assertEquals("3/10", ((TextView) info.findViewById(R.id.tv_nickname_count)).getText().toString());
        // Before any pick, the birthday field starts at today's date as DateUtil formats it.
        assertEquals(DateUtil.getCurrentDate(), ((TextView) info.findViewById(R.id.tv_show_time)).getText().toString());

        info.findViewById(R.id.tv_show_time).performClick();
        DialogFragment picker = dialog(info, "DatePickerDialogFragment");
        // The wheel view comes from the calendar module's resources, hence the fully qualified R
        // class.
        DatePickerView wheels = picker.getView().findViewById(com.welbeno.deer.foundation.recorder.calendar.R.id.date_picker_view);
        picker.getView().findViewById(R.id.tv_confirm).performClick();
        // Read after confirm from the wheel getters joined with dashes; if the wheels read 2024,
        // 03 and 07 this is "2024-03-07", and the field must show exactly that text.
        String birthday = wheels.getYear() + "-" + wheels.getMonth() + "-" + wheels.getDay();
        assertEquals(birthday, ((TextView) info.findViewById(R.id.tv_show_time)).getText().toString());

        // Gender is required; tapping the boy frame is what later makes isBoy true.
        info.findViewById(R.id.fl_boy).performClick();
        info.findViewById(R.id.tv_start).performClick();
        // Register ends by starting the home screen and finishing itself.
        assertEquals(MainActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        assertTrue(info.isFinishing());
        assertEquals(1, babies().size());
        assertEquals("Bao", babies().get(0).getNick_name());
        assertEquals(birthday, babies().get(0).getBirthday());
        assertTrue(babies().get(0).isBoy());
    }

    @Test
    public void missingNicknameBirthdayOrGenderStopsTheSave() {
        signInWith();
        InfoActivity info = open(InfoActivity.TYPE_INFO_REGISTER);
        // Two spaces count as no nickname, so blank input is rejected just like empty input.
        type(info, "  ");
        info.findViewById(R.id.tv_start).performClick();
        assertEquals("请输入宝宝昵称", ShadowToast.getTextOfLatestToast());

        type(info, "Bao");
        ((TextView) info.findViewById(R.id.tv_show_time)).setText("2023-02-30");
        info.findViewById(R.id.tv_start).performClick();
        assertEquals("请选择正确的生日", ShadowToast.getTextOfLatestToast());

        ((TextView) info.findViewById(R.id.tv_show_time)).setText("2023-02-28");
        info.findViewById(R.id.tv_start).performClick();
        assertEquals("请选择宝宝性别", ShadowToast.getTextOfLatestToast());
        // None of the three failed attempts stored a baby or closed the screen.
        assertTrue(babies().isEmpty());
        assertFalse(info.isFinishing());
    }

    @Test
    public void theSignedInUserSurvivesAParcel() {
        // signInWith returns the uid it signed in with; the given baby becomes its only child.
        String uid = signInWith(new BabyInfo(1, "2024-01-01", "Bao", ""));
        Parcel parcel = Parcel.obtain();
        AllRecordInfo.getInstance().writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the bytes just written; without it
        // createFromParcel would read from the end.
        parcel.setDataPosition(0);
        AllRecordInfo copy = AllRecordInfo.CREATOR.createFromParcel(parcel);
        assertEquals(uid, copy.getUserInfo().getUid());
        assertEquals("Bao", copy.getUserInfo().getChildren().get(0).getNick_name());
    }

    @Test
    public void registerSwallowsBack() {
        // Register mode hides the back arrow and ignores the system back press, so the screen
        // stays open.
        InfoActivity info = open(InfoActivity.TYPE_INFO_REGISTER);
        assertEquals(View.GONE, info.findViewById(R.id.iv_back).getVisibility());
        info.onBackPressed();
        assertFalse(info.isFinishing());
    }

    @Test
    public void editKeepsTheIdAndAddMakesANewBaby() {
        signInWith(new BabyInfo(2, "2024-03-05", "Mei", ""));
        // Captured before editing so the test can prove the edit updates this same child instead
        // of adding one.
        String id = babies().get(0).getUid_child_detail();
        InfoActivity edit = open(InfoActivity.TYPE_INFO_EDIT);
        assertEquals("Mei", ((TextView) edit.findViewById(R.id.et_nickname)).getText().toString());
        assertEquals("2024-03-05", ((TextView) edit.findViewById(R.id.tv_show_time)).getText().toString());
        type(edit, "Meimei");
        edit.findViewById(R.id.tv_start).performClick();
        // Edit mode closes without starting another screen, unlike register.
        assertTrue(edit.isFinishing());
        assertNull(nextStarted(edit));
        assertEquals(1, babies().size());
        assertEquals(id, babies().get(0).getUid_child_detail());
        assertEquals("Meimei", babies().get(0).getNick_name());

        InfoActivity add = open(InfoActivity.TYPE_INFO_ADD);
        // Add mode starts with an empty form instead of the current baby's data.
        assertEquals("", ((TextView) add.findViewById(R.id.et_nickname)).getText().toString());
        type(add, "Gege");
        add.findViewById(R.id.fl_boy).performClick();
        add.findViewById(R.id.tv_start).performClick();
        // The added child joins the edited one, giving two.
        assertEquals(2, babies().size());
    }

    @Test
    public void datePickerKeepsADayUnderTen() {
        InfoActivity info = open(InfoActivity.TYPE_INFO_REGISTER);
        // A standalone wheel view that is never shown; onSelect is called directly as if each
        // wheel had settled on a value.
        DatePickerView wheels = new DatePickerView(info);
        wheels.onSelect(wheels.findViewById(com.welbeno.deer.foundation.recorder.calendar.R.id.mpv_day), "07");
        // Day is set to 07 first and the month changes afterwards; the day must keep both its
        // value and its leading zero.
        wheels.onSelect(wheels.findViewById(com.welbeno.deer.foundation.recorder.calendar.R.id.mpv_month), "03");
        assertEquals("07", wheels.getDay());
    }

    @Test
    public void homeShowsTheBoyAndOpensTheThreeScreens() {
        // With 1 as the first BabyInfo argument, the home screen shows the boy role picture.
        signInWith(new BabyInfo(1, "2024-01-01", "Bao", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView role = main.findViewById(R.id.iv_role);
        // Compares the resource the drawable was created from, since drawables are not compared by
        // value.
        assertEquals(R.drawable.icon_role_boy, shadowOf(role.getDrawable()).getCreatedFromResId());
        // nextStarted is read after each click, so each icon is checked against its own started
        // activity.
        main.findViewById(R.id.iv_calendar).performClick();
        assertEquals(BabyRecorderCalenderActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.iv_add).performClick();
        assertEquals(BabyRecorderAddActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
