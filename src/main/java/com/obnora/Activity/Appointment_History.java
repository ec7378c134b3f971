/*
 * Shows the signed-in employee's appointments as a list, with date-range filtering,
 * swipe-to-refresh, an add-appointment form and logout. onCreate wires the views, prints today's
 * date and starts an unfiltered GetAppointmentTask. The task shows a progress dialog and calls
 * GetAppointmentList on a background thread. That method sends the employee id and the two dates
 * to the GetGreenAppointment service and posts the parsed rows back to the main thread as a new
 * adapter. The date pickers store MM/dd/yyyy strings in shared fields, which Filter, Clear and
 * swipe refresh read when they start a new task.
 */
package com.obnora.Activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obnora.Adapter.Appointment_History_Adapter;
import com.obnora.Fragmnt.AddNewAppointmentFragment;
import com.obnora.Model.AppointmentListModel;
import com.obnora.R;
import com.obnora.Soap.JSONParser;
import com.obnora.Utils.CheckNetwork;
import com.obnora.Utils.DataStorage;
import com.obnora.Utils.ProgressHUD;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Appointment_History extends AppCompatActivity {
    Context context;
    Fragment fragment;
    public FrameLayout frame;
    RecyclerView rv_appointmentlist;
    /**
     * Replaced by a fresh list on every non-empty response rather than cleared, so the adapter
     * built from the old list is left untouched.
     */
    ArrayList<AppointmentListModel> appointmentListModels;
  public RelativeLayout rl_add_new;
  private  Appointment_History_Adapter adapter;
    TextView appointment_logout;
    /**
     * Created at construction and shared with the add form and with each adapter built in
     * GetAppointmentList.
     */
    FragmentManager fragmentManager=getSupportFragmentManager();
    /**
     * Carries the parsed response from the background thread to the runnable posted to the main
     * thread, which reads it again when building rows.
     */
    JSONArray jsonArray;
    /**
     * Set once to today in onCreate and used only as the starting day of both date pickers.
     */
    int year,month,day;
    TextView nodatafound,tvdate,insname,from_date,to_date;
    Button app_filter,app_clear;
    /**
     * from_ChangeDate and to_changedate hold the picked dates in MM/dd/yyyy for the service;
     * fromdate and todate are copies taken when Filter is tapped.
     */
    String todate,fromdate,to_changedate,from_ChangeDate;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_appointment__history);
        context=Appointment_History.this;
        rl_add_new=findViewById(R.id.rl_add_new);
        appointment_logout=findViewById(R.id.appointment_logout);
        rv_appointmentlist=findViewById(R.id.rv_appointmentlist);
        frame=findViewById(R.id.frame);
        // A form restored after a rotation shows again over the list.
        if (getSupportFragmentManager().findFragmentById(R.id.frame) != null) frame.setVisibility(View.VISIBLE);
        nodatafound=findViewById(R.id.nodatafound);
        tvdate=findViewById(R.id.tvdate);
        insname=findViewById(R.id.insname);
        app_filter=findViewById(R.id.app_filter);
        app_clear=findViewById(R.id.app_clear);
        from_date=findViewById(R.id.from_date);
        to_date=findViewById(R.id.to_date);
        swipeRefreshLayout=findViewById(R.id.swipeRefreshLayout);
        appointmentListModels=new ArrayList<AppointmentListModel>();

        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // Together with the weekday name below, the header reads as the full weekday, a comma,
        // then the month abbreviation, day and year in the device locale.
        String Todaydate = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault()).format(new Date());

        Date date = new Date();
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE");
        String DateText=simpleDateformat.format(date);
        tvdate.setText(DateText+","+Todaydate);

        listner();

        // to run the appointment list
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("mytag","in oncreatview");
                // Empty strings for both dates mean GetAppointmentList sends empty fromdate and
                // todate values.
                new GetAppointmentTask("","").execute();

            }
        });

        // initiate the layout manager
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        // The adapter is set later by a runnable posted to the main looper, which cannot run
        // before onCreate returns, so this layout manager is in place first.
        rv_appointmentlist.setVisibility(View.VISIBLE);
        rv_appointmentlist.setLayoutManager(linearLayoutManager);

        // reload the list on swipe
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // When offline the spinner is stopped and the current list is kept. The picked
                // dates, if any, still filter the list.
                if (CheckNetwork.isInternetAvailable(context)) {
                    new GetAppointmentTask(from_ChangeDate,to_changedate).execute(); // get the appointment list using asectask
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
    private void listner() {
        // to open add new
        rl_add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns off further taps so a second tap cannot commit another transaction over
                // the open form.
                rl_add_new.setClickable(false);
                frame.setVisibility(View.VISIBLE);
                // The form fragment is created once per activity instance and reused on later
                // taps.
                if(fragment==null)
                {
                    fragment = AddNewAppointmentFragment.createInstance(fragmentManager,context);
                }
                // No back stack entry is added, so Back does not pop the form off the frame.
                fragmentManager.beginTransaction().replace(R.id.frame, fragment).commit();
            }
        });

        // logout
        appointment_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,Login.class);
                startActivity(intent);
                // Finishing removes this screen, so Back from the login screen does not return to
                // the list.
                finish();
            }
        });

        // to filter Start date
        from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // The picker's month is zero-based. For the fifth day of the third
                                // month, monthOfYear is 2, giving "03", and the day becomes "05".
                                String changeMonth=String.valueOf(monthOfYear + 1);
                                String changeDay=String.valueOf(dayOfMonth);
                                if (changeDay.length() == 1) {
                                    changeDay = "0"+ changeDay;
                                }
                                if (changeMonth.length() == 1) {
                                    changeMonth = "0"+ changeMonth;
                                }

                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                // The string is rebuilt from the picker numbers only to get a Date
                                // that can be formatted two ways.
                                String strDate = year + "-" + changeMonth + "-" + changeDay;
                                final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                                final SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
                                java.util.Date pickedDate;

                                try {
                                    pickedDate = format.parse(strDate);

                                    // For that example, the service value becomes "03/05/" plus
                                    // the year in MM/dd/yyyy, while the field shows "05/03/" plus
                                    // the year in dd/MM/yyyy.
                                    from_ChangeDate=(sdf.format(pickedDate));
                                    String formDate=(sdf2.format(pickedDate));
                                    from_date.setText(formDate);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Log.d("mytag", "StratDate:" + strDate);
                            }
                        }, year, month, day);
                // Days after now cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // Mirrors the start picker but writes to_changedate and the To field.
        to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String changeMonth=String.valueOf(monthOfYear + 1);
                                String changeDay=String.valueOf(dayOfMonth);
                                if (changeDay.length() == 1) {
                                    changeDay = "0"+ changeDay;
                                }
                                if (changeMonth.length() == 1) {
                                    changeMonth = "0"+ changeMonth;
                                }
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                String strDate = year + "-" + changeMonth + "-" + changeDay;
                                final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                                final SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
                                java.util.Date pickedDate;

                                try {
                                    pickedDate = format.parse(strDate);

                                    to_changedate=sdf.format(pickedDate);
                                    String toformDate=(sdf2.format(pickedDate));
                                    to_date.setText(toformDate);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Log.d("mytag", "StratDate:" + strDate);
                            }
                        }, year, month, day);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        app_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("mytag","in filter");
                // If a date was never picked, its value is still null here. GetAppointmentList
                // sends an empty string for it, so filtering by only one end is possible.
                fromdate=from_ChangeDate;
                todate=to_changedate;
                new GetAppointmentTask(fromdate,todate).execute(); // get the appointment list using asectask
            }
        });

        app_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("mytag","in clear");
                // The picker copies are cleared too, since Filter reads them rather than the
                // now empty fields.
                from_date.setText("");
                to_date.setText("");
                from_ChangeDate = "";
                to_changedate = "";
                new GetAppointmentTask("","").execute(); // get the appointment list using asectask
            }
        });

    }

    // Downloads the appointment list in the background
    @SuppressLint("StaticFieldLeak")
    public class GetAppointmentTask extends AsyncTask<Void, String, Void> implements
            DialogInterface.OnCancelListener {

        /**
         * Shown in onPreExecute and dismissed in onPostExecute or onCancel.
         */
        ProgressHUD mProgressHUD;
        /**
         * These hold the dates for this task alone and hide the activity's fields of the same
         * names.
         */
        String fromdate,todate;

        public GetAppointmentTask(String fromdate, String todate) {
            this.fromdate=fromdate;
            this.todate=todate;
        }

        @Override
        protected void onPreExecute() {
            // Passes the task as the cancel listener, so cancelling the dialog calls onCancel.
            mProgressHUD = ProgressHUD.show(context, "Please Wait", true, true, this);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            mProgressHUD.dismiss();
            mProgressHUD.setCancelable(true);
            mProgressHUD.setCanceledOnTouchOutside(true);
            super.onPostExecute(result);
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            // Only the dialog is closed; the request keeps running and its result still replaces
            // the list when it arrives.
            mProgressHUD.dismiss();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // "OnProcess" is the one value GetAppointmentList acts on; any other value would send
            // no request.
            GetAppointmentList("OnProcess",fromdate,todate);
            return null;
        }
    }

    // Get Appointment List
    private void GetAppointmentList(String onProcess,String fromdate,String todate) {
        JSONParser jsonParser = new JSONParser();
        HashMap<String, String> map = new HashMap<>();
        // The employee id comes from the value stored under strEmployId and is sent as text.
        map.put("employeeid",String.valueOf(DataStorage.read("strEmployId", DataStorage.STRING)));
        // A null or empty date is sent as an empty string, so the map always holds all three keys.
        if(fromdate != null && !fromdate.equals("")) {
            map.put("fromdate", fromdate);
        }
        else{
            map.put("fromdate","");
        }
        if(todate != null && !todate.equals("")) {
            map.put("todate", todate);
        }
        else{
            map.put("todate","");
        }

        try {
            if (onProcess.equals("OnProcess")) {
                String response= jsonParser.getStringObject("GetGreenAppointment","http://tempuri.org/GetGreenAppointment",map);
                Log.d("mytag","response::::"+response);
                // The response must be a JSON array string; anything else throws and lands in the
                // catch below, which keeps the current list on screen and asks to try again.
                jsonArray=new JSONArray(response);
                // On an empty array the no-data text replaces the list and the spinner stops, but
                // the previous adapter is kept.
                if (jsonArray.length() == 0) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            nodatafound.setVisibility(View.VISIBLE);
                            rv_appointmentlist.setVisibility(View.GONE);
                        }
                    });

                } else if ((jsonArray.length() > 0)) {
                    Log.d("mytag","in if");

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject row;

                            // The list is built on the main thread because the adapter below takes
                            // it directly.
                            appointmentListModels=new ArrayList<AppointmentListModel>();
                            rv_appointmentlist.setVisibility(View.VISIBLE);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    // getJSONObject and get throw JSONException when an element is
                                    // not an object or a key is absent. The catch then leaves that
                                    // row out and moves to the next one.
                                    row=jsonArray.getJSONObject(i);
                                    Log.d("mytag","element:::"+row);

                                    AppointmentListModel appointmentListModel=new AppointmentListModel();

                                    // Every field is stored as the toString of its JSON value, so
                                    // a JSON null arrives as the text "null" and numbers as their
                                    // decimal text.
                                    appointmentListModel.setAppointmentId(row.get("AppointmentId").toString());
                                    appointmentListModel.setEmployeeId(row.get("EmployeeId").toString());
                                    appointmentListModel.setEmployeeName(row.get("EmployeeName").toString());
                                    appointmentListModel.setCustName(row.get("CustName").toString());
                                    appointmentListModel.setCustFirstName(row.get("CustFirstName").toString());
                                    appointmentListModel.setCustLastName(row.get("CustLastName").toString());
                                    appointmentListModel.setUnitType(row.get("UnitType").toString());
                                    appointmentListModel.setUnitNumber(row.get("UnitNumber").toString());
                                    appointmentListModel.setLevelType(row.get("LevelType").toString());
                                    appointmentListModel.setLevelNumber(row.get("LevelNumber").toString());
                                    appointmentListModel.setStreetNumber(row.get("StreetNumber").toString());
                                    appointmentListModel.setStreetName(row.get("StreetName").toString());
                                    appointmentListModel.setStreetType(row.get("StreetType").toString());
                                    appointmentListModel.setState(row.get("State").toString());
                                    appointmentListModel.setCustSuburb(row.get("CustSuburb").toString());
                                    appointmentListModel.setCustPostCode(row.get("CustPostCode").toString());
                                    appointmentListModel.setCustHomePhone(row.get("CustHomePhone").toString());
                                    appointmentListModel.setCustMobile(row.get("CustMobile").toString());
                                    appointmentListModel.setCreatedOn(row.get("CreatedOn").toString());
                                    appointmentListModel.setAppointmentDate(row.get("AppointmentDate").toString());
                                    appointmentListModel.setAppointmentTime(row.get("AppointmentTime").toString());
                                    appointmentListModel.setBulbQty(row.get("BulbQty").toString());
                                    appointmentListModel.setF21AQty(row.get("f21AQty").toString());
                                    appointmentListModel.setF21BQty(row.get("f21BQty").toString());
                                    appointmentListModel.setF21CQty(row.get("f21CQty").toString());
                                    appointmentListModel.setF21DQty(row.get("f21DQty").toString());
                                    appointmentListModel.setComments(row.get("Comments").toString());

                                    appointmentListModels.add(appointmentListModel);
                                } catch (JSONException jsonException) {
                                }

                            }
                            // Stops the swipe spinner for every non-empty response, including when
                            // all rows were skipped.
                            swipeRefreshLayout.setRefreshing(false);
                            // A new adapter is made each time instead of updating the old one, so
                            // the list scroll position is not kept.
                            adapter = new Appointment_History_Adapter(context,appointmentListModels,fragmentManager);

                            // This count is zero only when every row was skipped. The list stays
                            // visible, with the no-data text shown over the empty adapter.
                            if (adapter.getItemCount() == 0) {

                                nodatafound.setVisibility(View.VISIBLE);
                            } else {
                                Log.d("mytag","adapter::");
                                rv_appointmentlist.setVisibility(View.VISIBLE);
                                nodatafound.setVisibility(View.GONE);
                            }
                            rv_appointmentlist.setAdapter(adapter);
                        }
                    });
                }
            }
        } catch (Exception exception) {
            // Network, service or parse failures all end here. Since nothing is rethrown,
            // onPostExecute still runs and dismisses the progress dialog.
            Log.d("mytag","Get Appointment form exception::::"+exception.getLocalizedMessage());
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The spinner is stopped and the current list and no-data state are left as
                    // they were.
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(context, "Please Try Again...", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
}
