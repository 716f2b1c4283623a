package com.ixsatra.android.duckworthlewis;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wraps the dl_table in IxsatraDB, one text column per wicket count from 0 to 9. Call open() before
 * any method that uses db1.
 */
public class  MydatabaseDLtable  {

	private static final String DB_NAME = "IxsatraDB";
	private static final int VERSION = 1;
	
	
	public static final String DL_TABLE = "dl_table"; // Name of table 
	
	static final String DL_ID = "_id";                // column 1
	public static final String DL_WICKET0 = "wicket0";    // column 2
	public static final String DL_WICKET1 = "wicket1";    // column 3
	public static final String DL_WICKET2 = "wicket2";         // column 4
	public static final String DL_WICKET3 = "wicket3";
	public static final String DL_WICKET4 = "wicket4"; 
	public static final String DL_WICKET5 = "wicket5";
	public static final String DL_WICKET6 = "wicket6";
	public static final String DL_WICKET7 = "wicket7";
	public static final String DL_WICKET8 = "wicket8";
	public static final String DL_WICKET9 = "wicket9";

	

	private SQLiteDatabase db1;  // the opened database
	static DBHelper dbHelper1;


	
	//-----------------------------------parscore table ----------------------------------------------
	
	
	public MydatabaseDLtable(Context context) {
		// dbHelper1 is static, so each new instance replaces the helper that all instances share.
		dbHelper1 = new DBHelper(context, DB_NAME,
				null, VERSION);
		
	}

	// method for opening database.....................
    void open(){
    	// Every insert, select and delete uses db1, so they throw NullPointerException until this
    	// has run.
    	db1 = dbHelper1.getWritableDatabase();
    	
    }
 
    //method for closing database........................
    void close(){
    	db1.close();
    }

    //methods for storing the rows that follow in one transaction, committed by endTransaction
    void beginTransaction(){
    	db1.beginTransaction();
    }

    void endTransaction(){
    	db1.setTransactionSuccessful();
    	db1.endTransaction();
    }

    //method for inserting values into the columns of a new row of the dl_table..........................
    long insert(double wicket0_insert,double wicket1_insert, double wicket2_insert,double wicket3_insert,
    		double wicket4_insert,double wicket5_insert, double wicket6_insert,double wicket7_insert,
    		double wicket8_insert,double wicket9_insert){
    	ContentValues cv = new ContentValues();
    	cv.put(DL_WICKET0,wicket0_insert);
    	cv.put(DL_WICKET1,wicket1_insert);
    	cv.put(DL_WICKET2,wicket2_insert);
    	cv.put(DL_WICKET3,wicket3_insert);
    	cv.put(DL_WICKET4,wicket4_insert);
    	cv.put(DL_WICKET5,wicket5_insert);
    	cv.put(DL_WICKET6,wicket6_insert);
    	cv.put(DL_WICKET7,wicket7_insert);
    	cv.put(DL_WICKET8,wicket8_insert);
    	cv.put(DL_WICKET9,wicket9_insert);
     	// The doubles are stored in text columns; this returns the new row id, or -1 if the insert
     	// fails.
     	return db1.insert(DL_TABLE, null, cv);	
    }
    
    public long getRowCount() {
        // The helper hands out one connection, the same as db1 after open(), so it is closed here
        // only when this method opened it.
        SQLiteDatabase db = dbHelper1.getReadableDatabase();
        long cnt  = DatabaseUtils.queryNumEntries(db, DL_TABLE);
        if(db != db1)
        	db.close();
        return cnt;
    }
  
  //method for selecting one row (by its _id) of the dl_table
                                                                                                                                     
    
 public Cursor selectRow (int RP2){
    		// RP2 is the autoincrement _id, so the first inserted row is 1, not 0.
    		return db1.query(DL_TABLE, new String[] {DL_WICKET0,DL_WICKET1,DL_WICKET2,
    				DL_WICKET3,DL_WICKET4,DL_WICKET5,DL_WICKET6,
    				DL_WICKET7,DL_WICKET8,DL_WICKET9 },
    				DL_ID + "=" + RP2 , null, null, null, null);
    	}
   
    //method for deleting all the rows of the dl_table                                                                                                                             
      
 	 long delete(){
    		// Passing a null where clause removes every row and returns the number removed. The
    		// autoincrement counter is not reset, so new ids keep climbing.
    		return db1.delete(DL_TABLE, null, null);
    	}
    
    //method for selecting all the wicket columns of the dl_table
    Cursor selectAll(){
    	return db1.query(DL_TABLE, new String[] {DL_WICKET0,DL_WICKET1,DL_WICKET2,
				DL_WICKET3,DL_WICKET4,DL_WICKET5,DL_WICKET6,
				DL_WICKET7,DL_WICKET8,DL_WICKET9 },
    			null,  null, null, null, null);
    	}
       

    // method to read a single column of the dl_table for a particular row         

    Cursor getresource1 (double RP1,String RPcoloumn)
    {
    	// Both the column name and the id are pasted straight into the SQL. A double id prints as,
    	// for example, "3.0"; SQLite compares this numerically with the integer _id.
    	return  db1.rawQuery("SELECT " + RPcoloumn + "  FROM dl_table where _id = " + RP1, null);
     }
   
 
   
    private static class DBHelper extends SQLiteOpenHelper{
    	public DBHelper(Context context, String name, CursorFactory factory,
    			int version) {
    		super(context, name, factory, version);
    	}

    	// creating the table................ i.e
    	@Override
    	public void onCreate(SQLiteDatabase db) {
    		// Runs only when the database file is first created.
    		String sql = "create table " + DL_TABLE + " (" + DL_ID
		+ " integer primary key autoincrement, "+
		 DL_WICKET0 + " text, " + 
		 DL_WICKET1 + " text," +
		 DL_WICKET2 + " text," + 
		 DL_WICKET3 + " text," +
		 DL_WICKET4 + " text," +
		 DL_WICKET5 + " text," +
		 DL_WICKET6 + " text," +
		 DL_WICKET7 + " text," +
		 DL_WICKET8 + " text," +
		 DL_WICKET9 + " text);";

    		db.execSQL(sql);
    	}

    	/**
    	 * Does nothing, so raising VERSION keeps the existing table unchanged.
    	 */
    	@Override
    	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	}
    }
 
}
