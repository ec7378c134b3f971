/*
 * Shows installation form records in a RecyclerView and colours each row by how complete the
 * record is. Binding a row reads its record from the list and tests the required fields against
 * empty strings. It paints the row red when any field is missing, yellow when all are present but
 * no PDF path is stored, and leaves it clear otherwise. Each row has an edit control and a view
 * control. Both show the host activity's frame and replace its content, one with an edit form for
 * the record and the other with a PDF viewer for the record's stored file path.
 */
package com.obnora.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnora.Activity.Installation_history;
import com.obnora.Fragmnt.EditNewForm;
import com.obnora.Fragmnt.PDFViewFragment;
import com.obnora.Model.GetFormResult;
import com.obnora.R;

import java.util.ArrayList;

public class Installation_History_Adapter extends RecyclerView.Adapter<Installation_History_Adapter.MyViewHolder> {

    private Context context;
    ArrayList<GetFormResult> taskArrayList;
    /**
     * Overwritten with the bound row's record on each bind; only the wiring test reads it, and the
     * other checks read the list entry directly.
     */
    GetFormResult getFormResult;
    public AppCompatDialog mProgressDialog;
    FragmentManager fragmentManager;
    Fragment fragment;

    public Installation_History_Adapter(Context context, ArrayList<GetFormResult> taskArrayList, FragmentManager fragmentManager) {
        this.context = context;
        this.taskArrayList = taskArrayList;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        getFormResult = taskArrayList.get(position);

        // Only row 0 shows the ll_top block; the else branch hides it again on recycled holders.
        if (position == 0){
            holder.ll_top.setVisibility(View.VISIBLE);
        }
        else {
            holder.ll_top.setVisibility(View.GONE);
        }

        // Red: required data missing; yellow: data complete but no PDF yet; no colour otherwise,
        // also on a recycled holder
        holder.ll_main_row.setBackground(null);
        // The flag must equal the exact string True; "true", "False" or any other text takes the
        // non-wiring branch below. Every getter tested here must return a non-null string, because
        // equals is called on each result.
        if (getFormResult.getIsWiringWorkRequired().equals("True")){

            // With wiring work, the safety certificate and electrical license numbers join the
            // common required fields: first name, both signatures, a how-long-lived value that is
            // neither empty nor 0, address, and at least one phone. Example: an empty mobile with
            // a filled home phone passes the phone test, but a how-long-lived value of 0 still
            // turns the row red.
            if (taskArrayList.get(position).getCertOfElecSafetyNumber().equals("") ||
                    taskArrayList.get(position).getElecLicenseNumber().equals("") ||
                    taskArrayList.get(position).getCustFirstName().equals("") ||
                    taskArrayList.get(position).getInstallerSignature().equals("") ||
                    taskArrayList.get(position).getConsumerSignature().equals("") ||
                    taskArrayList.get(position).getHowLongLived().equals("") ||
                    taskArrayList.get(position).getHowLongLived().equals("0") ||
                    taskArrayList.get(position).getCustAddress().equals("") ||
                    (taskArrayList.get(position).getCustMobile().equals("") && taskArrayList.get(position).getCustHomePhone().equals(""))){
                holder.ll_main_row.setBackgroundColor(context.getResources().getColor(R.color.red));
            }
            else {

                if (taskArrayList.get(position).getCustFirstName().equals("") ||
                        taskArrayList.get(position).getInstallerSignature().equals("") ||
                        taskArrayList.get(position).getConsumerSignature().equals("") ||
                        taskArrayList.get(position).getHowLongLived().equals("") ||
                        taskArrayList.get(position).getHowLongLived().equals("0") ||
                        taskArrayList.get(position).getCustAddress().equals("") ||
                        (taskArrayList.get(position).getCustMobile().equals("") && taskArrayList.get(position).getCustHomePhone().equals(""))){
                    holder.ll_main_row.setBackgroundColor(context.getResources().getColor(R.color.red));
                }
                else {
                    // Yellow means every required field is present but no PDF path is stored. A
                    // row that has a PDF keeps the cleared background.
                    if (taskArrayList.get(position).getPdfFile().equals("")){
                        holder.ll_main_row.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                    }
                }
            }

        }
        else if (taskArrayList.get(position).getCustFirstName().equals("") ||
                taskArrayList.get(position).getInstallerSignature().equals("") ||
                taskArrayList.get(position).getConsumerSignature().equals("") ||
                taskArrayList.get(position).getHowLongLived().equals("") ||
                taskArrayList.get(position).getHowLongLived().equals("0") ||
                taskArrayList.get(position).getCustAddress().equals("") ||
                (taskArrayList.get(position).getCustMobile().equals("") && taskArrayList.get(position).getCustHomePhone().equals(""))){
            holder.ll_main_row.setBackgroundColor(context.getResources().getColor(R.color.red));
        }
        else {
            if (taskArrayList.get(position).getPdfFile().equals("")){
                holder.ll_main_row.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            }
        }

        holder.tv_app_no.setText(taskArrayList.get(position).getApplicationNo());
        holder.tv_int_date.setText(taskArrayList.get(position).getInstDate());
        // First and last name are joined with one space; an empty last name leaves a trailing
        // space.
        holder.tv_cus_name.setText(taskArrayList.get(position).getCustFirstName()+" "+taskArrayList.get(position).getCustLastName());
        holder.tv_ins_name.setText(taskArrayList.get(position).getInstallerName());

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((Installation_history) context).frame.setVisibility(View.VISIBLE);

                // The cast above requires the context to be an Installation_history, or a tap
                // throws ClassCastException; the edit form gets the context and the record at the
                // position captured when this row was bound.
                fragment = EditNewForm.createInstance(context, taskArrayList.get(position));



                // replace drops whatever fragment is in R.id.frame, so only the newest opened
                // screen stays there.
                fragmentManager.beginTransaction().replace(R.id.frame, fragment).commit();

            }
        });

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((Installation_history) context).frame.setVisibility(View.VISIBLE);

                // The viewer gets the stored path as is; on a yellow row this is the empty string.
                fragment = PDFViewFragment.createInstance(taskArrayList.get(position).getPdfFile());

                fragmentManager.beginTransaction().replace(R.id.frame, fragment).commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return taskArrayList.size();
    }

    /**
     * Finds the row's text and layout views once per inflated row; ll_main_row carries the status
     * colour and ll_top is the block shown only on row 0.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_app_no,tv_int_date,tv_cus_name,tv_ins_name,edit,view;
        LinearLayout ll_main_row,ll_top;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_app_no = itemView.findViewById(R.id.tv_app_no);
            tv_int_date = itemView.findViewById(R.id.tv_int_date);
            tv_cus_name = itemView.findViewById(R.id.tv_cus_name);
            tv_ins_name = itemView.findViewById(R.id.tv_ins_name);
            view = itemView.findViewById(R.id.view);
            edit = itemView.findViewById(R.id.edit);
            ll_main_row = itemView.findViewById(R.id.ll_main_row);
            ll_top = itemView.findViewById(R.id.ll_top);
        }
    }
}
