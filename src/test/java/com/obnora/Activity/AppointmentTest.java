/*
 * Exercises the appointment list screen and its add and edit forms end to end under Robolectric,
 * signing in an employee and then driving the real views with clicks, typed text and date picks.
 * Each test reads results back from the RecyclerView's bound rows, so the row helpers only work
 * once those rows have been laid out. The add and edit tests open a form in the screen's frame and
 * recreate the activity to check that the form survives. They then submit, confirm and follow the
 * list screen that starts next. The list test also writes a record straight through JSONParser, to
 * check that a pull to refresh picks it up.
 */
package com.obnora.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnora.Fragmnt.AddNewAppointmentFragment;
import com.obnora.Fragmnt.EditAppointmentFragment;
import com.obnora.R;
import com.obnora.Soap.JSONParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.HashMap;

public class AppointmentTest extends AppTestBase {

    /**
     * Returns a cell's text from the row at the given adapter position.
     * findViewHolderForAdapterPosition gives null for a position with no bound holder, so the row
     * must be on screen and laid out before this is called.
     */
    private static String cell(Appointment_History screen, int row, int id) {
        RecyclerView list = screen.findViewById(R.id.rv_appointmentlist);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static void text(View form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    /**
     * Checks every position and selects each one whose item equals the given text, so the last
     * match stays selected. If nothing matches, the selection is left as it was. Items must
     * compare equal to a String to match at all.
     */
    private static void select(View form, int id, String value) {
        Spinner spinner = form.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) spinner.setSelection(i);
        }
    }

    @Test
    public void listsFiltersClearsRefreshesAndLogsOut() throws Exception {
        signIn("101", "Sam Carter");
        Appointment_History screen = list(Appointment_History.class, 3, R.id.rv_appointmentlist);
        RecyclerView list = screen.findViewById(R.id.rv_appointmentlist);
        // The ll_top block must be visible on position 0 but gone on position 1, so the adapter
        // sets its visibility by row position.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_top).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_top).getVisibility());
        assertEquals("Olivia Brown", cell(screen, 0, R.id.tv_cust_name));
        assertEquals("10/02/2026", cell(screen, 0, R.id.tv_ins_date));

        // Each date field opens a picker. The range picked here spans two months, and Filter must
        // narrow the three rows to the one appointment inside it.
        screen.findViewById(R.id.from_date).performClick();
        pickDate(2026, Calendar.JUNE, 1);
        screen.findViewById(R.id.to_date).performClick();
        pickDate(2026, Calendar.JULY, 31);
        // The from field shows the picked date with a two-digit day first, then the month, then
        // the four-digit year.
        assertEquals("01/06/2026", ((TextView) screen.findViewById(R.id.from_date)).getText().toString());
        screen.findViewById(R.id.app_filter).performClick();
        waitForRows(screen, R.id.rv_appointmentlist, 1);
        assertEquals("Noah Wilson", cell(screen, 0, R.id.tv_cust_name));

        // Clear forgets the picked dates, so a later Filter lists every appointment again.
        screen.findViewById(R.id.app_clear).performClick();
        waitForRows(screen, R.id.rv_appointmentlist, 3);
        screen.findViewById(R.id.app_filter).performClick();
        // The list already holds three rows after Clear, so without this pause the next wait would
        // pass at once on the old rows rather than on the reply to this Filter.
        Thread.sleep(300);
        waitForRows(screen, R.id.rv_appointmentlist, 3);

        // Inserts an appointment for the same employee directly through the service, bypassing the
        // screen. The screen only shows it after the pull to refresh below, which must raise the
        // count from three to four.
        HashMap<String, String> appointment = new HashMap<>();
        appointment.put("GreenAppointmentId", "0");
        appointment.put("EmployeeId", "101");
        appointment.put("CustFirstName", "Zoe");
        appointment.put("AppointmentDate", "12/01/2026");
        new JSONParser().getStringObject("InsertGreenAppointment1", "http://tempuri.org/InsertGreenAppointment1", appointment);
        pullToRefresh(screen);
        waitForRows(screen, R.id.rv_appointmentlist, 4);

        // The count passed here must match the four rows now shown, since the inherited check is
        // given it as the expected size.
        failedRefreshKeepsTheList(screen, R.id.rv_appointmentlist, 4);

        // Logging out must lead to the Login screen.
        screen.findViewById(R.id.appointment_logout).performClick();
        next(screen, Login.class);
    }

    @Test
    public void employeeWithoutAppointmentsSeesNoData() throws Exception {
        // Employee 999 has no appointments, so the no-data view must become visible once loading
        // ends. The activity is built directly because there are no rows to wait for.
        signIn("999", "Nobody");
        Appointment_History screen = Robolectric.buildActivity(Appointment_History.class).setup().get();
        View noData = screen.findViewById(R.id.nodatafound);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        refreshUntilStopped(screen);
    }

