/*
 * Collects one installation record on screen and sends it to the InsertGreenForm service.
 * onCreateView inflates the layout, looks up the widgets and fills the three spinners from the
 * Splash.bean lookup lists, then calls the fillForm hook and wires the buttons. Lamp rows build up
 * in formTabelItems through addRow, which also shows each one in the table. Submit needs a picked
 * date (changedate) and at least one row, asks for confirmation, then InsertGreenFormTask runs
 * InsertGreenForm off the main thread. InsertGreenForm puts the widget text, the stored installer
 * values, geoImage and the rows as a JSON array into a string map, and on the reply "\"success\""
 * goes back to Installation_history. A subclass changes this behaviour through fillForm, geoImage
 * and greenFormId.
 */
package com.obnora.Fragmnt;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obnora.Activity.Installation_history;
import com.obnora.Activity.Splash;
import com.obnora.Model.EnviornmentType;
import com.obnora.Model.ExistingType;
import com.obnora.Model.FittingSection;
import com.obnora.Model.FormTabelItem;
import com.obnora.R;
import com.obnora.Soap.JSONParser;
import com.obnora.Utils.CustomDialog_OK;
import com.obnora.Utils.DataStorage;
import com.obnora.Utils.Progress;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Form for a new installation: the customer, the installation date, the wiring details and the
 * lamp rows picked from the lookup lists Splash loaded. It checks the date and the rows, asks for
 * confirmation, then sends everything to InsertGreenForm on a background thread. EditNewForm
 * reuses it for a stored form.
 */
public class Add_New_User_Fragment extends Fragment {

    /**
     * Root of the inflated new_form layout. allocateMemory finds every widget in it, so it must be
     * set before allocateMemory runs.
     */
    View myview;
    /**
     * Set by the three-argument constructor and replaced in onCreateView. addRow, both dialogs,
     * the spinner adapters and the progress indicator all use it, so none of them may run before
     * onCreateView.
     */
    Context context;
    FragmentManager fragmentManager;
    /**
     * Map snapshot, read only by geoImage. It stays null after the no-argument constructor, and
     * geoImage then sends an empty string.
     */
    Bitmap mapBitmap;
    /**
     * One OK dialog shared by every validation message. Each check shows it and then sets its
     * text, and its OK button only dismisses it.
     */
    private CustomDialog_OK customDialog;
    /**
     * Confirmation dialog. Its layout and both button listeners are set again on every submit
     * press that passes the checks, replacing the previous ones.
     */
    Dialog dialog;
    /**
     * Looked up from the confirmation dialog at each submit: btn_installatation becomes Yes, which
     * sends the form, and btn_appointment becomes No, which only closes the dialog.
     */
    private Button btn_installatation, btn_appointment, btn_add_row;
    private TextView txt_dia;
    ImageView Back;
    RelativeLayout ll_submit;
    EditText et_first_name, et_last_name, et_address, et_subrub, et_post_code, et_tel, et_mobile,
            et_inst_date, et_how_long, et_licence_no, et_cert_no, et_qty;
    CheckBox cb_wiring;
    Spinner sp_environment, sp_existing, sp_fitting;
    LinearLayout ll_lamp_rows;
    /**
     * Today's date, taken once in onCreateView, with the month zero-based as Calendar gives it.
     * The picker always opens on it, because picking a date does not update these fields.
     */
    int year, month, day;
    /** The installation date in MM/dd/yyyy, as it is sent; the field shows dd/MM/yyyy. */
    String changedate = "";
    /** "0" adds a new form; EditNewForm sets the stored form's id. */
    String greenFormId = "0";
    /**
     * Lamp rows in the order they were added. Its size plus one numbers the next row, an empty
     * list blocks submit, and InsertGreenForm turns it into the FormTable array.
     */
    ArrayList<FormTabelItem> formTabelItems = new ArrayList<>();

    /**
     * Needed when the system recreates the fragment; mapBitmap and fragmentManager then stay null.
     */
    public Add_New_User_Fragment() {
    }

    /**
     * Keeps the map snapshot for geoImage. The context given here is used only until onCreateView
     * replaces it.
     */
    public Add_New_User_Fragment(FragmentManager fm, Bitmap mapBitmap, Context c) {
        fragmentManager = fm;
        this.mapBitmap = mapBitmap;
        context = c;
    }

    public static Add_New_User_Fragment createInstance(FragmentManager fm, Bitmap mapBitmap, Context c) {
        return new Add_New_User_Fragment(fm, mapBitmap, c);
    }

