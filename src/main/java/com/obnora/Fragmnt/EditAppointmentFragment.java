/*
 * Shows an appointment edit form, fills it from the AppointmentListModel stored in the fragment
 * arguments, checks the inputs when the submit view is tapped, and after a Yes/No confirmation
 * sends the changes to a SOAP-style service through JSONParser on an AsyncTask. onCreateView
 * inflates the layout, binds views and spinner adapters through allocateMemory, pre-fills every
 * field, then attaches listeners. Spinner listeners copy the chosen text into shared String fields
 * and the date picker sets changedate. InsertGreenAppointment1 later reads those fields together
 * with the EditText contents. A quoted "success" reply reopens Appointment_History and finishes
 * the host activity.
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
import com.obnora.Model.AppointmentListModel;
import com.obnora.R;
import com.obnora.Soap.JSONParser;
import com.obnora.Utils.CustomDialog_OK;
import com.obnora.Utils.DataStorage;
import com.obnora.Utils.GPSTracker;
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

/**
 * Holds every form view and the selection state as fields, so onCreateView, its listeners and the
 * background task all share one set of values for a single edit session.
 */
public class EditAppointmentFragment extends Fragment
{

    /**
     * Root of the inflated layout; allocateMemory looks up every child through it, so it must be
     * assigned before allocateMemory runs.
     */
    View myview;
    /**
     * One OK dialog is reused for every validation message. Its OK action is replaced by some
     * branches of the submit check, so a later message keeps whichever action was set most
     * recently.
     */
    private CustomDialog_OK customDialog;
    private GPSTracker gpsTracker;

    DataStorage dataStorage;
    Context context;
    /**
     * Title-less dialog used for the final confirmation step; its content view is set only once
     * validation passes.
     */
    Dialog dialog;
    ImageView Back,logout;
    Spinner sp_unit_type,sp_level_type,sp_street_type,sp_state,sp_app_time;
    EditText sp_app_date;
    ArrayAdapter unitTypeAdapter,levelTypeAdapter,streetTypeAdapter,stateAdapter,appTimeAdapter;
    EditText et_first_name,et_last_name,et_unit_no,et_level_no, et_street_no,et_street_name,et_subrub,et_post_code, et_mobile,et_tel,et_21a,et_21b,et_21c,et_21d, et_comment;
    RelativeLayout ll_submit;
    /**
     * Hold the current text of each spinner, written only by the item-selected listeners; an empty
     * string means the blank first entry is selected.
     */
    String LevelType,StreetType,unittype,State,AppointmentTime;
    /**
     * Appointment date in MM/dd/yyyy, the form sent in the request; set from the model through
     * DateChange and replaced whenever the user picks a date.
     */
    String changedate;
    /**
     * Assigned only by the two-argument constructor, so it stays null after the system recreates
     * the fragment.
     */
    FragmentManager fragmentManager;

    AppointmentListModel appointmentListModel;

