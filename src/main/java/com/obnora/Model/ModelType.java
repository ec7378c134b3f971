/*
 * Holds one model option as strings: id, description, brand, output, efficacy, lifetime, short
 * code, color, a form-type value and two flags. The two constructors differ only in whether they
 * take fromType. isActive and isOmniDirectional are never set by a constructor and stay null until
 * their setters run.
 */
package com.obnora.Model;

public class ModelType {
    private String greenModelTypeId;
    private String description;
    private String brand;
    private String output;
    private String efficacy;
    private String relatedLifetime;
    private String shortCode;
    private String color;
    private String fromType;
    private String isActive;

    private String isOmniDirectional;
    /**
     * fromType sits between relatedLifetime and shortCode. With nine strings the seventh is
     * fromType, and the last two are shortCode and color.
     */
    public ModelType(String greenModelTypeId, String description, String brand, String output, String efficacy, String relatedLifetime, String fromType, String shortCode, String color ) {

        this.greenModelTypeId = greenModelTypeId;
        this.description = description;
        this.brand = brand;
        this.output = output;
        this.efficacy = efficacy;
        this.relatedLifetime = relatedLifetime;
        this.fromType = fromType;
        this.shortCode = shortCode;
        this.color = color;
    }

    /**
     * fromType stays null here, and the seventh and eighth strings are shortCode and color. For
     * example, ending a call with "LED4", "red" gives shortCode "LED4" and color "red".
     */
    public ModelType(String greenModelTypeId, String description, String brand, String output, String efficacy, String relatedLifetime, String shortCode, String color ) {

        this.greenModelTypeId = greenModelTypeId;
        this.description = description;
        this.brand = brand;
        this.output = output;
        this.efficacy = efficacy;
        this.relatedLifetime = relatedLifetime;
        this.shortCode = shortCode;
        this.color = color;

    }

    public String getGreenModelTypeId() {
        return greenModelTypeId;
    }

    public void setGreenModelTypeId(String greenModelTypeId) {
        this.greenModelTypeId = greenModelTypeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public String getEfficacy() {
        return efficacy;
    }

    public void setEfficacy(String efficacy) {
        this.efficacy = efficacy;
    }

    public String getRelatedLifetime() {
        return relatedLifetime;
    }

    public void setRelatedLifetime(String relatedLifetime) {
        this.relatedLifetime = relatedLifetime;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    /**
     * Returns null unless setIsOmniDirectional has been called, since neither constructor sets
     * this field.
     */
    public String getIsOmniDirectional() {
        return isOmniDirectional;
    }

    public void setIsOmniDirectional(String isOmniDirectional) {
        this.isOmniDirectional = isOmniDirectional;
    }

    /**
     * Returns null unless setIsActive has been called, for the same reason.
     */
    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getShortCode() {
        return shortCode;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