    /**
     * The order matters. The widgets must exist (allocateMemory) before the licence number is
     * prefilled, and fillForm runs after that so a subclass can overwrite the prefilled licence
     * and any other field before the listeners are attached.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        myview = inflater.inflate(R.layout.new_form, container, false);
        // The hosting activity, also when the system has recreated this form.
        context = getActivity();
        customDialog = new CustomDialog_OK(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        allocateMemory();
        // Prefills the licence number with the installer's stored value, read as the STRING kind
        // from DataStorage.
        et_licence_no.setText((CharSequence) DataStorage.read("strLicenceno", DataStorage.STRING));
        fillForm();

        customDialog.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        et_inst_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // getInstance starts from now, and set changes only year, month and day;
                        // the time of day left in it is not shown by either format. With month
                        // index 2 and day 5, changedate begins "03/05/" and the field shows
                        // "05/03/".
                        Calendar picked = Calendar.getInstance();
                        picked.set(year, month, dayOfMonth);
                        Date date = picked.getTime();
                        changedate = new SimpleDateFormat("MM/dd/yyyy").format(date);
                        et_inst_date.setText(new SimpleDateFormat("dd/MM/yyyy").format(date));
                    }
                }, year, month, day);
                datePicker.show();
            }
        });

        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Installation_history afresh and finishes the host activity, so the form
                // and anything typed in it are dropped without a prompt.
                Intent intent = new Intent(getActivity(), Installation_history.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        btn_add_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty quantity is refused. Any other text is kept as typed and later
                // sent as QtyOfLampInstalled.
                if (TextUtils.isEmpty(et_qty.getText().toString())) {
                    customDialog.show();
                    customDialog.setMessage("Please Enter Qty Of Lamp Installed !");
                    et_qty.requestFocus();
                    return;
                }
                // Each spinner position is an index into the Splash.bean list its adapter was
                // built from in allocateMemory, in the same order, so a position maps straight to
                // an id. The fitting section also supplies the row's form type.
                FittingSection fittingSection = Splash.bean.getFittingSection().get(sp_fitting.getSelectedItemPosition());
                // The row number is taken before addRow adds the item: an empty table gives row 1,
                // then 2, 3 and so on.
                addRow(new FormTabelItem(
                        Splash.bean.getEnviornmentType().get(sp_environment.getSelectedItemPosition()).getGreenEnviornmentTypeId(),
                        Splash.bean.getExistingType().get(sp_existing.getSelectedItemPosition()).getGreenExistingTypeId(),
                        fittingSection.getFittingSectionId(), fittingSection.getFormType(),
                        et_qty.getText().toString(), formTabelItems.size() + 1));
                // Clears only the quantity; the three spinners keep their choices for the next
                // row.
                et_qty.setText("");
            }
        });

        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing check shows its message; the other fields may be filled
                // in a later edit.
                if (TextUtils.isEmpty(changedate)) {
                    customDialog.show();
                    customDialog.setMessage("Please Enter Installation Date !");
                } else if (formTabelItems.isEmpty()) {
                    customDialog.show();
                    customDialog.setMessage("Please Add Lamp Details !");
                } else {
                    // Reached only with a date and at least one row.
                    dialog.setContentView(R.layout.custom_dialog);
                    dialog.show();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                    }
                    btn_installatation = dialog.findViewById(R.id.btn_installation);
                    btn_appointment = dialog.findViewById(R.id.btn_appointment);
                    txt_dia = dialog.findViewById(R.id.txt_dia);
                    txt_dia.setText("Have you verified the customer and lamp details?");
                    btn_installatation.setText("Yes");
                    btn_appointment.setText("No");
                    btn_installatation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The thread-pool executor lets this task start without waiting behind
                            // tasks queued with plain execute(), which run one at a time.
                            new InsertGreenFormTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    });
                    btn_appointment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No leaves the form as it is, so it can still be changed.
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        return myview;
    }

    /** Nothing to prefill on a new form; EditNewForm fills the stored one. */
    void fillForm() {
    }

    /** Keeps the lamp row and shows it in the table by its descriptions. */
    void addRow(FormTabelItem item) {
        // The list and the table grow together: each list entry gets exactly one TextView appended
        // to ll_lamp_rows, and nothing here removes a row from either.
        formTabelItems.add(item);
        TextView row = new TextView(context);
        row.setPadding(8, 8, 8, 8);
        // A row reads like "2. <environment> | <existing lamp> | <fitting> | Qty 4", with each id
        // turned into its description by describe.
        row.setText(item.getRow() + ". " + describe(0, item.getArea()) + " | "
                + describe(1, item.getFrmTblExistingLampType()) + " | "
                + describe(2, item.getFrmTblFittingType()) + " | Qty " + item.getFrmTblQtyOfLampInstalled());
        ll_lamp_rows.addView(row);
    }

