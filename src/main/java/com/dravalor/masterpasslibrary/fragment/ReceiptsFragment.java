/*
 * Lists stored receipts from LocalDatabase in the reverse of the order it returns them, and opens
 * ReceiptActivity for the tapped receipt. The receipts field is the list the adapter was built
 * from, so a click position indexes it directly.
 */
package com.dravalor.masterpasslibrary.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dravalor.masterpasslibrary.LayoutIds2;
import com.dravalor.masterpasslibrary.ReceiptActivity;
import com.dravalor.masterpasslibrary.adapter.ReceiptAdapter;
import com.dravalor.masterpasslibrary.data.Receipt;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;

import java.util.ArrayList;
import java.util.Collections;

public class ReceiptsFragment extends ListFragment {
	
	public static ReceiptsFragment instance;
	private static ReceiptAdapter adapter;
	private View rootView ;
	/**
	 * Copy of the database list, reversed in place; onListItemClick looks up entries by position
	 * in it.
	 */
	private ArrayList<Receipt> receipts;
	
	public ReceiptsFragment() {
    }
	
	public void refreshList(Context context){
    	// Only rebuilds once onCreateView has created an adapter.
    	if(adapter!=null){
    		if(adapter==null){
				return;
			}
			receipts = new ArrayList<Receipt>(LocalDatabase.getReceipts());
    		adapter = new ReceiptAdapter(context, receipts);
    		Collections.reverse(receipts);
    		setListAdapter(adapter);
    	}
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		instance = this;
        rootView = inflater.inflate(LayoutIds2.receiptsFragment, container, false);
        receipts = new ArrayList<Receipt>(LocalDatabase.getReceipts());
        Collections.reverse(receipts);
        adapter = new ReceiptAdapter(getActivity(), receipts);
        setListAdapter(adapter);
        return rootView;
	}

	@Override
    public void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(getActivity(), ReceiptActivity.class);
		// Only the receipt id is passed, under the key receiptId.
		intent.putExtra("receiptId", receipts.get(position).getReceiptId());
		startActivity(intent);
        super.onListItemClick(l, v, position, id);
    }
    
	@Override
	public void onResume() {
		// Rebuilds on every resume, so receipts stored while away show on return.
		refreshList(getActivity());
		super.onResume();
	}
}
