/*
 * Keeps one static OptionAdapter and a static instance reference, both set when the view is
 * created. The row chosen in onCreateContextMenu is stored in selectedAddress. handleContextItem
 * and ShippingRemoveTask then act on that stored address, so a menu item always applies to the
 * last row whose menu was opened. onResume rebuilds the list from the cache.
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

import com.dravalor.core.common.model.Address;
import com.dravalor.masterpasslibrary.LayoutIds;
import com.dravalor.masterpasslibrary.ShippingAddressActivity;
import com.dravalor.masterpasslibrary.StringIds;
import com.dravalor.masterpasslibrary.adapter.OptionAdapter;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.cache.SessionCache;

/**
 * Lists the shipping addresses in SessionCache.shippingAddresses. Any tap or long press on a row opens a
 * context menu with Set Default, Update and Remove for that row.
 */
public class ShippingListFragment extends ListFragment {
	private View rootView;
	/**
	 * This is assigned in onCreateView, so it refers to whichever instance created its view most
	 * recently.
	 */
	public static ShippingListFragment instance;
	/**
	 * Because this field is static, its non-null state, which reloadList tests, carries over
	 * across fragment instances.
	 */
	private static OptionAdapter adapter;
	/**
	 * This is set each time a context menu is built, and ShippingRemoveTask reads its id when
	 * removing.
	 */
	public Address selectedAddress;

	/**
	 * The adapter is rebuilt from SessionCache.shippingAddresses only after onCreateView has created one.
	 * Before that this does nothing. The context argument is not used.
	 */
	public void reloadList(Context context) {
		if (adapter != null) {
			adapter = new OptionAdapter(getActivity(), SessionCache.shippingAddresses);
			setListAdapter(adapter);
			registerForContextMenu((ListView) rootView.findViewById(android.R.id.list));
		}
	}

	/**
	 * Only items in group 2 are handled, and they are matched by exact title text. An unmatched
	 * title in group 2 returns false. Items from other groups return true without doing anything.
	 */
	public boolean handleContextItem(MenuItem item) {
		if (item.getGroupId() == 2) {
			if (item.getTitle().equals("Remove")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				ShippingRemoveClickListener dialogClickListener = new ShippingRemoveClickListener(this);
				builder.setTitle("Remove Shipping address " + selectedAddress.name)
						.setMessage("Confirm removing this Shipping Address")
						.setPositiveButton(getString(StringIds.confirm_positive), dialogClickListener)
						.setNegativeButton(getString(StringIds.confirm_negative), dialogClickListener).show();

			} else if (item.getTitle().equals("Update")) {
				Intent intent = new Intent(getActivity(),
						ShippingAddressActivity.class);
				intent.putExtra("shippingListId", selectedAddress.id);
				startActivity(intent);

			} else if (item.getTitle().equals("Set Default")) {
				// store the selected address as the default one
				LocalDatabase.setConfig(4, selectedAddress.id);
				// The list is rebuilt right after the default is stored.
				reloadList(getActivity());
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
									ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		// info.position indexes the adapter, and the address found there is kept so that the
		// chosen menu item applies to this row.
		selectedAddress = adapter.getOptionAt(info.position);
		menu.setHeaderTitle("Action for: " + selectedAddress.name);
		// All three items share group 2 and the view id, so handleContextItem can tell them apart
		// only by their titles.
		menu.add(2, v.getId(), 0, "Set Default");
		menu.add(2, v.getId(), 0, "Update");
		menu.add(2, v.getId(), 0, "Remove");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		ShippingListFragment.instance = this;
		rootView = inflater.inflate(LayoutIds.fragment_shipping_list, container, false);
		// Get ListView object from xml
		ListView listView = (ListView) rootView.findViewById(android.R.id.list);
		adapter = new OptionAdapter(getActivity(), SessionCache.shippingAddresses);
		setListAdapter(adapter);

		// Register the ListView for Context menu
		registerForContextMenu(listView);
		return rootView;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// A plain tap opens the same menu as a long press, because showContextMenu leads to
		// onCreateContextMenu for this row.
		v.showContextMenu();
		super.onListItemClick(l, v, position, id);
	}

	@Override
	public void onResume() {
		// The adapter is rebuilt from the cache each time the fragment resumes, so changes made
		// while it was paused are shown.
		reloadList(getActivity());
		super.onResume();
	}

}