    @Test
    public void addFormChecksEachFieldThenSendsTheAppointment() throws Exception {
        signIn("101", "Sam Carter");
        ActivityController<Appointment_History> controller = Robolectric.buildActivity(Appointment_History.class).setup();
        waitForRows(controller.get(), R.id.rv_appointmentlist, 3);
        // rl_add_new opens the add form. Idling the main looper lets the fragment transaction run
        // before the activity is recreated.
        controller.get().findViewById(R.id.rl_add_new).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A rotation recreates the screen and the form, which still shows.
        controller.recreate();
        Appointment_History screen = controller.get();
        // After recreation the frame is still visible and holds an AddNewAppointmentFragment, so
        // the form views below belong to the new activity.
        assertEquals(View.VISIBLE, screen.frame.getVisibility());
        AddNewAppointmentFragment fragment = (AddNewAppointmentFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame);
        View form = fragment.getView();
        View submit = form.findViewById(R.id.ll_submit);

        // Each step holds three things: the message expected when Submit is pressed, the R.id
        // field name of the control that message points at, and the value then entered. The steps
        // follow the order in which the form checks its fields, so each message only appears once
        // every earlier field is filled. The date step carries null because its value comes from
        // the picker.
        String[][] steps = {
                {"Please Enter Customer First Name at least 2 letters!", "et_first_name", "Grace"},
                {"Please Enter Customer Street Number!", "et_street_no", "21"},
                {"Please Enter Customer Street Name!", "et_street_name", "PINE"},
                {"Please Enter Customer Street Type!", "sp_street_type", "Court"},
                {"Please Enter Customer State!", "sp_state", "VIC"},
                {"Please Enter Customer Suburb/Town!", "et_subrub", "FITZROY"},
                {"Please Enter Customer Home phone/ Mobile Number!", "et_mobile", "0499888777"},
                {"Please Enter Appointment Date !", "sp_app_date", null},
                {"Please Enter Appointment Time !", "sp_app_time", "3PM-6PM"},
                {"Please Enter Bulb Qty !", "et_21b", "7"}};
        for (String[] step : steps) {
            submit.performClick();
            assertEquals(step[0], message());
            // Looks up the control's id by reflection from its R.id field name, so an id that no
            // longer exists fails here with NoSuchFieldException.
            int id = R.id.class.getField(step[1]).getInt(null);
            // The date is picked as three days after the current day. Calendar.add carries into
            // the next month or year, so a run on the 30th of a 30-day month picks the 3rd of the
            // next month.
            if (step[1].startsWith("sp_app_date")) {
                form.findViewById(id).performClick();
                Calendar soon = Calendar.getInstance();
                soon.add(Calendar.DAY_OF_MONTH, 3);
                pickDate(soon.get(Calendar.YEAR), soon.get(Calendar.MONTH), soon.get(Calendar.DAY_OF_MONTH));
            } else if (step[1].startsWith("sp_")) {
                select(form, id, step[2]);
            } else {
                text(form, id, step[2]);
            }
            // Idling runs any work the entry posted before the next Submit.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // With every field filled, Submit asks for confirmation. The reply then shows a success
        // message, and its OK button leads to a fresh list.
        submit.performClick();
        confirm();
        waitFor(() -> "Appointment Added Successfully.".equals(message()));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Appointment_History fresh = next(screen, Appointment_History.class);
        waitForRows(fresh, R.id.rv_appointmentlist, 4);
        // The new appointment is last, at position 3. Its name cell joins the first name, a space
        // and a last name that was never entered, which leaves a trailing space.
        assertEquals("Grace ", cell(fresh, 3, R.id.tv_cust_name));
        assertEquals("3PM-6PM", cell(fresh, 3, R.id.tv_ins_time));
    }

    @Test
    public void editFormIsPrefilledAndSendsTheChange() throws Exception {
        signIn("101", "Sam Carter");
        ActivityController<Appointment_History> controller = Robolectric.buildActivity(Appointment_History.class).setup();
        waitForRows(controller.get(), R.id.rv_appointmentlist, 3);
        RecyclerView list = controller.get().findViewById(R.id.rv_appointmentlist);
        // Opens the edit form for the third row, whose stored street name, date, level, state and
        // time are checked after recreation.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.app_edit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A rotation recreates the screen and the form, which keeps its appointment.
        controller.recreate();
        Appointment_History screen = controller.get();
        assertEquals(View.VISIBLE, screen.frame.getVisibility());
        EditAppointmentFragment fragment = (EditAppointmentFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame);
        View form = fragment.getView();
        assertEquals("BAY", ((EditText) form.findViewById(R.id.et_street_name)).getText().toString());
        assertEquals("20/10/2026", ((EditText) form.findViewById(R.id.sp_app_date)).getText().toString());
        assertEquals("LEVEL", ((Spinner) form.findViewById(R.id.sp_level_type)).getSelectedItem());
        assertEquals("VIC", ((Spinner) form.findViewById(R.id.sp_state)).getSelectedItem());
        assertEquals("3PM-6PM", ((Spinner) form.findViewById(R.id.sp_app_time)).getSelectedItem());

        // Only the first name changes. The list keeps three rows, and the third row shows the new
        // first name with its existing last name, date and time.
        text(form, R.id.et_first_name, "Mila");
        form.findViewById(R.id.ll_submit).performClick();
        confirm();
        Appointment_History fresh = next(screen, Appointment_History.class);
        waitForRows(fresh, R.id.rv_appointmentlist, 3);
        assertEquals("Mila Taylor", cell(fresh, 2, R.id.tv_cust_name));
        assertEquals("20/10/2026", cell(fresh, 2, R.id.tv_ins_date));
        assertEquals("3PM-6PM", cell(fresh, 2, R.id.tv_ins_time));
    }
}
