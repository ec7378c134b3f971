/*
 * Holds one environment type entry as strings: an id, a description, a form-type value and an
 * active flag.
 */
package com.obnora.Model;

public class EnviornmentType{
    private String greenEnviornmentTypeId;
    private String gDescription;
    private String fromType;
    private String isActive;
    /**
     * Argument order is id, description, fromType. isActive is not a parameter and stays null
     * until setIsActive is called.
     */
    public EnviornmentType(String greenEnviornmentTypeId, String gDescription, String fromType)
    {
        this.greenEnviornmentTypeId=greenEnviornmentTypeId;
        this.gDescription=gDescription;
        this.fromType=fromType;

    }

    public String getGreenEnviornmentTypeId() {
        return greenEnviornmentTypeId;
    }

    public void setGreenEnviornmentTypeId(String greenEnviornmentTypeId) {
        this.greenEnviornmentTypeId = greenEnviornmentTypeId;
    }

    public String getGDescription() {
        return gDescription;
    }

    public void setGDescription(String gDescription) {
        this.gDescription = gDescription;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