    /**
     * Each list starts with an empty entry so a spinner can show no choice; validation treats ""
     * as unselected, and getIndex falls back to position 0, this blank, when a stored value is not
     * in the list.
     */
    ArrayList<String> unit_type= new ArrayList<>(Arrays.asList("","APARTMENT","COTTAGE","FACTORY","FLAT","HOUSE","OFFICE","ROOM","SHED","SHOP","SHOWROOM","SITE","SUITE","TOWNHOUSE","UNIT","VILLA"));
    /**
     * Stored street types from the model are matched against these labels without regard to case,
     * so "street" selects "Street".
     */
    ArrayList<String> street_type= new ArrayList<>(Arrays.asList("","Street","Road","Crescent","Court","Avenue","Way","Drive","Grove","News","Access","Alley","Alleyway","Amble","Anchorage","Approach","Arcade","Artery","Bank","Basin","Bay","Beach","Bend","Block","Boulevard","Boundary","Bowl","Brace","Brae","Branch","Break","Bridge","Broadway","BrowBypass","Byway","Causeway","Centre","Centreway","Chase","Circle","Circlet","Circuit","Circus","Close","Colonnade","common","Community","Concourse","Connection","Copse","Corner","Corso","Course","Courtyard","Cove","Creek","Crest","Crief","Cross","Crossing","Crossroad","Crossway","Cruiseway","Cul De Sac","Cutting","Dale","Dell","Deviation","Dip","Distributor","Downs","Driveway","Easement","Edge","Elbow","End","Entrance","Esplanade","Estate","Expressway","Extension","Fair","Fairway","Fire Track","Firetrail","Flat","Follow","Footway","Foreshore","Formation","Freeway","Front","Frontage","Gap","Garden","Gardens","Gate","Gates","Gateway","Glade","Gle","Grange","Green","Ground","Gully","Heath","Heights","Highroad","Highway","Hill","Hillside","Interchange","Intersection","Island","Junction","Key","Knoll","Landing","Lane","Laneway","Lees","Line","Link","Little","Location","Lookout","Loop","Lower","Mall","Meander","Mew","Mews","Motorway","Mount","Nook","Outlook","Parade","Paradise","Park","Parklands","Parkway","Part","Pass","Path","Pathway","Piazza","Pier","Place","Plateau","Plaza","Pocket","Point","Port","Promenade","Pursuit","Quad","Quadrangle","Quadrant","Quay","Quays","Racecourse","Railway Siding","Ramble","Ramp","Range","Reach","Reserve","Rest","Retreat","Return","Ride","Ridge","Ridgeway","Right Of Way","Ring","Rise","River","Riverway","Riviera","Roads","Roadside","Roadway","Ronde","Rosebowl","Rotary","Round","Route","Row","Rowe","Rue","Run","Service Way","Siding","Slope","Sound","Spur","Square","Stairs","State Highway","Station","Steps","Straight","Strand","Strip","Subway","Tarn","Terrace","Thoroughfare","Tollway","Top","Tor","Tower","Towers","Track","Trail","Trailer","Triangle","Trunkway","Turn","Underpass","Upper","Vale","Viaduct","View","Village","Villas","Vista","Wade","Walk","Walkway","Waters","Wharf","Wood","Wynd","Yard"));
    ArrayList<String> level_type = new ArrayList<>(Arrays.asList("","BLOCK","FLOOR","LEVEL","LOT"));
    /**
     * The slot label is sent as AppointmentTime exactly as shown, for example "12PM-3PM".
     */
    ArrayList<String> app_time = new ArrayList<>(Arrays.asList("","9AM-12PM","12PM-3PM","3PM-6PM"));
    /**
     * Fixed state codes; a stored state outside this list leaves the spinner on the blank entry
     * and blocks submission until one is chosen.
     */
    ArrayList<String> state = new ArrayList<>(Arrays.asList("","NSW","NT","QLD","SA","TAS","VIC","WA"));
    /**
     * Written by DateChange; because it is a field, a failed parse leaves whatever date an earlier
     * call parsed, and DateChange then formats that older value.
     */
    private Date appointmentDate;
    /**
     * Today's date captured in onCreateView and used only as the date picker's first selection;
     * month is zero-based, as Calendar returns it.
     */
    int year,month,day;
    private Button btn_installatation,btn_appointment;
    private TextView txt_dia;

    /**
     * The system recreates fragments through this empty constructor. After such a recreation,
     * fragmentManager is null and onCreateView takes appointmentListModel from the arguments.
     */
    public EditAppointmentFragment() {
    }

    /**
     * Passes straight to the two-argument constructor.
     */
    public static EditAppointmentFragment createInstance(FragmentManager fragmentManager, AppointmentListModel appointmentListModel) {
        return new EditAppointmentFragment(fragmentManager, appointmentListModel);
    }

