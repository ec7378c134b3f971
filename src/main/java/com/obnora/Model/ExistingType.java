/*
 * Holds one existing-type entry as strings: an id, a description, a form-type value and an active
 * flag. Each can be changed after construction.
 */
package com.obnora.Model;

public class ExistingType {
    private String greenExistingTypeId;
    private String gDescription;
    private String fromType;
     private String isActive;
    /**
     * isActive is not set here and is changed only through setIsActive, so getIsActive on a new
     * instance returns null.
     */
    public ExistingType(String greenExistingTypeId, String gDescription, String fromType) {
        this.greenExistingTypeId = greenExistingTypeId;
        this.gDescription = gDescription;
        this.fromType = fromType;

    }

    public String getGreenExistingTypeId() {
        return greenExistingTypeId;
    }

    public void setGreenExistingTypeId(String greenExistingTypeId) {
        this.greenExistingTypeId = greenExistingTypeId;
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
