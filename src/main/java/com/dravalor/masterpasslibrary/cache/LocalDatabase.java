/*
 * Caches cards, receipts, card images, numbered config values and one security blob in SQLite
 * through static methods over a single SQLiteOpenHelper. open must run first, since every other
 * method dereferences the helper it stores. Every public method but open holds one shared
 * ReentrantLock while it opens a writable database, does its work and closes it, so calls into
 * this class from different threads run one at a time. Rows become objects through positional
 * column reads in readCard and readReceipt.
 */
package com.dravalor.masterpasslibrary.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravalor.card.CardListMessage;
import com.dravalor.card.CardMessage;
import com.dravalor.masterpasslibrary.data.BillingAddress;
import com.dravalor.masterpasslibrary.data.Receipt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class LocalDatabase {
	/**
	 * Null until open runs, so any other method called before then throws NullPointerException.
	 */
	private static SQLiteOpenHelper database;
	/**
	 * Reentrant, so saveCards can call getConfig, clearTable, insertCard, getDefaultCard and
	 * setDefaultCard while it already holds it.
	 */
	private static ReentrantLock lock = new ReentrantLock();
	/**
	 * Projection used by getCards; readCard reads positions 1 to 10 in this order and skips _id at
	 * 0.
	 */
	private static String[] cardColumns = { "_id",
			"cardId", "cardHint",
			"drawLine", "needCvv",
			"cardType", "isDefault",
			"method", "imageId", "product", "authed3ds"};
	
	

	public static synchronized void open(Context context) {
		database = DatabaseHelper.getInstance(context);
	}

	/**
	 * Replaces the cards table with the message's cards. A card is marked default when its id
	 * equals config 1 or when it is the only card. If no row ends up default, the first card goes
	 * through setDefaultCard, which also rewrites config 1. Example: config 1 is 55 and the
	 * message holds ids 10 and 20, so neither is marked; then card 10 becomes default and config 1
	 * becomes 10.
	 */
	public static void saveCards(CardListMessage message) {
		
		lock.lock();
		try{
		// Returning here still runs the finally, so the lock is released and the table is left as
		// it was.
		if(message == null) return;
		// config 1 holds the default card id
		long defaultId = LocalDatabase.getConfig(1);

		// Every row is deleted first, so cards missing from the message are dropped.
		clearTable("cards");

		for (int i = 0; i < message.getCards().size(); i++) {
			CardMessage card = (CardMessage) message.getCards()
					.elementAt(i);
			BillingAddress c = fromCardMessage(card);

			if (c.id == defaultId) {
				c.isPrimary = true;
			}

			if (message.getCards().size() == 1) {
				c.isPrimary = true;
			}

			insertCard(c);
		}

		if (getDefaultCard() == null) {
			if(message.getCards().size()>0){
				setDefaultCard(fromCardMessage((CardMessage) message.getCards()
						.get(0)));
			}
		}
		}finally{
			lock.unlock();
					
		}
	}

	/**
	 * Copies the fields one to one; isPrimary is not set here but by saveCards.
	 */
	private static BillingAddress fromCardMessage(CardMessage card) {
		BillingAddress record = new BillingAddress();

		record.id = card.getCardId();
		record.cardHint = card.getCardHint();
		record.drawLine = card.getDrawLine();
		record.needCvv = card.getNeedCvv();
		record.cardType = card.getCardType();
		record.method = card.getMethod();
		record.imageId = card.getImageId();
		record.product = card.getProduct();
		record.authed3ds = card.getAuthed3ds();
		return record;
	}

	/**
	 * Inserts without checking for an existing cardId. Booleans are stored as 1 or 0, and
	 * readCard's above-zero tests and getDefaultCard's isDefault = 1 query rely on that.
	 */
	public static void insertCard(BillingAddress c) {
		lock.lock();
		try{
		SQLiteDatabase db = database.getWritableDatabase();
		ContentValues map = new ContentValues();
		map.put("cardId", c.id);
		map.put("cardHint", c.cardHint);
		map.put("drawLine", c.drawLine);
		map.put("needCvv", c.needCvv);

		
		map.put("cardType", c.cardType);
		map.put("isDefault", c.isPrimary);
		map.put("method", c.method);
		
		map.put("imageId", c.imageId);
		map.put("product", c.product);
		map.put("authed3ds", c.authed3ds);

		db.insert("cards", null, map);
		db.close();
		}finally
		{
			lock.unlock();
		}
	}

	/**
	 * On an empty table the cursor is already after the last row, so the loop is skipped and an
	 * empty list is returned.
	 */
	public static List<BillingAddress> getCards() {

		List<BillingAddress> cards = null;
		lock.lock();
		try{
			SQLiteDatabase db = database.getWritableDatabase();

			Cursor cursor = db.query("cards", cardColumns, null,
					null, null, null, null);
			cursor.moveToFirst();

			cards = new ArrayList<BillingAddress>();

			while (!cursor.isAfterLast()) {
				BillingAddress inst = readCard(cursor);
				cards.add(inst);
				cursor.moveToNext();
			}
			cursor.close();
			db.close();
			return cards;
		}
		finally{
			lock.unlock();	
		}
	}
	/**
	 * Returns null when no row is default; saveCards uses that null to pick a default.
	 */
	public static BillingAddress getDefaultCard() {
		lock.lock();
		try{
			BillingAddress card = null;

			SQLiteDatabase db = database.getWritableDatabase();

			// select * feeds readCard's positional reads, so the cards table must declare its
			// columns in cardColumns order; the same holds for getCard.
			Cursor cursor = db.rawQuery("select * from cards where isDefault = 1", null);

			if (cursor.moveToFirst()) {
				card = readCard(cursor);
			}
			cursor.close();
			db.close();
			return card;
		}
		finally{
			lock.unlock();
		}
	}
	
	/**
	 * Returns null when no row has that cardId.
	 */
	public static BillingAddress getCard(long cardId) {
		lock.lock();
		try{
			BillingAddress card = null;

			SQLiteDatabase db = database.getWritableDatabase();

			Cursor cursor = db.rawQuery("select * from cards where cardId = " + cardId, null);

			if (cursor.moveToFirst()) {
				card = readCard(cursor);
			}
			cursor.close();
			db.close();
			return card;
		}
		finally{
			lock.unlock();
		}
	}


	/**
	 * Reads by position, not by name, and counts integer flags as true when they are above 0.
	 */
	private static BillingAddress readCard(Cursor cursor) {
		BillingAddress c = new BillingAddress();

		c.id = cursor.getLong(1);
		c.cardHint = cursor.getString(2);
		c.drawLine = cursor.getString(3);
		c.needCvv = cursor.getLong(4) > 0;
		c.cardType = cursor.getString(5);
		c.isPrimary = cursor.getLong(6) > 0;
		c.method = cursor.getInt(7);
		c.imageId = cursor.getInt(8);
		c.product = cursor.getString(9);
		c.authed3ds = cursor.getLong(10)>0;

		return c;
	}

	/**
	 * Reads by position: receiptId at 1, deleted 2, body 3, viewed 4, preview1 5, preview2 6, status
	 * 7, amount 8.
	 */
	private static Receipt readReceipt(Cursor cursor) {
		Receipt inst = new Receipt();

		inst.setReceiptId(cursor.getLong(1));
		inst.orderId = cursor.getLong(2);
		inst.htmlContent = cursor.getString(3);
		inst.isVerified = cursor.getLong(4)>0;
		inst.merchant = cursor.getString(5);
		inst.description = cursor.getString(6);
		inst.statusText = cursor.getString(7);
		inst.amount = cursor.getString(8);
		return inst;
	}
	
	/**
	 * Clears isDefault on every row, sets it on the row whose cardId equals c.id, then stores c.id
	 * in config 1; only c.id is read from c. If no row has that id, no card stays default but
	 * config 1 still changes.
	 */
	public static void setDefaultCard(BillingAddress c) {
		lock.lock();
		try{
			SQLiteDatabase db = database.getWritableDatabase();

			ContentValues map = new ContentValues();
			map.put("isDefault", 0);
			db.update("cards", map, null, null);

			map = new ContentValues();
			map.put("isDefault", 1);
			db.update("cards", map, "cardId"
					+ "=" + c.id, null);

			// config 1 holds the default card id
			ContentValues config = new ContentValues();
			config.put("configValue", (int)c.id);
			db.update("config", config, "configId=1", null);

			db.close();
		}
		finally{
			lock.unlock();
		}
	}

	public static void clearTable(String table) {
		lock.lock();
		try{
			SQLiteDatabase db = database.getWritableDatabase();

			db.delete(table, null, null);
			db.close();
		}
		finally{
			lock.unlock();
		}
	}

	/**
	 * Always stores deleted as 0, with merchant in preview1, description in preview2 and
	 * isVerified in viewed; readReceipt reads them back by position.
	 */
	public static void insertReceipt(Receipt inst) {
		
		lock.lock();
		try{
		SQLiteDatabase db = database.getWritableDatabase();
		ContentValues map = new ContentValues();

		map.put("receiptId", inst.receiptId);
		map.put("body", inst.htmlContent);
		map.put("preview1", inst.merchant);
		
		map.put("preview2", inst.description);
		map.put("viewed", inst.isVerified);
		map.put("deleted", 0);
		map.put("status", inst.statusText);
		map.put("amount", inst.amount);

		db.insert("receipts", null, map);

		db.close();
		}
		finally{
			lock.unlock();
		}

	}

	/**
	 * Skips rows marked by deleteReceipt and sorts by ascending receiptId; no match gives an empty
	 * list.
	 */
	public static List<Receipt> getReceipts() {
		lock.lock();
		try{
			SQLiteDatabase db = database.getWritableDatabase();
		
			List<Receipt> insts = new ArrayList<Receipt>();
			
			Cursor cursor = db.rawQuery(
					"select * from receipts where deleted = 0 ORDER BY receiptId ASC",
					null);
		
			cursor.moveToFirst();
	
			while (!cursor.isAfterLast()) {
				Receipt inst = readReceipt(cursor);
			
				insts.add(inst);
				cursor.moveToNext();
			}	
			cursor.close();
			db.close();
		return insts;
		}
		finally{
			lock.unlock();
		}
	}
	/**
	 * Does not filter on deleted, so a receipt hidden by deleteReceipt is still returned here;
	 * returns null when the id is absent.
	 */
	public static Receipt getReceipt(long receiptId) {
		Receipt receipt = null;
		lock.lock();
		try{
			SQLiteDatabase db = database.getWritableDatabase();
		
			Cursor cursor = db.rawQuery(
					"select * from receipts where receiptId = " + receiptId,
					null);
			if(cursor.moveToFirst())
			{
				receipt = readReceipt(cursor);
			}
			cursor.close();
			db.close();
		}
		finally{
			lock.unlock();
		}
		return receipt;
	}
	

	/**
	 * Marks the row deleted instead of removing it, which hides it from getReceipts; an unknown id
	 * updates nothing.
	 */
	public static void deleteReceipt(long receiptId) {

		lock.lock();
		try{
		SQLiteDatabase db = database.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put("deleted", 1);
		
		String whereClause = "receiptId" + "=" + receiptId;

		db.update("receipts", values, whereClause, null);

		db.close();
	}
	finally{
		lock.unlock();
	}

	}
	
	/**
	 * Counts rows marked deleted too, since the query has no deleted filter.
	 */
	public static long getReceiptIdSum() {
		lock.lock();
		try{
			SQLiteDatabase db = database.getWritableDatabase();
		
			Cursor cursor = db.rawQuery(
					"select SUM(receiptId) from receipts ORDER BY receiptId DESC LIMIT 20",
					null);

			long receiptIdSum = 0;
			if(cursor.moveToFirst())
			{
				receiptIdSum = cursor.getLong(0);
			}
			cursor.close();
			db.close();
			
		return receiptIdSum;
		}
		finally{
			lock.unlock();	
		}
	}
	
	/**
	 * Only updates the row with securityId 1, so nothing is stored when that row does not exist.
	 */
	public static void setSecurityData(byte[] securityData) {

		lock.lock();
		try{
			SQLiteDatabase db = database.getWritableDatabase();
			
			ContentValues values = new ContentValues();
			values.put("securityData", securityData);
			
			String whereClause = "securityId" + "=1";
	
			db.update("security_table", values, whereClause, null);
	
			db.close();
	}
	finally{
		lock.unlock();
	}
	}
	
	
	/**
	 * Returns null when the row with securityId 1 is missing.
	 */
	public static byte[] getSecurityData() {
		byte[] securityData = null;
		lock.lock();
		try{
			SQLiteDatabase db = database.getWritableDatabase();
			
			Cursor cursor = db.rawQuery(
					"select securityData from security_table where securityId =1",
					null);
	
			if(cursor.moveToFirst())
			{
				securityData = cursor.getBlob(0);
			}
			cursor.close();
			db.close();
		}
		finally{
			lock.unlock();
		}
		
		return securityData;
	}
	
	/**
	 * Returns the first matching blob, or null when no row has that imageId.
	 */
	public static byte[] getCardImage(long imageId) {
		byte[] image = null;
		lock.lock();
		try{
			SQLiteDatabase db = database.getWritableDatabase();
		
			Cursor cursor = db.rawQuery(
					"select image from card_images where imageId = " + imageId,
					null);

			if(cursor.moveToFirst())
			{
				image = cursor.getBlob(0);
			}
			cursor.close();
			db.close();
		}
		finally{
			lock.unlock();	
		}
		
		return image;
	}
	
	/**
	 * Reads the _id of the first matching row, so the result is true only when a row exists and
	 * that _id is nonzero.
	 */
	public static boolean hasCardImage(long imageId) {
		int count = 0;
		lock.lock();
		try{
			SQLiteDatabase db = database.getWritableDatabase();
		
			Cursor cursor = db.rawQuery(
					"select _id from card_images where imageId = " + imageId,
					null);

			if(cursor.moveToFirst())
			{
				count = cursor.getInt(0);
			}
			cursor.close();
			db.close();
		}
		finally{
			lock.unlock();
		}
		return count != 0;
	}
	
	/**
	 * Inserts unconditionally, so saving an imageId twice leaves two rows, and the readers see
	 * only the first one returned.
	 */
	public static void saveCardImage(long imageId, byte[] image) {
		lock.lock();
		try{
			SQLiteDatabase db = database.getWritableDatabase();
			
			ContentValues map = new ContentValues();
			map.put("imageId", imageId);
			map.put("image", image);
			
			db.insert("card_images",null, map);
			db.close();
		}
		finally{
			lock.unlock();	
			
		}
	}
	
	/**
	 * Update-only: an existing configId row gets the value and no row is created, so an id without
	 * a row stays unset.
	 */
	public static void setConfig(int config, long value) {
		lock.lock();
		try{
			SQLiteDatabase db = database.getWritableDatabase();

			ContentValues map = new ContentValues();
			map.put("configValue", value);		
			db.update("config", map, "configId"
					+ "=" + config, null);
	
			db.close();
		}
		finally{
			lock.unlock();
		}
	}
	
	/**
	 * Returns configValue as an int, or 0 when the row is missing; SessionCache treats 0 as an
	 * unset default.
	 */
	public static int getConfig(int config) {
		int value = 0;
		lock.lock();
		try{
			SQLiteDatabase db = database.getWritableDatabase();

			Cursor cursor = db.rawQuery("select configValue from config"
					+ " where configId = " + config, null);
	
			if (cursor.moveToFirst()) {
				value = cursor.getInt(0);
			}
			cursor.close();
			db.close();
		}
		finally{
			lock.unlock();
		}
		return value;
	}
}
