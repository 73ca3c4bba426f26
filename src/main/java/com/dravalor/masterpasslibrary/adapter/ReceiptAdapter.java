/*
 * Renders receipts as list rows showing merchant, description, an optional amount and a status
 * icon, reading each field through Receipt getters. Each getView call either reuses the given row
 * or inflates the receipt layout. It then sets or hides every field, so nothing from an earlier
 * row stays visible.
 */
package com.dravalor.masterpasslibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravalor.masterpasslibrary.DrawableIds;
import com.dravalor.masterpasslibrary.LayoutIds;
import com.dravalor.masterpasslibrary.ViewIds;
import com.dravalor.masterpasslibrary.data.Receipt;

import java.util.List;

public class ReceiptAdapter extends BaseAdapter {
    private Context context;
    private List<Receipt> receipts;

    public ReceiptAdapter(Context context, List<Receipt> receipts) {
        this.context = context;
        this.receipts = receipts;
    }

    @Override
    public int getCount() {
        return this.receipts.size();
    }

    @Override
    public Object getItem(int position) {
        return this.receipts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutIds.receiptItem, null);
        }

        Receipt item = (Receipt) this.getItem(position);

        TextView merchantView = (TextView) convertView.findViewById(ViewIds.receiptMerchant);
        merchantView.setText(item.getMerchant());

        TextView descriptionView = (TextView) convertView.findViewById(ViewIds.receiptDescription);
        descriptionView.setText(item.getDescription());

        TextView amount = (TextView) convertView.findViewById(ViewIds.receiptAmount);
        // A null or empty amount hides the field: "12.50" is shown, while "" collapses the amount
        // slot.
        if (item.getAmount() != null && !item.getAmount().equals("")) {
            amount.setText(item.getAmount());
            amount.setVisibility(View.VISIBLE);
        } else {
            amount.setVisibility(View.GONE);
        }

        ImageView img = (ImageView) convertView.findViewById(ViewIds.receiptStatus);
        // A status of null or the literal "0" means no icon; any other value shows one.
        if (item.getStatusText() == null || item.getStatusText().equals("0")) {
            img.setVisibility(View.GONE);
        } else {
            // A recycled view may have hidden the image for an earlier row
            img.setVisibility(View.VISIBLE);
            // Only SUCCESS, in any letter case, gets the success icon; every other value, such as
            // "PENDING", shows the failed icon.
            if (item.getStatusText().equalsIgnoreCase("SUCCESS"))
                img.setImageResource(DrawableIds.statusSuccess);
            else
                img.setImageResource(DrawableIds.statusFailed);
        }

        return convertView;
    }

}
