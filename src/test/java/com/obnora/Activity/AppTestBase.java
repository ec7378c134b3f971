package com.obnora.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obnora.R;
import com.obnora.Utils.DataStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Starts the service stand-in from stubs/ for each test and drives the app as it joins itself. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public abstract class AppTestBase {

    private Process service;

    @Before
    public void startService() throws Exception {
        service = new ProcessBuilder("python3", "stubs/service/soap_stand_in.py", "--port", "0")
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(service.getInputStream())).readLine();
        System.setProperty("obnora.service.url", "http://127.0.0.1:" + line.replace("listening on ", "") + "/Service.asmx");
    }

    /** Points the app at a port where no service listens. */
    static void serviceDown() {
        System.setProperty("obnora.service.url", "http://127.0.0.1:1/Service.asmx");
    }

    @After
    public void stopService() {
        service.destroy();
    }

    /** Runs the main looper until the condition holds, while the app's tasks work. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        fail("timed out");
    }

    /** Waits for the activity to start another one and launches it as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        // Permission requests start no activity of the app's, so they are passed over.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Stores the employee as Login does after a known passcode. */
    static void signIn(String employeeId, String name) {
        DataStorage storage = new DataStorage(RuntimeEnvironment.getApplication().getString(R.string.sharedpreference),
                RuntimeEnvironment.getApplication());
        storage.write("strEmployId", employeeId);
        storage.write("strEmployName", name);
        storage.write("strLicenceno", "EL-4411");
        storage.write("strEmployPh", "0400111222");
        storage.write("strCompanyName", "Bright Homes");
        storage.write("strCompanyAddress", "12 Main Street");
    }

    /** Runs Splash so that Splash.bean holds the lookup lists. */
    static void loadLookupLists() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        next(splash, Login.class);
    }

    static <T extends AppCompatActivity> T list(Class<T> type, int rows, int listId) throws Exception {
        T activity = Robolectric.buildActivity(type).setup().get();
        waitForRows(activity, listId, rows);
        return activity;
    }

    static void waitForRows(Activity activity, int listId, int rows) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
    }

    /** Pulls the list down, as a finger would, to reload it. */
    static void pullToRefresh(Activity activity) throws Exception {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Pulls to refresh and waits until the spinner stops. */
    static void refreshUntilStopped(Activity activity) throws Exception {
        pullToRefresh(activity);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        waitFor(() -> !refresh.isRefreshing());
    }

    /** Pulls to refresh with the service down: the spinner stops, the list keeps its rows. */
    static void failedRefreshKeepsTheList(Activity activity, int listId, int rows) throws Exception {
        serviceDown();
        refreshUntilStopped(activity);
        assertEquals("Please Try Again...", ShadowToast.getTextOfLatestToast());
        assertEquals(rows, ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount());
    }

    /** The message of the OK dialog showing now. */
    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView message = dialog.findViewById(R.id.txt_message);
        return message == null ? "" : message.getText().toString();
    }

    /** Picks a date in the date picker dialog showing now. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers Yes in the custom_dialog confirmation. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_installation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
