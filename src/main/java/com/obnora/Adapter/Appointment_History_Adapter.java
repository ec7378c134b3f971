/*
 * Binds a list of appointment records to RecyclerView rows and lets the user open an edit screen
 * for one of them. The adapter keeps the list reference it is given, so the rows follow later
 * changes to that list once the adapter is notified. Each row shows the appointment id, creation
 * date, appointment date, time and customer name from one list entry. Tapping a row's edit control
 * shows the host activity's frame and puts an edit fragment for that entry into it through the
 * supplied fragment manager.
 */
package com.obnora.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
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

import com.obnora.Activity.Appointment_History;
import com.obnora.Fragmnt.EditAppointmentFragment;
import com.obnora.Model.AppointmentListModel;
import com.obnora.R;

import java.util.ArrayList;

public class Appointment_History_Adapter extends RecyclerView.Adapter<Appointment_History_Adapter.MyViewHolder> {

    private Context context;
    ArrayList<AppointmentListModel> appointmentListModels;
    /**
     * A new dialog replaces this one on every bind, so it holds the dialog made for the most
     * recently bound row, and the edit click dismisses whichever dialog it holds at that moment.
     */
    public AppCompatDialog mProgressDialog;
    FragmentManager fragmentManager;
    Fragment fragment;

    public Appointment_History_Adapter(Context context, ArrayList<AppointmentListModel> appointmentListModels, FragmentManager fragmentManager) {
        this.context = context;
        this.appointmentListModels = appointmentListModels;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_app, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {


        // Each dialog is non-cancelable and uses the progress_hud layout; the transparent window
        // background is applied only on API 19 and later.
        mProgressDialog = new AppCompatDialog(context);
        mProgressDialog.setCancelable(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mProgressDialog.setContentView(R.layout.progress_hud);

        // Only row 0 shows the ll_top block; the else branch hides it again when a holder that
        // showed row 0 is recycled for another position.
        if (position == 0){
            holder.ll_top.setVisibility(View.VISIBLE);
        }
        else {
            holder.ll_top.setVisibility(View.GONE);
        }

        holder.tv_app_no.setText(appointmentListModels.get(position).getAppointmentId());
        holder.tv_create_date.setText(appointmentListModels.get(position).getCreatedOn());
        holder.tv_ins_date.setText(appointmentListModels.get(position).getAppointmentDate());
        holder.tv_ins_time.setText(appointmentListModels.get(position).getAppointmentTime());
        holder.tv_cus_name.setText(appointmentListModels.get(position).getCustName());

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("mytag","in edit");

                ((Appointment_History) context).frame.setVisibility(View.VISIBLE);

                // The cast just above needs the context to be an Appointment_History, or the first
                // tap throws ClassCastException; the record passed on is chosen by the position
                // captured when this row was bound.
                fragment = EditAppointmentFragment.createInstance(fragmentManager, appointmentListModels.get(position));

                mProgressDialog.dismiss();

                // replace removes whatever fragment is in R.id.frame first, so repeated taps leave
                // only the newest edit screen.
                fragmentManager.beginTransaction().replace(R.id.frame, fragment).commit();

            }
        });
    }

    @Override
    public int getItemCount() {
        return appointmentListModels.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding only sets text and
     * visibility.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_ins_time,tv_create_date,tv_cus_name,tv_ins_date,tv_app_no,edit;
        LinearLayout ll_top;
        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_ins_time = itemView.findViewById(R.id.tv_ins_time);
            tv_create_date = itemView.findViewById(R.id.tv_create_date);
            tv_cus_name = itemView.findViewById(R.id.tv_cust_name);
            tv_ins_date = itemView.findViewById(R.id.tv_ins_date);
            tv_app_no = itemView.findViewById(R.id.tv_app_no);
            edit = itemView.findViewById(R.id.app_edit);
            ll_top = itemView.findViewById(R.id.ll_top);
        }
    }
}
