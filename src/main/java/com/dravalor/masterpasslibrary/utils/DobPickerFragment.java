/*
 * Date-of-birth picker for the validation screen: it opens on today's date and writes the chosen
 * date to ValidationActivity.titleView and its static birthDay, birthMonth and birthYear fields.
 */
package com.dravalor.masterpasslibrary.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.dravalor.masterpasslibrary.ValidationActivity;

import java.util.Calendar;

public class DobPickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
    	// The month is shifted from the picker's zero-based value, so the first month is stored as
    	// 1, not 0.
    	ValidationActivity.titleView.setText(day + "/" + (month + 1) + "/" + year);
    	ValidationActivity.birthDay = day;
    	ValidationActivity.birthMonth = month + 1;
    	ValidationActivity.birthYear = year;
    }

}
