/*
 * Loads installation reference data at startup and then opens the passcode Login screen.
 * GetInstallationArrayAsync shows a progress overlay and calls generateArray on its worker thread.
 * That call fetches a JSON array, reads four lists from its first object and publishes them in the
 * static bean. On success Login is started and the splash finishes; on a JSONException a toast
 * asks to try again and the splash stays open.
 */
package com.obnora.Activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obnora.Model.ArrayModel;
import com.obnora.Model.Bean;
import com.obnora.Model.EnviornmentType;
import com.obnora.Model.ExistingType;
import com.obnora.Model.FittingSection;
import com.obnora.Model.ModelType;
import com.obnora.R;
import com.obnora.Soap.JSONParser;
import com.obnora.Utils.Progress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class use for the opening splash screen
 */
public class Splash extends AppCompatActivity {

    /**
     * Set only after all four lists parse, so until then it is null. It holds the same list
     * objects as the entry added to getBeanList.
     */
    public static Bean bean;
    public ArrayList<ArrayModel> arrayModels = new ArrayList<>();
    private JSONArray jsonArray;
    private String response;
    /**
     * These lists are fields that are only appended to, never cleared.
     */
    private ArrayList<Bean> getBeanList = new ArrayList<>();
    private List<EnviornmentType> typeArrayList = new ArrayList<>();
    private List<ModelType> modelTypeslist = new ArrayList<>();
    private List<ExistingType> existingTypeArrayList = new ArrayList<>();
    private List<FittingSection> fittingSectionArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        GetInstallationArrayAsync installationArrayAsync = new GetInstallationArrayAsync();
        installationArrayAsync.execute();
    }




    /**
     * Does the work only for tag "OnProcess", called from the background thread. The "OnPost" call
     * from onPostExecute passes through without effect.
     */
    private void generateArray(String tag){

        JSONParser jsonParser = new JSONParser();
        final HashMap<String , String> stringHashMap  = new HashMap<>();
        stringHashMap.put("ClientId","1109");

        try {

            if (tag.equals("OnProcess")){
        jsonArray = jsonParser.getJsonArray("GetInstallationArray", "http://tempuri.org/GetInstallationArray", stringHashMap);


                // Only the first element is read. An empty reply makes getJSONObject(0) throw
                // JSONException, which ends in the toast below.
                JSONObject jsonObject =  jsonArray.getJSONObject(0);
                JSONArray environmentTypes = jsonObject.getJSONArray("EnviornmentType");

                for (int i = 0; i < environmentTypes.length(); i++){
                    JSONObject jsonObj = environmentTypes.getJSONObject(i);
                    // A missing key in any entry throws JSONException, so the screen does not move
                    // on unless every entry has every key.
                    typeArrayList.add(new EnviornmentType(jsonObj.getString("GreenEnviornmentTypeId"),jsonObj.getString("GDescription"),jsonObj.getString("FromType")));
                }

                JSONArray modelTypes = jsonObject.getJSONArray("ModelType");
                Log.d("mytag","in for loop:"+modelTypes.length());
                for (int j = 0; j < modelTypes.length(); j++){
                    JSONObject jsonObj = modelTypes.getJSONObject(j);

                    modelTypeslist.add(new ModelType(jsonObj.getString("GreenModelTypeId"),jsonObj.getString("Description"),jsonObj.getString("Brand"),jsonObj.getString("Output"),jsonObj.getString("Efficacy"),jsonObj.getString("RelatedLifetime"),jsonObj.getString("FromType"),jsonObj.getString("ShortCode"),jsonObj.getString("Color")));
                }



                JSONArray existing = jsonObject.getJSONArray("ExistingType");
                for (int k = 0; k < existing.length(); k++){
                    JSONObject jsonObj = existing.getJSONObject(k);

                    existingTypeArrayList.add(new ExistingType(jsonObj.getString("GreenExistingTypeId"),jsonObj.getString("GDescription"),jsonObj.getString("FromType")));
                }



          JSONArray fittingSection = jsonObject.getJSONArray("FittingSection");
          for (int l = 0; l < fittingSection.length(); l++){
              JSONObject jsonObj = fittingSection.getJSONObject(l);

                    // Fitting sections read their third value from "FormType", while the other
                    // lists use "FromType".
                    fittingSectionArrayList.add(new FittingSection(jsonObj.getString("FittingSectionId"),jsonObj.getString("Description"),jsonObj.getString("FormType")));
                }
                // getBeanList gets a Bean built from the four lists, and the static bean is then
                // given the same lists through its setters.
                getBeanList.add(new Bean(typeArrayList,modelTypeslist,existingTypeArrayList,fittingSectionArrayList));
              bean = new Bean();
                bean.setEnviornmentType(typeArrayList);
                bean.setModelType(modelTypeslist);
                bean.setExistingType(existingTypeArrayList);
                bean.setFittingSection(fittingSectionArrayList);

                Log.d("mytag","ty size::"+typeArrayList.size());
                Log.d("mytag","my size::"+modelTypeslist.size());
                Log.d("mytag","ey size::"+existingTypeArrayList.size());
                 // Reached only after all four lists parsed. It is called from the worker thread,
                 // before onPostExecute runs.
                 Intent intent= new Intent(this, Login.class);
                 startActivity(intent);
                 finish();

            }

        }
        catch (JSONException e) {
            // called from the background task, so the toast is shown on the UI thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Splash.this, "Please Try Again...", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    @SuppressLint("StaticFieldLeak")
    public class GetInstallationArrayAsync extends AsyncTask<Void, String, Void> implements DialogInterface.OnCancelListener {

        @Override
        protected void onPreExecute() {
            Progress.start(Splash.this, false);
            super.onPreExecute();


        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Stops the overlay after the background work, whether the fetch succeeded or failed.
            Progress.stop();
            generateArray("OnPost");
            super.onPostExecute(aVoid);

        }

        @Override
        protected void onProgressUpdate(String... values) {
            Progress.stop();
            super.onProgressUpdate(values);
        }


        @Override
        public void onCancel(DialogInterface dialogInterface) {
            Progress.stop();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // The 500 ms pause comes before the request. An interrupt skips the fetch, leaving
                // the splash open with no toast.
                Thread.sleep(500);
                generateArray("OnProcess");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
