/*
 * onCreateContextMenu records the pressed entry in selectedBilling. handleMenuAction then acts on
 * it by matching the item title: it confirms removal, opens BillingAddressActivity, or stores the
 * entry as default and rebuilds the list. The adapter is static, so all instances share it, and
 * refreshList only rebuilds once an onCreateView has created it.
 */
package com.dravalor.masterpasslibrary.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravalor.core.api.model.BillingInfo;
import com.dravalor.masterpasslibrary.BillingAddressActivity;
import com.dravalor.masterpasslibrary.LayoutIds2;
import com.dravalor.masterpasslibrary.StringIds2;
import com.dravalor.masterpasslibrary.adapter.SelectionAdapter;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.cache.SessionCache;

/**
 * List of billing entries backed by SessionCache.billingAddresses. A tap or a long-press opens a menu with
 * Set Default, Update and Remove.
 */
public class BillingListFragment extends ListFragment {
	
	/**
	 * Set to the fragment whose view was created most recently.
	 */
	public static BillingListFragment instance;
	private static SelectionAdapter adapter;
	private View rootView ;
	/**
	 * Holds the entry under the last context menu; null until a menu has been built, so
	 * handleMenuAction must follow onCreateContextMenu.
	 */
	public BillingInfo selectedBilling;

    public BillingListFragment() {
    }
    
    /**
     * Rebuilds the adapter from SessionCache.billingAddresses instead of updating the old one. It then
     * registers the list for the context menu again.
     */
    public void refreshList(Context context){
    	// Skipped until some onCreateView has created the adapter.
    	if(adapter!=null){
    		adapter = new SelectionAdapter(getActivity(), SessionCache.billingAddresses);
    		setListAdapter(adapter);
    		final ListView listView = (ListView) rootView.findViewById(android.R.id.list);
    		registerForContextMenu(listView);
    	}
    }
    
    /**
     * Handles only group 1 items, which onCreateContextMenu adds. success starts true, so an item
     * from another group returns true with no action, while an unknown title in group 1 returns
     * false.
     */
    public boolean handleMenuAction(MenuItem item){
    	boolean success = true;
    	if(item.getGroupId() == 1){

            if(item.getTitle().equals("Remove")){
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // One listener serves both buttons of the confirm dialog.
                BillingRemoveClickListener dialogClickListener = new BillingRemoveClickListener(this);
                builder.setTitle("Remove billing address "+selectedBilling.alias)
                        .setMessage("Confirm removing this Billing Address")
                        .setPositiveButton(getString(StringIds2.positiveButtonLabel), dialogClickListener)
                        .setNegativeButton(getString(StringIds2.negativeButtonLabel), dialogClickListener)
                        .show();
            }else if(item.getTitle().equals("Update")) {
                Intent intent = new Intent(getActivity(), BillingAddressActivity.class);
                // The entry is identified to BillingAddressActivity only by its id, under the key
                // billingListId.
                intent.putExtra("billingListId", selectedBilling.id);
                startActivity(intent);
            }else if(item.getTitle().equals("Set Default")) {
                // Stores the id under config key 3, then rebuilds the list from the session cache.
                LocalDatabase.setConfig(3, selectedBilling.id);
                refreshList(getActivity());
            }else{
                success = false;
            }
    	}
    	return success;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
        selectedBilling = adapter.getItemAt(info.position);

        menu.setHeaderTitle("Action for: "+ selectedBilling.alias);
        // All three items share group 1 and v's id, so handleMenuAction can tell them apart only
        // by title text.
        menu.add(1, v.getId(), 0, "Set Default");
        menu.add(1, v.getId(), 0, "Update");
        menu.add(1, v.getId(), 0, "Remove");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        instance = this;
        rootView = inflater.inflate(LayoutIds2.billingListFragment, container, false);
        final ListView listView = (ListView) rootView.findViewById(android.R.id.list);
        adapter = new SelectionAdapter(getActivity(), SessionCache.billingAddresses);
        setListAdapter(adapter);
        registerForContextMenu(listView);
        return rootView;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        v.showContextMenu();
        super.onListItemClick(l, v, position, id);
    }

	@Override
	public void onResume() {
		// Rebuilds on every resume, so changes made to SessionCache.billingAddresses while away
		// appear on return.
		refreshList(getActivity());
		super.onResume();
	}
}
