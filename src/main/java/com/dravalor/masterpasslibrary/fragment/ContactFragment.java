/*
 * Form for the user's contact details: first name, last name, email and country. onResume binds
 * the views and, once per view, fills them from the session's ClientInfo, showing Update when one
 * exists and Create otherwise. createContact and updateContact validate the fields, copy them into
 * a ClientInfo and start a ContactUpdateTask; the first builds a new object while the second edits
 * the existing one.
 */
package com.dravalor.masterpasslibrary.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.dravalor.core.model.address.ClientInfo;
import com.dravalor.masterpasslibrary.HomeTabsActivity;
import com.dravalor.masterpasslibrary.LayoutIds2;
import com.dravalor.masterpasslibrary.ViewIds;
import com.dravalor.masterpasslibrary.ViewIds2;
import com.dravalor.masterpasslibrary.cache.SessionCache;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.util.regex.Pattern;

public class ContactFragment extends Fragment{
	
	public static ContactFragment instance;
	private View rootView;
	private EditText firstNameField;
	private EditText lastNameField;
	private EditText emailField;
	private Spinner countrySpinner;
	Button updateButton;
	Button createButton;
	/**
	 * Taken from SessionCache.info in onCreateView, so updateContact edits that same object unless
	 * createContact has replaced it.
	 */
	ClientInfo contact;
	private String[] countryNames;
	private View filledView;
	/**
	 * Set by createContact or updateContact before validation, so it reflects the last button
	 * pressed even if the input was rejected.
	 */
	boolean isUpdateMode = true;

	public ContactFragment() {
		
	}
	
	/**
	 * Checks run in order and stop at the first failure, which gets an error and focus, so only
	 * one message shows at a time. Each length limit rejects 45 or more characters: 44 passes, 45
	 * fails. The email pattern runs before the email length check, so a long malformed address
	 * gets the format message.
	 */
	private boolean validateInput(){
		if(firstNameField.getText().length() < 1){
			firstNameField.setError("Please enter a first name");
			firstNameField.requestFocus();
		}else if(firstNameField.getText().length() >= 45){
			firstNameField.setError("Please enter less than 45 characters");
			firstNameField.requestFocus();
		}else if(lastNameField.getText().length() < 1){
			lastNameField.setError("Please enter a last name");
			lastNameField.requestFocus();
		}else if(lastNameField.getText().length() >= 45){
			lastNameField.setError("Please enter less than 45 characters");
			lastNameField.requestFocus();
		}else if(!Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
				+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
				.matcher(emailField.getText().toString()).matches()){
			emailField.setError("Please enter a valid email");
			emailField.requestFocus();
		}else if(emailField.getText().length() >= 45){
			emailField.setError("Please enter less than 45 characters");
			emailField.requestFocus();
		}else{
			return true;
		}
		return false;
	}
	
	public void createContact(){
		isUpdateMode = false;
		if(validateInput()){
			contact = new ClientInfo();
			contact.firstName = firstNameField.getText().toString();
			contact.lastName = lastNameField.getText().toString();
			contact.email = emailField.getText().toString();
			// Uses the selected item's id as an index into countryNames, which assumes ids equal
			// positions in that array.
			contact.country = countryNames[(int)countrySpinner.getSelectedItemId()];
			AppHelper.getDeviceIdentity(getActivity());
			ContactUpdateTask task = new ContactUpdateTask(this);
	    	task.execute();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        instance = this;
        rootView = inflater.inflate(LayoutIds2.contactFragment, container, false);
        // countryNames is indexed by spinner position and by selected item id elsewhere in this
        // class.
        countryNames = getResources().getStringArray(ViewIds.secondViewId);
        contact = SessionCache.info;
        // Initializes AppHelper when either its environment or HomeTabsActivity's session is
        // missing.
        if(AppHelper.environment == null || HomeTabsActivity.session == null){
        	AppHelper.initialize(getActivity());
        }
        return rootView;
    }
	
	
	@Override
	public void onPause() {
		if(rootView!=null){
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		firstNameField = (EditText) rootView.findViewById(ViewIds2.firstNameInput);
		lastNameField = (EditText) rootView.findViewById(ViewIds2.lastNameInput);
		emailField = (EditText) rootView.findViewById(ViewIds2.emailInput);
		countrySpinner = (Spinner) rootView.findViewById(ViewIds2.countrySpinner);
		updateButton = (Button) rootView.findViewById(ViewIds2.updateButton);
		createButton = (Button) rootView.findViewById(ViewIds2.createButton);
		// The fields are filled once for each view, so coming back keeps the user's entries.
		if(filledView == rootView){
			super.onResume();
			return;
		}
		filledView = rootView;
		if(contact != null){
			updateButton.setVisibility(View.VISIBLE);
			createButton.setVisibility(View.GONE);
			firstNameField.setText(contact.firstName);
			lastNameField.setText(contact.lastName);
			emailField.setText(contact.email);

			// Matches the stored country case-insensitively; if no name matches, the spinner keeps
			// its current selection.
			if(contact.country != null && !contact.country.equals("")){
				for (int x = 0; x < countryNames.length; x++) {
					if(contact.country.equalsIgnoreCase(countryNames[x])){
						countrySpinner.setSelection(x);
						break;
					}
				}
			}else{
				// An empty or missing country falls back to index 159, the same selection a new
				// contact gets.
				countrySpinner.setSelection(159);
			}
		}else{
			updateButton.setVisibility(View.GONE);
			createButton.setVisibility(View.VISIBLE);
			countrySpinner.setSelection(159);
		}
		super.onResume();
	}

	public void updateContact(){
		isUpdateMode = true;
		if(validateInput()){
			// Requires a non-null contact; this class makes the Update button visible only when
			// onResume found one.
			contact.firstName = firstNameField.getText().toString();
			contact.lastName = lastNameField.getText().toString();
			contact.email = emailField.getText().toString();
			contact.country = countryNames[(int)countrySpinner.getSelectedItemId()];
			AppHelper.getDeviceIdentity(getActivity());
			ContactUpdateTask task = new ContactUpdateTask(this);
	    	task.execute();
		}
	}
}
