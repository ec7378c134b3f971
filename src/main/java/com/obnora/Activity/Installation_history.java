/*
 * Shows a filterable list of form records fetched for the employee id kept in DataStorage, and
 * hosts a fragment for adding a new record over that list. onCreate wires the views, starts an
 * unfiltered load, and builds an off-screen lite map of the GPSTracker position. Once that map has
 * drawn, its snapshot is what the add button hands to the fragment. Every load, whether from
 * start-up, the filter button, the clear button or a swipe refresh, runs a GetFormTask whose
 * background step calls GetList, which sends four filter values plus the employee id to the
 * GetGreenFormsNew operation and posts the list rebuild back to the main looper. Each date bound
 * is kept twice: as dd/MM/yyyy text in the field and as an MM/dd/yyyy string for the server, where
 * an empty string means no bound.
 */
package com.obnora.Activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obnora.Adapter.Installation_History_Adapter;
import com.obnora.Fragmnt.Add_New_User_Fragment;
import com.obnora.Model.GetFormResult;
import com.obnora.R;
import com.obnora.Soap.JSONParser;
import com.obnora.Utils.CheckNetwork;
import com.obnora.Utils.DataStorage;
import com.obnora.Utils.GPSTracker;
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

/**
 * Everything here runs on the main thread except GetList's service call, and every view change
 * made from that background path is posted to the main looper.
 */
