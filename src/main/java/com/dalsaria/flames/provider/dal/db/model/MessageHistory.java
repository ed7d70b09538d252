package com.dalsaria.flames.provider.dal.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A message that was read; id is the message's openid.
 */
@DatabaseTable(tableName = "MessageHistory")
public class MessageHistory implements Serializable {
    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public String title;
    @DatabaseField
    public String type;
    @DatabaseField
    public long time;

    public MessageHistory() {
    }

    public MessageHistory(String id, String title, String type, long time) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.time = time;
    }

    public String getId() {
        return id;
    }
}
