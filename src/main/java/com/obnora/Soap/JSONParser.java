/*
 * Builds a SOAP 1.1 envelope from the operation name and parameter map, posts it over HTTP, and
 * reads back the text of the first <name>Result element with a pull parser. getJsonArray wraps
 * that text in a JSONArray, so a failed call, missing element or non-array reply all come back as
 * an empty array.
 */
package com.obnora.Soap;

import android.util.Log;
import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Calls the SOAP 1.1 web service (namespace http://tempuri.org/) and returns the operation's
 * Result text, which the service fills with JSON. A failed call gives an empty text, so the
 * callers' own JSONException paths run.
 */
public class JSONParser {

    /** The service address; the system property obnora.service.url points it elsewhere. */
    private static final String SERVICE_URL = "http://127.0.0.1:8089/Service.asmx";

    public JSONParser() {
    }

    public String getStringObject(String methodName, String soapAction, Map<String, String> params) {
        try {
            StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                    + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<" + methodName + " xmlns=\"http://tempuri.org/\">");
            // Entries are written in the map's iteration order, each key as an element name;
            // values are escaped, and a null value becomes an empty element.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.append('<').append(entry.getKey()).append('>')
                        .append(escape(entry.getValue()))
                        .append("</").append(entry.getKey()).append('>');
            }
            body.append("</").append(methodName).append("></soap:Body></soap:Envelope>");

            HttpURLConnection connection = (HttpURLConnection)
                    new URL(System.getProperty("obnora.service.url", SERVICE_URL)).openConnection();
            // Timeouts are 15 s to connect and 30 s to read; expiry throws into the catch below,
            // so the call returns "".
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", soapAction);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP error status, such as a SOAP fault's 500, makes getInputStream throw, which
            // also yields "".
            try (InputStream in = connection.getInputStream()) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    // With methodName "GetJobs" this matches the first <GetJobsResult> start tag;
                    // if none appears, the loop ends at END_DOCUMENT and "" is returned.
                    if (event == XmlPullParser.START_TAG && parser.getName().equals(methodName + "Result")) {
                        return parser.nextText();
                    }
                }
            }
        } catch (Exception e) {
            Log.d("mytag", methodName + " failed: " + e);
        }
        return "";
    }

    public JSONArray getJsonArray(String methodName, String soapAction, Map<String, String> params) {
        try {
            // "" or a JSON object instead of an array throws JSONException here.
            return new JSONArray(getStringObject(methodName, soapAction, params));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static String escape(String value) {
        // "&" is replaced first so the "&" inside "&lt;" is not escaped again: "a<b&c" becomes
        // "a&lt;b&amp;c".
        return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
