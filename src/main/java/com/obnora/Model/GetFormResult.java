/*
 * Holds one stored installation form as plain strings. Every field has a setter, and only some
 * have a getter. Nothing is converted or checked, so flags, counts, dates and images all stay the
 * service's text, and unset fields stay null. Because the class is Serializable, the whole object,
 * its sixty image fields included, is written into the fragment arguments when EditNewForm stores
 * it there and is read back from them in EditNewForm.fillForm.
 */
package com.obnora.Model;

/**
 * One installation form row of GetGreenFormsNew, every value kept as the text the service sent.
 */
public class GetFormResult implements java.io.Serializable {

    /**
     * EditNewForm copies this into its own greenFormId. That value then fetches the lamp rows and
     * goes back as GreenFormId on submit.
     */
    private String greenFormId;
    /**
     * Like most fields here, this has only a setter: the value is kept and serialized but cannot
     * be read through this class.
     */
    private String employeeId;
    /**
     * Text as sent, readable through getApplicationNo; nothing here checks its format.
     */
    private String applicationNo;
    /**
     * The f21A quantity fields are separate texts and none is added up here. f21ATotalQty is
     * stored as given rather than computed from them, so the two can disagree.
     */
    private String f21AB22BeyonetQty;
    private String f21AE27ScrewQty;
    private String f21AB15SmallBeyonetQty;
    private String f21AE15SmallscrewQty;
    private String f21AB2230LD0Qty;
    private String f21ATotalQty;
    /**
     * Each is* flag is text, not a boolean, and its paired quantity is stored separately; setting
     * the flag never clears or checks the quantity.
     */
    private String isPrevinstByothercompany;
    private String previnstByothercompanyQty;
    private String isPrevinstByownorother;
    private String previnstByownorotherQty;
    /**
     * Stored as text, with no unit or range applied.
     */
    private String approxageofpremise;
    private String isInstDimmableCircuit;
    private String instDimmableCircuitQty;
    /**
     * EditNewForm ticks its checkbox only for the exact text "True"; "true", "1" or any other text
     * leaves it clear. The edited form then sends back True or False.
     */
    private String isWiringWorkRequired;
    /**
     * An empty value here keeps the installer's own licence number in the edit form; any other
     * value replaces it.
     */
    private String elecLicenseNumber;
    /**
     * Copied as is into the certificate field of the edit form.
     */
    private String certOfElecSafetyNumber;
    /**
     * The f21B quantities, like the f21A ones, are independent texts; f21BTotalQty is one more
     * stored value, not their sum.
     */
    private String f21B8WB22Qty;
    private String f21B8WE27Qty;
    private String f21B15WB22Qty;
    private String f21B15WE27Qty;
    private String f21BILB22Qty;
    private String f21BILE27Qty;
    private String f21B12WE27Qty;
    private String f21BTotalQty;
    /**
     * Each f17 and f15 code has a quantity and a total quantity, both stored as given; nothing
     * checks one against the other.
     */
    private String f17MAN5416BCHWallInstQty;
    private String f17MAN5416BCHWallTotalQty;
    private String f17SOR115ADJQtyInstQty;
    private String f17SOR115ADJQtyInstTotalQty;
    private String f15EP4449Qty;
    private String f15EP4449TotalQty;
    private String f15EP4456Qty;
    private String f15EP4456TotalQty;
    /**
     * isFreeInstallation and isOther are text flags. amtOfBenefit is text too, so any arithmetic
     * on it must parse it first.
     */
    private String isFreeInstallation;
    private String isOther;
    private String amtOfBenefit;
    /**
     * Installer and company details as stored with the form. A new submit sends the values read
     * from DataStorage instead of these.
     */
    private String installerName;
    private String companyName;
    private String companyAddress;
    private String contact;
    /**
     * Signature fields hold whatever text the service sent; nothing here decodes them.
     */
    private String installerSignature;
    /**
     * The customer fields fill the edit form's text boxes. What is sent back is the edited box
     * text, not these values.
     */
    private String custFirstName;
    private String custLastName;
    private String custAddress;
    private String custSuburb;
    private String custPostCode;
    private String custHomePhone;
    private String custMobile;
    /**
     * setInstDate in the form expects MM/dd/yyyy; text in any other layout leaves the edit form
     * without a date.
     */
    private String instDate;
    private String postalAddressIfDiff;
    private String isAgree;
    private String isVEETinstInPast;
    private String reasonForAdditionalVisit;
    private String consumerSignature;
    /**
     * Plain text like the rest; nothing here opens or checks it.
     */
    private String pdfFile;
    /**
     * The address parts are separate texts, and nothing here joins them.
     */
    private String unitType;
    private String unitNumber;
    private String levelType;
    private String levelNumber;
    private String streetNumber;
    private String streetType;
    private String state;
    /**
     * EditNewForm returns this text unchanged as GeoImage when the form is sent again.
     */
    private String geoImage;
    /**
     * Sixty image fields, image1 to image60, each with a setter only. All of them are serialized
     * with the object, so their combined size counts toward the arguments Bundle that EditNewForm
     * builds.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;
    private String image7;
    private String image8;
    private String image9;
    private String image10;
    private String image11;
    private String image12;
    private String image13;
    private String image14;
    private String image15;
    private String image16;
    private String image17;
    private String image18;
    private String image19;
    private String image20;
    private String image21;
    private String image22;
    private String image23;
    private String image24;
    private String image25;
    private String image26;
    private String image27;
    private String image28;
    private String image29;
    private String image30;
    private String image31;
    private String image32;
    private String image33;
    private String image34;
    private String image35;
    private String image36;
    private String image37;
    private String image38;
    private String image39;
    private String image40;
    private String image41;
    private String image42;
    private String image43;
    private String image44;
    private String image45;
    private String image46;
    private String image47;
    private String image48;
    private String image49;
    private String image50;
    private String image51;
    private String image52;
    private String image53;
    private String image54;
    private String image55;
    private String image56;
    private String image57;
    private String image58;
    private String image59;
    private String image60;
    /**
     * From here on the flags (is*, has* and have* fields) are texts, not booleans, and are stored
     * without conversion.
     */
    private String isSafetyHazard;
    private String isExistingTransformer;
    /**
     * tranBrand, tranModel and tranType are three independent texts.
     */
    private String tranBrand;
    private String tranModel;
    private String tranType;
    /**
     * The f21C and f21E quantities are texts, like the f21A ones, and no sum is computed from
     * them.
     */
    private String f21Cprimisal;
    private String f21CQty12volt;
    private String f21EQtyQty240volt;
    private String isUpfrontcash;
    private String isPricereduction;
    private String isDelayedcash;
    private String isElecCertificate;
    /**
     * consumerSignDate is kept as text; unlike instDate, nothing in the edit form parses it.
     */
    private String consumerSignDate;
    private String f21CprimisalQty;
    private String f21CEcometersQty;
    private String f21CPhilipsQty;
    private String has21APerformed;
    private String haveCertElecSafety;
    /**
     * Copied into the edit form's how-long field and sent back from there as HowLongLived.
     */
    private String howLongLived;
    /**
     * The socket totals are stored as given; nothing derives them from the quantity fields.
     */
    private String total21ASocket;
    private String total21BSocket;
    private String total21CSocket;
    private String total21ESocket;
    private String f21EEcobulb;
    private String f21EEmeraldPlanet;
    /**
     * The business fields, level count and floor space included, stay text; no number is parsed.
     */
    private String businessName;
    private String businessABN;
    private String businessIndustryType;
    private String businessPosition;
    private String businessNoOfLevels;
    private String businessTotalFloorSpace;
    /**
     * dimmable21B, dimmable21C and dimmable21E are stored as given, with setters only.
     */
    private String dimmable21B;
    private String dimmable21C;
    private String dimmable21E;

