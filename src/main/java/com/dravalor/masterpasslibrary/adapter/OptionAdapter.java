/*
 * Backs a single-choice list of shipping addresses: each row shows the address name and a tick.
 * getView shows the tick by comparing the row's id with a selected id that is read from
 * LocalDatabase when the adapter is built.
 */
package com.dravalor.masterpasslibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravalor.core.model.address.ShippingAddress;
import com.dravalor.masterpasslibrary.LayoutIds;
import com.dravalor.masterpasslibrary.ViewIds;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;

import java.util.List;

/**
 * Lists ShippingAddress options, ticking the one whose id matches config id 4.
 */
public class OptionAdapter extends BaseAdapter {

    private Context context;
    private List<ShippingAddress> options;
    private long selectedId;

    public OptionAdapter(Context context, List<ShippingAddress> options) {
        this.context = context;
        this.options = options;
        // Read once here, so a selection saved later is not reflected until a new adapter is
        // created.
        this.selectedId = LocalDatabase.getConfig(4);
    }

    public ShippingAddress getOptionAt(int position) {
        return this.options.get(position);
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return getOptionAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so the tick's visibility is reset on every call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutIds.optionItem, null);
        }

        ShippingAddress option = getOptionAt(position);
        ImageView check = (ImageView) convertView.findViewById(ViewIds.checkImage);

        // INVISIBLE keeps the tick's space, so names stay aligned whether or not a row is ticked.
        if (selectedId == option.id)
            check.setVisibility(View.VISIBLE);
        else
            check.setVisibility(View.INVISIBLE);

        TextView value = (TextView) convertView.findViewById(ViewIds.valueText);
        value.setText(option.name);

        return convertView;
    }

}
