/*
 * Holds one product detail row as strings: brand, model, output, efficacy, rated lifetime,
 * quantity, fitting type, an omni-directional flag and an id, plus an int row position. Three
 * constructors fill different subsets and leave the rest null, or 0 for row. Setters can change
 * most fields afterward.
 */
package com.obnora.Model;

public class Detail {

    /**
     * The fields are package-private, so classes in com.obnora.Model can read them directly. That
     * is the only access to fitingtype, which has no getter or setter.
     */
    String brand;
    String model;
    String output;
    String eficacy;
    String rated_lifetime;
    String qty;
    String fitingtype;
    int row;
    String isOmniDirectional;
    String greenFormDetail21AId;

    /**
     * Sets every field except greenFormDetail21AId, which stays null.
     */
    public Detail(String brand, String model, String output, String eficacy, String rated_lifetime, String qty, String fitingtype, String isOmniDirectional, int row) {
        this.brand = brand;
        this.model = model;
        this.output = output;
        this.eficacy = eficacy;
        this.rated_lifetime = rated_lifetime;
        this.qty = qty;
        this.fitingtype = fitingtype;
        this.isOmniDirectional = isOmniDirectional;
        this.row = row;
    }

   /**
    * Takes the id as its last argument and leaves fitingtype null and row 0. Its seventh argument
    * is isOmniDirectional, whereas in the seven-string constructor the seventh is fitingtype.
    */
   public Detail(String brand, String model, String output, String eficacy, String rated_lifetime, String qty, String isOmniDirectional, String greenFormDetail21AId) {


        this.brand = brand;
        this.model = model;
        this.output = output;
        this.eficacy = eficacy;
        this.rated_lifetime = rated_lifetime;
        this.qty = qty;
        this.isOmniDirectional = isOmniDirectional;
        this.greenFormDetail21AId = greenFormDetail21AId;
    }

    /**
     * Leaves isOmniDirectional and greenFormDetail21AId null and row 0. For example, new Detail(b,
     * m, o, e, r, "4", "T") stores "4" as qty and "T" as fitingtype.
     */
    public Detail(String brand, String model, String output, String eficacy, String rated_lifetime, String qty, String fitingtype) {

        this.brand = brand;
        this.model = model;
        this.output = output;
        this.eficacy = eficacy;
        this.rated_lifetime = rated_lifetime;
        this.qty = qty;
        this.fitingtype = fitingtype;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public String getEficacy() {
        return eficacy;
    }

    public void setEficacy(String eficacy) {
        this.eficacy = eficacy;
    }

    public String getRated_lifetime() {
        return rated_lifetime;
    }

    public void setRated_lifetime(String rated_lifetime) {
        this.rated_lifetime = rated_lifetime;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public String getIsOmniDirectional() {
        return isOmniDirectional;
    }

    public String getGreenFormDetail21AId() {
        return greenFormDetail21AId;
    }

    public void setGreenFormDetail21AId(String greenFormDetail21AId) {
        this.greenFormDetail21AId = greenFormDetail21AId;
    }

    public void setIsOmniDirectional(String isOmniDirectional) {
        this.isOmniDirectional = isOmniDirectional;
    }
}