    /**
     * Null until setGreenFormId runs. EditNewForm reads it first in fillForm.
     */
    public String getGreenFormId() {
        return greenFormId;
    }

    /**
     * Setters store the argument unchanged, null included, and a later call replaces the earlier
     * value.
     */
    public void setGreenFormId(String greenFormId) {
        this.greenFormId = greenFormId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getApplicationNo() {
        return applicationNo;
    }

    public void setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
    }

    public void setF21AB22BeyonetQty(String f21AB22BeyonetQty) {
        this.f21AB22BeyonetQty = f21AB22BeyonetQty;
    }

    public void setF21AE27ScrewQty(String f21AE27ScrewQty) {
        this.f21AE27ScrewQty = f21AE27ScrewQty;
    }

    public void setF21AB15SmallBeyonetQty(String f21AB15SmallBeyonetQty) {
        this.f21AB15SmallBeyonetQty = f21AB15SmallBeyonetQty;
    }

    public void setF21AE15SmallscrewQty(String f21AE15SmallscrewQty) {
        this.f21AE15SmallscrewQty = f21AE15SmallscrewQty;
    }

    public void setF21AB2230LD0Qty(String f21AB2230LD0Qty) {
        this.f21AB2230LD0Qty = f21AB2230LD0Qty;
    }

