/*
 * Holds one appointment as plain strings: private fields, each with a setter and most also with a
 * getter, with no checking or conversion in between. Values are null until their setter runs.
 * Because the class is Serializable, an instance can travel inside a Bundle or an Intent extra.
 */
package com.obnora.Model;

/**
 * One appointment row of GetGreenAppointment, every value kept as the text the service sent.
 */
public class AppointmentListModel implements java.io.Serializable {

    /**
     * All values keep the service's text. An id, a date or a count is never parsed here, so a
     * caller that needs a number or a date must convert it.
     */
    private String appointmentId;
    /**
     * employeeId, employeeName and bulbQty have setters but no getters, so this class gives no way
     * to read them back; they still go along when the object is serialized.
     */
    private String employeeId;
    private String employeeName;
    /**
     * custName is kept apart from custFirstName and custLastName. Setting one never changes the
     * others, so they can disagree.
     */
    private String custName;
    private String custFirstName;
    private String custLastName;
    /**
     * The address is held in parts (unit, level, street, state, suburb and post code), and nothing
     * here joins them into one line.
     */
    private String unitType;
    private String unitNumber;
    private String levelType;
    private String levelNumber;
    private String streetNumber;
    private String streetName;
    private String streetType;
    private String state;
    private String custSuburb;
    private String custPostCode;
    private String custHomePhone;
    private String custMobile;
    /**
     * createdOn, appointmentDate and appointmentTime are three separate texts; the date and the
     * time are never combined or compared here.
     */
    private String createdOn;
    private String appointmentDate;
    private String appointmentTime;
    private String bulbQty;
    /**
     * The four quantities are independent texts. No total is kept or checked, and an empty or
     * missing value stays as it came.
     */
    private String f21AQty;
    private String f21BQty;
    private String f21CQty;
    private String f21DQty;
    private String comments;

    /**
     * Getters hand back the stored reference as is, null included.
     */
    public String getAppointmentId() {
        return appointmentId;
    }

    /**
     * Setters store the argument unchanged, with no trimming or null check, and a later call
     * overwrites the earlier value.
     */
    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustFirstName() {
        return custFirstName;
    }

    public void setCustFirstName(String custFirstName) {
        this.custFirstName = custFirstName;
    }

    public String getCustLastName() {
        return custLastName;
    }

    public void setCustLastName(String custLastName) {
        this.custLastName = custLastName;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public String getLevelNumber() {
        return levelNumber;
    }

    public void setLevelNumber(String levelNumber) {
        this.levelNumber = levelNumber;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetType() {
        return streetType;
    }

    public void setStreetType(String streetType) {
        this.streetType = streetType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCustSuburb() {
        return custSuburb;
    }

    public void setCustSuburb(String custSuburb) {
        this.custSuburb = custSuburb;
    }

    public String getCustPostCode() {
        return custPostCode;
    }

    public void setCustPostCode(String custPostCode) {
        this.custPostCode = custPostCode;
    }

    public String getCustHomePhone() {
        return custHomePhone;
    }

    public void setCustHomePhone(String custHomePhone) {
        this.custHomePhone = custHomePhone;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * The only way in for bulbQty; there is no matching getter.
     */
    public void setBulbQty(String bulbQty) {
        this.bulbQty = bulbQty;
    }

    public String getF21AQty() {
        return f21AQty;
    }

    public void setF21AQty(String f21AQty) {
        this.f21AQty = f21AQty;
    }

    public String getF21BQty() {
        return f21BQty;
    }

    public void setF21BQty(String f21BQty) {
        this.f21BQty = f21BQty;
    }

    public String getF21CQty() {
        return f21CQty;
    }

    public void setF21CQty(String f21CQty) {
        this.f21CQty = f21CQty;
    }

    public String getF21DQty() {
        return f21DQty;
    }

    public void setF21DQty(String f21DQty) {
        this.f21DQty = f21DQty;
    }

    /**
     * Free text, returned exactly as it was set, with no length limit applied.
     */
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
