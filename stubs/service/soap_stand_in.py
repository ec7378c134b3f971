#!/usr/bin/env python3
"""Stand-in for the app's SOAP 1.1 web service (namespace http://tempuri.org/), which can't be had
here. Standard library only. It keeps its data in memory, seeded from seed.json beside it, and
computes every answer from it. Each operation answers <OpResponse><OpResult>JSON</OpResult>.

    python3 stubs/service/soap_stand_in.py [--port 8089]

Port 0 takes a free port; the first line printed names the port it listens on.
"""
import argparse
import json
import os
import threading
from datetime import date, datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from xml.etree import ElementTree
from xml.sax.saxutils import escape

NS = "http://tempuri.org/"
# Every key the app reads from a GetGreenFormsNew row; a key never set is answered as "".
FORM_KEYS = """GreenFormId EmployeeId ApplicationNo f21A_B22BeyonetQty f21A_E27ScrewQty
f21A_B15SmallBeyonetQty f21A_E15SmallscrewQty f21A_B2230LD0Qty f21A_TotalQty
IsPrevinstByothercompany previnstByothercompanyQty IsPrevinstByownorother previnstByownorotherQty
approxageofpremise IsInstDimmableCircuit InstDimmableCircuitQty IsWiringWorkRequired
ElecLicenseNumber CertOfElecSafetyNumber f21B_8WB22Qty f21B_8WE27Qty f21B_15WB22Qty f21B_15WE27Qty
f21B_ILB22Qty f21B_ILE27Qty f21B_12WE27Qty f21B_TotalQty f17_MAN5416BCHWallInstQty
f17_MAN5416BCHWallTotalQty f17_SOR115ADJQtyInstQty f17_SOR115ADJQtyInstTotalQty f15_EP4449Qty
f15_EP4449TotalQty f15_EP4456Qty f15_EP4456TotalQty IsFreeInstallation IsOther AmtOfBenefit
InstallerName CompanyName CompanyAddress Contact InstallerSignature CustFirstName CustLastName
CustAddress CustSuburb CustPostCode CustHomePhone CustMobile InstDate PostalAddressIfDiff IsAgree
IsVEETinstInPast ReasonForAdditionalVisit ConsumerSignature PdfFile UnitType UnitNumber LevelType
LevelNumber StreetNumber StreetType State GeoImage""".split() + ["Image%d" % i for i in range(1, 61)] + """
isSafetyHazard isExistingTransformer TranBrand TranModel TranType f_21Cprimisal f_21CQty12volt
f_21EQtyQty240volt isUpfrontcash isPricereduction isDelayedcash isElecCertificate ConsumerSignDate
f_21CprimisalQty f_21CEcometersQty f_21CPhilipsQty Has21APerformed HaveCertElecSafety HowLongLived
Total21ASocket Total21BSocket Total21CSocket Total21ESocket f_21EEcobulb f_21EEmeraldPlanet
BusinessName BusinessABN BusinessIndustryType BusinessPosition BusinessNoOfLevels
BusinessTotalFloorSpace dimmable_21B dimmable_21C dimmable_21E""".split()
APPOINTMENT_FIELDS = """EmployeeId CustFirstName CustLastName UnitType UnitNumber LevelType LevelNumber
StreetNumber StreetName StreetType State CustSuburb CustPostCode CustHomePhone CustMobile
AppointmentDate AppointmentTime f21AQty f21BQty f21CQty f21DQty Comments""".split()
DETAIL_KEYS = ["InstalledEnviornment", "ExistingLampType", "FittingType", "QtyOfLampInstalled", "FormType"]

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json")) as seed:
    data = json.load(seed)
lock = threading.Lock()


def day(text):
    """A MM/dd/yyyy date, or None for an empty or unreadable one."""
    try:
        return datetime.strptime(text.strip(), "%m/%d/%Y").date()
    except ValueError:
        return None


def in_range(text, low, high):
    when, low, high = day(text), day(low), day(high)
    return when is not None and (low is None or low <= when) and (high is None or when <= high)


def next_id(rows, key):
    return str(max([int(row[key]) for row in rows] + [0]) + 1)


def employee(employee_id):
    return next((e for e in data["employees"] if e["EmployeeId"] == employee_id), None)


def get_installation_array(p):
    lists = data["lookupLists"].get(p.get("ClientId", ""))
    return [lists] if lists else []


def validate_green_employee_passcode(p):
    keys = ["EmployeeId", "EmployeeName", "Type", "PhoneNumber", "LicenseNumber", "CompanyAddress", "CompanyName"]
    return [{k: e[k] for k in keys} for e in data["employees"]
            if e["ClientId"] == p.get("clientid") and e["Passcode"] == p.get("password")]


