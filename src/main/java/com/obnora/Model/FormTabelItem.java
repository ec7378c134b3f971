/*
 * Holds one table row of a form: area, existing lamp type, fitting type, quantity installed, form
 * type, a count and the row position. Four constructors fill different subsets. Fields a
 * constructor skips stay null, row stays 0, and frmTblCount is set only by its setter.
 */
package com.obnora.Model;

public class FormTabelItem {

    String area;
    String frmTblExistingLampType;
    String frmTblFittingType;
    String frmTblQtyOfLampInstalled;
    String frmTblFormType;
    String frmTblCount;
    int row;

    /**
     * Form type comes before quantity here. For example, new FormTabelItem("A", "B", "C", "D",
     * "E", 1) stores "D" as form type and "E" as quantity.
     */
    public FormTabelItem(String area, String frmTblExistingLampType, String frmTblFittingType, String frmTblFormType, String frmTblQtyOfLampInstalled, int row)
    {
        this.area=area;
        this.frmTblExistingLampType=frmTblExistingLampType;
        this.frmTblFittingType=frmTblFittingType;
        this.frmTblFormType=frmTblFormType;
        this.frmTblQtyOfLampInstalled=frmTblQtyOfLampInstalled;
        this.row=row;
    }

    /**
     * Without form type, the fourth argument is quantity: ("A", "B", "C", "D", 1) stores "D" as
     * quantity and leaves form type null.
     */
    public FormTabelItem(String area, String frmTblExistingLampType, String frmTblFittingType, String frmTblQtyOfLampInstalled, int row) {
        this.area=area;
        this.frmTblExistingLampType=frmTblExistingLampType;
        this.frmTblFittingType=frmTblFittingType;

        this.frmTblQtyOfLampInstalled=frmTblQtyOfLampInstalled;
        this.row=row;
    }

    /**
     * Sets only fitting type and quantity. Area, lamp type, form type and count stay null, and row
     * is 0.
     */
    public FormTabelItem(String frmTblFittingType, String frmTblQtyOfLampInstalled) {

        this.frmTblFittingType=frmTblFittingType;

        this.frmTblQtyOfLampInstalled=frmTblQtyOfLampInstalled;

    }



    /**
     * Same as the five-argument form, except that row stays 0.
     */
    public FormTabelItem(String area, String frmTblExistingLampType, String frmTblFittingType, String frmTblQtyOfLampInstalled) {

        this.area=area;
        this.frmTblExistingLampType=frmTblExistingLampType;
        this.frmTblFittingType=frmTblFittingType;

        this.frmTblQtyOfLampInstalled=frmTblQtyOfLampInstalled;
    }

    public String getFrmTblCount() {
        return frmTblCount;
    }

    public void setFrmTblCount(String frmTblCount) {
        this.frmTblCount = frmTblCount;
    }

    public String getFrmTblExistingLampType() {
        return frmTblExistingLampType;
    }

    public void setFrmTblExistingLampType(String frmTblExistingLampType) {
        this.frmTblExistingLampType = frmTblExistingLampType;
    }

    public String getFrmTblFittingType() {
        return frmTblFittingType;
    }

    public void setFrmTblFittingType(String frmTblFittingType) {
        this.frmTblFittingType = frmTblFittingType;
    }

    public String getFrmTblFormType() {
        return frmTblFormType;
    }

    public void setFrmTblFormType(String frmTblFormType) {
        this.frmTblFormType = frmTblFormType;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFrmTblQtyOfLampInstalled() {
        return frmTblQtyOfLampInstalled;
    }

    public void setFrmTblQtyOfLampInstalled(String frmTblQtyOfLampInstalled) {
        this.frmTblQtyOfLampInstalled = frmTblQtyOfLampInstalled;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }
}
