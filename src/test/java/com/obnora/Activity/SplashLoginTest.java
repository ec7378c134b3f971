/*
 * Exercises the splash screen's loading of lookup lists, and the login screen's passcode keypad,
 * its service lookup and its help panel. The keypad and the dot indicator are driven through their
 * child views: type maps each key to a keypad child, and filled reads a dot's background colour.
 * Tests that call serviceDown expect a "Please Try Again..." toast and no move to another screen.
 * Successful paths end by following the activity that starts next.
 */
package com.obnora.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.obnora.R;
import com.obnora.Utils.DataStorage;
import com.solrivex.mobile.view.passcode.PasscodeIndicator;
import com.solrivex.mobile.view.passcode.PasscodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SplashLoginTest extends AppTestBase {

    /** Taps the keypad keys: digits, or D for Delete. */
    private static void type(Login login, String keys) {
        PasscodeView keypad = login.findViewById(R.id.passcode_view);
        for (char key : keys.toCharArray()) {
            // Keys map to keypad children by index. '1' to '9' go to children 0 to 8, '0' goes to
            // child 10 and 'D' to child 11, so child 9 is never tapped. For example, '3' taps
            // child 2.
            keypad.getChildAt(key == 'D' ? 11 : key == '0' ? 10 : key - '1').performClick();
        }
    }

    /**
     * Takes the zero-based dot position. A dot counts as filled when its GradientDrawable colour
     * differs from the single empty colour compared against.
     */
    private static boolean filled(Login login, int dot) {
        PasscodeIndicator indicator = login.findViewById(R.id.passcode_indicator);
        GradientDrawable drawable = (GradientDrawable) indicator.getChildAt(dot).getBackground();
        return drawable.getColor().getDefaultColor() != 0xFFCFD8DC;
    }

    @Test
    public void splashLoadsTheLookupListsAndOpensLogin() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        next(splash, Login.class);
        // Splash must have filled the static bean before Login starts: three environment types,
        // two model types, and the first existing and fitting entries.
        assertEquals(3, Splash.bean.getEnviornmentType().size());
        assertEquals(2, Splash.bean.getModelType().size());
        assertEquals("Halogen 50W", Splash.bean.getExistingType().get(0).getGDescription());
        assertEquals("21C", Splash.bean.getFittingSection().get(0).getFormType());
    }

    @Test
    public void splashWithoutTheListsShowsTryAgainAndStays() throws Exception {
        serviceDown();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        waitFor(() -> "Please Try Again...".equals(ShadowToast.getTextOfLatestToast()));
        // No activity starts and splash is not finishing, so the user stays on it.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void knownPasscodeStoresTheEmployeeAndOffersBothLists() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // "129" fills the first three dots, and D removes the last digit, leaving two filled.
        // "3456" then completes six digits, 123456.
        type(login, "129");
        assertTrue(filled(login, 2));
        type(login, "D");
        assertTrue(filled(login, 1));
        assertFalse(filled(login, 2));
        type(login, "3456");
        // Six digits empty the dots without the wrong-passcode shake before the service answers.
        assertNull(login.findViewById(R.id.passcode_indicator).getAnimation());
        // Waits for the dialog that carries btn_appointment, the choice between the two lists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_appointment) != null);
        // The progress overlay has gone; only the choice shows.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(android.app.Dialog::isShowing).count());
        // The employee id and licence number returned for the passcode are stored in DataStorage
        // under these keys.
        assertEquals("101", DataStorage.read("strEmployId", 3));
        assertEquals("EL-4411", DataStorage.read("strLicenceno", 3));
        // Choosing appointments opens Appointment_History.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_appointment).performClick();
        next(login, Appointment_History.class);
    }

    @Test
    public void unknownPasscodeAsksForAValidOne() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // Six zeros complete a passcode the service does not know. The dialog asks for a valid
        // one, and the first dot is empty again.
        type(login, "000000");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_message) != null
                && message().equals("Please enter valid passcode"));
        assertFalse(filled(login, 0));
    }

    @Test
    public void passcodeWithoutTheServiceAsksToTryAgain() throws Exception {
        serviceDown();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, "123456");
        waitFor(() -> "Please Try Again...".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog shown last must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void helpPanelMailsCallsWhenPermittedAndCancels() {
        // The permissions asked for at start were granted before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // Started activities are cleared so the next one checked comes from the help panel.
        shadowOf(login).clearNextStartedActivities();
        View panel = login.findViewById(R.id.rl_help);
        login.findViewById(R.id.help).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Email starts a chooser wrapping a mail intent whose first EXTRA_EMAIL entry is the
        // support mailbox.
        login.findViewById(R.id.email).performClick();
        Intent chooser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@helpdesk.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Without CALL_PHONE, the first Call click only requests that permission. After the grant,
        // a second click starts an ACTION_CALL intent, and clearing in between leaves only that
        // intent to check.
        login.findViewById(R.id.call).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(login).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        login.findViewById(R.id.call).performClick();
        assertEquals(Intent.ACTION_CALL, shadowOf(login).getNextStartedActivity().getAction());

        // cancle hides the panel again.
        login.findViewById(R.id.cancle).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
