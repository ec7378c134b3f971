/*
 * Holds one option entry as three strings: a description, a form-type value and an id. The
 * constructor sets all three, and setters can replace them.
 */
package com.obnora.Model;

public class ArrayModel {
    private String gDescription;
    private String fromType;
    private String greenEnviornmentTypeId;

    /**
     * Argument order is description, fromType, id. EnviornmentType's constructor takes the id
     * first instead.
     */
    public ArrayModel(String gDescription, String fromType, String greenEnviornmentTypeId)
    {
        this.gDescription=gDescription;
        this.fromType=fromType;
        this.greenEnviornmentTypeId=greenEnviornmentTypeId;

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
}
