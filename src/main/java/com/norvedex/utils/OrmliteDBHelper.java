/*
 * Opens an SQLite database through ORMLite, creating the card payment, transfer result and trade
 * count tables on first creation, and caches one DAO per table until close. Most of the logic
 * serves the trade count table, which the methods below keep at a single row. Each writer reads
 * the existing rows, deletes them all, then inserts one fresh record, and getQpbocTradeCount reads
 * the first row back. On a version change only the transfer result table is dropped and rebuilt,
 * so its rows are lost while the other two tables keep theirs.
 */
package com.norvedex.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norvedex.core.model.CreditCardPaymentsResult;
import com.norvedex.core.model.QpbocTradeCount;
import com.norvedex.core.model.SuperTransferResult;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public class OrmliteDBHelper extends OrmLiteSqliteOpenHelper {

	//日志调试标记
	private static final String DEBUG_TAG = "ORMLITEDBHELPER";

	//数据库版本
	private static final int DATABASE_VERSION = 7;

	/**
	 * Cached DAOs, filled lazily by their getters and reset to null in close, so a reopened helper
	 * fetches them again.
	 */
	private Dao<CreditCardPaymentsResult, Integer> creditCardPaymentsResultDao = null;
	private Dao<QpbocTradeCount, Integer> mQpbocTradeCountDao = null;
	private Dao<SuperTransferResult, Integer> superTransferResultDao = null;

	
	public OrmliteDBHelper(Context context) {
		// Uses the application context rather than the caller's, so a short-lived caller such as
		// an Activity is not kept by the helper.
		super(context.getApplicationContext(), "allinpay.db", null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		// All three tables share one try, so a failure on one skips the tables after it; the error
		// is only logged, not rethrown.
		try {
			TableUtils.createTable(connectionSource, CreditCardPaymentsResult.class);
			TableUtils.createTable(connectionSource, SuperTransferResult.class);
			TableUtils.createTable(connectionSource, QpbocTradeCount.class);
		} catch (SQLException e) {
			Log.e(OrmliteDBHelper.DEBUG_TAG, "创建数据库失败", e);
		}
	}

	@Override
	public void close() {
		super.close();
		this.creditCardPaymentsResultDao = null;
		this.superTransferResultDao = null;
		this.mQpbocTradeCountDao = null;
	}

	/**
	 * @return DAO类（用于对数据表增删改查）
	 * @throws SQLException
	 */
	public Dao<CreditCardPaymentsResult, Integer> getCreditCardPaymentsResultDao() throws SQLException {
		
		if (this.creditCardPaymentsResultDao == null) {
			Log.d(OrmliteDBHelper.DEBUG_TAG, "re get dao");
			this.creditCardPaymentsResultDao = getDao(CreditCardPaymentsResult.class);
		}
		return this.creditCardPaymentsResultDao;
	}
	public Dao<QpbocTradeCount, Integer> getQpbocTradeCountDao() throws SQLException {
		
		if (this.mQpbocTradeCountDao == null) {
			Log.d(OrmliteDBHelper.DEBUG_TAG, "re get dao");
			this.mQpbocTradeCountDao = getDao(QpbocTradeCount.class);
		}
		return this.mQpbocTradeCountDao;
	}
	/**
	 * 获取插入的数据
	 * @return 第一条记录中的交易计数，无记录时为0
	 * @throws SQLException
	 */
	public int getQpbocTradeCount() throws SQLException {
		
		Dao<QpbocTradeCount, Integer> userDao = getDao(QpbocTradeCount.class);
		List<QpbocTradeCount> mQpbocTradeCounts = userDao.queryForAll();
		if(mQpbocTradeCounts!=null&&mQpbocTradeCounts.size()>0){
			return mQpbocTradeCounts.get(0).getCount();
		}
		return 0;
		
	}
	/**
	 * 验证
	 * @param mQpbocTradeCount
	 * @return 插入是否成功
	 * @throws SQLException
	 */
	public boolean verifyQpbocFlowCount(QpbocTradeCount mQpbocTradeCount) throws SQLException {
		// Called to fill mQpbocTradeCountDao, which the next lines read directly.
		getQpbocTradeCountDao();
		List<QpbocTradeCount> mQpbocTradeCounts = mQpbocTradeCountDao.queryForAll();
		if(mQpbocTradeCounts!=null&&mQpbocTradeCounts.size()>0){
			for (QpbocTradeCount qpbocTradeCount : mQpbocTradeCounts) {
				mQpbocTradeCountDao.delete(qpbocTradeCount);
			}
			
		}
		// Every earlier row has been deleted, so the passed record becomes the only row; returns
		// true when create reports at least one row inserted.
		return getDao(QpbocTradeCount.class).create(mQpbocTradeCount) > 0;
		
	}
	/**
	 * 增加或减少一笔计数
	 * @param isAdd true为加一，false为减一（最小为0）
	 * @return 插入是否成功
	 * @throws SQLException
	 */
	public boolean addOrCutOneQqbpocFlow(boolean isAdd) throws SQLException {
		getQpbocTradeCountDao();
		QpbocTradeCount mQpbocTradeCount = null;
		List<QpbocTradeCount> mQpbocTradeCounts = mQpbocTradeCountDao.queryForAll();
		// Stays 0 when the table is empty, so the first add stores 1.
		int count=0;
		if(mQpbocTradeCounts!=null&&mQpbocTradeCounts.size()>0){
			// Only the first row's count is used; all rows are then deleted so the new record is
			// the sole one.
			count = mQpbocTradeCounts.get(0).getCount();
			for (QpbocTradeCount qpbocTradeCount : mQpbocTradeCounts) {
				mQpbocTradeCountDao.delete(qpbocTradeCount);
			}
		}

		mQpbocTradeCount = new QpbocTradeCount();
		if(isAdd){
			mQpbocTradeCount.setCount(count + 1);
		}else{
			// Floors at zero: a count of 3 becomes 2, while 0 stays 0 instead of going to -1.
			if(count > 0){
				mQpbocTradeCount.setCount(count - 1);
			}else{
				mQpbocTradeCount.setCount(0);
			}
		}
		return getDao(QpbocTradeCount.class).create(mQpbocTradeCount) > 0;
	}
	/**
	 * @return DAO类（用于对数据表增删改查）
	 * @throws SQLException
	 */
	public Dao<SuperTransferResult, Integer> getSuperTransferResultDao() throws SQLException {
		if (this.superTransferResultDao == null) {
			this.superTransferResultDao = getDao(SuperTransferResult.class);
		}
		return this.superTransferResultDao;
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		
		Log.d(OrmliteDBHelper.DEBUG_TAG, "on OrmliteDBHelper Upgrade version:"+DATABASE_VERSION);
		try {
			// The true flag ignores errors such as a missing table; the other two tables and their
			// rows are left as they are.
			TableUtils.dropTable(connectionSource, SuperTransferResult.class, true);
			TableUtils.createTable(connectionSource, SuperTransferResult.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * 插入一条计数为0的交易计数记录
	 */
	public boolean clearTradeCount() throws SQLException {
		QpbocTradeCount mQpbocTradeCount = null;

		mQpbocTradeCount = new QpbocTradeCount();
		mQpbocTradeCount.setCount(0);

		// Existing rows are deleted first, so the zero record becomes the only row that
		// getQpbocTradeCount reads.
		Dao<QpbocTradeCount, Integer> tradeCountDao = getDao(QpbocTradeCount.class);
		tradeCountDao.delete(tradeCountDao.queryForAll());
		return tradeCountDao.create(mQpbocTradeCount) > 0;
	}
}
