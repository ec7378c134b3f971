package com.obnora.Model;

/**
 * One fitting section of the installation lookup lists. Unlike the other lists it carries a
 * formType, read from the "FormType" key.
 */
public class FittingSection {
    private String fittingSectionId;
    private String description;
    private String formType;

    public FittingSection(String fittingSectionId, String description, String formType) {
        this.fittingSectionId = fittingSectionId;
        this.description = description;
        this.formType = formType;
    }

    public String getFittingSectionId() {
        return fittingSectionId;
    }

    public String getDescription() {
        return description;
    }

    public String getFormType() {
        return formType;
    }
}