    /**
     * Keeps the model in a field and also as a Serializable argument under "appointment", so
     * onCreateView can read it back from getArguments even after the system rebuilds the fragment
     * without this constructor.
     */
    public EditAppointmentFragment(FragmentManager fragmentManager, AppointmentListModel appointmentListModel) {
        this.fragmentManager=fragmentManager;
        this.appointmentListModel = appointmentListModel;
        Bundle arguments = new Bundle();
        arguments.putSerializable("appointment", appointmentListModel);
        setArguments(arguments);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated without attaching; the fragment's container adds the returned view itself.
        myview = inflater.inflate(R.layout.new_appointment_dialog, container, false);
        // The arguments copy is the one the form uses, replacing the field set in the constructor;
        // a fragment built without arguments would throw here.
        appointmentListModel = (AppointmentListModel) getArguments().getSerializable("appointment");

        customDialog = new CustomDialog_OK(getContext());
        gpsTracker = new GPSTracker(getActivity());
        // DataStorage is opened on the app's shared preference name; InsertGreenAppointment1 later
        // reads the employee id through its static read.
        dataStorage = new DataStorage(getResources().getString(R.string.sharedpreference),getContext());

        final Calendar c = Calendar.getInstance();
        dialog = new Dialog(getContext());
        // The no-title feature must be requested before setContentView, which happens only at
        // confirmation time.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // Must run before the pre-fill block, which writes into the views and spinners it binds
        // and needs the adapters already set.
        allocateMemory();

        // Pre-fill the form with the appointment being edited
        if (appointmentListModel != null)
        {

            // Each field is written only when the model value is non-empty, so the layout's
            // default text stays otherwise; every getter is used with equals and so must not
            // return null.
            if (!appointmentListModel.getCustFirstName().equals("")) {
                et_first_name.setText(appointmentListModel.getCustFirstName());
            }
            if (!appointmentListModel.getCustLastName().equals("")) {
                et_last_name.setText(appointmentListModel.getCustLastName());
            }
            if (!appointmentListModel.getUnitNumber().equals("")) {
                et_unit_no.setText(appointmentListModel.getUnitNumber());
            }
            if (!appointmentListModel.getLevelNumber().equals("")) {
                et_level_no.setText(appointmentListModel.getLevelNumber());
            }
            if (!appointmentListModel.getStreetNumber().equals("")) {

                et_street_no.setText(appointmentListModel.getStreetNumber());
            }
            if (!appointmentListModel.getCustSuburb().equals("")) {
                et_subrub.setText(appointmentListModel.getCustSuburb());
            }
            if (!appointmentListModel.getCustPostCode().equals("")) {
                et_post_code.setText(appointmentListModel.getCustPostCode());
            }
            if (!appointmentListModel.getCustHomePhone().equals("")) {
                et_tel.setText(appointmentListModel.getCustHomePhone());
            }
            if (!appointmentListModel.getCustMobile().equals("")) {
                et_mobile.setText(appointmentListModel.getCustMobile());
            }
            if (!appointmentListModel.getAppointmentDate().equals("")) {
                // The date is displayed as stored, dd/MM/yyyy, while changedate holds the request
                // form: a stored 07/03/yyyy shows unchanged and changedate becomes 03/07/yyyy.
                sp_app_date.setText(appointmentListModel.getAppointmentDate());
                changedate = DateChange(appointmentListModel.getAppointmentDate());
                Log.d("mytag","changedate::"+ changedate);
            }

            if (!appointmentListModel.getF21AQty().equals("")) {
                et_21a.setText(appointmentListModel.getF21AQty());
            }
            if (!appointmentListModel.getF21BQty().equals("")) {
                et_21b.setText(appointmentListModel.getF21BQty());
            }
            if (!appointmentListModel.getF21CQty().equals("")) {
                et_21c.setText(appointmentListModel.getF21CQty());
            }
            if (!appointmentListModel.getF21DQty().equals("")) {
                et_21d.setText(appointmentListModel.getF21DQty());
            }
            if (!appointmentListModel.getComments().equals("")) {
                et_comment.setText(appointmentListModel.getComments());
            }

            if (!appointmentListModel.getStreetType().equals("")) {
                // getIndex turns the stored label into a position; a label not in the list selects
                // position 0, the blank entry, which then fails the street type check on submit.
                sp_street_type.setSelection(getIndex(sp_street_type,appointmentListModel.getStreetType()));
            }

            if (!appointmentListModel.getState().equals("")) {
                // The String fields such as State are not set here; they are filled only by the
                // item-selected listeners attached further down.
                sp_state.setSelection(getIndex(sp_state,appointmentListModel.getState()));
            }

            if (!appointmentListModel.getUnitType().equals("")) {
                sp_unit_type.setSelection(getIndex(sp_unit_type,appointmentListModel.getUnitType()));
            }


            if (!appointmentListModel.getLevelType().equals("")) {
                sp_level_type.setSelection(getIndex(sp_level_type,appointmentListModel.getLevelType()));
            }
            if (!appointmentListModel.getAppointmentTime().equals("")) {
                sp_app_time.setSelection(getIndex(sp_app_time,appointmentListModel.getAppointmentTime()));
            }

            Log.d("mytag","sname::"+ appointmentListModel.getStreetName());
            // Unlike the other fields, the street name is written without an emptiness check, so
            // an empty model value leaves the field blank.
            et_street_name.setText(appointmentListModel.getStreetName());
        }

        // Prefix the mobile field with "04" while focused, clear it again if nothing was added
        et_mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing an empty field inserts "04" and puts the cursor after both digits;
                // leaving it with only "04" clears it again, so an untouched field still counts as
                // empty for validation and the request.
                if(hasFocus){
                    if(et_mobile.getText().toString().equals(""))
                    {
                        et_mobile.setText("04");
                        et_mobile.setSelection(2);
                    }
                }
                else{
                    if(et_mobile.getText().toString().equals("04")){
                        et_mobile.setText("");
                    }
                }
            }
        });

        // Prefix the home phone field with "03" while focused, clear it again if nothing was added
        et_tel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same prefix handling as the mobile field, using "03": focus inserts it into an
                // empty field and blur removes it if nothing was typed after it.
                if(hasFocus){
                    if(et_tel.getText().toString().equals(""))
                    {
                        et_tel.setText("03");
                        et_tel.setSelection(2);
                    }
                }
                else{
                    if(et_tel.getText().toString().equals("03")){
                        et_tel.setText("");
                    }
                }
            }
        });

        // Default OK action only closes the dialog; the first-name branch of the submit check
        // later replaces it with one that also moves focus.
        customDialog.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                customDialog.dismiss();
            }
        });

        sp_app_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String monData = String.valueOf(month + 1);
                        String dayData = String.valueOf(day);

                        // Pads day and month to two digits so the text matches yyyy-MM-dd; month
                        // index 2 and day 5 give "-03-05".
                        if (dayData.length() == 1) {
                            dayData = "0" + dayData;
                        }
                        if (monData.length() == 1) {
                            monData = "0" + monData;
                        }
                        // The date goes through a Date so it can be written twice: MM/dd/yyyy into
                        // changedate for the request and dd/MM/yyyy for the field, the same
                        // display form DateChange reads from the model; "-03-05" yields changedate
                        // 03/05/yyyy and the field shows 05/03/yyyy.
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String dateText = year + "-" + monData + "-" + dayData;

                        SimpleDateFormat sendFormat = new SimpleDateFormat("MM/dd/yyyy");
                        SimpleDateFormat showFormat = new SimpleDateFormat("dd/MM/yyyy");
                        try {
                            Date date = inputFormat.parse(dateText);
                            changedate = sendFormat.format(date);
                            String shownDate = showFormat.format(date);
                            sp_app_date.setText(shownDate);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Log.d("mytag", "StratDate:" + dateText);
                    }
                }, year, month, day);
                // Days before today are disabled, while today itself can still be chosen.
                datePicker.getDatePicker().setMinDate(System.currentTimeMillis());

                datePicker.show();
            }
        });


        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back starts Appointment_History afresh and finishes the host activity instead of
                // popping this fragment.
                Intent intent = new Intent(getActivity(), Appointment_History.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Copies the chosen label into the shared field; position 0 yields "", which
                // validation treats as no state.
                State = sp_state.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_street_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Same copy for street type; InsertGreenAppointment1 calls equals on this field,
                // so it must have been set by this listener before submit.
                StreetType = sp_street_type.getSelectedItem().toString();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_unit_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unit type is optional; the blank entry is sent as an empty UnitType.
                unittype = sp_unit_type.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_level_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Level type is optional as well and sent as "" when blank.
                LevelType =sp_level_type.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_app_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The time label goes to the request unchanged, while validation checks the
                // spinner directly.
                AppointmentTime =sp_app_time.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in a fixed order and only the first failing one shows a message, so
                // later fields are checked only once earlier ones pass. The first-name test checks
                // for emptiness only, with no letter count.
                if (TextUtils.isEmpty(et_first_name.getText().toString()))
                {
                    customDialog.show();
                    customDialog.setMessage("Please Enter Customer First Name at least 2 letters!");
                    customDialog.okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            et_first_name.requestFocus();
                        }
                    });
                }

                else if (TextUtils.isEmpty(et_street_no.getText().toString())) {
                    // The dialog is shown before the message is set; the OK action stays whatever
                    // an earlier branch installed.
                    customDialog.show();
                    customDialog.setMessage("Please Enter Customer Street Number!");
                    et_street_no.requestFocus();
                }
                else if (TextUtils.isEmpty(et_street_name.getText().toString())) {
                    customDialog.show();
                    customDialog.setMessage("Please Enter Customer Street Name!");
                    et_street_name.requestFocus();
                }

                else if (sp_street_type.getSelectedItem().toString().equals("")) {
                    customDialog.show();
                    // The street type and state branches reset the OK action to a plain dismiss,
                    // undoing the focus step installed by the first-name branch.
                    customDialog.okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setMessage("Please Enter Customer Street Type!");
                }

                else if (sp_state.getSelectedItem().toString().equals("")) {
                    customDialog.show();
                    customDialog.okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setMessage("Please Enter Customer State!");
                }


                else if (TextUtils.isEmpty(et_subrub.getText().toString())) {

                    customDialog.show();
                    customDialog.setMessage("Please Enter Customer Suburb/Town!");
                    et_subrub.requestFocus();
                }



                else if (TextUtils.isEmpty(et_mobile.getText().toString()) && TextUtils.isEmpty(et_tel.getText().toString())) {
                    // Either number is enough; the request is refused only when both the mobile
                    // and home phone fields are empty.
                    customDialog.show();
                    customDialog.setMessage("Please Enter Customer Home phone/ Mobile Number!");
                    et_mobile.requestFocus();
                }

                else if (TextUtils.isEmpty(sp_app_date.getText().toString())) {
                    // Tests the shown date text rather than changedate, so a date filled from the
                    // model passes this check without the picker being used.
                    customDialog.show();
                    customDialog.setMessage("Please Enter Appointment Date !");
                }
                else if (sp_app_time.getSelectedItem().toString().trim().equals("")) {
                    // trim means a whitespace-only label would also count as no time chosen.
                    customDialog.show();
                    customDialog.setMessage("Please Enter Appointment Time !");
                }

                else if ((TextUtils.isEmpty(et_21a.getText().toString())) && (TextUtils.isEmpty(et_21b.getText().toString())) && (TextUtils.isEmpty(et_21c.getText().toString())) && (TextUtils.isEmpty(et_21d.getText().toString()))) {
                    // At least one of the four quantities must be filled; the empty ones are sent
                    // as "0".
                    customDialog.show();
                    customDialog.setMessage("Please Enter Bulb Qty !");
                    et_21a.requestFocus();
                }
                else {

                    // Ask for confirmation before submitting the update
                    dialog.setContentView(R.layout.custom_dialog);
                    dialog.show();
                    // Clears the window's decor background so only the custom layout's own drawing
                    // shows, for API 19 and up.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                    }
                    // The custom_dialog buttons are relabelled Yes and No for this prompt; they
                    // are looked up again on every submit because setContentView replaces the
                    // dialog content.
                    btn_installatation = dialog.findViewById(R.id.btn_installation);
                    btn_appointment = dialog.findViewById(R.id.btn_appointment);
                    txt_dia = dialog.findViewById(R.id.txt_dia);
                    txt_dia.setText("Have you verified street no and street name?");
                    btn_installatation.setText("Yes");
                    btn_appointment.setText("No");


                    btn_installatation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Yes closes the prompt and starts the update on the thread pool
                            // executor, so it does not queue behind other AsyncTasks on the
                            // default serial executor.
                            new EditAppointmentFragment.InsertGreenAppointment1Task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    });

                    btn_appointment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No only closes the prompt; all entered values stay in the form.
                            dialog.dismiss();
                        }
                    });


                }

            }
        });


        return myview;
    }

    // Converts a dd/MM/yyyy date to MM/dd/yyyy
    private String DateChange(String dateString) {
        // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into the
        // next month instead of failing the parse.
        SimpleDateFormat fromUser = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");
        try {
            // On ParseException the stack trace is printed and appointmentDate keeps any earlier
            // value; with none, the method returns null and changedate becomes null.
            appointmentDate = fromUser.parse(dateString);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (appointmentDate != null) {
            return myFormat.format(appointmentDate);
        } else {
            return null;
        }


    }

    /**
     * Reverse-geocodes a coordinate and writes the locality in upper case into the suburb field,
     * the postal code into the post code field and the feature name in upper case into the street
     * name field.
     */
    private void getAddress(double latitude, double longitude)
    {
        try {
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(getContext(), Locale.getDefault());

            // Asks for at most one result, so only the first address is ever read.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);

            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                String addressLine = address.getAddressLine(0);
                String locality = address.getLocality();
                String state = address.getAdminArea();
                String country = address.getCountryName();
                String postalCode = address.getPostalCode();
                String featureName = address.getFeatureName();

                Log.d("mytag", "stadeww:"+addressLine+"\ncity:"+locality+"\nstate::"+state+"\ncountry:"+country+"\npc:"+postalCode+"\nfn::"+featureName);
                et_subrub.setText(locality.toUpperCase());
                et_post_code.setText(postalCode);
                et_street_name.setText(featureName.toUpperCase());

            }
        }
        catch (IOException e) {
            // Only an IOException from the lookup is caught; it is logged and the fields keep
            // their previous text.
            Log.e("tag", e.getMessage());
        }
    }

    private void allocateMemory()
    {
        // Every lookup uses myview, so the layout must already be inflated when this runs.
        Back=myview.findViewById(R.id.back);
        et_first_name=myview.findViewById(R.id.et_first_name);
        et_last_name=myview.findViewById(R.id.et_last_name);
        et_unit_no=myview.findViewById(R.id.et_unit_no);
        et_level_no=myview.findViewById(R.id.et_level_no);
        et_street_no=myview.findViewById(R.id.et_street_no);
        et_street_name=myview.findViewById(R.id.et_street_name);
        et_subrub=myview.findViewById(R.id.et_subrub);
        et_post_code=myview.findViewById(R.id.et_post_code);
        et_mobile=myview.findViewById(R.id.et_mobile);
        et_tel=myview.findViewById(R.id.et_tel);
        et_21a=myview.findViewById(R.id.et_21a);
        et_21b=myview.findViewById(R.id.et_21b);
        et_21c=myview.findViewById(R.id.et_21c);
        et_21d=myview.findViewById(R.id.et_21d);
        et_comment=myview.findViewById(R.id.et_comment);

        sp_unit_type=myview.findViewById(R.id.sp_unit_type);
        sp_level_type=myview.findViewById(R.id.sp_level_type);
        sp_street_type=myview.findViewById(R.id.sp_street_type);
        sp_state=myview.findViewById(R.id.sp_state);
        sp_app_date=myview.findViewById(R.id.sp_app_date);
        sp_app_time=myview.findViewById(R.id.sp_app_time);

        ll_submit=myview.findViewById(R.id.ll_submit);


        // Each spinner gets an ArrayAdapter over its list, drawn with the spinner_text layout into
        // its spinnertext1 view; getIndex depends on these adapters for getCount and
        // getItemAtPosition.
        unitTypeAdapter=new ArrayAdapter(getContext(),R.layout.spinner_text,R.id.spinnertext1, unit_type);
        sp_unit_type.setAdapter(unitTypeAdapter);

        levelTypeAdapter=new ArrayAdapter(getContext(),R.layout.spinner_text,R.id.spinnertext1, level_type);
        streetTypeAdapter=new ArrayAdapter(getContext(),R.layout.spinner_text,R.id.spinnertext1, street_type);
        stateAdapter=new ArrayAdapter(getContext(),R.layout.spinner_text,R.id.spinnertext1, state);
        appTimeAdapter=new ArrayAdapter(getContext(),R.layout.spinner_text,R.id.spinnertext1, app_time);
        sp_level_type.setAdapter(levelTypeAdapter);
        sp_street_type.setAdapter(streetTypeAdapter);
        sp_state.setAdapter(stateAdapter);
        sp_app_time.setAdapter(appTimeAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Re-enables the host's rl_add_new when the fragment is destroyed; the cast requires the
        // host activity to be Appointment_History.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        ((Appointment_History)getActivity()).rl_add_new.setClickable(true);
    }


    /**
     * Runs InsertGreenAppointment1 twice: with "OnProcess" in doInBackground, which sends the
     * request, and with "OnPost" in onPostExecute, which rebuilds the parameters without sending
     * them.
     */
    @SuppressLint("StaticFieldLeak")
    public class InsertGreenAppointment1Task extends AsyncTask<Void, String, Void> implements DialogInterface.OnCancelListener {

        ProgressHUD mProgressHUD;

        @Override
        protected void onPreExecute() {
            // A shared progress indicator starts before the work and is stopped in onPostExecute,
            // onProgressUpdate and onCancel.
            com.obnora.Utils.Progress.start(getContext(), false);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            // The indicator is stopped before the "OnPost" pass, which reads the form again on the
            // main thread.
            com.obnora.Utils.Progress.stop();
            InsertGreenAppointment1("OnPost");
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            com.obnora.Utils.Progress.stop();
            super.onProgressUpdate(values);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Stops the indicator when a dialog bound to this listener is cancelled.
            com.obnora.Utils.Progress.stop();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Waits half a second before sending; an interrupt during the wait skips the
                // request, because both calls share this try.
                Thread.sleep(500);
                InsertGreenAppointment1("OnProcess");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }



    // Builds the request parameters; the service is only called in the "OnProcess" stage
    private void InsertGreenAppointment1(String stage)
    {
        JSONParser jsonParser = new JSONParser();
        HashMap<String, String> parameters = new HashMap<>();

        // The model's appointment id picks the record to update, so appointmentListModel must not
        // be null here.
        parameters.put("GreenAppointmentId",appointmentListModel.getAppointmentId());
        // The employee id comes from the stored preference value, converted to a string whatever
        // type DataStorage.read returns.
        parameters.put("EmployeeId",String.valueOf(DataStorage.read("strEmployId", DataStorage.STRING)));
        parameters.put("CustFirstName",et_first_name.getText().toString());
        parameters.put("CustLastName",et_last_name.getText().toString());

        // Each text value below is sent as entered, or as "" when empty; the spinner fields must
        // be non-null, since equals is called on them.
        if (unittype.equals("")) {
            parameters.put("UnitType","");
        } else{
            parameters.put("UnitType",unittype);
        }

        if (et_unit_no.getText().toString().equals("")) {
            parameters.put("UnitNumber","");
        } else{
            parameters.put("UnitNumber",et_unit_no.getText().toString());
        }

        if (!LevelType.equals("")) {
            parameters.put("LevelType",LevelType);
        } else{
            parameters.put("LevelType","");
        }

        if (!et_level_no.getText().toString().equals("")) {
            parameters.put("LevelNumber",et_level_no.getText().toString());
        } else{
            parameters.put("LevelNumber","");
        }

        if (!et_street_no.getText().toString().equals("")) {
            parameters.put("StreetNumber",et_street_no.getText().toString());
        } else{
            parameters.put("StreetNumber","");
        }

        if (!et_street_name.getText().toString().equals("")) {
            parameters.put("StreetName",et_street_name.getText().toString());
        } else{
            parameters.put("StreetName","");
        }

        if (!StreetType.equals("")) {
            parameters.put("StreetType",StreetType);
        } else{
            parameters.put("StreetType","");
        }

        if (!State.equals("")) {
            parameters.put("State",State);
        } else{
            parameters.put("State","");
        }

        if (et_subrub.getText().toString().equals("")) {
            parameters.put("CustSuburb","");
        } else{
            parameters.put("CustSuburb",et_subrub.getText().toString());
        }

        if (!et_post_code.getText().toString().equals("")) {
            parameters.put("CustPostCode",et_post_code.getText().toString());
        } else{
            parameters.put("CustPostCode","");
        }

        if (!et_tel.getText().toString().equals("")) {
            parameters.put("CustHomePhone",et_tel.getText().toString());
          } else{
            parameters.put("CustHomePhone","");
          }

        if (!et_mobile.getText().toString().equals("")) {
            parameters.put("CustMobile",et_mobile.getText().toString());
        } else{
            parameters.put("CustMobile","");
        }

        // changedate carries the MM/dd/yyyy form set by DateChange or the date picker;
        // AppointmentTime carries the slot label.
        parameters.put("AppointmentDate",changedate);
        parameters.put("AppointmentTime",AppointmentTime);


        // Unlike the other fields, empty quantities are sent as "0": with only 21A filled in as 5,
        // the four quantities go out as 5, 0, 0 and 0.
        if (!et_21a.getText().toString().equals("")) {
            parameters.put("f21AQty",et_21a.getText().toString());
        } else{
            parameters.put("f21AQty","0");
        }

        if (!et_21b.getText().toString().equals("")) {
            parameters.put("f21BQty",et_21b.getText().toString());
        } else{
            parameters.put("f21BQty","0");
        }

        if (!et_21c.getText().toString().equals("")) {
            parameters.put("f21CQty",et_21c.getText().toString());
        } else{
            parameters.put("f21CQty","0");
        }

        if (!et_21d.getText().toString().equals("")) {
            parameters.put("f21DQty",et_21d.getText().toString());
        } else{
            parameters.put("f21DQty","0");
        }

        // An empty comment is sent as an empty Comments value.
        if (!et_comment.getText().toString().equals("")) {
            parameters.put("Comments",et_comment.getText().toString());
        } else{
            parameters.put("Comments","");
        }

        try
        {
            // Only the "OnProcess" stage calls the service; the "OnPost" stage builds the map and
            // stops here.
            if (stage.equals("OnProcess"))
            {
                // getStringObject receives the service method name, its SOAP action and the
                // parameter map, and returns the raw reply text.
                String response = jsonParser.getStringObject("InsertGreenAppointment1","http://tempuri.org/InsertGreenAppointment1",parameters);

                Log.d("mytag", "response::::" + response);
                // Success is matched against the word success wrapped in double quotes; any other
                // reply only logs, and the form stays open.
                if (response.equals("\"success\"")) {
                    Intent intent = new Intent(getActivity(), Appointment_History.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        }
        catch (Exception e)
        {
            // Any exception during the call is logged and not shown to the user; the progress
            // indicator is still stopped in onPostExecute.
            Log.d("mytag", "submit data exception::" + e.getMessage());
        }
    }


    /**
     * Scans the spinner's items in order and returns the first one equal to myString ignoring
     * case, or 0 when none match: "street" finds "Street" at 1, while "Street " with a trailing
     * space finds nothing and gives 0, the blank entry.
     */
    private int getIndex(Spinner spinner, String myString){
        for (int i=0;i<spinner.getCount();i++){
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)){
                return i;
            }
        }
        return 0;
    }

}
