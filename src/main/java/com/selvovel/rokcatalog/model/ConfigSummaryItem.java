/*
 * An ORMLite row that stores one configuration summary string with its product, project, group and
 * cid keys.
 */
package com.selvovel.rokcatalog.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ConfigSummaryItem {

    /**
     * The database assigns this id on insert.
     */
    @DatabaseField(generatedId=true)
    public  int configSummaryId;

    @DatabaseField
    public String summary;

    @DatabaseField
    public String productId;

    @DatabaseField
    public long projectId;

    @DatabaseField
    public long groupId;

    @DatabaseField
    public String cid;


    /**
     * ORMLite needs a no-argument constructor to build rows.
     */
    public ConfigSummaryItem() {
    }
}
