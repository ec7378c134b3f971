/*
 * Reuses the base installation form to edit a stored record. The record travels in the fragment
 * arguments and is read back in fillForm, which the base onCreateView calls after the widgets are
 * found and the licence number prefilled. fillForm copies the stored values into the widgets and
 * sets greenFormId, then starts GetGreenFormDetailTask, whose rows reach the table through addRow.
 * geoImage returns the stored snapshot, so submitting sends the edited record under its own id.
 */
package com.obnora.Fragmnt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.obnora.Model.FormTabelItem;
import com.obnora.Model.GetFormResult;
import com.obnora.Model.Response21AModel;
import com.obnora.Soap.JSONParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The installation form for a stored form: prefilled from its row and its lamp rows, and sent with
 * its GreenFormId.
 */
public class EditNewForm extends Add_New_User_Fragment {

    /**
     * Read from the arguments in fillForm. geoImage needs it, and geoImage only runs at submit,
     * after fillForm.
     */
    GetFormResult getFormResult;

    public EditNewForm() {
    }

    /**
     * No map bitmap is passed, because geoImage is overridden and never reads one.
     */
    public EditNewForm(Context c, GetFormResult getFormResult) {
        super(null, null, c);
        Bundle arguments = new Bundle();
        arguments.putSerializable("form", getFormResult);
        setArguments(arguments);
    }

    public static EditNewForm createInstance(Context c, GetFormResult getFormResult) {
        return new EditNewForm(c, getFormResult);
    }

    @Override
    void fillForm() {
        // The arguments keep the form also when the system has recreated this fragment.
        getFormResult = (GetFormResult) getArguments().getSerializable("form");
        // Set before the detail task starts, because the task sends this id.
        greenFormId = getFormResult.getGreenFormId();
        et_first_name.setText(getFormResult.getCustFirstName());
        et_last_name.setText(getFormResult.getCustLastName());
        et_address.setText(getFormResult.getCustAddress());
        et_subrub.setText(getFormResult.getCustSuburb());
        et_post_code.setText(getFormResult.getCustPostCode());
        et_tel.setText(getFormResult.getCustHomePhone());
        et_mobile.setText(getFormResult.getCustMobile());
        // Expects MM/dd/yyyy. A date that cannot be parsed leaves changedate empty, so submit asks
        // for one.
        setInstDate(getFormResult.getInstDate());
        et_how_long.setText(getFormResult.getHowLongLived());
        // Only the exact text "True" ticks the box.
        cb_wiring.setChecked(getFormResult.getIsWiringWorkRequired().equals("True"));
        // The stored licence number comes first; the installer's own stays when the form has none.
        if (!getFormResult.getElecLicenseNumber().equals("")) {
            et_licence_no.setText(getFormResult.getElecLicenseNumber());
        }
        et_cert_no.setText(getFormResult.getCertOfElecSafetyNumber());
        // Plain execute() runs on the serial executor, so the rows appear some time after the view
        // is shown.
        new GetGreenFormDetailTask().execute();
    }

    /** The stored snapshot is sent back unchanged. */
    @Override
    String geoImage() {
        return getFormResult.getGeoImage();
    }

    // Fetches the form's lamp rows and shows them in the table
    @SuppressLint("StaticFieldLeak")
    public class GetGreenFormDetailTask extends AsyncTask<Void, String, ArrayList<Response21AModel>> {

        @Override
        protected ArrayList<Response21AModel> doInBackground(Void... voids) {
            HashMap<String, String> map = new HashMap<>();
            map.put("GreenFormId", greenFormId);
            JSONArray rows = new JSONParser().getJsonArray("GetGreenFormDetail", "http://tempuri.org/GetGreenFormDetail", map);
            ArrayList<Response21AModel> details = new ArrayList<>();
            // A row missing any of the six keys throws and is skipped; the other rows are still
            // kept.
            for (int i = 0; i < rows.length(); i++) {
                try {
                    JSONObject row = rows.getJSONObject(i);
                    details.add(new Response21AModel(row.getString("InstalledEnviornment"), row.getString("ExistingLampType"),
                            row.getString("FittingType"), row.getString("QtyOfLampInstalled"),
                            row.getString("FormType"), row.getString("GreenFormDetailId")));
                } catch (JSONException ignored) {
                }
            }
            return details;
        }

        @Override
        protected void onPostExecute(ArrayList<Response21AModel> details) {
            // Runs on the main thread, so addRow may touch the views. Numbering continues from the
            // current size: with an empty table, three details become rows 1, 2 and 3.
            for (Response21AModel detail : details) {
                addRow(new FormTabelItem(detail.getInstalledEnviornment(), detail.getExistingLampType(),
                        detail.getFittingType(), detail.getFormType(), detail.getQtyOfLampInstalled(),
                        formTabelItems.size() + 1));
            }
        }
    }
}
