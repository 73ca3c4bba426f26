/*
 * Adapts an array of Country objects for a spinner, using one row layout for both the closed
 * spinner and its drop-down. The closed view shows only the country name and leaves the code field
 * blank. Drop-down rows show both the name and the code.
 */
package com.dravalor.masterpasslibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravalor.masterpasslibrary.LayoutIds;
import com.dravalor.masterpasslibrary.ViewIds;
import com.dravalor.masterpasslibrary.data.Country;

public class SpinnerAdapter extends ArrayAdapter<Country> {
    private LayoutInflater inflater;
    /**
     * Kept alongside the array given to ArrayAdapter so the view methods can index it directly.
     */
    private Country[] items;

    public SpinnerAdapter(Context context, int textViewResourceId, Country[] items) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getDetailedView(position, convertView, parent);
    }

    public View getPlainView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on each call and ignores convertView, so the code text is set here
        // to show nothing.
        View child = this.inflater.inflate(LayoutIds.spinnerItem, parent, false);
        ((TextView) child.findViewById(ViewIds.spinnerName)).setText(items[position].getName());
        ((TextView) child.findViewById(ViewIds.spinnerCode)).setText("");
        return child;
    }

    public View getDetailedView(int position, View convertView, ViewGroup parent) {
        View child = this.inflater.inflate(LayoutIds.spinnerItem, parent, false);
        ((TextView) child.findViewById(ViewIds.spinnerName)).setText(items[position].getName());
        ((TextView) child.findViewById(ViewIds.spinnerCode)).setText(items[position].getCode());
        return child;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getPlainView(position, convertView, parent);
    }

}
