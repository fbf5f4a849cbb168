/*
 * An ORMLite row holding a raw configuration string for one product pid within a project and
 * group, plus its cid. rawId is generated by the database.
 */
package com.selvovel.rokcatalog.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class RawConfigItem {

    @DatabaseField
    public String pid;
    @DatabaseField(generatedId = true)
    public  int rawId;
    @DatabaseField
    public long groupId;
    @DatabaseField
    public long projectId;
    @DatabaseField
    public String config;
    @DatabaseField
    public String cid;

    /**
     * No-argument constructor for ORMLite.
     */
    public RawConfigItem() {
    }

    /**
     * Copies every field except rawId, so saving the copy inserts a new row with its own generated
     * id.
     */
    public RawConfigItem(RawConfigItem rawConfigItem) {
        this.groupId = rawConfigItem.groupId;
        this.projectId = rawConfigItem.projectId;
        this.cid = rawConfigItem.cid;
        this.config = rawConfigItem.config;
        this.pid = rawConfigItem.pid;
    }

}
