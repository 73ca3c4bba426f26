/*
 * Backs a single-choice list of billing addresses from the core model, a different BillingAddress
 * class from the one CardListAdapter lists. Each row shows the alias, and the tick is visible only
 * for the item whose id equals the selected id read from LocalDatabase config 3 at construction.
 */
package com.dravalor.masterpasslibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravalor.core.model.address.BillingAddress;
import com.dravalor.masterpasslibrary.LayoutIds;
import com.dravalor.masterpasslibrary.ViewIds;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;

import java.util.List;

public class SelectionAdapter extends BaseAdapter {

    private Context context;
    private List<BillingAddress> items;
    private long selectedId;

    public SelectionAdapter(Context context, List<BillingAddress> items) {
        this.context = context;
        this.items = items;
        // Read once here; a value stored later shows only after a new adapter is built.
        this.selectedId = LocalDatabase.getConfig(3);
    }

    public BillingAddress getItemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows keep their old tick state, so it is set on every call below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutIds.selectionItem, null);
        }

        BillingAddress item = getItemAt(position);
        ImageView check = (ImageView) convertView.findViewById(ViewIds.checkImage);
        // INVISIBLE rather than GONE keeps each alias at the same indent.
        if (selectedId == item.id)
            check.setVisibility(View.VISIBLE);
        else
            check.setVisibility(View.INVISIBLE);
        TextView value = (TextView) convertView.findViewById(ViewIds.valueText);
        // The row text is the alias alone.
        value.setText(item.alias);
        return convertView;
    }

}
