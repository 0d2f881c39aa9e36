/*
 * Mutable static fields used as app-wide shared state. The values last only as long as the
 * process, and any thread may read or overwrite them.
 */
package com.valtavo.twojevodpl.misc.common;

import org.json.JSONArray;

public class AppConst {
    public static String SERVER_URL = "";
    /**
     * JsonParser writes a fresh value here before each server-list request, and LoginActivity
     * hashes whatever value it currently holds to check the sc field of a reply.
     */
    public static String RANDOM_NUMBER = "";
    public static int latencyTimeOut = 1000;

    public static String Profilename = "";
    public static String ProfileUsername = "";
    public static String ProfilePassword = "";
    public static String ProfilePath = "";
    public static int Profile_ID = 0;

    public static String filePath = "";
    public static String filename = "";
    public static String flagURL = "";
    public static String groupname = "";
    public static String lastvpn = "";
    public static String latency = "";
    /**
     * Null until assigned, unlike the string fields, which start empty.
     */
    public static JSONArray lb = null;
    public static String mGateway = "";
    public static String ovpn = "";
    public static String pem = "";
    public static String serverIP = "";
    public static String serverMainIP = "";
    public static String serverPort_IKEV2 = "";
    public static String serverPort_OpenVPN = "";
    public static String type = "";
}