    public void setF21ATotalQty(String f21ATotalQty) {
        this.f21ATotalQty = f21ATotalQty;
    }

    public void setIsPrevinstByothercompany(String isPrevinstByothercompany) {
        this.isPrevinstByothercompany = isPrevinstByothercompany;
    }

    public void setPrevinstByothercompanyQty(String previnstByothercompanyQty) {
        this.previnstByothercompanyQty = previnstByothercompanyQty;
    }

    public void setIsPrevinstByownorother(String isPrevinstByownorother) {
        this.isPrevinstByownorother = isPrevinstByownorother;
    }

    public void setPrevinstByownorotherQty(String previnstByownorotherQty) {
        this.previnstByownorotherQty = previnstByownorotherQty;
    }

    public void setApproxageofpremise(String approxageofpremise) {
        this.approxageofpremise = approxageofpremise;
    }

    public void setIsInstDimmableCircuit(String isInstDimmableCircuit) {
        this.isInstDimmableCircuit = isInstDimmableCircuit;
    }

    public void setInstDimmableCircuitQty(String instDimmableCircuitQty) {
        this.instDimmableCircuitQty = instDimmableCircuitQty;
    }

    /**
     * Read by EditNewForm and compared with "True".
     */
    public String getIsWiringWorkRequired() {
        return isWiringWorkRequired;
    }

    public void setIsWiringWorkRequired(String isWiringWorkRequired) {
        this.isWiringWorkRequired = isWiringWorkRequired;
    }

    /**
     * EditNewForm compares this with the empty string before it replaces the prefilled licence.
     */
    public String getElecLicenseNumber() {
        return elecLicenseNumber;
    }

    public void setElecLicenseNumber(String elecLicenseNumber) {
        this.elecLicenseNumber = elecLicenseNumber;
    }

    public String getCertOfElecSafetyNumber() {
        return certOfElecSafetyNumber;
    }

    public void setCertOfElecSafetyNumber(String certOfElecSafetyNumber) {
        this.certOfElecSafetyNumber = certOfElecSafetyNumber;
    }

    public void setF21B8WB22Qty(String f21B8WB22Qty) {
        this.f21B8WB22Qty = f21B8WB22Qty;
    }

    public void setF21B8WE27Qty(String f21B8WE27Qty) {
        this.f21B8WE27Qty = f21B8WE27Qty;
    }

    public void setF21B15WB22Qty(String f21B15WB22Qty) {
        this.f21B15WB22Qty = f21B15WB22Qty;
    }

    public void setF21B15WE27Qty(String f21B15WE27Qty) {
        this.f21B15WE27Qty = f21B15WE27Qty;
    }

    public void setF21BILB22Qty(String f21BILB22Qty) {
        this.f21BILB22Qty = f21BILB22Qty;
    }

    public void setF21BILE27Qty(String f21BILE27Qty) {
        this.f21BILE27Qty = f21BILE27Qty;
    }

