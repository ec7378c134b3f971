/*
 * Holds one saved form detail row as strings: installed environment, existing lamp type, fitting
 * type, quantity installed, form type and a detail id. The single constructor sets all six
 * together.
 */
package com.obnora.Model;

public class Response21AModel {

    private String installedEnviornment;
    private String existingLampType;
    private String fittingType;
    private String qtyOfLampInstalled;
    private String formType;
    private String greenFormDetailId;

    /**
     * Quantity comes before form type here, the reverse of the six-argument FormTabelItem
     * constructor, so the two must be swapped when copying values from one to the other. For
     * example, ("E", "L", "F", "3", "T", "9") gives quantity "3", form type "T" and id "9".
     */
    public Response21AModel(String installedEnviornment, String existingLampType, String fittingType, String qtyOfLampInstalled, String formType, String greenFormDetailId) {
        this.installedEnviornment = installedEnviornment;
        this.existingLampType = existingLampType;
        this.fittingType = fittingType;
        this.qtyOfLampInstalled = qtyOfLampInstalled;
        this.formType = formType;
        this.greenFormDetailId = greenFormDetailId;

    }

    public String getGreenFormDetailId() {
        return greenFormDetailId;
    }

    public void setGreenFormDetailId(String greenFormDetailId) {
        this.greenFormDetailId = greenFormDetailId;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getInstalledEnviornment() {
        return installedEnviornment;
    }

    public void setInstalledEnviornment(String installedEnviornment) {
        this.installedEnviornment = installedEnviornment;
    }

    public String getExistingLampType() {
        return existingLampType;
    }

    public void setExistingLampType(String existingLampType) {
        this.existingLampType = existingLampType;
    }

    public String getFittingType() {
        return fittingType;
    }

    public void setFittingType(String fittingType) {
        this.fittingType = fittingType;
    }

    public String getQtyOfLampInstalled() {
        return qtyOfLampInstalled;
    }

    public void setQtyOfLampInstalled(String qtyOfLampInstalled) {
        this.qtyOfLampInstalled = qtyOfLampInstalled;
    }
}