def get_green_appointment(p):
    rows = []
    for a in data["appointments"]:
        if a["EmployeeId"] != p.get("employeeid") or not in_range(a["AppointmentDate"], p.get("fromdate", ""), p.get("todate", "")):
            continue
        row = dict(a)
        row["EmployeeName"] = employee(a["EmployeeId"])["EmployeeName"]
        row["CustName"] = a["CustFirstName"] + " " + a["CustLastName"]
        row["AppointmentDate"] = day(a["AppointmentDate"]).strftime("%d/%m/%Y")
        row["BulbQty"] = str(sum(int(a[k] or 0) for k in ("f21AQty", "f21BQty", "f21CQty", "f21DQty")))
        rows.append(row)
    return rows


def insert_green_appointment1(p):
    fields = {k: p.get(k, "") for k in APPOINTMENT_FIELDS}
    if employee(fields["EmployeeId"]) is None:
        return "Employee not found"
    if day(fields["AppointmentDate"]) is None:
        return "Invalid appointment date"
    appointment_id = p.get("GreenAppointmentId", "0")
    if appointment_id == "0":
        fields["AppointmentId"] = next_id(data["appointments"], "AppointmentId")
        fields["CreatedOn"] = date.today().strftime("%m/%d/%Y")
        data["appointments"].append(fields)
        return "success"
    for a in data["appointments"]:
        if a["AppointmentId"] == appointment_id:
            a.update(fields)
            return "success"
    return "Appointment not found"


def get_green_forms_new(p):
    name = p.get("customername", "").lower()
    rows = []
    for f in data["forms"]:
        if (f["EmployeeId"] != p.get("UserId")
                or p.get("applicationno") and f["ApplicationNo"] != p["applicationno"]
                or name not in (f.get("CustFirstName", "") + " " + f.get("CustLastName", "")).lower()
                or (p.get("fromdate") or p.get("todate")) and not in_range(f.get("InstDate", ""), p.get("fromdate", ""), p.get("todate", ""))):
            continue
        rows.append({k: f.get(k, "") for k in FORM_KEYS})
    return rows


def insert_green_form(p):
    try:
        table = json.loads(p.get("FormTable", "[]"))
    except ValueError:
        return "Invalid FormTable"
    fields = {k: v for k, v in p.items() if k in FORM_KEYS and k not in ("GreenFormId", "EmployeeId", "ApplicationNo")}
    form_id = p.get("GreenFormId", "0")
    if form_id == "0":
        if employee(p.get("UserId")) is None:
            return "Employee not found"
        form = {"GreenFormId": next_id(data["forms"], "GreenFormId"), "EmployeeId": p["UserId"],
                "ApplicationNo": next_id(data["forms"], "ApplicationNo")}
        data["forms"].append(form)
    else:
        form = next((f for f in data["forms"] if f["GreenFormId"] == form_id), None)
        if form is None:
            return "Form not found"
    form.update(fields)
    data["formDetails"] = [d for d in data["formDetails"] if d["GreenFormId"] != form["GreenFormId"]]
    for row in table:
        detail = {k: str(row.get(k, "")) for k in DETAIL_KEYS}
        detail["GreenFormDetailId"] = next_id(data["formDetails"], "GreenFormDetailId")
        detail["GreenFormId"] = form["GreenFormId"]
        data["formDetails"].append(detail)
    return "success"


def get_green_form_detail(p):
    return [{k: d[k] for k in DETAIL_KEYS + ["GreenFormDetailId"]}
            for d in data["formDetails"] if d["GreenFormId"] == p.get("GreenFormId")]


OPERATIONS = {
    "GetInstallationArray": get_installation_array,
    "ValidateGreenEmployeePasscode": validate_green_employee_passcode,
    "GetGreenAppointment": get_green_appointment,
    "InsertGreenAppointment1": insert_green_appointment1,
    "GetGreenFormsNew": get_green_forms_new,
    "InsertGreenForm": insert_green_form,
    "GetGreenFormDetail": get_green_form_detail,
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        try:
            envelope = ElementTree.fromstring(self.rfile.read(int(self.headers.get("Content-Length", 0))))
            body = next(e for e in envelope if e.tag.endswith("}Body"))
            call = body[0]
            op = call.tag.split("}")[-1]
            params = {child.tag.split("}")[-1]: child.text or "" for child in call}
        except (ElementTree.ParseError, StopIteration, IndexError):
            return self.answer(400, "<error>not a SOAP request</error>")
        if op not in OPERATIONS:
            return self.answer(500, "<error>unknown operation %s</error>" % escape(op))
        with lock:
            result = json.dumps(OPERATIONS[op](params))
        self.answer(200, '<?xml version="1.0" encoding="utf-8"?><soap:Envelope xmlns:soap='
                         '"http://schemas.xmlsoap.org/soap/envelope/"><soap:Body><%sResponse xmlns="%s">'
                         "<%sResult>%s</%sResult></%sResponse></soap:Body></soap:Envelope>"
                    % (op, NS, op, escape(result), op, op))

    def answer(self, status, text):
        payload = text.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "text/xml; charset=utf-8")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8089)
    server = ThreadingHTTPServer(("127.0.0.1", parser.parse_args().port), Handler)
    print("listening on %d" % server.server_address[1], flush=True)
    server.serve_forever()
