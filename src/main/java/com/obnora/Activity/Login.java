/*
 * Shows a full-screen six-digit passcode pad with the weekday and date, and checks the entered
 * code against a remote service. Digits collect in a StringBuilder that the indicator mirrors, and
 * the sixth digit hands a String copy to the TimeConsuming task, whose worker thread calls
 * PassCodeValidation. That method parses the reply as a JSON array and posts all UI work to the
 * main looper. An empty array shows the invalid-passcode message; a non-empty one stores the
 * employee details in DataStorage and opens a dialog leading to the installation or appointment
 * history screens. A help panel offers email and phone contact.
 */
package com.obnora.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.obnora.Adapter.CustomPasscodeAdapter;
import com.obnora.R;
import com.obnora.Soap.JSONParser;
import com.obnora.Utils.CustomDialog_OK;
import com.obnora.Utils.DataStorage;
import com.obnora.Utils.Progress;
import com.solrivex.mobile.view.passcode.PasscodeIndicator;
import com.solrivex.mobile.view.passcode.PasscodeView;
import com.solrivex.mobile.view.passcode.models.PasscodeItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class use for the opening passcode login screen
 */
public class Login extends AppCompatActivity {

    /**
     * Success dialog, created in onCreate but given the custom layout only after a passcode is
     * accepted; its two buttons are looked up from it at that point.
     */
    Dialog dialog;
    Button btn_appointment;
    Button btn_installatation;
    DataStorage dataStorage;
    RelativeLayout email, call, cancle;
    RelativeLayout rl_help;
    ImageView help;
    TextView tvdate;
    private PasscodeView passcodeView;
    public CustomPasscodeAdapter customPasscodeAdapter;
    private PasscodeIndicator passcodeIndicator;
    /**
     * Digits typed so far, reset by replacing the builder. The task receives a String copy, so a
     * reset right after validation starts does not change the code being checked.
     */
    private StringBuilder yourCurrentPasscode = new StringBuilder();
    private AppCompatDialog mProgressDialog;
    private CustomDialog_OK customDialog;
    Context context;
    /**
     * Last parsed server reply, written on the worker thread inside PassCodeValidation.
     */
    JSONArray jsonArray;
    /**
     * Employee and company details copied from the reply; all but strEmployType are also written
     * to DataStorage.
     */
    String strCompanyName, strCompanyAddress, strEmployId;
    String strLicenceno, strEmployName, strEmployPh, strEmployType;



    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        context = this;
        // The preference file name comes from a string resource, and the employee keys written
        // after a valid passcode go into this storage.
        dataStorage = new DataStorage(getResources().getString(R.string.sharedpreference), context);
        // allocateMemory must run before tvdate and the passcode views are used below; otherwise
        // those fields are still null.
        checkPermission();
        allocateMemory();
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());
        String date_ = formatter.format(new Date());
        Date d = new Date();
        String weekday = new SimpleDateFormat("EEEE").format(d);
        customDialog = new CustomDialog_OK(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Text is the weekday name, a comma with no space, then the month abbreviation, two-digit
        // day and four-digit year, both in the default locale.
        tvdate.setText(weekday+","+date_);
        // The adapter supplies the keys, and each key's type decides the handling in the listener
        // below.
        customPasscodeAdapter = new CustomPasscodeAdapter(this);
        passcodeView.setAdapter(customPasscodeAdapter);
        passcodeView.setOnItemClickListener(new PasscodeView.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull PasscodeView passcodeView, int position, @NonNull View view, @NonNull Object item) {
                PasscodeItem passcodeItem = passcodeView.getAdapter().getItem(position);

                // item type 2 clears the input, 1 removes the last digit, 0 is a digit
                if (passcodeItem.getType() == 2) {
                    yourCurrentPasscode = new StringBuilder();
                    passcodeIndicator.clear();
                } else if (passcodeItem.getType() == 1) {
                    int currentPinCodeLength = yourCurrentPasscode.length();
                    if (currentPinCodeLength > 0) {
                        yourCurrentPasscode.delete(currentPinCodeLength - 1, currentPinCodeLength);
                    }

                    // Runs even when the buffer was already empty, so the indicator is decremented
                    // without a digit being removed.
                    passcodeIndicator.decrementIndicatorLevel();

                } else if (passcodeItem.getType() == 0) {
                    // The key item's string form is appended, so whatever its toString returns
                    // becomes the entered digit.
                    yourCurrentPasscode.append(item.toString());
                    passcodeIndicator.setIndicatorLevel(yourCurrentPasscode.length());
                    Log.d("mytag","yourpasscode length::"+yourCurrentPasscode.length());
                    // Validation starts only when the length is exactly six, and the network call
                    // runs on the task's worker thread, not here.
                    if (yourCurrentPasscode.length() == 6){
                        String passcode = yourCurrentPasscode.toString();
                        Log.d("mytag","passcode entered");

                        TimeConsuming timeConsuming = new TimeConsuming(passcode);
                        timeConsuming.execute();
                    }

                    // Checked after every digit: once the buffer reaches the indicator length it
                    // is reset and the indicator emptied; the wrong-passcode state shows only when
                    // the server rejects the passcode.
                    if (yourCurrentPasscode.length() == passcodeIndicator.getIndicatorLength()) {

                        yourCurrentPasscode = new StringBuilder();
                        passcodeIndicator.clear();

                    }
                }
            }
        });

        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_help.setVisibility(View.VISIBLE);
                // The email and call listeners are attached only after the help panel has been
                // opened, and they are assigned again on each tap of help.
                email.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                        emailIntent.setType("text/plain");
                        // Opens a chooser for a plain-text message prefilled with recipient,
                        // subject and body.
                        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "support@helpdesk.example" });
                        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, " Helpdesk HELP!");
                        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Sent from Android");
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    }
                });

                call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + "0400000000"));
                        // On API 23+ a tap without CALL_PHONE asks for it; once granted, the next
                        // tap dials.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(android.Manifest.permission.CALL_PHONE) !=
                                    PackageManager.PERMISSION_GRANTED) {
                                // Request code 98 is not handled specially in
                                // onRequestPermissionsResult, so its result also triggers
                                // checkPermission again.
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 98);
                                return;
                            }
                        }
                        startActivity(callIntent);
                    }
                });
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the panel; the email and call listeners stay attached.
                rl_help.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Binds the views from activity_main; the dialog buttons are bound later, from the success
     * dialog's own layout.
     */
    private void allocateMemory() {
        tvdate = findViewById(R.id.tvdate);
        passcodeView = findViewById(R.id.passcode_view);
        passcodeIndicator = findViewById(R.id.passcode_indicator);
        help = findViewById(R.id.help);
        rl_help = findViewById(R.id.rl_help);
        call = findViewById(R.id.call);
        email = findViewById(R.id.email);
        cancle = findViewById(R.id.cancle);

    }

    /**
     * Check permission for camera,location,storage
     */
    private void checkPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of the five is missing, all five are requested together with code 99.
            // Below API 23 nothing is asked at runtime.
            if (checkSelfPermission(android.Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED || checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION
                        }, 99);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Repeats the check for any other request code, or when the result does not hold five
        // entries. For code 99 with five entries nothing more happens, whatever was granted. For
        // example, the CALL_PHONE result (code 98, one entry) re-runs checkPermission.
        if (requestCode != 99 || grantResults.length != 5) {
            checkPermission();
        }
    }


    /**
     * Does the work only when tag is "OnProcess", on the TimeConsuming worker thread. Any other
     * tag, such as the "OnPost" call from onPostExecute, builds the parameters and returns without
     * a request. Because it runs off the main thread, every UI change is posted to a main-looper
     * Handler.
     */
    private void PassCodeValidation(final String tag,String yourCurrentPasscode){


        JSONParser jsonParser = new JSONParser();
        final HashMap<String , String> stringHashMap  = new HashMap<>();
        // Request fields are a fixed client id, the typed code as password and an empty token.
        stringHashMap.put("clientid","1109");
        stringHashMap.put("password",yourCurrentPasscode);
        stringHashMap.put("iphonetokenid","");


        if (tag.equals("OnProcess")){

            // Blocking service call. The reply is parsed as a JSON array; text that is not an
            // array raises JSONException, which leads to tryAgain.
            final String response = jsonParser.getStringObject("ValidateGreenEmployeePasscode","http://tempuri.org/ValidateGreenEmployeePasscode",stringHashMap);
            Log.d("mytag","response:::::::"+response.length());

            try {
                jsonArray  = new JSONArray(response);
                // An empty array means no employee matched the passcode.
                if (jsonArray.length() == 0){
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            passcodeIndicator.wrongPasscode();
                            customDialog.show();
                            // The progress overlay stays up behind this message until OK is
                            // pressed, which dismisses the message and stops the overlay.
                            customDialog.okButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    customDialog.dismiss();
                                    Progress.stop();

                                }
                            });
                            customDialog.setMessage("Please enter valid passcode");

                        }
                    });
                }
                else if (jsonArray.length() > 0){
                    try {
                        // Each element overwrites the same fields and stored keys, so with several
                        // elements the last one wins. A missing key throws JSONException, which
                        // ends the loop after the keys already written and asks to try again.
                        for (int i = 0;i < jsonArray.length();i++){
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            strEmployId = jsonObject.get("EmployeeId").toString();
                            strEmployName = jsonObject.get("EmployeeName").toString();
                            strEmployType = jsonObject.get("Type").toString();
                            strEmployPh = jsonObject.get("PhoneNumber").toString();
                            strLicenceno = jsonObject.get("LicenseNumber").toString();
                            strCompanyAddress = jsonObject.get("CompanyAddress").toString();
                            strCompanyName = jsonObject.get("CompanyName").toString();
                            // Six values are stored under keys named after their fields; the Type
                            // value stays only in strEmployType.
                            dataStorage.write("strEmployName",strEmployName);
                            dataStorage.write("strEmployId",strEmployId);
                            dataStorage.write("strEmployPh",strEmployPh);
                            dataStorage.write("strLicenceno",strLicenceno);
                            dataStorage.write("strCompanyName",strCompanyName);
                            dataStorage.write("strCompanyAddress",strCompanyAddress);

                            // Each element posts its own setup, so with several elements the same
                            // dialog is set up and shown again, and the last listeners are the
                            // ones kept.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Progress.stop();
                                    dialog.setContentView(R.layout.custom_dialog);
                                    // Taps outside do not close it, so the user picks one of the
                                    // two buttons.
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                                        // Makes the window's decor background transparent on API
                                        // 19 and above.
                                        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                                    }
                                    btn_installatation = dialog.findViewById(R.id.btn_installation);
                                    btn_appointment = dialog.findViewById(R.id.btn_appointment);
                                    btn_installatation.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent  = new Intent(context,Installation_history.class);
                                            startActivity(intent);
                                            // Login finishes after either choice, so back does not
                                            // return to the passcode pad.
                                            finish();
                                        }
                                    });

                                    btn_appointment.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            Intent intent = new Intent(context, Appointment_History.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                }
                            });
                        }
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                        tryAgain();
                    }
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
                // Reached when the reply text is not a JSON array.
                tryAgain();
            }

        }
      }

    /** Closes the progress overlay and asks to try again; called from the worker thread. */
    private void tryAgain() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Progress.stop();
                Toast.makeText(context, "Please Try Again...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs one validation. It shows the progress overlay, waits 200 ms, then calls
     * PassCodeValidation on the worker thread. The overlay is closed by the UI work posted from
     * there, not by onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    public class TimeConsuming extends AsyncTask<Void, String, Void> implements DialogInterface.OnCancelListener {

        /**
         * Copy of the six-digit code taken when the task was created.
         */
        String yourCurrentPasscode;

        public TimeConsuming(String yourCurrentPasscode) {
            this.yourCurrentPasscode = yourCurrentPasscode;
        }

        @Override
        protected void onPreExecute() {
            Progress.start(Login.this, false);
            super.onPreExecute();


        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // PassCodeValidation does nothing for the "OnPost" tag, so this step only completes
            // the task.
            PassCodeValidation("OnPost",yourCurrentPasscode);
            super.onPostExecute(aVoid);

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            Progress.stop();
        }


        @Override
        public void onCancel(DialogInterface dialogInterface) {
            Progress.stop();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // If the sleep is interrupted, the validation call is skipped and the method
                // returns null.
                Thread.sleep(200);
                PassCodeValidation("OnProcess",yourCurrentPasscode);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }



}
