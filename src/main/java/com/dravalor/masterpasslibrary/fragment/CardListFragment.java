/*
 * Lists stored cards from LocalDatabase; a tap or long-press opens a context menu to set the card
 * as default or remove it after a confirm dialog. onCreateContextMenu records the chosen card in
 * selectedCard, and onContextItemSelected then acts on it by matching localized menu titles. The
 * adapter is static and shared by all instances; refreshList and onResume rebuild it from
 * LocalDatabase.getCards().
 */
package com.dravalor.masterpasslibrary.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravalor.masterpasslibrary.LayoutIds2;
import com.dravalor.masterpasslibrary.StringIds2;
import com.dravalor.masterpasslibrary.adapter.CardListAdapter;
import com.dravalor.masterpasslibrary.data.BillingAddress;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;

public class CardListFragment extends ListFragment {
	
	public static CardListFragment instance;
	private static CardListAdapter adapter;
	private View rootView ;
	/**
	 * Set by onCreateContextMenu and read by onContextItemSelected, so it is null before any menu
	 * is built.
	 */
	BillingAddress selectedCard;

    public CardListFragment() {
    }
    
    public void refreshList(Context context){
    	// Does nothing until onCreateView has created the first adapter.
    	if(adapter!=null){
    		adapter = new CardListAdapter(context, LocalDatabase.getCards(),null, null, null);
    		setListAdapter(adapter);
    		final ListView listView = (ListView) rootView.findViewById(android.R.id.list);
    		registerForContextMenu(listView);
    	}
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	// Titles are compared with the same string resources used in onCreateContextMenu, so both
    	// must change together.
    	if(item.getTitle().equals(getString(StringIds2.removeCardAction))){
    		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			CardReceiptClickListener dialogClickListener = new CardReceiptClickListener(this);
			builder.setTitle(""+getString(StringIds2.removeCardTitlePrefix)+""+selectedCard.cardHint)
		       .setMessage(getString(StringIds2.removeCardMessage))
		       .setPositiveButton(getString(StringIds2.positiveButtonLabel), dialogClickListener)
		       .setNegativeButton(getString(StringIds2.negativeButtonLabel), dialogClickListener)
		       .show();
    	}else if(item.getTitle().equals(getString(StringIds2.setDefaultCardAction))){
    		// Default status is written to LocalDatabase, and the list is then rebuilt from it.
    		LocalDatabase.setDefaultCard(selectedCard);
    		refreshList(getActivity());
    	}else{
    		// Returning false lets other handlers process items this fragment did not add.
    		return false;
    	}
    	return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
        // Cards are held as BillingAddress, and cardHint is used as the card's label in the menu and
        // dialog titles.
        selectedCard = adapter.getCardAt(info.position);

        menu.setHeaderTitle(getString(StringIds2.cardActionsTitlePrefix)+selectedCard.cardHint);
        // Both items share group 0 and v's id; only their titles tell them apart.
        menu.add(0, v.getId(), 0, getString(StringIds2.setDefaultCardAction));
        menu.add(0, v.getId(), 0, getString(StringIds2.removeCardAction));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        instance = this;
        rootView = inflater.inflate(LayoutIds2.cardListFragment, container, false);
        final ListView listView = (ListView) rootView.findViewById(android.R.id.list);
        adapter = new CardListAdapter(getActivity(), LocalDatabase.getCards(), null, null, null);
        setListAdapter(adapter);
        registerForContextMenu(listView);
        return rootView;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // A tap opens the same menu as a long-press.
        v.showContextMenu();
        super.onListItemClick(l, v, position, id);
    }

	@Override
	public void onResume() {
		// The refresh runs before super.onResume and rebuilds from the database on every return.
		refreshList(getActivity());
		super.onResume();
	}
}
