/*
 * Supplies one row view per stored card to an Android list. getView reuses or inflates the card
 * row, then fills the primary tick, the card art, the display line, the masked-hint line and the
 * mismatch banner from the BillingAddress at that position. Card art comes from LocalDatabase
 * image bytes when the card has an imageId. The mismatch banner depends on AppHelper.matchesCard,
 * called with the filter values given to the constructor. The adapter keeps the caller's list
 * reference, not a copy.
 */
package com.dravalor.masterpasslibrary.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravalor.masterpasslibrary.DrawableIds;
import com.dravalor.masterpasslibrary.LayoutIds;
import com.dravalor.masterpasslibrary.StringIds;
import com.dravalor.masterpasslibrary.ViewIds;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.data.BillingAddress;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.util.List;

/**
 * Lists cards, marking the primary one and, when accepted cards and payments are both given, flagging
 * cards that fail the filter.
 */
public class CardListAdapter extends BaseAdapter {

    private Context context;
    private List<BillingAddress> cards;
    /**
     * Both must be non-null for getView to run the filter; if either is null, every row hides the
     * mismatch banner.
     */
    private String acceptedCards, acceptedPayments;
    /**
     * Passed straight through to AppHelper.matchesCard and used only when the filter runs.
     */
    private Boolean onUsOnly;

    public CardListAdapter(Context context, List<BillingAddress> cards, String acceptedCards, String acceptedPayments, Boolean onUsOnly) {
        this.context = context;
        this.cards = cards;
        this.acceptedCards = acceptedCards;
        this.acceptedPayments = acceptedPayments;
        this.onUsOnly = onUsOnly;
    }

    public BillingAddress getCardAt(int position) { return this.cards.get(position); }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return getCardAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when the list changes and do not identify a card.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A reused row still carries the previous card's visibilities and images, so each branch
        // below sets every widget explicitly.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutIds.cardItem, null);
        }

        TextView line1, name;
        ImageView checkImage, imageView;

        line1 = (TextView) convertView.findViewById(ViewIds.cardLine);
        name = (TextView) convertView.findViewById(ViewIds.cardName);

        checkImage = (ImageView) convertView.findViewById(ViewIds.checkImage);
        imageView = (ImageView) convertView.findViewById(ViewIds.cardImage);

        BillingAddress card = getCardAt(position);

        // GONE rather than INVISIBLE, so rows for non-primary cards collapse the tick's space.
        if (card.isPrimary)
            checkImage.setVisibility(View.VISIBLE);
        else
            checkImage.setVisibility(View.GONE);

        // Zero means no stored image, and then only cardType "VISA", in any case, gets the Visa art;
        // otherwise the imageId keys the stored image, with default art if none is found.
        if (card.imageId != 0) {
            byte[] bytes = LocalDatabase.getCardImage(card.imageId);
            if (bytes == null) {
                imageView.setImageResource(DrawableIds.defaultCard);
            } else {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                imageView.setImageBitmap(bitmap);
            }
        } else if (card.cardType.equalsIgnoreCase("VISA"))
            imageView.setImageResource(DrawableIds.visaCard);
        else
            imageView.setImageResource(DrawableIds.defaultCard);

        // drawLine is shown as stored; the masked hint goes on the other line below.
        name.setText(card.drawLine);

        // Shown only when a filter is set and the card does not pass it
        LinearLayout top = (LinearLayout) convertView.findViewById(ViewIds.mismatchLayout);
        if (acceptedCards != null && acceptedPayments != null) {
            Boolean match = AppHelper.matchesCard(card, context, acceptedCards, acceptedPayments, onUsOnly);
            if (match)
                top.setVisibility(View.GONE);
            else
                top.setVisibility(View.VISIBLE);
        } else {
            top.setVisibility(View.GONE);
        }

        // A null cardHint is appended as the text "null".
        line1.setText(context.getString(StringIds.cardPrefix) + card.cardHint);

        return convertView;
    }

}
