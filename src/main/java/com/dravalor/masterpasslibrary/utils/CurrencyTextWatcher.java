/*
 * Rewrites an EditText's amount in afterTextChanged while the user types.
 */
package com.dravalor.masterpasslibrary.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field a plain money amount: digits, one decimal point and at most two decimals,
 * e.g. "12.345" becomes "12.34". No symbol or grouping, so the text stays a valid BigDecimal.
 */
public class CurrencyTextWatcher implements TextWatcher {
	final EditText editText;

	public CurrencyTextWatcher(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		// Drops everything but digits and points, e.g. "R 1,234.5" gives "1234.5".
		String amount = text.replaceAll("[^0-9.]", "");
		int point = amount.indexOf('.');
		// A leading "." stays as typed, and empty text stays empty.
		if (point >= 0) {
			// Only the first point is kept, and later ones are removed from the decimals. For
			// example, "1.2.3" gives decimals "23" and becomes "1.23".
			String decimals = amount.substring(point + 1).replace(".", "");
			if (decimals.length() > 2) {
				decimals = decimals.substring(0, 2);
			}
			amount = amount.substring(0, point + 1) + decimals;
		}
		// Replacing calls this watcher again, which then finds nothing to change.
		if (!amount.equals(text)) {
			s.replace(0, s.length(), amount);
		}
	}
}
