/*
 * Date picker for the card info screen. It opens on today's date, and onDateSet shows the chosen
 * date as day/month/year in CardInfoActivity.dateView and stores it in CardInfoActivity.cardInfo,
 * so both static fields must be set before a date is picked.
 */
package com.dravalor.masterpasslibrary.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.dravalor.masterpasslibrary.CardInfoActivity;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        
        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
    	// The picker's month is zero-based: the third month arrives as 2, shows as "5/3/<year>"
    	// for day 5 and is stored as 3.
    	CardInfoActivity.dateView.setText(day + "/" + (month + 1) + "/" + year);
    	CardInfoActivity.cardInfo.day = day;
    	CardInfoActivity.cardInfo.month = month + 1;
    	CardInfoActivity.cardInfo.year = year;
    }
        
}
