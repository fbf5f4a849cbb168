/*
 * An ORMLite project row keyed by a caller-supplied projectId. It stores the project's name, a
 * projectFor value, the saved configuration summary, its last-modified and last-shared times in
 * epoch milliseconds, and a selection flag. The formatted getters turn those times into MM/dd/yyyy
 * strings in the default time zone.
 */
package com.selvovel.rokcatalog.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.text.SimpleDateFormat;
import java.util.Date;

@DatabaseTable
public class ProjectItem {

    @DatabaseField
    private String projectName;

    /**
     * id = true makes this the primary key without generation, so it must be set before the row is
     * saved.
     */
    @DatabaseField(id = true)
    public long projectId;

    @DatabaseField
    private String projectFor;

    @DatabaseField
    private String configSummary;

    @DatabaseField
    private long lastModified;

    @DatabaseField
    private long lastShared;

    @DatabaseField
    private boolean isSelected;

    public String getModifiedFormatted() {
        // A time of 0 means it was never set, which gives an empty string rather than the epoch's
        // calendar day.
        if (lastModified == 0)
            return "";
        // A new formatter on each call means no SimpleDateFormat instance is shared, and that
        // class is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        return sdf.format(new Date(lastModified));
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getSharedFormatted() {
        // As for lastModified, 0 gives an empty string.
        if (lastShared == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        return sdf.format(new Date(lastShared));
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectFor() {
        return projectFor;
    }

    public void setProjectFor(String projectFor) {
        this.projectFor = projectFor;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * There is no setter here; the value is written by ORMLite or elsewhere.
     */
    public String getConfigSummary() {
        return configSummary;
    }

    public long getLastShared() {
        return lastShared;
    }

    public void setLastShared(long lastShared) {
        this.lastShared = lastShared;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