    public void setF21B12WE27Qty(String f21B12WE27Qty) {
        this.f21B12WE27Qty = f21B12WE27Qty;
    }

    public void setF21BTotalQty(String f21BTotalQty) {
        this.f21BTotalQty = f21BTotalQty;
    }

    public void setF17MAN5416BCHWallInstQty(String f17MAN5416BCHWallInstQty) {
        this.f17MAN5416BCHWallInstQty = f17MAN5416BCHWallInstQty;
    }

    public void setF17MAN5416BCHWallTotalQty(String f17MAN5416BCHWallTotalQty) {
        this.f17MAN5416BCHWallTotalQty = f17MAN5416BCHWallTotalQty;
    }

    public void setF17SOR115ADJQtyInstQty(String f17SOR115ADJQtyInstQty) {
        this.f17SOR115ADJQtyInstQty = f17SOR115ADJQtyInstQty;
    }

    public void setF17SOR115ADJQtyInstTotalQty(String f17SOR115ADJQtyInstTotalQty) {
        this.f17SOR115ADJQtyInstTotalQty = f17SOR115ADJQtyInstTotalQty;
    }

    public void setF15EP4449Qty(String f15EP4449Qty) {
        this.f15EP4449Qty = f15EP4449Qty;
    }

    public void setF15EP4449TotalQty(String f15EP4449TotalQty) {
        this.f15EP4449TotalQty = f15EP4449TotalQty;
    }

    public void setF15EP4456Qty(String f15EP4456Qty) {
        this.f15EP4456Qty = f15EP4456Qty;
    }

    public void setF15EP4456TotalQty(String f15EP4456TotalQty) {
        this.f15EP4456TotalQty = f15EP4456TotalQty;
    }

    public void setIsFreeInstallation(String isFreeInstallation) {
        this.isFreeInstallation = isFreeInstallation;
    }

    public void setIsOther(String isOther) {
        this.isOther = isOther;
    }

    public void setAmtOfBenefit(String amtOfBenefit) {
        this.amtOfBenefit = amtOfBenefit;
    }

    /**
     * Returns the stored installer name, not the one a new submit reads from DataStorage.
     */
    public String getInstallerName() {
        return installerName;
    }

