package com.valtavo.twojevodpl.model.pojo;

import q6.a_2;
import q6.c_2;

public class AddOrderPojo2 {

    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("userid")
    private Integer userid;
    @a_2
    @c_2("orderid")
    private Integer orderid;
    @a_2
    @c_2("packageid")
    private Integer packageid;
    @a_2
    @c_2("server")
    private Integer server;
    @a_2
    @c_2("subscriptionid")
    private String subscriptionid;
    @a_2
    @c_2("promoid")
    private Integer promoid;
    @a_2
    @c_2("domain")
    private String domain;
    @a_2
    @c_2("paymentmethod")
    private String paymentmethod;
    @a_2
    @c_2("firstpaymentamount")
    private String firstpaymentamount;
    @a_2
    @c_2("amount")
    private String amount;
    @a_2
    @c_2("billingcycle")
    private String billingcycle;
    @a_2
    @c_2("nextduedate")
    private String nextduedate;
    @a_2
    @c_2("nextinvoicedate")
    private String nextinvoicedate;
    @a_2
    @c_2("termination_date")
    private String terminationDate;
    @a_2
    @c_2("completed_date")
    private String completedDate;
    @a_2
    @c_2("domainstatus")
    private String domainstatus;
    @a_2
    @c_2("username")
    private String username;
    @a_2
    @c_2("password")
    private String password;
    @a_2
    @c_2("qty")
    private Integer qty;
    @a_2
    @c_2("regdate")
    private String regdate;
    @a_2
    @c_2("ns1")
    private String ns1;
    @a_2
    @c_2("ns2")
    private String ns2;
    @a_2
    @c_2("suspendreason")
    private String suspendreason;
    @a_2
    @c_2("overideautosuspend")
    private Integer overideautosuspend;
    @a_2
    @c_2("overidesuspenduntil")
    private String overidesuspenduntil;
    @a_2
    @c_2("disklimit")
    private Integer disklimit;
    @a_2
    @c_2("bwlimit")
    private Integer bwlimit;
    @a_2
    @c_2("lastupdate")
    private String lastupdate;
    @a_2
    @c_2("assignedips")
    private String assignedips;
    @a_2
    @c_2("notes")
    private String notes;
    @a_2
    @c_2("diskusage")
    private Integer diskusage;
    @a_2
    @c_2("bwusage")
    private Integer bwusage;
    @a_2
    @c_2("dedicatedip")
    private String dedicatedip;
    @a_2
    @c_2("promocount")
    private Integer promocount;
    @a_2
    @c_2("created_at")
    private String createdAt;
    @a_2
    @c_2("updated_at")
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
