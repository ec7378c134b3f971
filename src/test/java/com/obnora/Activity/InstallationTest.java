/*
 * Exercises the installation list screen under Robolectric: its filters, its row colours, the map
 * snapshot, the new and edit forms with their lamp table, and the PDF viewer. Tests sign in, build
 * Installation_history, read bound rows by adapter position and open fragments in the screen's
 * frame. They idle the main looper so fragment transactions finish before any views are read.
 * Several tests recreate the activity after opening a fragment, to check that the fragment and its
 * data survive. Submissions are checked two ways: through the refreshed list that starts
 * afterwards, and through lampRows, which asks the service directly for a form's stored lamp rows.
 */
package com.obnora.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnora.Fragmnt.Add_New_User_Fragment;
import com.obnora.Fragmnt.EditNewForm;
import com.obnora.Fragmnt.PDFViewFragment;
import com.obnora.R;
import com.obnora.Soap.JSONParser;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;

public class InstallationTest extends AppTestBase {

    /**
     * Returns the bound row view at an adapter position. findViewHolderForAdapterPosition gives
     * null for a position without a bound holder, so the row must be laid out first.
     */
    private static View row(Installation_history screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_installationlist);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String cell(Installation_history screen, int position, int id) {
        return ((TextView) row(screen, position).findViewById(id)).getText().toString();
    }