    public void setInstallerName(String installerName) {
        this.installerName = installerName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getInstallerSignature() {
        return installerSignature;
    }

    public void setInstallerSignature(String installerSignature) {
        this.installerSignature = installerSignature;
    }

    /**
     * Each customer getter returns the stored text as is, and EditNewForm passes it straight to
     * setText.
     */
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

    public String getCustAddress() {
        return custAddress;
    }

    public void setCustAddress(String custAddress) {
        this.custAddress = custAddress;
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

    /**
     * Returns the raw stored text; the form's setInstDate converts it to the day-first layout it
     * shows.
     */
    public String getInstDate() {
        return instDate;
    }

    /**
     * No parsing on the way in, so any text is accepted here and is only checked when the form
     * shows it.
     */
    public void setInstDate(String instDate) {
        this.instDate = instDate;
    }

    public void setPostalAddressIfDiff(String postalAddressIfDiff) {
        this.postalAddressIfDiff = postalAddressIfDiff;
    }

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
    }

    public void setIsVEETinstInPast(String isVEETinstInPast) {
        this.isVEETinstInPast = isVEETinstInPast;
    }

    public void setReasonForAdditionalVisit(String reasonForAdditionalVisit) {
        this.reasonForAdditionalVisit = reasonForAdditionalVisit;
    }

    public String getConsumerSignature() {
        return consumerSignature;
    }

    public void setConsumerSignature(String consumerSignature) {
        this.consumerSignature = consumerSignature;
    }

    public String getPdfFile() {
        return pdfFile;
    }

    public void setPdfFile(String pdfFile) {
        this.pdfFile = pdfFile;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public void setLevelNumber(String levelNumber) {
        this.levelNumber = levelNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setStreetType(String streetType) {
        this.streetType = streetType;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored text that EditNewForm sends back as GeoImage.
     */
    public String getGeoImage() {
        return geoImage;
    }

    public void setGeoImage(String geoImage) {
        this.geoImage = geoImage;
    }

    /**
     * image1 to image60 can only be written here: there are sixty setters and no getter.
     */
    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }

    public void setImage7(String image7) {
        this.image7 = image7;
    }

    public void setImage8(String image8) {
        this.image8 = image8;
    }

    public void setImage9(String image9) {
        this.image9 = image9;
    }

    public void setImage10(String image10) {
        this.image10 = image10;
    }

    public void setImage11(String image11) {
        this.image11 = image11;
    }

    public void setImage12(String image12) {
        this.image12 = image12;
    }

    public void setImage13(String image13) {
        this.image13 = image13;
    }

    public void setImage14(String image14) {
        this.image14 = image14;
    }

    public void setImage15(String image15) {
        this.image15 = image15;
    }

    public void setImage16(String image16) {
        this.image16 = image16;
    }

    public void setImage17(String image17) {
        this.image17 = image17;
    }

    public void setImage18(String image18) {
        this.image18 = image18;
    }

    public void setImage19(String image19) {
        this.image19 = image19;
    }

    public void setImage20(String image20) {
        this.image20 = image20;
    }

    public void setImage21(String image21) {
        this.image21 = image21;
    }

    public void setImage22(String image22) {
        this.image22 = image22;
    }

    public void setImage23(String image23) {
        this.image23 = image23;
    }

    public void setImage24(String image24) {
        this.image24 = image24;
    }

    public void setImage25(String image25) {
        this.image25 = image25;
    }

    public void setImage26(String image26) {
        this.image26 = image26;
    }

    public void setImage27(String image27) {
        this.image27 = image27;
    }

    public void setImage28(String image28) {
        this.image28 = image28;
    }

    public void setImage29(String image29) {
        this.image29 = image29;
    }

    public void setImage30(String image30) {
        this.image30 = image30;
    }

    public void setImage31(String image31) {
        this.image31 = image31;
    }

    public void setImage32(String image32) {
        this.image32 = image32;
    }

    public void setImage33(String image33) {
        this.image33 = image33;
    }

    public void setImage34(String image34) {
        this.image34 = image34;
    }

    public void setImage35(String image35) {
        this.image35 = image35;
    }

    public void setImage36(String image36) {
        this.image36 = image36;
    }

    public void setImage37(String image37) {
        this.image37 = image37;
    }

    public void setImage38(String image38) {
        this.image38 = image38;
    }

    public void setImage39(String image39) {
        this.image39 = image39;
    }

    public void setImage40(String image40) {
        this.image40 = image40;
    }

    public void setImage41(String image41) {
        this.image41 = image41;
    }

    public void setImage42(String image42) {
        this.image42 = image42;
    }

    public void setImage43(String image43) {
        this.image43 = image43;
    }

    public void setImage44(String image44) {
        this.image44 = image44;
    }

    public void setImage45(String image45) {
        this.image45 = image45;
    }

    public void setImage46(String image46) {
        this.image46 = image46;
    }

    public void setImage47(String image47) {
        this.image47 = image47;
    }

    public void setImage48(String image48) {
        this.image48 = image48;
    }

    public void setImage49(String image49) {
        this.image49 = image49;
    }

    public void setImage50(String image50) {
        this.image50 = image50;
    }

    public void setImage51(String image51) {
        this.image51 = image51;
    }

    public void setImage52(String image52) {
        this.image52 = image52;
    }

    public void setImage53(String image53) {
        this.image53 = image53;
    }

    public void setImage54(String image54) {
        this.image54 = image54;
    }

    public void setImage55(String image55) {
        this.image55 = image55;
    }

    public void setImage56(String image56) {
        this.image56 = image56;
    }

    public void setImage57(String image57) {
        this.image57 = image57;
    }

    public void setImage58(String image58) {
        this.image58 = image58;
    }

    public void setImage59(String image59) {
        this.image59 = image59;
    }

    public void setImage60(String image60) {
        this.image60 = image60;
    }

    public void setIsSafetyHazard(String isSafetyHazard) {
        this.isSafetyHazard = isSafetyHazard;
    }

    public void setIsExistingTransformer(String isExistingTransformer) {
        this.isExistingTransformer = isExistingTransformer;
    }

    public void setTranBrand(String tranBrand) {
        this.tranBrand = tranBrand;
    }

    public void setTranModel(String tranModel) {
        this.tranModel = tranModel;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setF21Cprimisal(String f21Cprimisal) {
        this.f21Cprimisal = f21Cprimisal;
    }

    public void setF21CQty12volt(String f21CQty12volt) {
        this.f21CQty12volt = f21CQty12volt;
    }

    public void setF21EQtyQty240volt(String f21EQtyQty240volt) {
        this.f21EQtyQty240volt = f21EQtyQty240volt;
    }

    public void setIsUpfrontcash(String isUpfrontcash) {
        this.isUpfrontcash = isUpfrontcash;
    }

    public void setIsPricereduction(String isPricereduction) {
        this.isPricereduction = isPricereduction;
    }

    public void setIsDelayedcash(String isDelayedcash) {
        this.isDelayedcash = isDelayedcash;
    }

    public void setIsElecCertificate(String isElecCertificate) {
        this.isElecCertificate = isElecCertificate;
    }

    public void setConsumerSignDate(String consumerSignDate) {
        this.consumerSignDate = consumerSignDate;
    }

    public void setF21CprimisalQty(String f21CprimisalQty) {
        this.f21CprimisalQty = f21CprimisalQty;
    }

    public void setF21CEcometersQty(String f21CEcometersQty) {
        this.f21CEcometersQty = f21CEcometersQty;
    }

    public void setF21CPhilipsQty(String f21CPhilipsQty) {
        this.f21CPhilipsQty = f21CPhilipsQty;
    }

    public void setHas21APerformed(String has21APerformed) {
        this.has21APerformed = has21APerformed;
    }

    public void setHaveCertElecSafety(String haveCertElecSafety) {
        this.haveCertElecSafety = haveCertElecSafety;
    }

    public String getHowLongLived() {
        return howLongLived;
    }

    public void setHowLongLived(String howLongLived) {
        this.howLongLived = howLongLived;
    }

    /**
     * Stores the total as given; it is never checked against any quantity.
     */
    public void setTotal21ASocket(String total21ASocket) {
        this.total21ASocket = total21ASocket;
    }

    public void setTotal21BSocket(String total21BSocket) {
        this.total21BSocket = total21BSocket;
    }

    public void setTotal21CSocket(String total21CSocket) {
        this.total21CSocket = total21CSocket;
    }

    public void setTotal21ESocket(String total21ESocket) {
        this.total21ESocket = total21ESocket;
    }

    public void setF21EEcobulb(String f21EEcobulb) {
        this.f21EEcobulb = f21EEcobulb;
    }

    public void setF21EEmeraldPlanet(String f21EEmeraldPlanet) {
        this.f21EEmeraldPlanet = f21EEmeraldPlanet;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessABN(String businessABN) {
        this.businessABN = businessABN;
    }

    public void setBusinessIndustryType(String businessIndustryType) {
        this.businessIndustryType = businessIndustryType;
    }

    public void setBusinessPosition(String businessPosition) {
        this.businessPosition = businessPosition;
    }

    public void setBusinessNoOfLevels(String businessNoOfLevels) {
        this.businessNoOfLevels = businessNoOfLevels;
    }

    public void setBusinessTotalFloorSpace(String businessTotalFloorSpace) {
        this.businessTotalFloorSpace = businessTotalFloorSpace;
    }

    public void setDimmable21B(String dimmable21B) {
        this.dimmable21B = dimmable21B;
    }

    public void setDimmable21C(String dimmable21C) {
        this.dimmable21C = dimmable21C;
    }

    public void setDimmable21E(String dimmable21E) {
        this.dimmable21E = dimmable21E;
    }
}
