/*
 * Scan screen whose input field is watched by a ScanTextWatcher, which also receives the fragment,
 * the scan button and the scroll view.
 */
package com.dravalor.masterpasslibrary.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.dravalor.masterpasslibrary.LayoutIds2;
import com.dravalor.masterpasslibrary.ViewIds2;

public class ScanFragment extends Fragment {
	
	/**
	 * Set to the fragment whose view was created most recently.
	 */
	public static ScanFragment instance;
	private View rootView ;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		instance = this;
        rootView = inflater.inflate(LayoutIds2.scanFragment, container, false);
        EditText editText = (EditText) rootView.findViewById(ViewIds2.scanInput);
        Button button = (Button) rootView.findViewById(ViewIds2.scanButton);
        ScrollView scrollView = (ScrollView) rootView.findViewById(ViewIds2.scanScrollView);
        editText.addTextChangedListener(new ScanTextWatcher(this,editText,button,scrollView));
        return rootView;
	}
	
	@Override
	public void onPause() {
		// Clears any error left on the input when the fragment pauses, so it is not shown on
		// return; the null checks skip this when the view or field is missing.
		if(rootView!=null){
			EditText editText = (EditText) rootView.findViewById(ViewIds2.scanInput);
			if(editText!=null){
				editText.setError(null);
			}
		}		
		super.onPause();
	}
}
