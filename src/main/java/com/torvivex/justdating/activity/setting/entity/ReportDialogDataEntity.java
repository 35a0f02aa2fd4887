/*
 * Serializable plain holder for a report dialog's inputs: the member id, the other party's id,
 * where the report came from as a ReportHelper.ReportFromWhereType, and a report type string. Each
 * field starts null and changes only through its setter. No method checks or combines the values.
 */
package com.torvivex.justdating.activity.setting.entity;

import com.torvivex.justdating.helper.ReportHelper;

import java.io.Serializable;

public class ReportDialogDataEntity implements Serializable {

    private String memberId;
    private String otherId;
    private ReportHelper.ReportFromWhereType reportFromWhereType;
    private String reportType;

    public String getMemberId() {
        return memberId;
    }

    public String getOtherId() {
        return otherId;
    }

    public ReportHelper.ReportFromWhereType getReportFromWhereType() {
        return reportFromWhereType;
    }

    public String getReportType() {
        return reportType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setReportFromWhereType(ReportHelper.ReportFromWhereType reportFromWhereType) {
        this.reportFromWhereType = reportFromWhereType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
