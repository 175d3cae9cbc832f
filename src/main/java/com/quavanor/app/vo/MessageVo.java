package com.quavanor.app.vo;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;
import com.quavanor.app.AppContext;
import com.quavanor.app.model.OrmLiteHelper;

import java.sql.SQLException;

/**
 * One message of the message list (/xf/messages). A message the agent opened is kept in the app's
 * database with its read status (see {@link #saveOrReplace()}); mDate, which the server stamps and
 * pages by, is its key.
 */
@DatabaseTable(tableName = "message")
public class MessageVo extends BaseVo{

    private static final long serialVersionUID = 1L;

    public static final int STATUS_READED = 1;

    @DatabaseField
	public String iconURL;
    
    @DatabaseField
    public String mContent;
    
    @DatabaseField(id = true)
    public String mDate;
    
    @DatabaseField
    public String mTitle;
    
    public boolean isRead;
    
    @DatabaseField
    public String action;
    
    public String params;

    /** The action's target (e.g. the page or project to open), see HybridUtils. */
    @DatabaseField
    public String jumpData;

    /** 0 unread, {@link #STATUS_READED} read. */
    @DatabaseField
    public int status;

    /** Stores the message, replacing the row of the same mDate. */
    public void saveOrReplace() {
        try {
            OrmLiteHelper db = OrmLiteHelper.getInstance(AppContext.getContext());
            TableUtils.createTableIfNotExists(db.getConnectionSource(), MessageVo.class);
            Dao<MessageVo, String> dao = db.getDao(MessageVo.class);
            dao.createOrUpdate(this);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