    /**
     * The description of a lookup id from one of Splash's lists (0 environments, 1 existing lamp
     * types, 2 fitting sections), or the id when that list lacks it. The lists number their ids
     * apart, so the same id can stand in each.
     */
    private String describe(int list, String id) {
        // Linear scan of the chosen list; the first entry with an equal id wins.
        if (list == 0) {
            for (EnviornmentType type : Splash.bean.getEnviornmentType()) {
                if (type.getGreenEnviornmentTypeId().equals(id)) return type.getGDescription();
            }
        } else if (list == 1) {
            for (ExistingType type : Splash.bean.getExistingType()) {
                if (type.getGreenExistingTypeId().equals(id)) return type.getGDescription();
            }
        } else {
            for (FittingSection section : Splash.bean.getFittingSection()) {
                if (section.getFittingSectionId().equals(id)) return section.getDescription();
            }
        }
        // Falls back to the raw id, for example for a row fetched by EditNewForm whose id is not
        // in the loaded list.
        return id;
    }

    /**
     * Must run right after inflation, because every later step uses these fields. The spinners are
     * filled from Splash.bean, which must already be loaded.
     */
    private void allocateMemory() {
        Back = myview.findViewById(R.id.back);
        et_first_name = myview.findViewById(R.id.et_first_name);
        et_last_name = myview.findViewById(R.id.et_last_name);
        et_address = myview.findViewById(R.id.et_address);
        et_subrub = myview.findViewById(R.id.et_subrub);
        et_post_code = myview.findViewById(R.id.et_post_code);
        et_tel = myview.findViewById(R.id.et_tel);
        et_mobile = myview.findViewById(R.id.et_mobile);
        et_inst_date = myview.findViewById(R.id.et_inst_date);
        et_how_long = myview.findViewById(R.id.et_how_long);
        cb_wiring = myview.findViewById(R.id.cb_wiring);
        et_licence_no = myview.findViewById(R.id.et_licence_no);
        et_cert_no = myview.findViewById(R.id.et_cert_no);
        sp_environment = myview.findViewById(R.id.sp_environment);
        sp_existing = myview.findViewById(R.id.sp_existing);
        sp_fitting = myview.findViewById(R.id.sp_fitting);
        et_qty = myview.findViewById(R.id.et_qty);
        btn_add_row = myview.findViewById(R.id.btn_add_row);
        ll_lamp_rows = myview.findViewById(R.id.ll_lamp_rows);
        ll_submit = myview.findViewById(R.id.ll_submit);

        // Descriptions are added in list order, and that order lets the add-row handler use a
        // spinner position as a list index.
        List<String> environments = new ArrayList<>();
        for (EnviornmentType type : Splash.bean.getEnviornmentType()) environments.add(type.getGDescription());
        List<String> existing = new ArrayList<>();
        for (ExistingType type : Splash.bean.getExistingType()) existing.add(type.getGDescription());
        List<String> fittings = new ArrayList<>();
        for (FittingSection section : Splash.bean.getFittingSection()) fittings.add(section.getDescription());
        // Each item is drawn with the spinner_text layout, its text going into spinnertext1.
        sp_environment.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_text, R.id.spinnertext1, environments));
        sp_existing.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_text, R.id.spinnertext1, existing));
        sp_fitting.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_text, R.id.spinnertext1, fittings));
    }

    /** Shows a stored dd/MM/yyyy date for a MM/dd/yyyy one, and keeps the latter for sending. */
    void setInstDate(String date) {
        // Parses first, so a bad stored date leaves changedate and the field as they were
        // (changedate empty on a fresh form), and submit will then ask for a date.
        try {
            Date parsed = new SimpleDateFormat("MM/dd/yyyy").parse(date);
            changedate = date;
            et_inst_date.setText(new SimpleDateFormat("dd/MM/yyyy").format(parsed));
        } catch (ParseException e) {
            Log.d("mytag", "inst date::" + date);
        }
    }

    /** The map snapshot handed over by Installation_history, as Base64 PNG. */
    String geoImage() {
        if (mapBitmap == null) {
            return "";
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on it.
        mapBitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the GeoImage
        // value.
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Installation_history's add button is made clickable again, with its label back, once this
     * form is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Expects the host to be Installation_history; any other host would fail the cast.
        Installation_history activity = (Installation_history) getActivity();
        activity.rl_add.setClickable(true);
        ((TextView) activity.findViewById(R.id.tv_add)).setText(R.string.add_form);
    }

    /**
     * Runs on the task's background thread and blocks on the service call. Installer fields come
     * from DataStorage, and String.valueOf turns a null read into the text "null" rather than
     * failing.
     */
    private void InsertGreenForm() {
        JSONParser parser = new JSONParser();
        HashMap<String, String> map = new HashMap<>();
        // Zero asks for a new form. EditNewForm puts the stored id here, so the same call carries
        // that form's id.
        map.put("GreenFormId", greenFormId);
        map.put("UserId", String.valueOf(DataStorage.read("strEmployId", DataStorage.STRING)));
        map.put("InstallerName", String.valueOf(DataStorage.read("strEmployName", DataStorage.STRING)));
        map.put("CompanyName", String.valueOf(DataStorage.read("strCompanyName", DataStorage.STRING)));
        map.put("CompanyAddress", String.valueOf(DataStorage.read("strCompanyAddress", DataStorage.STRING)));
        map.put("Contact", String.valueOf(DataStorage.read("strEmployPh", DataStorage.STRING)));
        map.put("CustFirstName", et_first_name.getText().toString());
        map.put("CustLastName", et_last_name.getText().toString());
        map.put("CustAddress", et_address.getText().toString());
        map.put("CustSuburb", et_subrub.getText().toString());
        map.put("CustPostCode", et_post_code.getText().toString());
        map.put("CustHomePhone", et_tel.getText().toString());
        map.put("CustMobile", et_mobile.getText().toString());
        // Already in MM/dd/yyyy, and the submit check ensures it is not empty.
        map.put("InstDate", changedate);
        map.put("HowLongLived", et_how_long.getText().toString());
        // Sent as the text True or False; EditNewForm reads the stored value back by comparing it
        // with "True".
        map.put("IsWiringWorkRequired", cb_wiring.isChecked() ? "True" : "False");
        map.put("ElecLicenseNumber", et_licence_no.getText().toString());
        map.put("CertOfElecSafetyNumber", et_cert_no.getText().toString());
        // Overridable: EditNewForm sends the stored snapshot instead of encoding a bitmap.
        map.put("GeoImage", geoImage());
        try {
            JSONArray formTable = new JSONArray();
            // One object per row, in table order, each with the same five keys; the row number is
            // not sent. Two rows give [{...},{...}].
            for (FormTabelItem item : formTabelItems) {
                formTable.put(new JSONObject()
                        .put("InstalledEnviornment", item.getArea())
                        .put("ExistingLampType", item.getFrmTblExistingLampType())
                        .put("FittingType", item.getFrmTblFittingType())
                        .put("QtyOfLampInstalled", item.getFrmTblQtyOfLampInstalled())
                        .put("FormType", item.getFrmTblFormType()));
            }
            // The array goes in as JSON text inside the string map, like every other value.
            map.put("FormTable", formTable.toString());
            final String response = parser.getStringObject("InsertGreenForm", "http://tempuri.org/InsertGreenForm", map);
            Log.d("mytag", "response::::" + response);
            // startActivity and finish must run on the main thread, so the reply is handled there.
            // Any reply other than "\"success\"" leaves the form open with no message shown.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The reply is the JSON string, quotes included.
                    if (response.equals("\"success\"")) {
                        Intent intent = new Intent(getActivity(), Installation_history.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            });
        } catch (JSONException e) {
            // A failure while building the rows skips the service call; it is only logged.
            Log.d("mytag", "submit data exception::" + e.getMessage());
        }
    }

    /**
     * Wraps InsertGreenForm with the progress indicator: shown on the main thread before the call
     * and hidden after it, whatever the reply.
     */
    @SuppressLint("StaticFieldLeak")
    public class InsertGreenFormTask extends AsyncTask<Void, String, Void> implements DialogInterface.OnCancelListener {
        @Override
        protected void onPreExecute() {
            Progress.start(context, false);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            Progress.stop();
            super.onPostExecute(result);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Hides the progress indicator if a dialog this task listens to is cancelled.
            Progress.stop();
        }

        @Override
        protected Void doInBackground(Void... params) {
            InsertGreenForm();
            return null;
        }
    }
}
