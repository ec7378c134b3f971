/*
 * Collects a customer's name, address, phone numbers, appointment date and time slot and bulb
 * quantities on one form, checks them in a fixed order and, after the user confirms the street
 * details, sends them to a remote service. onCreateView inflates the layout, binds the views
 * through allocateMemory, fills the suburb, postcode and street name from the device's location
 * through getAddress, and wires every listener. Spinner listeners and the date picker copy choices
 * into fields such as StreetType, State and changedate, which InsertGreenAppointment1 later reads
 * when it builds the request map. The submit button runs InsertGreenAppointment1Task, which calls
 * InsertGreenAppointment1 on a background thread and shows the success message on the main thread.
 */
package com.obnora.Fragmnt;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obnora.Activity.Appointment_History;
import com.obnora.R;
import com.obnora.Soap.JSONParser;
import com.obnora.Utils.CustomDialog_OK;
import com.obnora.Utils.DataStorage;
import com.obnora.Utils.GPSTracker;
import com.obnora.Utils.Progress;
import com.obnora.Utils.ProgressHUD;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AddNewAppointmentFragment extends Fragment {

    View myview;
    DataStorage dataStorage;
    /**
     * One shared OK dialog serves every validation message and the success message; each branch
     * that needs a different action on OK replaces the listener on its okButton.
     */
    private CustomDialog_OK customDialog;
    private GPSTracker gpsTracker;
    /**
     * Untitled confirmation dialog, created once per view, whose content is set to
     * R.layout.custom_dialog each time a valid form is submitted.
     */
    Dialog dialog;
    private Button btn_installatation, btn_appointment;
    private TextView txt_dia;
    ImageView Back;
    RelativeLayout ll_submit;
    public AddNewAppointmentFragment() {
    }
    /**
     * Replaced in onCreateView by the hosting activity before any view code reads it.
     */
    Context context;
    FragmentManager fragmentManager;
    /**
     * onCreateView and the submit task use context for dialogs, preferences and adapters;
     * onCreateView sets it to the hosting activity, also when the system has recreated the
     * fragment through the no-argument constructor.
     */
    public AddNewAppointmentFragment(FragmentManager fm, Context c) {
        fragmentManager=fm;
        context=c;
    }
    public static AddNewAppointmentFragment createInstance(FragmentManager fm, Context c) {
        return new AddNewAppointmentFragment(fm, c);
    }
    EditText sp_app_date;
    Spinner sp_unit_type, sp_level_type, sp_street_type, sp_app_time,sp_state;
    /**
     * Each option list starts with an empty string, so position 0 stands for "nothing chosen"; the
     * submit checks compare the selected item with "" for street type, state and time.
     */
    ArrayList<String> unit_type = new ArrayList<String>(Arrays.asList("", "APARTMENT", "COTTAGE", "FACTORY"
            , "FLAT", "HOUSE", "OFFICE", "ROOM", "SHED", "SHOP", "SHOWROOM", "SITE", "SUITE", "TOWNHOUSE", "UNIT", "VILLA"));
    /**
     * Shown through streetTypeAdapter; the entry "" at index 0 is what the submit check rejects as
     * a missing street type.
     */
    ArrayList<String> street_type = new ArrayList<String>(Arrays.asList("","Street", "Road", "Crescent", "Court", "Avenue", "Way", "Drive", "Grove",
            "News", "Access", "Alley", "Alleyway", "Amble", "Anchorage", "Approach", "Arcade", "Artery", "Bank", "Basin", "Bay", "Beach", "Bend", "Block", "Boulevard", "Boundary",
            "Bowl", "Brace", "Brae", "Branch", "Break", "Bridge", "Broadway", "BrowBypass", "Byway", "Causeway", "Centre","Centreway", "Chase", "Circle", "Circlet", "Circuit", "Circus", "Close", "Colonnade",
            "common", "Community", "Concourse", "Connection", "Copse", "Corner", "Corso", "Course", "Courtyard", "Cove", "Creek", "Crest", "Crief", "Cross", "Crossing", "Crossroad", "Crossway",
            "Cruiseway","Cul De Sac", "Cutting", "Dale", "Dell", "Deviation", "Dip", "Distributor", "Downs", "Driveway", "Easement", "Edge", "Elbow", "End", "Entrance",
            "Esplanade", "Estate", "Expressway", "Extension", "Fair", "Fairway", "Fire Track", "Firetrail", "Flat", "Follow", "Footway", "Foreshore", "Formation",
            "Freeway", "Front", "Frontage", "Gap", "Garden", "Gardens", "Gate", "Gates", "Gateway", "Glade", "Gle", "Grange", "Green", "Ground", "Gully", "Heath", "Heights", "Highroad",
            "Highway", "Hill", "Hillside", "Interchange", "Intersection", "Island", "Junction", "Key", "Knoll", "Landing", "Lane", "Laneway", "Lees", "Line", "Link", "Little",
            "Location", "Lookout", "Loop", "Lower", "Mall", "Meander", "Mew", "Mews", "Motorway", "Mount", "Nook", "Outlook", "Parade", "Paradise", "Park", "Parklands", "Parkway",
            "Part", "Pass", "Path", "Pathway", "Piazza", "Pier", "Place", "Plateau", "Plaza", "Pocket", "Point", "Port", "Promenade", "Pursuit", "Quad", "Quadrangle", "Quadrant",
            "Quay", "Quays", "Racecourse", "Railway Siding", "Ramble", "Ramp", "Range", "Reach", "Reserve", "Rest", "Retreat", "Return", "Ride",
            "Ridge", "Ridgeway", "Right Of Way", "Ring", "Rise", "River", "Riverway", "Riviera", "Roads", "Roadside", "Roadway", "Ronde", "Rosebowl", "Rotary", "Round", "Route", "Row", "Rowe", "Rue",
            "Run", "Service Way", "Siding", "Slope", "Sound", "Spur", "Square", "Stairs", "State Highway", "Station", "Steps", "Straight", "Strand",
            "Strip", "Subway", "Tarn", "Terrace", "Thoroughfare", "Tollway", "Top", "Tor", "Tower", "Towers", "Track", "Trail", "Trailer", "Triangle",
            "Trunkway", "Turn", "Underpass", "Upper", "Vale", "Viaduct", "View", "Village", "Villas", "Vista", "Wade", "Walk", "Walkway", "Waters", "Wharf", "Wood", "Wynd", "Yard"));
    ArrayList<String> level_type = new ArrayList<String>(Arrays.asList("", "BLOCK","FLOOR",  "LEVEL",   "LOT"));
    /**
     * Three-hour slots sent as the displayed text through AppointmentTime.
     */
    ArrayList<String> app_time = new ArrayList<String>(Arrays.asList("", "9AM-12PM", "12PM-3PM", "3PM-6PM"));
    ArrayList<String> state = new ArrayList<String>(Arrays.asList("", "NSW", "NT", "QLD", "SA", "TAS", "VIC", "WA"));

    /**
     * Today's date from Calendar, used only as the date picker's initial selection; month is
     * zero-based, as Calendar and DatePickerDialog both expect.
     */
    int year, month, day;
    /**
     * Filled by the spinner listeners and the date picker and read by InsertGreenAppointment1;
     * changedate holds the date in MM/dd/yyyy form for the request.
     */
    String unittype, LevelType, StreetType, AppointmentTime,State, changedate;
    EditText et_unit_no, et_level_no, et_street_no, et_street_name, et_subrub, et_post_code,
            et_21a, et_21b, et_21c, et_21d, et_mobile, et_tel,et_first_name,et_last_name,et_comment;
    ArrayAdapter unitTypeAdapter,levelTypeAdapter,streetTypeAdapter,stateAdapter,appTimeAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated first because allocateMemory and every listener below look up
        // views in myview.
        myview = inflater.inflate(R.layout.new_appointment_dialog, container, false);
        // Overrides any context passed to the constructor, so dialogs and adapters always use the
        // current activity.
        context = getActivity();
        customDialog = new CustomDialog_OK(getContext());
        gpsTracker = new GPSTracker(getActivity());
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dataStorage = new DataStorage(getResources().getString(R.string.sharedpreference), context);
        // Captured once per view creation; reopening the picker later in the day still starts from
        // this date.
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Must run before getAddress and the listener setup, since both use the EditText and
        // Spinner fields it assigns.
        allocateMemory();
        Log.d("mytag", "getLatitude:" + gpsTracker.getLatitude()+gpsTracker.getLongitude());
        // Reverse-geocodes the tracker's current coordinates on the calling thread and may
        // pre-fill suburb, postcode and street name before the user types.
        getAddress(gpsTracker.getLatitude(), gpsTracker.getLongitude());

        // Puts the mobile prefix in place on focus and removes it again if nothing was added, so
        // an untouched field stays empty for the "phone or mobile" check at submit.
        et_mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Example: focusing an empty field gives "04" with the cursor at index 2;
                    // leaving while the text is still exactly "04" clears it.
                    if (et_mobile.getText().toString().equals("")) {
                        et_mobile.setText("04");
                        et_mobile.setSelection(2);
                    }
                }
                else{

                    if (et_mobile.getText().toString().equals("04")) {
                        et_mobile.setText("");
                    }
                }
            }
        });

        // Same prefix handling as the mobile field, with "03" for the home phone.
        et_tel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (et_tel.getText().toString().equals("")) {
                        et_tel.setText("03");
                        et_tel.setSelection(2);
                    }
                }
                else{

                    if (et_tel.getText().toString().equals("03")) {
                        et_tel.setText("");
                    }
                }
            }
        });
        // Default OK action just closes the message; later branches may swap this listener.
        customDialog.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        sp_app_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local dialog here shadows the field dialog and exists only for this picker.
                DatePickerDialog dialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int month, int dayOfMonth) {
                                // DatePicker months are zero-based, so one is added; single digits
                                // are zero-padded, e.g. month index 0 becomes "01" and day 5
                                // becomes "05", giving a yyyy-MM-dd string that the input format
                                // can parse.
                                String m = String.valueOf(month + 1);
                                String d = String.valueOf(dayOfMonth);
                                if (d.length() == 1) {
                                    d = "0" + d;
                                }
                                if (m.length() == 1) {
                                    m = "0" + m;
                                }
                                SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
                                String dateText = year + "-" + m + "-" + d;
                                // The same parsed date is stored in two forms: MM/dd/yyyy in
                                // changedate for the request and dd/MM/yyyy in the visible field.
                                SimpleDateFormat sendFormat = new SimpleDateFormat("MM/dd/yyyy");
                                SimpleDateFormat showFormat = new SimpleDateFormat("dd/MM/yyyy");

                                try {

                                    // The text field and changedate are set together only after a
                                    // successful parse, so a non-empty date field at submit goes
                                    // with a changedate set here.
                                    Date date = input.parse(dateText);
                                    changedate = sendFormat.format(date);
                                    String shownDate = showFormat.format(date);
                                    sp_app_date.setText(shownDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                Log.d("mytag", "StratDate:" + dateText);
                            }
                        }, year, month, day);
                // Makes today the earliest selectable day, so past dates cannot be picked.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                dialog.show();
            }
        });

        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the history screen and finishes the current activity instead of
                // popping the fragment.
                Intent intent = new Intent(getActivity(), Appointment_History.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the displayed text, which is "" while position 0 is selected.
                State = sp_state.getSelectedItem().toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_street_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                StreetType = sp_street_type.getSelectedItem().toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_unit_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unit type and level type are optional; their "" values are sent as they are.
                unittype = sp_unit_type.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_level_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LevelType = sp_level_type.getSelectedItem().toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_app_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppointmentTime = sp_app_time.getSelectedItem().toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Checks run in a fixed order and only the first failing one shows a message; the
        // confirmation dialog and the network call are reached only when every check passes.
        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_first_name.getText().toString())) {
                    customDialog.show();
                    customDialog.setMessage("Please Enter Customer First Name at least 2 letters!");
                    // This listener also moves focus to the first-name field and stays on okButton
                    // for later messages until another branch replaces it.
                    customDialog.okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            et_first_name.requestFocus();
                        }
                    });
                }

                else if (TextUtils.isEmpty(et_street_no.getText().toString())) {
                    customDialog.show();
                    customDialog.setMessage("Please Enter Customer Street Number!");
                    et_street_no.requestFocus();
                }
                else if (TextUtils.isEmpty(et_street_name.getText().toString())) {
                    customDialog.show();
                    customDialog.setMessage("Please Enter Customer Street Name!");
                    et_street_name.requestFocus();
                }
                else if(sp_street_type.getSelectedItem().toString().equals("")){
                    customDialog.show();
                    customDialog.okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setMessage("Please Enter Customer Street Type!");

                }
                else if(sp_state.getSelectedItem().toString().equals("")){
                    customDialog.show();
                    customDialog.okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setMessage("Please Enter Customer State!");

                }

                else if (TextUtils.isEmpty(et_subrub.getText().toString())) {
                    customDialog.show();
                    customDialog.setMessage("Please Enter Customer Suburb/Town!");
                    et_subrub.requestFocus();
                }else if (TextUtils.isEmpty(et_mobile.getText().toString()) && TextUtils.isEmpty(et_tel.getText().toString())) {
                    customDialog.show();
                    customDialog.setMessage("Please Enter Customer Home phone/ Mobile Number!");
                    et_mobile.requestFocus();
                }
                else if (TextUtils.isEmpty(sp_app_date.getText().toString())) {
                    customDialog.show();
                    customDialog.setMessage("Please Enter Appointment Date !");

                }
                else if (sp_app_time.getSelectedItem().toString().trim().equals("")) {
                    customDialog.show();
                    customDialog.setMessage("Please Enter Appointment Time !");

                }
                else if (TextUtils.isEmpty(et_21a.getText().toString()) && TextUtils.isEmpty(et_21b.getText().toString())
                        && TextUtils.isEmpty(et_21c.getText().toString()) && TextUtils.isEmpty(et_21d.getText().toString())) {
                    customDialog.show();
                    customDialog.setMessage("Please Enter Bulb Qty !");
                    et_21a.requestFocus();

                }
                else {
                    // Reuses the custom_dialog layout and relabels its two buttons as Yes and No
                    // for the street check.
                    dialog.setContentView(R.layout.custom_dialog);
                    dialog.show();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Clears the window background on KITKAT and later so only the layout's
                        // own shape shows.
                        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                    }
                    btn_installatation=dialog.findViewById(R.id.btn_installation);
                    btn_appointment=dialog.findViewById(R.id.btn_appointment);
                    txt_dia=dialog.findViewById(R.id.txt_dia);
                    txt_dia.setText("Have you verified street no and street name?");
                    btn_installatation.setText("Yes");
                    btn_appointment.setText("No");
                    btn_installatation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Runs the submit task on the shared thread pool instead of the
                            // default serial executor.
                            new InsertGreenAppointment1Task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    });
                    btn_appointment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        return myview;
    }

    /**
     * Asks the platform Geocoder for one address at the given point and copies locality and
     * feature name in upper case, plus the postal code, into the form; an empty result leaves the
     * fields as they are.
     */
    private void getAddress(double lat, double lng) {
        try {
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
            if (addressList.size() > 0) {
                Address address = addressList.get(0);
                String addressLine = address.getAddressLine(0);
                String locality = address.getLocality();
                String adminArea = address.getAdminArea();
                String countryName = address.getCountryName();
                String postalCode = address.getPostalCode();
                String featureName = address.getFeatureName();
                Log.d("mytag", "stadeww:" + addressLine + "\n" + "city:" + locality + "\n" + "state::" + adminArea + "\n" + "country:" + countryName + "\n" + "pc:" + postalCode + "\n" + "fn::" + featureName);
                if (locality != null) {
                    et_subrub.setText(locality.toUpperCase());
                }
                // Set without a null check, unlike the two neighbouring fields.
                et_post_code.setText(postalCode);
                if (featureName != null) {
                    et_street_name.setText(featureName.toUpperCase());
                }
            }
        }catch (IOException e)
        {
            // Geocoder I/O failures are only logged, so the form simply stays unfilled.
            Log.e("tag", e.getMessage());
        }
    }
    /**
     * Binds every view field from myview and attaches an adapter to each spinner; must be called
     * after myview is inflated and context is set.
     */
    private void allocateMemory()
    {
        Back = myview.findViewById(R.id.back);
        et_first_name = myview.findViewById(R.id.et_first_name);
        et_last_name = myview.findViewById(R.id.et_last_name);
        et_unit_no = myview.findViewById(R.id.et_unit_no);
        et_level_no = myview.findViewById(R.id.et_level_no);
        et_street_no = myview.findViewById(R.id.et_street_no);
        et_street_name = myview.findViewById(R.id.et_street_name);
        et_subrub = myview.findViewById(R.id.et_subrub);
        et_post_code = myview.findViewById(R.id.et_post_code);
        et_mobile = myview.findViewById(R.id.et_mobile);
        et_tel = myview.findViewById(R.id.et_tel);
        et_21a = myview.findViewById(R.id.et_21a);
        et_21b = myview.findViewById(R.id.et_21b);
        et_21c = myview.findViewById(R.id.et_21c);
        et_21d = myview.findViewById(R.id.et_21d);
        et_comment=myview.findViewById(R.id.et_comment);
        sp_unit_type = myview.findViewById(R.id.sp_unit_type);
        sp_level_type = myview.findViewById(R.id.sp_level_type);
        sp_street_type = myview.findViewById(R.id.sp_street_type);
        sp_state = myview.findViewById(R.id.sp_state);
        sp_app_date=myview.findViewById(R.id.sp_app_date);
        sp_app_time=myview.findViewById(R.id.sp_app_time);
        ll_submit = myview.findViewById(R.id.ll_submit);
        // Unit type uses the spinner_text row layout while the other four spinners share
        // spinner_appointment; all use spinnertext1 as the text view.
        unitTypeAdapter = new ArrayAdapter(context, R.layout.spinner_text, R.id.spinnertext1, unit_type);
        sp_unit_type.setAdapter(unitTypeAdapter);
        levelTypeAdapter = new ArrayAdapter(context, R.layout.spinner_appointment, R.id.spinnertext1, level_type);
        streetTypeAdapter = new ArrayAdapter(context, R.layout.spinner_appointment, R.id.spinnertext1, street_type);
        stateAdapter = new ArrayAdapter(context, R.layout.spinner_appointment, R.id.spinnertext1, state);
        appTimeAdapter = new ArrayAdapter(context, R.layout.spinner_appointment, R.id.spinnertext1, app_time);
        sp_level_type.setAdapter(levelTypeAdapter);
        sp_street_type.setAdapter(streetTypeAdapter);
        sp_state.setAdapter(stateAdapter);
        sp_app_time.setAdapter(appTimeAdapter);
    }

    /**
     * On destroy, makes rl_add_new on the host clickable again on KITKAT and later; the cast needs
     * the host to be Appointment_History.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((Appointment_History) getActivity()).rl_add_new.setClickable(true);
        }
    }

    //Insert Green appointment 1 method
    private void InsertGreenAppointment1(String tag) {
        // Every request key is always put; empty text fields are sent as "" and empty bulb
        // quantities as "0".
        JSONParser parser = new JSONParser();
        HashMap<String, String> map = new HashMap<String, String>();
        // The id is always "0" for a new appointment.
        map.put("GreenAppointmentId", "0");
        // The employee id comes from shared preferences under "strEmployId" through the static
        // DataStorage.read.
        map.put("EmployeeId", String.valueOf(DataStorage.read("strEmployId", DataStorage.STRING)));

        map.put("CustFirstName", et_first_name.getText().toString());
        map.put("CustLastName", et_last_name.getText().toString());

        // Calling equals on unittype, LevelType, StreetType and State needs each to be non-null,
        // that is, its spinner listener must already have run.
        if (unittype.equals("")) {
            map.put("UnitType", "");
        } else {
            map.put("UnitType", unittype);
        }
        if (et_unit_no.getText().toString().equals("")) {
            map.put("UnitNumber", "");
        } else {
            map.put("UnitNumber", et_unit_no.getText().toString());
        }
        if (!LevelType.equals("")) {
            map.put("LevelType", LevelType);
        } else {
            map.put("LevelType", "");
        }
        if (!et_level_no.getText().toString().equals("")) {
            map.put("LevelNumber", et_level_no.getText().toString());
        } else {
            map.put("LevelNumber", "");
        }
        if (!et_street_no.getText().toString().equals("")) {
            map.put("StreetNumber", et_street_no.getText().toString());
        } else {
            map.put("StreetNumber", "");
        }
        if (!et_street_name.getText().toString().equals("")) {
            map.put("StreetName", et_street_name.getText().toString());
        } else {
            map.put("StreetName", "");
        }

        if (!StreetType.equals("")) {
            map.put("StreetType", StreetType);
        } else {
            map.put("StreetType", "");
        }
        if (!State.equals("")) {
            map.put("State", State);
        } else {
            map.put("State", "");
        }
        if (et_subrub.getText().toString().equals("")) {
            map.put("CustSuburb", "");
        } else {
            map.put("CustSuburb", et_subrub.getText().toString());
        }
        if (!et_post_code.getText().toString().equals("")) {
            map.put("CustPostCode", et_post_code.getText().toString());
        } else {
            map.put("CustPostCode", "");
        }
        if (!et_tel.getText().toString().equals("")) {
            map.put("CustHomePhone", et_tel.getText().toString());
        } else {
            map.put("CustHomePhone", "");
        }
        if (!et_mobile.getText().toString().equals("")) {
            map.put("CustMobile", et_mobile.getText().toString());
        } else {
            map.put("CustMobile", "");
        }
        // Date and time are taken from the fields set by the picker and the time spinner, not read
        // from the views.
        map.put("AppointmentDate", changedate);
        map.put("AppointmentTime", AppointmentTime);

        if (!et_21a.getText().toString().equals("")) {
            map.put("f21AQty", et_21a.getText().toString());
        } else {
            map.put("f21AQty", "0");
        }
        if (!et_21b.getText().toString().equals("")) {
            map.put("f21BQty", et_21b.getText().toString());
        } else {
            map.put("f21BQty", "0");
        }
        if (!et_21c.getText().toString().equals("")) {
            map.put("f21CQty", et_21c.getText().toString());
        } else {
            map.put("f21CQty", "0");
        }
        if (!et_21d.getText().toString().equals("")) {
            map.put("f21DQty", et_21d.getText().toString());
        } else {
            map.put("f21DQty", "0");
        }
        if (!et_comment.getText().toString().equals("")) {
            map.put("Comments", et_comment.getText().toString());
        } else {
            map.put("Comments", "");
        }
        try {
            // The network call and the result dialog happen only when tag is "OnProcess"; any
            // other tag only builds the map and returns.
            if (tag.equals("OnProcess")) {
                // Sends the map as operation "InsertGreenAppointment1" with the given action URI
                // and blocks until the reply arrives, so it must run off the main thread.
                final String response = parser.getStringObject("InsertGreenAppointment1", "http://tempuri.org/InsertGreenAppointment1", map);
                Log.d("mytag", "response::::" + response);
                // The reply is handled on a background thread, so the dialog work is posted to the
                // main looper.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The expected reply is the word success inside double quotes, as the
                        // service returns it; any other reply shows nothing.
                        if (response.equals("\"success\"")) {
                            customDialog.show();
                            customDialog.setMessage("Appointment Added Successfully.");
                            // On success, OK leaves for the history screen and finishes this
                            // activity.
                            customDialog.okButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), Appointment_History.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            });

                        }
                    }
                };
                mainHandler.post(myRunnable);
            }
        } catch (Exception e) {
            // Any failure in the call or in posting is only logged, and the user gets no message.
            Log.d("mytag", "submit data exception::" + e.getMessage());
        }

    }

    @SuppressLint("StaticFieldLeak")
    public class InsertGreenAppointment1Task extends AsyncTask<Void, String, Void> implements DialogInterface.OnCancelListener {
        ProgressHUD mProgressHUD;
        @Override
        protected void onPreExecute() {
            // Uses the fragment's context field, so the task must start after onCreateView has set
            // it.
            Progress.start(context, false);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            Progress.stop();
            InsertGreenAppointment1("OnPost");
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            Progress.stop();
            super.onProgressUpdate(values);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            Progress.stop();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The 500 ms pause runs before the request; an interrupt skips the submission and
                // only prints the trace.
                Thread.sleep(500);
                InsertGreenAppointment1("OnProcess");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

}