public class Installation_history extends AppCompatActivity {
    /**
     * Tapping it disables it and opens the form; nothing in this class makes it clickable again.
     */
    public RelativeLayout rl_add;
    public AppCompatDialog mProgressDialog;
    TextView tv_add, tvdate,insname,nodatafound;
    RelativeLayout main;
    DataStorage dataStorage;
    /**
     * Container for the add-form fragment, laid over the list; it stays hidden until a form is
     * opened or restored.
     */
    public FrameLayout frame;
    RecyclerView rvInstallationlist;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Last parsed response, written by GetList on the worker thread and read later by the runnable
     * it posts to the main thread.
     */
    JSONArray jsonArray;
    Context context;
    Installation_History_Adapter adapter;
    /**
     * Snapshot of the off-screen map, null until onMapLoaded runs; whatever it holds at the first
     * add tap is what the fragment receives.
     */
    Bitmap mapBitmap;
    /**
     * Replaced by a fresh list on every non-empty response and handed to a new adapter.
     */
    ArrayList<GetFormResult> taskArrayList;
    /**
     * Today's date as read in onCreate, used as the opening date of both pickers; month is
     * 0-based, as Calendar gives it.
     */
    int day, month, year;
    EditText from_date, to_date,app_no,cus_name;
    Button filter, clear;
    /**
     * Built on the first add tap and reused afterwards, so later taps put the same instance back
     * into the frame.
     */
    private Fragment fragment;
    FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Filter values copied from the fields by the filter button; each GetFormTask keeps its own
     * copies, so later edits don't change a queued load.
     */
    String appno,cusname,fromdate,todate;
    private static final String MAP_VIEW_BUNDLE_KEY = "mapview";
    /**
     * Always null here, so the MapView starts with no saved state or camera.
     */
    Bundle mapViewBundle = null;
    private MapView mMapView;
    private GPSTracker gpsTracker;
    TextView ins_logout;
    /**
     * Pixel size forced on the MapView, which has no parent to size it; the snapshot comes out 500
     * by 500.
     */
    private int mMapWidth= 500;
    private int mMapHeight = 500;
     /**
      * Server-format bounds (MM/dd/yyyy), where an empty string means no bound. Only the pickers
      * set them and only the clear button empties them; the swipe refresh reads them directly.
      */
     private String from_ChangeDate = "";
     private String to_changedate = "";
    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installation_history);
        context = this;
        dataStorage = new DataStorage(getResources().getString(R.string.sharedpreference), context);
        rl_add = findViewById(R.id.rl_add);
        tv_add = findViewById(R.id.tv_add);
        rvInstallationlist = findViewById(R.id.rv_installationlist);
        ins_logout = findViewById(R.id.ins_logout);
        tvdate = findViewById(R.id.tvdate);
        nodatafound = findViewById(R.id.nodatafound);
        main = findViewById(R.id.main);
        frame = findViewById(R.id.frame);
        // A form restored after a rotation shows again over the list.
        if (getSupportFragmentManager().findFragmentById(R.id.frame) != null) frame.setVisibility(View.VISIBLE);
        filter = findViewById(R.id.filter);
        clear = findViewById(R.id.btn_clear);
        from_date = findViewById(R.id.from_date);
        to_date =  findViewById(R.id.to_date);
        app_no = findViewById(R.id.app_no);
        cus_name = findViewById(R.id.cus_name);
        insname = findViewById(R.id.insname);
        swipeRefreshLayout =  findViewById(R.id.swipeRefreshLayout);
        // The stored employee name heads the screen; the cast relies on read returning text when
        // asked for DataStorage.STRING.
        insname.setText((CharSequence) DataStorage.read("strEmployName", DataStorage.STRING));
        // The calendar is read once, so both pickers open on the day the activity was created,
        // even if the screen stays open past midnight.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // The listeners are attached before the first load starts.
        listner();
        // The snapshot builds asynchronously, and mapBitmap stays null until the map reports that
        // it has loaded.
        mapScreenShot();
        // onCreate already runs on the main thread, so runOnUiThread runs the block at once; the
        // four empty strings load the list with no filter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("mytag","in oncreatview");
                new GetFormTask("","","","").execute();
            }
        });
        // The layout manager can be attached after the load starts because the adapter only
        // arrives later, in a runnable posted once the response is parsed.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        rvInstallationlist.setVisibility(View.VISIBLE);
        rvInstallationlist.setLayoutManager(mLayoutManager);

        rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the button is disabled on the first tap, repeated taps can't run the
                // replace transaction again.
                tv_add.setText("Loading....");
                rl_add.setClickable(false);
                rl_add.setFocusable(false);
                frame.setVisibility(View.VISIBLE);
                if (fragment == null) {
                    // createInstance gets mapBitmap as it is at this moment, so a tap before the
                    // map has loaded passes null, and the same instance is reused later.
                    fragment = Add_New_User_Fragment.createInstance(fragmentManager, mapBitmap,context);
                }
                // The fragment is put into the frame without a back-stack entry.
                fragmentManager.beginTransaction().replace(R.id.frame, fragment).commit();
            }
        });

        ins_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout opens Login and finishes this activity; nothing held in DataStorage is
                // cleared here.
                Intent intent = new Intent(context, Login.class);
                startActivity(intent);
                Installation_history.this.finish();
            }
        });
        // The header reads the weekday, a comma with no space, then the abbreviated month, day and
        // year, all in the default locale.
        String date = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault()).format(new Date());
        Date m_date = new Date();
        SimpleDateFormat date_format = new SimpleDateFormat("EEEE");
        String weekday = date_format.format(m_date);
        tvdate.setText(weekday + "," + date);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, no task starts, so the spinner has to be stopped here. The filter that
                // the fields show still applies.
                if (CheckNetwork.isInternetAvailable(context))
                    new GetFormTask(app_no.getText().toString(),cus_name.getText().toString(),from_ChangeDate,to_changedate).execute();
                else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Builds a MapView that is never added to the layout, centred at zoom 15 in lite mode on the
     * position GPSTracker reports at this moment, and copies its drawing into mapBitmap once the
     * map has loaded.
     */
    private void mapScreenShot() {
        Log.d("mytag","in map");
        gpsTracker = new GPSTracker(context);
        LatLng currentPosition = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        GoogleMapOptions mapOptions = new GoogleMapOptions()
                .compassEnabled(false)
                .mapToolbarEnabled(false)
                .camera(CameraPosition.fromLatLngZoom(currentPosition, 15))
                .liteMode(true);
        mMapView = new MapView(context, mapOptions);

        // The MapView has to get onCreate before getMapAsync; with a null bundle it starts fresh.
        mMapView.onCreate(mapViewBundle);

        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                // One marker, at the same position the camera is centred on.
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(currentPosition)
                        .title("Kyiv");
                map.addMarker(markerOptions);

                // With no parent, nothing measures or lays out this view. Measuring with EXACTLY
                // specs and calling layout gives it a 500 by 500 frame to render into.
                mMapView.measure(View.MeasureSpec.makeMeasureSpec(mMapWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(mMapHeight, View.MeasureSpec.EXACTLY));
                mMapView.layout(0, 0, mMapWidth, mMapHeight);

                // The capture waits for the loaded callback, so the copied frame includes the
                // rendered map rather than the state at onMapReady.
                map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        mMapView.setDrawingCacheEnabled(true);
                        // Measure and layout are repeated just before capture so the drawing cache
                        // is built at the 500 by 500 size.
                        mMapView.measure(View.MeasureSpec.makeMeasureSpec(mMapWidth, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(mMapHeight, View.MeasureSpec.EXACTLY));
                        mMapView.layout(0, 0, mMapWidth, mMapHeight);
                        mMapView.buildDrawingCache(true);
                        // The cache is turned off only after createBitmap has made mapBitmap from
                        // it.
                        mapBitmap = Bitmap.createBitmap(mMapView.getDrawingCache());
                        mMapView.setDrawingCacheEnabled(false);

                        Log.d("mytag","bitmap:::"+mapBitmap);
                    }
                });
            }
        });

    }

    private void allocateMemory() {

    }

    /**
     * The override leaves out super.onBackPressed, so the back key neither finishes the activity
     * nor pops any fragment.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Wires the two date fields, the filter button and the clear button. The two pickers run the
     * same steps and differ only in which field and which server string they write.
     */
    private void listner() {
        from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the activity's day, month and year fields, never on the last
                // pick, because onDateSet's year parameter shadows the field and the fields are
                // never updated.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is 0-based, hence the +1. Single digits are padded
                                // so the string fits yyyy-MM-dd: day 7 in monthOfYear 0 gives "07"
                                // and "01".
                                String sDayOfMonth =String.valueOf(dayOfMonth) ;
                                String sMonthOfYear = String.valueOf(monthOfYear+1);

                                if (sDayOfMonth.length() == 1) {
                                     sDayOfMonth = "0" + dayOfMonth;
                                } if (sMonthOfYear.length() == 1) {
                                    sMonthOfYear = "0" + sMonthOfYear;
                                }
                                // The padded string is parsed back into a Date and formatted
                                // twice. Day 7 of January becomes 01/07/<year> in from_ChangeDate
                                // for the server and 07/01/<year> in the field.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String sDate = year+ "-" +sMonthOfYear+ "-" +sDayOfMonth;
                                SimpleDateFormat fmt1 = new SimpleDateFormat("MM/dd/yyyy");
                                SimpleDateFormat fmt2 = new SimpleDateFormat("dd/MM/yyyy");
                                Date d;

                                try {
                                    d = sdf.parse(sDate);
                                     from_ChangeDate = fmt1.format(d);
                                    String formatted_date = fmt2.format(d);
                                    from_date.setText(formatted_date);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Log.d("mytag","StratDate:"+sDate);
                            }
                        }, year, month, day);
                // Only dates up to the present moment can be picked; there is no minimum, and this
                // bound is not tied to the to-date.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the from-date picker, writing to_changedate and the to_date field
                // instead.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String sDayOfMonth =String.valueOf(dayOfMonth) ;
                                String sMonthOfYear = String.valueOf(monthOfYear+1);

                                if (sDayOfMonth.length() == 1) {
                                    sDayOfMonth = "0" + dayOfMonth;
                                } if (sMonthOfYear.length() == 1) {
                                    sMonthOfYear = "0" + sMonthOfYear;
                                }
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String sDate = year+ "-" +sMonthOfYear+ "-" +sDayOfMonth;
                                SimpleDateFormat fmt1 = new SimpleDateFormat("MM/dd/yyyy");
                                SimpleDateFormat fmt2 = new SimpleDateFormat("dd/MM/yyyy");
                                Date d;

                                try {
                                    d = sdf.parse(sDate);
                                     to_changedate = fmt1.format(d);
                                    String formatted_date = fmt2.format(d);
                                    to_date.setText(formatted_date);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Log.d("mytag","StratDate:"+sDate);
                            }
                        }, year, month, day);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        // Unlike the swipe refresh, this starts a task without checking the network; a failed call
        // ends in GetList's catch block, which stops the spinner and shows a toast.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("mytag","in filter");
                // The text filters are read as typed, while the dates come from the picker strings
                // rather than from the text shown in the date fields.
                appno = app_no.getText().toString();
                cusname = cus_name.getText().toString();
                fromdate = from_ChangeDate;
                todate = to_changedate;
                Log.d("mytag",cusname+ "\n"
                        +appno+ "\n"
                        +fromdate+ "\n"
                        +todate);
               new GetFormTask(appno,cusname,fromdate,todate).execute();
            }
        });
        // Empties the visible fields and both server date strings together, so a later swipe
        // refresh also sends no filter, then reloads the unfiltered list.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("mytag","in clear");
                app_no.setText("");
                from_date.setText("");
                cus_name.setText("");
                to_date.setText("");
                from_ChangeDate = "";
                to_changedate = "";
                new GetFormTask("","","","").execute();


            }
        });
    }

    /**
     * One task per load. execute() queues tasks on AsyncTask's serial executor, so loads started
     * close together run one after another, each with the filter values it was built with.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetFormTask extends AsyncTask<Void, String, Void> implements DialogInterface.OnCancelListener {

        ProgressHUD mProgressHUD;
        String appno,cusname,fromdate,todate;

        public GetFormTask(String appno, String cusname, String fromdate, String todate) {
            this.appno = appno;
            this.cusname = cusname;
            this.fromdate = fromdate;
            this.todate = todate;
        }

        /**
         * Shows the shared progress indicator on the main thread before the background step; the
         * swipe spinner is separate and is stopped inside GetList.
         */
        @Override
        protected void onPreExecute() {
            com.obnora.Utils.Progress.start(context,false);
            super.onPreExecute();
        }

        /**
         * GetList's posted runnables are queued on the main looper ahead of this result, so the
         * list is already rebuilt when the indicator stops. With "OnPost", GetList matches no
         * branch: it builds the parameter map and sends nothing.
         */
        @Override
        protected void onPostExecute(Void result) {
            com.obnora.Utils.Progress.stop();
            GetList("OnPost",appno,cusname,fromdate,todate);
            super.onPostExecute(result);
        }

        /**
         * Only stops the progress indicator; the task itself keeps running.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            com.obnora.Utils.Progress.stop();
        }

        /**
         * Waits half a second, then makes the blocking service call on the worker thread. If the
         * sleep is interrupted, GetList is skipped and onPostExecute still runs.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(500);
                GetList("OnProcess",appno,cusname,fromdate,todate);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Builds the request parameters, and only for type "OnProcess" calls the service on the
     * calling thread and posts the outcome to the main looper. A result arrives through exactly
     * one of three runnables: empty array, non-empty array, or failure.
     */
    private void GetList(String type,String appno,String cusname,String fromdate,String todate) {
        JSONParser jsonParser = new JSONParser();
        HashMap<String, String> hashMap = new HashMap<>();
        // The employee id is read from DataStorage on every call and sent as text.
        hashMap.put("UserId", String.valueOf(DataStorage.read("strEmployId", DataStorage.STRING)));
        // Each if/else puts the same string either way, so all four keys are always sent and an
        // empty value means no filter. The clear button, for example, sends customername,
        // fromdate, todate and applicationno all empty. The equals calls need non-null arguments,
        // and every caller here supplies them.
        if(!cusname.equals("")) hashMap.put("customername",cusname);
         else hashMap.put("customername","");
        if(!fromdate.equals("")) hashMap.put("fromdate",fromdate);
        else hashMap.put("fromdate","");
        if(!todate.equals("")) hashMap.put("todate",todate);
        else hashMap.put("todate","");
        if(!appno.equals("")) hashMap.put("applicationno",appno);
        else hashMap.put("applicationno","");
        try {
            if (type.equals("OnProcess")) {
                // Blocks until the GetGreenFormsNew operation answers; the string is expected to
                // be a JSON array of form objects, and anything else throws into the catch below.
                String response = jsonParser.getStringObject("GetGreenFormsNew", "http://tempuri.org/GetGreenFormsNew", hashMap);
                Log.d("mytag", "response::::" + response);
                // Stored in the activity field because the runnable posted below reads it on the
                // main thread.
                jsonArray = new JSONArray(response);
                // An empty array hides the list and shows the no-data label; the previous adapter
                // stays attached, only hidden.
                if (jsonArray.length() == 0) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            nodatafound.setVisibility(View.VISIBLE);
                            rvInstallationlist.setVisibility(View.GONE);
                        }
                    });
                }
                // A non-empty array is turned into a new list and adapter on the main thread.
                if (jsonArray.length() > 0)
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            taskArrayList = new ArrayList<>();
                            rvInstallationlist.setVisibility(View.VISIBLE);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    // Every key is read with get, which throws JSONException when
                                    // a key is absent; the catch at the loop's end then drops this
                                    // element, so an object lacking any one key never reaches the
                                    // list. toString keeps a number's digits and turns JSON null
                                    // into the text "null".
                                    JSONObject element = jsonArray.getJSONObject(i);
                                    Log.d("mytag", "element:::" + element);
                                    GetFormResult getFormResult = new GetFormResult();
                                    getFormResult.setGreenFormId(element.get("GreenFormId").toString());
                                    getFormResult.setEmployeeId(element.get("EmployeeId").toString());
                                    getFormResult.setApplicationNo(element.get("ApplicationNo").toString());
                                    getFormResult.setF21AB22BeyonetQty(element.get("f21A_B22BeyonetQty").toString());
                                    getFormResult.setF21AE27ScrewQty(element.get("f21A_E27ScrewQty").toString());
                                    getFormResult.setF21AB15SmallBeyonetQty(element.get("f21A_B15SmallBeyonetQty").toString());
                                    getFormResult.setF21AE15SmallscrewQty(element.get("f21A_E15SmallscrewQty").toString());
                                    getFormResult.setF21AB2230LD0Qty(element.get("f21A_B2230LD0Qty").toString());
                                    getFormResult.setF21ATotalQty(element.get("f21A_TotalQty").toString());
                                    getFormResult.setIsPrevinstByothercompany(element.get("IsPrevinstByothercompany").toString());
                                    getFormResult.setPrevinstByothercompanyQty(element.get("previnstByothercompanyQty").toString());
                                    getFormResult.setIsPrevinstByownorother(element.get("IsPrevinstByownorother").toString());
                                    getFormResult.setPrevinstByownorotherQty(element.get("previnstByownorotherQty").toString());
                                    getFormResult.setApproxageofpremise(element.get("approxageofpremise").toString());
                                    getFormResult.setIsInstDimmableCircuit(element.get("IsInstDimmableCircuit").toString());
                                    getFormResult.setInstDimmableCircuitQty(element.get("InstDimmableCircuitQty").toString());
                                    getFormResult.setIsWiringWorkRequired(element.get("IsWiringWorkRequired").toString());
                                    getFormResult.setElecLicenseNumber(element.get("ElecLicenseNumber").toString());
                                    getFormResult.setCertOfElecSafetyNumber(element.get("CertOfElecSafetyNumber").toString());
                                    getFormResult.setF21B8WB22Qty(element.get("f21B_8WB22Qty").toString());
                                    getFormResult.setF21B8WE27Qty(element.get("f21B_8WE27Qty").toString());
                                    getFormResult.setF21B15WB22Qty(element.get("f21B_15WB22Qty").toString());
                                    getFormResult.setF21B15WE27Qty(element.get("f21B_15WE27Qty").toString());
                                    getFormResult.setF21BILB22Qty(element.get("f21B_ILB22Qty").toString());
                                    getFormResult.setF21BILE27Qty(element.get("f21B_ILE27Qty").toString());
                                    getFormResult.setF21B12WE27Qty(element.get("f21B_12WE27Qty").toString());
                                    getFormResult.setF21BTotalQty(element.get("f21B_TotalQty").toString());
                                    getFormResult.setF17MAN5416BCHWallInstQty(element.get("f17_MAN5416BCHWallInstQty").toString());
                                    getFormResult.setF17MAN5416BCHWallTotalQty(element.get("f17_MAN5416BCHWallTotalQty").toString());
                                    getFormResult.setF17SOR115ADJQtyInstQty(element.get("f17_SOR115ADJQtyInstQty").toString());
                                    getFormResult.setF17SOR115ADJQtyInstTotalQty(element.get("f17_SOR115ADJQtyInstTotalQty").toString());
                                    getFormResult.setF15EP4449Qty(element.get("f15_EP4449Qty").toString());
                                    getFormResult.setF15EP4449TotalQty(element.get("f15_EP4449TotalQty").toString());
                                    getFormResult.setF15EP4456Qty(element.get("f15_EP4456Qty").toString());
                                    getFormResult.setF15EP4456TotalQty(element.get("f15_EP4456TotalQty").toString());
                                    getFormResult.setIsFreeInstallation(element.get("IsFreeInstallation").toString());
                                    getFormResult.setIsOther(element.get("IsOther").toString());
                                    getFormResult.setAmtOfBenefit(element.get("AmtOfBenefit").toString());
                                    getFormResult.setInstallerName(element.get("InstallerName").toString());
                                    getFormResult.setCompanyName(element.get("CompanyName").toString());
                                    getFormResult.setCompanyAddress(element.get("CompanyAddress").toString());
                                    getFormResult.setContact(element.get("Contact").toString());
                                    getFormResult.setInstallerSignature(element.get("InstallerSignature").toString());
                                    getFormResult.setCustFirstName(element.get("CustFirstName").toString());
                                    getFormResult.setCustLastName(element.get("CustLastName").toString());
                                    getFormResult.setCustAddress(element.get("CustAddress").toString());
                                    getFormResult.setCustSuburb(element.get("CustSuburb").toString());
                                    getFormResult.setCustPostCode(element.get("CustPostCode").toString());
                                    getFormResult.setCustHomePhone(element.get("CustHomePhone").toString());
                                    getFormResult.setCustMobile(element.get("CustMobile").toString());
                                    getFormResult.setInstDate(element.get("InstDate").toString());
                                    getFormResult.setPostalAddressIfDiff(element.get("PostalAddressIfDiff").toString());
                                    getFormResult.setIsAgree(element.get("IsAgree").toString());
                                    getFormResult.setIsVEETinstInPast(element.get("IsVEETinstInPast").toString());
                                    getFormResult.setReasonForAdditionalVisit(element.get("ReasonForAdditionalVisit").toString());
                                    getFormResult.setConsumerSignature(element.get("ConsumerSignature").toString());
                                    getFormResult.setPdfFile(element.get("PdfFile").toString());
                                    getFormResult.setUnitType(element.get("UnitType").toString());
                                    getFormResult.setUnitNumber(element.get("UnitNumber").toString());
                                    getFormResult.setLevelType(element.get("LevelType").toString());
                                    getFormResult.setLevelNumber(element.get("LevelNumber").toString());
                                    getFormResult.setStreetNumber(element.get("StreetNumber").toString());
                                    getFormResult.setStreetType(element.get("StreetType").toString());
                                    getFormResult.setState(element.get("State").toString());
                                    getFormResult.setPdfFile(element.get("PdfFile").toString());
                                    getFormResult.setGeoImage(element.get("GeoImage").toString());
                                    getFormResult.setImage1(element.get("Image1").toString());
                                    getFormResult.setImage2(element.get("Image2").toString());
                                    getFormResult.setImage3(element.get("Image3").toString());
                                    getFormResult.setImage4(element.get("Image4").toString());
                                    getFormResult.setImage5(element.get("Image5").toString());
                                    getFormResult.setImage6(element.get("Image6").toString());
                                    getFormResult.setImage7(element.get("Image7").toString());
                                    getFormResult.setImage8(element.get("Image8").toString());
                                    getFormResult.setImage9(element.get("Image9").toString());
                                    getFormResult.setImage10(element.get("Image10").toString());
                                    getFormResult.setImage11(element.get("Image11").toString());
                                    getFormResult.setImage12(element.get("Image12").toString());
                                    getFormResult.setImage13(element.get("Image13").toString());
                                    getFormResult.setImage14(element.get("Image14").toString());
                                    getFormResult.setImage15(element.get("Image15").toString());
                                    getFormResult.setImage16(element.get("Image16").toString());
                                    getFormResult.setImage17(element.get("Image17").toString());
                                    getFormResult.setImage18(element.get("Image18").toString());
                                    getFormResult.setImage19(element.get("Image19").toString());
                                    getFormResult.setImage20(element.get("Image20").toString());
                                    getFormResult.setImage21(element.get("Image21").toString());
                                    getFormResult.setImage22(element.get("Image22").toString());
                                    getFormResult.setImage23(element.get("Image23").toString());
                                    getFormResult.setImage24(element.get("Image24").toString());
                                    getFormResult.setImage25(element.get("Image25").toString());
                                    getFormResult.setImage26(element.get("Image26").toString());
                                    getFormResult.setImage27(element.get("Image27").toString());
                                    getFormResult.setImage28(element.get("Image28").toString());
                                    getFormResult.setImage29(element.get("Image29").toString());
                                    getFormResult.setImage30(element.get("Image30").toString());
                                    getFormResult.setImage31(element.get("Image31").toString());
                                    getFormResult.setImage32(element.get("Image32").toString());
                                    getFormResult.setImage33(element.get("Image33").toString());
                                    getFormResult.setImage34(element.get("Image34").toString());
                                    getFormResult.setImage35(element.get("Image35").toString());
                                    getFormResult.setImage36(element.get("Image36").toString());
                                    getFormResult.setImage37(element.get("Image37").toString());
                                    getFormResult.setImage38(element.get("Image38").toString());
                                    getFormResult.setImage39(element.get("Image39").toString());
                                    getFormResult.setImage40(element.get("Image40").toString());
                                    getFormResult.setImage41(element.get("Image41").toString());
                                    getFormResult.setImage42(element.get("Image42").toString());
                                    getFormResult.setImage43(element.get("Image43").toString());
                                    getFormResult.setImage44(element.get("Image44").toString());
                                    getFormResult.setImage45(element.get("Image45").toString());
                                    getFormResult.setImage46(element.get("Image46").toString());
                                    getFormResult.setImage47(element.get("Image47").toString());
                                    getFormResult.setImage48(element.get("Image48").toString());
                                    getFormResult.setImage49(element.get("Image49").toString());
                                    getFormResult.setImage50(element.get("Image50").toString());
                                    getFormResult.setImage51(element.get("Image51").toString());
                                    getFormResult.setImage52(element.get("Image52").toString());
                                    getFormResult.setImage53(element.get("Image53").toString());
                                    getFormResult.setImage54(element.get("Image54").toString());
                                    getFormResult.setImage55(element.get("Image55").toString());
                                    getFormResult.setImage56(element.get("Image56").toString());
                                    getFormResult.setImage57(element.get("Image57").toString());
                                    getFormResult.setImage58(element.get("Image58").toString());
                                    getFormResult.setImage59(element.get("Image59").toString());
                                    getFormResult.setImage60(element.get("Image60").toString());
                                    getFormResult.setIsSafetyHazard(element.get("isSafetyHazard").toString());
                                    getFormResult.setIsExistingTransformer(element.get("isExistingTransformer").toString());
                                    getFormResult.setTranBrand(element.get("TranBrand").toString());
                                    getFormResult.setTranModel(element.get("TranModel").toString());
                                    getFormResult.setTranType(element.get("TranType").toString());
                                    getFormResult.setF21Cprimisal(element.get("f_21Cprimisal").toString());
                                    getFormResult.setF21CQty12volt(element.get("f_21CQty12volt").toString());
                                    getFormResult.setF21EQtyQty240volt(element.get("f_21EQtyQty240volt").toString());
                                    getFormResult.setIsUpfrontcash(element.get("isUpfrontcash").toString());
                                    getFormResult.setIsPricereduction(element.get("isPricereduction").toString());
                                    getFormResult.setIsDelayedcash(element.get("isDelayedcash").toString());
                                    getFormResult.setIsElecCertificate(element.get("isElecCertificate").toString());
                                    getFormResult.setConsumerSignDate(element.get("ConsumerSignDate").toString());
                                    getFormResult.setF21CprimisalQty(element.get("f_21CprimisalQty").toString());
                                    getFormResult.setF21CEcometersQty(element.get("f_21CEcometersQty").toString());
                                    getFormResult.setF21CPhilipsQty(element.get("f_21CPhilipsQty").toString());
                                    getFormResult.setHas21APerformed(element.get("Has21APerformed").toString());
                                    getFormResult.setHaveCertElecSafety(element.get("HaveCertElecSafety").toString());
                                    getFormResult.setHowLongLived(element.get("HowLongLived").toString());
                                    getFormResult.setTotal21ASocket(element.get("Total21ASocket").toString());
                                    getFormResult.setTotal21BSocket(element.get("Total21BSocket").toString());
                                    getFormResult.setTotal21CSocket(element.get("Total21CSocket").toString());
                                    getFormResult.setTotal21ESocket(element.get("Total21ESocket").toString());
                                    getFormResult.setF21EEcobulb(element.get("f_21EEcobulb").toString());
                                    getFormResult.setF21EEmeraldPlanet(element.get("f_21EEmeraldPlanet").toString());
                                    getFormResult.setTranBrand(element.get("TranBrand").toString());
                                    getFormResult.setTranModel(element.get("TranModel").toString());
                                    getFormResult.setTranType(element.get("TranType").toString());
                                    getFormResult.setBusinessName(element.get("BusinessName").toString());
                                    getFormResult.setBusinessABN(element.get("BusinessABN").toString());
                                    getFormResult.setBusinessIndustryType(element.get("BusinessIndustryType").toString());
                                    getFormResult.setBusinessPosition(element.get("BusinessPosition").toString());
                                    getFormResult.setBusinessNoOfLevels(element.get("BusinessNoOfLevels").toString());
                                    getFormResult.setBusinessTotalFloorSpace(element.get("BusinessTotalFloorSpace").toString());
                                    getFormResult.setDimmable21B(element.get("dimmable_21B").toString());
                                    getFormResult.setDimmable21C(element.get("dimmable_21C").toString());
                                    getFormResult.setDimmable21E(element.get("dimmable_21E").toString());

                                    // Only elements that passed every read are added, in the
                                    // server's order.
                                    taskArrayList.add(getFormResult);

                                } catch (JSONException ignored) {

                                }
                            }


                            // The refresh spinner is stopped in the two posted runnables, one for
                            // an empty array and one for a non-empty one, and after a failure.
                            swipeRefreshLayout.setRefreshing(false);
                            //Populate fields
                            adapter = new Installation_History_Adapter(context, taskArrayList, fragmentManager);
                            // If every element was dropped, the label is shown; the list was made
                            // visible above and is not hidden here.
                            if (adapter.getItemCount() == 0) {
                                nodatafound.setVisibility(View.VISIBLE);
                            }
                            else {
                                Log.d("mytag","adapter::");
                                rvInstallationlist.setVisibility(View.VISIBLE);
                                nodatafound.setVisibility(View.GONE);
                            }
                            // The new adapter replaces any earlier one, so each successful load
                            // redraws the whole list.
                            rvInstallationlist.setAdapter(adapter);
                        }

                    });
            }
        } catch (Exception e) {
            // A failed request, or a response that is not a JSON array, keeps the current list
            // and asks to try again.
            Log.d("mytag", "submit data exception::" + e.getLocalizedMessage());
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(context, "Please Try Again...", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Runs for every touch before any view gets it and always passes the event on, so it only adds
     * keyboard hiding and never blocks a touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        if (v instanceof EditText) {
            // Only lift and drag events are checked, so a press that is just starting leaves the
            // keyboard alone; fields whose class is in android.webkit are skipped.
            if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
                int[] scrcoords = new int[2];
                v.getLocationOnScreen(scrcoords);
                // Moves the touch from screen coordinates into the field's parent coordinates, so
                // it can be compared with getLeft to getBottom. A field at screen x 300 with
                // getLeft 40, touched at raw x 100, gives x = 100 + 40 - 300 = -160, below 40, so
                // the touch is outside.
                float x = event.getRawX() + v.getLeft() - scrcoords[0];
                float y = event.getRawY() + v.getTop() - scrcoords[1];
                // Hide the keyboard when touching outside the focused field
                if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The decor view's token covers the whole window; focus is not cleared from
                    // the field.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

}