    /**
     * Clicks a control inside a row and idles the main looper so the fragment transaction commits.
     * It then returns the view of whichever fragment now fills R.id.frame.
     */
    private static View open(Installation_history screen, int position, int control) {
        row(screen, position).findViewById(control).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.frame);
        return fragment.getView();
    }

    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /**
     * Asks the GetGreenFormDetail service method for the lamp rows stored under a form id, so a
     * test can check what a submission saved without going through the screen.
     */
    private static JSONArray lampRows(String greenFormId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("GreenFormId", greenFormId);
        return new JSONParser().getJsonArray("GetGreenFormDetail", "http://tempuri.org/GetGreenFormDetail", map);
    }

    @Test
    public void listsFiltersClearsRefreshesAndLogsOut() throws Exception {
        signIn("101", "Sam Carter");
        Installation_history screen = list(Installation_history.class, 4, R.id.rv_installationlist);
        // The header shows the name that was passed to signIn.
        assertEquals("Sam Carter", ((TextView) screen.findViewById(R.id.insname)).getText().toString());
        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.ll_top).getVisibility());
        assertEquals(View.GONE, row(screen, 1).findViewById(R.id.ll_top).getVisibility());
        assertEquals("Emma Davis", cell(screen, 1, R.id.tv_cus_name));

        ((EditText) screen.findViewById(R.id.app_no)).setText("5003");
        // Filtering by application number must leave one row.
        screen.findViewById(R.id.filter).performClick();
        waitForRows(screen, R.id.rv_installationlist, 1);
        assertEquals("Ava Martin", cell(screen, 0, R.id.tv_cus_name));

        // Clear is pressed before each new filter so the list is back to four rows. The name
        // filter that follows is typed in capitals and still matches one row, application 5004.
        screen.findViewById(R.id.btn_clear).performClick();
        waitForRows(screen, R.id.rv_installationlist, 4);
        ((EditText) screen.findViewById(R.id.cus_name)).setText("WHITE");
        screen.findViewById(R.id.filter).performClick();
        waitForRows(screen, R.id.rv_installationlist, 1);
        assertEquals("5004", cell(screen, 0, R.id.tv_app_no));

        screen.findViewById(R.id.btn_clear).performClick();
        waitForRows(screen, R.id.rv_installationlist, 4);
        // The date range picked here spans four months and must leave two rows. The list cell
        // shows its date with the month first.
        screen.findViewById(R.id.from_date).performClick();
        pickDate(2026, Calendar.JUNE, 1);
        screen.findViewById(R.id.to_date).performClick();
        pickDate(2026, Calendar.OCTOBER, 1);
        screen.findViewById(R.id.filter).performClick();
        waitForRows(screen, R.id.rv_installationlist, 2);
        assertEquals("06/20/2026", cell(screen, 0, R.id.tv_int_date));

        screen.findViewById(R.id.btn_clear).performClick();
        waitForRows(screen, R.id.rv_installationlist, 4);
        // Inserts a form for the same user directly through the service. Only the pull to refresh
        // makes it appear, raising the count from four to five.
        HashMap<String, String> form = new HashMap<>();
        form.put("GreenFormId", "0");
        form.put("UserId", "101");
        form.put("CustFirstName", "Ruby");
        new JSONParser().getStringObject("InsertGreenForm", "http://tempuri.org/InsertGreenForm", form);
        pullToRefresh(screen);
        waitForRows(screen, R.id.rv_installationlist, 5);

        // The count passed here must match the five rows now shown.
        failedRefreshKeepsTheList(screen, R.id.rv_installationlist, 5);

        // Logging out must lead back to Login.
        screen.findViewById(R.id.ins_logout).performClick();
        next(screen, Login.class);
    }

    @Test
    public void rowsAreColouredByHowCompleteTheirFormIs() throws Exception {
        signIn("101", "Sam Carter");
        Installation_history screen = list(Installation_history.class, 4, R.id.rv_installationlist);
        // Colours are read from the app's resources, so the comparison follows any change to those
        // colour values.
        Context context = RuntimeEnvironment.getApplication();
        int red = context.getColor(R.color.red);
        int yellow = context.getColor(R.color.yellow);
        // data missing; complete without a PDF; complete with one; wiring work without its certificate
        assertEquals(red, ((ColorDrawable) row(screen, 0).findViewById(R.id.ll_main_row).getBackground()).getColor());
        assertEquals(yellow, ((ColorDrawable) row(screen, 1).findViewById(R.id.ll_main_row).getBackground()).getColor());
        // The form that is complete with its PDF has no background drawable at all, so its row
        // gets no third colour.
        assertNull(row(screen, 2).findViewById(R.id.ll_main_row).getBackground());
        assertEquals(red, ((ColorDrawable) row(screen, 3).findViewById(R.id.ll_main_row).getBackground()).getColor());

        // A red row's holder, reused for the row with a PDF when scrolling, loses its colour.
        RecyclerView list = screen.findViewById(R.id.rv_installationlist);
        // createViewHolder and bindViewHolder are called on the adapter directly, outside layout,
        // with view type 0. This way the same itemView receives both bindings in turn.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        list.getAdapter().bindViewHolder(holder, 2);
        assertNull(holder.itemView.findViewById(R.id.ll_main_row).getBackground());
    }

    @Test
    public void employeeWithoutFormsSeesNoData() throws Exception {
        // Employee 999 has no forms, so the no-data view must become visible once loading ends.
        signIn("999", "Nobody");
        Installation_history screen = org.robolectric.Robolectric.buildActivity(Installation_history.class).setup().get();
        View noData = screen.findViewById(R.id.nodatafound);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void mapSnapshotAroundThePositionGoesToTheNewForm() throws Exception {
        loadLookupLists();
        signIn("101", "Sam Carter");
        // Location permission is granted and a last known GPS fix is set before the screen starts.
        // The screen's mapBitmap must then appear at 500 by 500 pixels.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-37.81);
        here.setLongitude(144.96);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Installation_history screen = list(Installation_history.class, 4, R.id.rv_installationlist);
        waitFor(() -> screen.mapBitmap != null);
        assertEquals(500, screen.mapBitmap.getWidth());
        assertEquals(500, screen.mapBitmap.getHeight());

        screen.findViewById(R.id.rl_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While the add form is open, rl_add no longer accepts clicks.
        assertFalse(screen.rl_add.isClickable());
        Add_New_User_Fragment form = (Add_New_User_Fragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame);
        // mapBitmap is private in the fragment, so reflection reads it. assertSame requires the
        // very Bitmap object that the screen holds, not an equal one.
        Field bitmap = Add_New_User_Fragment.class.getDeclaredField("mapBitmap");
        bitmap.setAccessible(true);
        assertSame(screen.mapBitmap, bitmap.get(form));
    }

    @Test
    public void newFormChecksItsDateAndLampsThenSendsIt() throws Exception {
        loadLookupLists();
        signIn("101", "Sam Carter");
        Installation_history screen = list(Installation_history.class, 4, R.id.rv_installationlist);
        screen.findViewById(R.id.rl_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = screen.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        // The licence field is already filled when the form opens, before anything is typed.
        assertEquals("EL-4411", text(form, R.id.et_licence_no));

        // Submit checks the installation date before the lamp table, and btn_add_row refuses a row
        // while the quantity is empty. Each check is read back through message().
        form.findViewById(R.id.ll_submit).performClick();
        assertEquals("Please Enter Installation Date !", message());
        form.findViewById(R.id.et_inst_date).performClick();
        pickDate(2026, Calendar.DECEMBER, 2);
        // The form shows the picked date day first, while the list later shows the same date month
        // first.
        assertEquals("02/12/2026", text(form, R.id.et_inst_date));
        form.findViewById(R.id.ll_submit).performClick();
        assertEquals("Please Add Lamp Details !", message());
        form.findViewById(R.id.btn_add_row).performClick();
        assertEquals("Please Enter Qty Of Lamp Installed !", message());

        ((EditText) form.findViewById(R.id.et_qty)).setText("8");
        form.findViewById(R.id.btn_add_row).performClick();
        ((Spinner) form.findViewById(R.id.sp_environment)).setSelection(2);
        ((Spinner) form.findViewById(R.id.sp_existing)).setSelection(1);
        ((Spinner) form.findViewById(R.id.sp_fitting)).setSelection(1);
        ((EditText) form.findViewById(R.id.et_qty)).setText("3");
        form.findViewById(R.id.btn_add_row).performClick();
        ViewGroup table = form.findViewById(R.id.ll_lamp_rows);
        assertEquals(2, table.getChildCount());
        // Each lamp row reads as its number, environment, existing lamp, fitting and quantity
        // joined by " | ", so the second row starts with "2.".
        assertEquals("2. Bedroom | Incandescent 60W | Bayonet B22 | Qty 3", ((TextView) table.getChildAt(1)).getText().toString());

        ((EditText) form.findViewById(R.id.et_first_name)).setText("Henry");
        ((EditText) form.findViewById(R.id.et_last_name)).setText("Clark");
        ((CheckBox) form.findViewById(R.id.cb_wiring)).setChecked(true);
        // Submitting asks for confirmation, and then a fresh list starts. The new form is fifth,
        // at position 4, with its first and last names joined by a space.
        form.findViewById(R.id.ll_submit).performClick();
        confirm();
        Installation_history fresh = next(screen, Installation_history.class);
        waitForRows(fresh, R.id.rv_installationlist, 5);
        assertEquals("5006", cell(fresh, 4, R.id.tv_app_no));
        assertEquals("Henry Clark", cell(fresh, 4, R.id.tv_cus_name));
        assertEquals("12/02/2026", cell(fresh, 4, R.id.tv_int_date));
        // Fetches the stored lamp rows for form id 6 straight from the service. There must be two,
        // and the second must carry FittingType "2" and FormType "21A" for the fitting chosen at
        // spinner position 1.
        JSONArray rows = lampRows("6");
        assertEquals(2, rows.length());
        assertEquals("2", rows.getJSONObject(1).getString("FittingType"));
        assertEquals("21A", rows.getJSONObject(1).getString("FormType"));
    }

    @Test
    public void editFormIsPrefilledWithItsLampsAndSendsTheChange() throws Exception {
        loadLookupLists();
        signIn("101", "Sam Carter");
        ActivityController<Installation_history> controller = org.robolectric.Robolectric.buildActivity(Installation_history.class).setup();
        waitForRows(controller.get(), R.id.rv_installationlist, 4);
        // Opens the edit form for the second row before recreating the activity.
        open(controller.get(), 1, R.id.edit);
        // A rotation recreates the screen and the form, which keeps its stored form.
        controller.recreate();
        Installation_history screen = controller.get();
        assertEquals(View.VISIBLE, screen.frame.getVisibility());
        View form = screen.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof EditNewForm);
        assertEquals("Emma", text(form, R.id.et_first_name));
        assertEquals("14 Elm Street", text(form, R.id.et_address));
        // The stored date is shown day first in the form, while the list row shows it month first.
        assertEquals("20/06/2026", text(form, R.id.et_inst_date));
        ViewGroup table = form.findViewById(R.id.ll_lamp_rows);
        // The lamp table fills after the form appears, so the test waits until both stored rows
        // are listed.
        waitFor(() -> table.getChildCount() == 2);
        assertEquals("1. Kitchen | Halogen 50W | Downlight | Qty 6", ((TextView) table.getChildAt(0)).getText().toString());

        ((EditText) form.findViewById(R.id.et_first_name)).setText("Emily");
        form.findViewById(R.id.ll_submit).performClick();
        confirm();
        Installation_history fresh = next(screen, Installation_history.class);
        waitForRows(fresh, R.id.rv_installationlist, 4);
        assertEquals("Emily Davis", cell(fresh, 1, R.id.tv_cus_name));
        assertEquals("06/20/2026", cell(fresh, 1, R.id.tv_int_date));
        assertEquals(2, lampRows("2").length());
    }

    @Test
    public void pdfViewLoadsTheFileAndSharesItsLink() throws Exception {
        signIn("101", "Sam Carter");
        ActivityController<Installation_history> controller = org.robolectric.Robolectric.buildActivity(Installation_history.class).setup();
        waitForRows(controller.get(), R.id.rv_installationlist, 4);
        // Opens the viewer for the third row, the one whose form has a PDF.
        open(controller.get(), 2, R.id.view);
        // A rotation recreates the screen and the viewer, which keeps its file.
        controller.recreate();
        Installation_history screen = controller.get();
        // Clearing started activities drops anything launched earlier, so the next started
        // activity checked is the one from sharing.
        shadowOf(screen).clearNextStartedActivities();
        View view = screen.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof PDFViewFragment);
        // The WebView must load the Google Docs viewer with the file's address appended as its url
        // parameter.
        String url = "http://pdfhost.example/Photos/Forms/Form_5003.pdf";
        assertEquals("https://docs.google.com/viewer?url=" + url,
                shadowOf((WebView) view.findViewById(R.id.pdf_view)).getLastLoadedUrl());

        // Share opens a dialog whose email option starts a chooser wrapping a mail intent, with
        // the file's address as its text. The dialog stays open until its cancel option closes it.
        view.findViewById(R.id.share).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rl_email).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(url, mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rl_cancle).performClick();
        assertFalse(dialog.isShowing());

        // The back control leaves the viewer, and a fresh Installation_history must start.
        view.findViewById(R.id.pdf_back).performClick();
        assertNotNull(next(screen, Installation_history.class));
    }
}
