package com.valtavo.twojevodpl.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetValidateUserPojo {

    @Expose
    @SerializedName("groupname")
    private String groupname;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("translated_groupname")
    private String translatedGroupname;
    @Expose
    @SerializedName("translated_name")
    private String translatedName;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("orderid")
    private String orderid;
    @Expose
    @SerializedName("pid")
    private String pid;
    @Expose
    @SerializedName("servername")
    private String servername;
    @Expose
    @SerializedName("serverip")
    private Object serverip;
    @Expose
    @SerializedName("serverhostname")
    private Object serverhostname;
    @Expose
    @SerializedName("subscriptionid")
    private String subscriptionid;
    @Expose
    @SerializedName("promoid")
    private String promoid;
    @Expose
    @SerializedName("domain")
    private String domain;
    @Expose
    @SerializedName("paymentmethod")
    private String paymentmethod;
    @Expose
    @SerializedName("paymentmethodname")
    private String paymentmethodname;
    @Expose
    @SerializedName("firstpaymentamount")
    private String firstpaymentamount;
    @Expose
    @SerializedName("recurringamount")
    private String recurringamount;
    @Expose
    @SerializedName("billingcycle")
    private String billingcycle;
    @Expose
    @SerializedName("nextduedate")
    private String nextduedate;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("regdate")
    private String regdate;
    @Expose
    @SerializedName("ns1")
    private String ns1;
    @Expose
    @SerializedName("ns2")
    private String ns2;
    @Expose
    @SerializedName("suspensionreason")
    private String suspensionreason;
    @Expose
    @SerializedName("overideautosuspend")
    private String overideautosuspend;
    @Expose
    @SerializedName("overidesuspenduntil")
    private String overidesuspenduntil;
    @Expose
    @SerializedName("disklimit")
    private String disklimit;
    @Expose
    @SerializedName("bwlimit")
    private String bwlimit;
    @Expose
    @SerializedName("lastupdate")
    private String lastupdate;
    @Expose
    @SerializedName("assignedips")
    private String assignedips;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("diskusage")
    private String diskusage;
    @Expose
    @SerializedName("bwusage")
    private String bwusage;
    @Expose
    @SerializedName("customfields")
    private CustomfieldsPojo customfields;
    @Expose
    @SerializedName("configoptions")
    private ConfigoptionsPojo configoptions;

    @Expose
    @SerializedName("dedicatedip")
    private String dedicatedip;

    @Expose
    @SerializedName("clientid")
    private String clientid;

    @Expose
    @SerializedName("serverid")
    private String serverid;

    /**
     * @return The groupname
     */

    public String getGroupname() {
        return groupname;
    }

    /**
     * @param groupname The groupname
     */
    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The translatedGroupname
     */
    public String getTranslatedGroupname() {
        return translatedGroupname;
    }

    /**
     * @param translatedGroupname The translated_groupname
     */
    public void setTranslatedGroupname(String translatedGroupname) {
        this.translatedGroupname = translatedGroupname;
    }

    /**
     * @return The translatedName
     */
    public String getTranslatedName() {
        return translatedName;
    }

    /**
     * @param translatedName The translated_name
     */
    public void setTranslatedName(String translatedName) {
        this.translatedName = translatedName;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The orderid
     */
    public String getOrderid() {
        return orderid;
    }

    /**
     * @param orderid The orderid
     */
    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * @return The pid
     */
    public String getPid() {
        return pid;
    }

    /**
     * @param pid The pid
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * @return The servername
     */
    public String getServername() {
        return servername;
    }

    /**
     * @param servername The servername
     */
    public void setServername(String servername) {
        this.servername = servername;
    }

    /**
     * @return The serverip
     */
    public Object getServerip() {
        return serverip;
    }

    /**
     * @param serverip The serverip
     */
    public void setServerip(Object serverip) {
        this.serverip = serverip;
    }

    /**
     * @return The serverhostname
     */
    public Object getServerhostname() {
        return serverhostname;
    }

    /**
     * @param serverhostname The serverhostname
     */
    public void setServerhostname(Object serverhostname) {
        this.serverhostname = serverhostname;
    }

    /**
     * @return The subscriptionid
     */
    public String getSubscriptionid() {
        return subscriptionid;
    }

    /**
     * @param subscriptionid The subscriptionid
     */
    public void setSubscriptionid(String subscriptionid) {
        this.subscriptionid = subscriptionid;
    }

    /**
     * @return The promoid
     */
    public String getPromoid() {
        return promoid;
    }

    /**
     * @param promoid The promoid
     */
    public void setPromoid(String promoid) {
        this.promoid = promoid;
    }

    /**
     * @return The domain
     */
    public String getDomain() {
        return domain;
    }

    /**
     * @param domain The domain
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * @return The paymentmethod
     */
    public String getPaymentmethod() {
        return paymentmethod;
    }

    /**
     * @param paymentmethod The paymentmethod
     */
    public void setPaymentmethod(String paymentmethod) {
        this.paymentmethod = paymentmethod;
    }

    /**
     * @return The paymentmethodname
     */
    public String getPaymentmethodname() {
        return paymentmethodname;
    }

    /**
     * @param paymentmethodname The paymentmethodname
     */
    public void setPaymentmethodname(String paymentmethodname) {
        this.paymentmethodname = paymentmethodname;
    }

    /**
     * @return The firstpaymentamount
     */
    public String getFirstpaymentamount() {
        return firstpaymentamount;
    }

    /**
     * @param firstpaymentamount The firstpaymentamount
     */
    public void setFirstpaymentamount(String firstpaymentamount) {
        this.firstpaymentamount = firstpaymentamount;
    }

    /**
     * @return The recurringamount
     */
    public String getRecurringamount() {
        return recurringamount;
    }

    /**
     * @param recurringamount The recurringamount
     */
    public void setRecurringamount(String recurringamount) {
        this.recurringamount = recurringamount;
    }

    /**
     * @return The billingcycle
     */
    public String getBillingcycle() {
        return billingcycle;
    }

    /**
     * @param billingcycle The billingcycle
     */
    public void setBillingcycle(String billingcycle) {
        this.billingcycle = billingcycle;
    }

    /**
     * @return The nextduedate
     */
    public String getNextduedate() {
        return nextduedate;
    }

    /**
     * @param nextduedate The nextduedate
     */
    public void setNextduedate(String nextduedate) {
        this.nextduedate = nextduedate;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param username The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @return The password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password The password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return The regdate
     */
    public String getRegdate() {
        return regdate;
    }

    /**
     * @param regdate The regdate
     */
    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    /**
     * @return The ns1
     */
    public String getNs1() {
        return ns1;
    }

    /**
     * @param ns1 The ns1
     */
    public void setNs1(String ns1) {
        this.ns1 = ns1;
    }

    /**
     * @return The ns2
     */
    public String getNs2() {
        return ns2;
    }

    /**
     * @param ns2 The ns2
     */
    public void setNs2(String ns2) {
        this.ns2 = ns2;
    }

    /**
     * @return The suspensionreason
     */
    public String getSuspensionreason() {
        return suspensionreason;
    }

    /**
     * @param suspensionreason The suspensionreason
     */
    public void setSuspensionreason(String suspensionreason) {
        this.suspensionreason = suspensionreason;
    }

    /**
     * @return The overideautosuspend
     */
    public String getOverideautosuspend() {
        return overideautosuspend;
    }

    /**
     * @param overideautosuspend The overideautosuspend
     */
    public void setOverideautosuspend(String overideautosuspend) {
        this.overideautosuspend = overideautosuspend;
    }

    /**
     * @return The overidesuspenduntil
     */
    public String getOveridesuspenduntil() {
        return overidesuspenduntil;
    }

    /**
     * @param overidesuspenduntil The overidesuspenduntil
     */
    public void setOveridesuspenduntil(String overidesuspenduntil) {
        this.overidesuspenduntil = overidesuspenduntil;
    }

    /**
     * @return The disklimit
     */
    public String getDisklimit() {
        return disklimit;
    }

    /**
     * @param disklimit The disklimit
     */
    public void setDisklimit(String disklimit) {
        this.disklimit = disklimit;
    }

    /**
     * @return The bwlimit
     */
    public String getBwlimit() {
        return bwlimit;
    }

    /**
     * @param bwlimit The bwlimit
     */
    public void setBwlimit(String bwlimit) {
        this.bwlimit = bwlimit;
    }

    /**
     * @return The lastupdate
     */
    public String getLastupdate() {
        return lastupdate;
    }

    /**
     * @param lastupdate The lastupdate
     */
    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    /**
     * @return The assignedips
     */
    public String getAssignedips() {
        return assignedips;
    }

    /**
     * @param assignedips The assignedips
     */
    public void setAssignedips(String assignedips) {
        this.assignedips = assignedips;
    }

    /**
     * @return The notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @param notes The notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return The diskusage
     */
    public String getDiskusage() {
        return diskusage;
    }

    /**
     * @param diskusage The diskusage
     */
    public void setDiskusage(String diskusage) {
        this.diskusage = diskusage;
    }

    /**
     * @return The bwusage
     */
    public String getBwusage() {
        return bwusage;
    }

    /**
     * @param bwusage The bwusage
     */
    public void setBwusage(String bwusage) {
        this.bwusage = bwusage;
    }

    /**
     * @return The customfields
     */
    public CustomfieldsPojo getCustomfields() {
        return customfields;
    }

    /**
     * @param customfields The customfields
     */
    public void setCustomfields(CustomfieldsPojo customfields) {
        this.customfields = customfields;
    }

    /**
     * @return The configoptions
     */
    public ConfigoptionsPojo getConfigoptions() {
        return configoptions;
    }

    /**
     * @param configoptions The configoptions
     */
    public void setConfigoptions(ConfigoptionsPojo configoptions) {
        this.configoptions = configoptions;
    }

    public String getDedicatedip() {
        return dedicatedip;
    }

    public void setDedicatedip(String dedicatedip) {
        this.dedicatedip = dedicatedip;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

}
