package com.valtavo.twojevodpl.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddOrderPojo2 {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("userid")
    private Integer userid;
    @Expose
    @SerializedName("orderid")
    private Integer orderid;
    @Expose
    @SerializedName("packageid")
    private Integer packageid;
    @Expose
    @SerializedName("server")
    private Integer server;
    @Expose
    @SerializedName("subscriptionid")
    private String subscriptionid;
    @Expose
    @SerializedName("promoid")
    private Integer promoid;
    @Expose
    @SerializedName("domain")
    private String domain;
    @Expose
    @SerializedName("paymentmethod")
    private String paymentmethod;
    @Expose
    @SerializedName("firstpaymentamount")
    private String firstpaymentamount;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("billingcycle")
    private String billingcycle;
    @Expose
    @SerializedName("nextduedate")
    private String nextduedate;
    @Expose
    @SerializedName("nextinvoicedate")
    private String nextinvoicedate;
    @Expose
    @SerializedName("termination_date")
    private String terminationDate;
    @Expose
    @SerializedName("completed_date")
    private String completedDate;
    @Expose
    @SerializedName("domainstatus")
    private String domainstatus;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("qty")
    private Integer qty;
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
    @SerializedName("suspendreason")
    private String suspendreason;
    @Expose
    @SerializedName("overideautosuspend")
    private Integer overideautosuspend;
    @Expose
    @SerializedName("overidesuspenduntil")
    private String overidesuspenduntil;
    @Expose
    @SerializedName("disklimit")
    private Integer disklimit;
    @Expose
    @SerializedName("bwlimit")
    private Integer bwlimit;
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
    private Integer diskusage;
    @Expose
    @SerializedName("bwusage")
    private Integer bwusage;
    @Expose
    @SerializedName("dedicatedip")
    private String dedicatedip;
    @Expose
    @SerializedName("promocount")
    private Integer promocount;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;


    /**
     * @return The amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * @return The assignedips
     */
    public String getAssignedips() {
        return assignedips;
    }

    /**
     * @return The billingcycle
     */
    public String getBillingcycle() {
        return billingcycle;
    }

    /**
     * @return The bwlimit
     */
    public Integer getBwlimit() {
        return bwlimit;
    }

    /**
     * @return The bwusage
     */
    public Integer getBwusage() {
        return bwusage;
    }

    /**
     * @return The completedDate
     */
    public String getCompletedDate() {
        return completedDate;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @return The dedicatedip
     */
    public String getDedicatedip() {
        return dedicatedip;
    }

    /**
     * @return The disklimit
     */
    public Integer getDisklimit() {
        return disklimit;
    }

    /**
     * @return The diskusage
     */
    public Integer getDiskusage() {
        return diskusage;
    }

    /**
     * @return The domain
     */
    public String getDomain() {
        return domain;
    }

    /**
     * @return The domainstatus
     */
    public String getDomainstatus() {
        return domainstatus;
    }

    /**
     * @return The firstpaymentamount
     */
    public String getFirstpaymentamount() {
        return firstpaymentamount;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return The lastupdate
     */
    public String getLastupdate() {
        return lastupdate;
    }

    /**
     * @return The nextduedate
     */
    public String getNextduedate() {
        return nextduedate;
    }

    /**
     * @return The nextinvoicedate
     */
    public String getNextinvoicedate() {
        return nextinvoicedate;
    }

    /**
     * @return The notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @return The ns1
     */
    public String getNs1() {
        return ns1;
    }

    /**
     * @return The ns2
     */
    public String getNs2() {
        return ns2;
    }

    /**
     * @return The orderid
     */
    public Integer getOrderid() {
        return orderid;
    }

    /**
     * @return The overideautosuspend
     */
    public Integer getOverideautosuspend() {
        return overideautosuspend;
    }

    /**
     * @return The overidesuspenduntil
     */
    public String getOveridesuspenduntil() {
        return overidesuspenduntil;
    }

    /**
     * @return The packageid
     */
    public Integer getPackageid() {
        return packageid;
    }

    /**
     * @return The password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @return The paymentmethod
     */
    public String getPaymentmethod() {
        return paymentmethod;
    }

    /**
     * @return The promocount
     */
    public Integer getPromocount() {
        return promocount;
    }

    /**
     * @return The promoid
     */
    public Integer getPromoid() {
        return promoid;
    }

    /**
     * @return The qty
     */
    public Integer getQty() {
        return qty;
    }

    /**
     * @return The regdate
     */
    public String getRegdate() {
        return regdate;
    }

    /**
     * @return The server
     */
    public Integer getServer() {
        return server;
    }

    /**
     * @return The subscriptionid
     */
    public String getSubscriptionid() {
        return subscriptionid;
    }

    /**
     * @return The suspendreason
     */
    public String getSuspendreason() {
        return suspendreason;
    }

    /**
     * @return The terminationDate
     */
    public String getTerminationDate() {
        return terminationDate;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @return The userid
     */
    public Integer getUserid() {
        return userid;
    }

    /**
     * @return The username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * @param assignedips The assignedips
     */
    public void setAssignedips(String assignedips) {
        this.assignedips = assignedips;
    }

    /**
     * @param billingcycle The billingcycle
     */
    public void setBillingcycle(String billingcycle) {
        this.billingcycle = billingcycle;
    }

    /**
     * @param bwlimit The bwlimit
     */
    public void setBwlimit(Integer bwlimit) {
        this.bwlimit = bwlimit;
    }

    /**
     * @param bwusage The bwusage
     */
    public void setBwusage(Integer bwusage) {
        this.bwusage = bwusage;
    }

    /**
     * @param completedDate The completedDate
     */
    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    /**
     * @param createdAt The createdAt
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @param dedicatedip The dedicatedip
     */
    public void setDedicatedip(String dedicatedip) {
        this.dedicatedip = dedicatedip;
    }

    /**
     * @param disklimit The disklimit
     */
    public void setDisklimit(Integer disklimit) {
        this.disklimit = disklimit;
    }

    /**
     * @param diskusage The diskusage
     */
    public void setDiskusage(Integer diskusage) {
        this.diskusage = diskusage;
    }

    /**
     * @param domain The domain
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * @param domainstatus The domainstatus
     */
    public void setDomainstatus(String domainstatus) {
        this.domainstatus = domainstatus;
    }

    /**
     * @param firstpaymentamount The firstpaymentamount
     */
    public void setFirstpaymentamount(String firstpaymentamount) {
        this.firstpaymentamount = firstpaymentamount;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param lastupdate The lastupdate
     */
    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    /**
     * @param nextduedate The nextduedate
     */
    public void setNextduedate(String nextduedate) {
        this.nextduedate = nextduedate;
    }

    /**
     * @param nextinvoicedate The nextinvoicedate
     */
    public void setNextinvoicedate(String nextinvoicedate) {
        this.nextinvoicedate = nextinvoicedate;
    }

    /**
     * @param notes The notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @param ns1 The ns1
     */
    public void setNs1(String ns1) {
        this.ns1 = ns1;
    }

    /**
     * @param ns2 The ns2
     */
    public void setNs2(String ns2) {
        this.ns2 = ns2;
    }

    /**
     * @param orderid The orderid
     */
    public void setOrderid(Integer orderid) {
        this.orderid = orderid;
    }

    /**
     * @param overideautosuspend The overideautosuspend
     */
    public void setOverideautosuspend(Integer overideautosuspend) {
        this.overideautosuspend = overideautosuspend;
    }

    /**
     * @param overidesuspenduntil The overidesuspenduntil
     */
    public void setOveridesuspenduntil(String overidesuspenduntil) {
        this.overidesuspenduntil = overidesuspenduntil;
    }

    /**
     * @param packageid The packageid
     */
    public void setPackageid(Integer packageid) {
        this.packageid = packageid;
    }

    /**
     * @param password The password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @param paymentmethod The paymentmethod
     */
    public void setPaymentmethod(String paymentmethod) {
        this.paymentmethod = paymentmethod;
    }

    /**
     * @param promocount The promocount
     */
    public void setPromocount(Integer promocount) {
        this.promocount = promocount;
    }

    /**
     * @param promoid The promoid
     */
    public void setPromoid(Integer promoid) {
        this.promoid = promoid;
    }

    /**
     * @param qty The qty
     */
    public void setQty(Integer qty) {
        this.qty = qty;
    }

    /**
     * @param regdate The regdate
     */
    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    /**
     * @param server The server
     */
    public void setServer(Integer server) {
        this.server = server;
    }

    /**
     * @param subscriptionid The subscriptionid
     */
    public void setSubscriptionid(String subscriptionid) {
        this.subscriptionid = subscriptionid;
    }

    /**
     * @param suspendreason The suspendreason
     */
    public void setSuspendreason(String suspendreason) {
        this.suspendreason = suspendreason;
    }

    /**
     * @param terminationDate The terminationDate
     */
    public void setTerminationDate(String terminationDate) {
        this.terminationDate = terminationDate;
    }

    /**
     * @param updatedAt The updatedAt
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @param userid The userid
     */
    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    /**
     * @param username The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

}
