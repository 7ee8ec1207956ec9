package com.rallanix.bean;

/**
 * One cell of the business duration table. header marks the first row of a group, whose row
 * title is shown.
 */
public class ComparisonCarItem {

    private String id;
    private String name;
    private String rowTitle;
    private boolean header = true;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRowTitle() {
        return rowTitle;
    }

    public void setRowTitle(String rowTitle) {
        this.rowTitle = rowTitle;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
