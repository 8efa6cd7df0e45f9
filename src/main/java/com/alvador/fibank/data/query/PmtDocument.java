/*
 * Models one payment document as the client sees it: debit and credit accounts, amount and
 * currency, process status, dates, error and upload details, and an authorisation rule. It also
 * acts as a Gson deserializer that turns a JSON array of server documents into an array of these
 * objects by way of QueryFactory. Static helpers work on a list of documents for a status filter:
 * getProcessStatusList builds the choices with an "all" entry first, getFilteredDocumentList keeps
 * the matching documents, and sortDocuments orders them with the newest status date first.
 * Instances move between Android components as Parcelables, using one fixed field order shared by
 * the parcel constructor and writeToParcel.
 */
package com.alvador.fibank.data.query;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.save.MessageStatusImpl;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.data.server.query.TypIbDocumentsServ;
import com.alvador.fibank.util.ParcelableUtils;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The deserializer produces PmtDocument[]. deserialize reads none of the instance's own fields, so
 * any instance can serve as the converter.
 */
public class PmtDocument implements android.os.Parcelable,JsonDeserializer<PmtDocument[]>
{
	public static final String ALL_KEY = "all";
	public static final String DOC_STATUS_UPLOADED = "UP";

	private String extRefNo;
	private String ibUserId;
	private String processStatus;
	private String remarks;
	private String screenName;
	private Date statusDate;
	private String statusDesc;

	private String crAcc;
	private double crAmt;
	private String crCcy;
	private String crName;
	private Date dateOfExecuting;
	
	/**
	 * The rule is parcelled by its enum name and restored with valueOf, so a name that is not a
	 * constant of the enum throws on restore.
	 */
	private Enums.UserAuthRule userAuthRule;

	private String docId;
	private String docType; // Кодов номер на документ
	private String drAcc;
	private String docTypeDesc;
	private String errDesc;
	private String uploadType;
	private String uploadTypeDesc;
	private String canDelete;
	private String errCode;

	
	public String getExtRefNo(){
		return extRefNo;
	}

	public void setExtRefNo(String extRefNo){
		this.extRefNo = extRefNo;
	}

	public String getIbUserId(){
		return ibUserId;
	}

	public void setIbUserId(String ibUserId){
		this.ibUserId = ibUserId;
	}

	public String getProcessStatus(){
		return processStatus;
	}

	public void setProcessStatus(String processStatus){
		this.processStatus = processStatus;
	}

	public String getRemarks(){
		return remarks;
	}

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}

	public String getScreenName(){
		return screenName;
	}

	public void setScreenName(String screenName){
		this.screenName = screenName;
	}

	public Date getStatusDate(){
		return statusDate;
	}

	public void setStatusDate(Date statusDate){
		this.statusDate = statusDate;
	}

	public String getStatusDesc(){
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc){
		this.statusDesc = statusDesc;
	}


	public Enums.UserAuthRule getUserAuthRule() {
		return userAuthRule;
	}

	public void setUserAuthRule(Enums.UserAuthRule userAuthRule) {
		this.userAuthRule = userAuthRule;
	}

	public String getCrAcc(){
		return crAcc;
	}

	public void setCrAcc(String crAcc){
		this.crAcc = crAcc;
	}

	public double getCrAmt(){
		return crAmt;
	}

	public void setCrAmt(double crAmt){
		this.crAmt = crAmt;
	}

	public String getCrCcy(){
		return crCcy;
	}

	public void setCrCcy(String crCcy){
		this.crCcy = crCcy;
	}

	public String getCrName(){
		return crName;
	}

	public void setCrName(String crName){
		this.crName = crName;
	}

	public Date getDateOfExecuting(){
		return dateOfExecuting;
	}

	public void setDateOfExecuting(Date dateOfExecuting){
		this.dateOfExecuting = dateOfExecuting;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public String getDocType() {
		return docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getDrAcc() {
		return drAcc;
	}

	public void setDrAcc(String drAcc) {
		this.drAcc = drAcc;
	}

	public String getDocTypeDesc() {
		return docTypeDesc;
	}

	public void setDocTypeDesc(String docTypeDesc) {
		this.docTypeDesc = docTypeDesc;
	}

	public String getErrDesc() {
		return errDesc;
	}

	public void setErrDesc(String errDesc) {
		this.errDesc = errDesc;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getUploadType() {
		return uploadType;
	}

	public void setUploadType(String uploadType) {
		this.uploadType = uploadType;
	}

	public String getUploadTypeDesc() {
		return uploadTypeDesc;
	}

	public void setUploadTypeDesc(String uploadTypeDesc) {
		this.uploadTypeDesc = uploadTypeDesc;
	}

	public String getCanDelete() {
		return canDelete;
	}

	public void setCanDelete(String canDelete) {
		this.canDelete = canDelete;
	}

	/**
	 * Parses the whole JSON element as an array of server records with a new Gson instance; the
	 * context passed in is not used. Each record is converted with QueryFactory.create in the same
	 * order, so the result has the JSON array's length, and an empty array gives an empty result.
	 */
	@Override
	public PmtDocument[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		Gson gson = new Gson();
		TypIbDocumentsServ[] servDocuments = gson.fromJson(json, TypIbDocumentsServ[].class);
		PmtDocument[] localDocuments = new PmtDocument[servDocuments.length];
		for (int i = 0; i < servDocuments.length; i++) {
			localDocuments[i] = QueryFactory.create(servDocuments[i]);
		}
		return localDocuments;
	}

	/**
	 * Sorts the given list in place with PmtDocComparator. A null list is left alone.
	 */
	public static void sortDocuments(List<PmtDocument> documents) {
		if (documents != null) {
			Collections.sort(documents, new PmtDocComparator());
		}
	}

	/**
	 * Builds a success status for this document, with docId as the reference number and the
	 * document's authorisation rule carried over.
	 */
	public MessageStatus getSavedMessageStatus() {
		MessageStatusImpl messageStatus = new MessageStatusImpl();
		messageStatus.setRefNo(docId);
		messageStatus.setStatusMsg(MessageStatus.Status.SUCCESS);
		messageStatus.setUserAuthRule(userAuthRule);
		return messageStatus;
	}

	/**
	 * Returns the choices for a status filter. The first entry has the empty key and the localised
	 * "all" label. After it comes one entry per distinct process status, in the order first met,
	 * labelled with the status description of the first document that has that status. For
	 * statuses A, B, A the result is all, A, B. A null list gives null, and an empty list gives
	 * just the all entry.
	 */
	public static List<KeyValuePairImpl> getProcessStatusList(List<PmtDocument> documents, Resources resources) {
		if (documents == null) {
			return null;
		}
		List<KeyValuePairImpl> processStatusList = new LinkedList<KeyValuePairImpl>();
		processStatusList.add(new KeyValuePairImpl("", resources.getString(R.string.pmt_documents_status_all)));
		// The map serves only as a set of statuses already seen; its values are never read.
		// HashMap accepts a null key, so documents without a status also add a single entry.
		Map<String, String> statusMap = new HashMap<String, String>();
		for (PmtDocument pmtDocument : documents) {
			if (!statusMap.containsKey(pmtDocument.getProcessStatus())) {
				statusMap.put(pmtDocument.getProcessStatus(), "");
				processStatusList.add(new KeyValuePairImpl(pmtDocument.getProcessStatus(), pmtDocument.getStatusDesc()));
			}
		}
		return processStatusList;
	}

	/**
	 * Keeps the documents whose process status equals the given one, or every document when the
	 * given status is empty, which matches the empty key of the all entry. The result is a new
	 * list sorted newest first; the input list's order is not touched. processStatus must not be
	 * null. With a non-empty filter, each document needs a non-null status, because both are
	 * dereferenced.
	 */
	public static List<PmtDocument> getFilteredDocumentList(List<PmtDocument> documents, String processStatus) {
		if (documents == null) {
			return null;
		}
		List<PmtDocument> filteredList = new LinkedList<PmtDocument>();
		for (PmtDocument pmtDocument : documents) {
			if (processStatus.isEmpty() || pmtDocument.getProcessStatus().equals(processStatus)) {
				filteredList.add(pmtDocument);
			}
		}
		sortDocuments(filteredList);
		return filteredList;
	}

	/**implementation of Parcelable*/
	public static final Parcelable.Creator<PmtDocument> CREATOR = new Parcelable.Creator<PmtDocument>() {
		@Override
		public PmtDocument createFromParcel(Parcel source) {
			return new PmtDocument(source);
		}

		@Override
		public PmtDocument[] newArray(int size) {
			return new PmtDocument[size];
		}
	};

	/**
	 * The reads follow writeToParcel's order exactly, in which docType and docTypeDesc come after
	 * errCode rather than in declaration order.
	 */
	private PmtDocument(Parcel source){
		this.extRefNo = ParcelableUtils.readString(source);
		this.ibUserId = ParcelableUtils.readString(source);
		this.processStatus = ParcelableUtils.readString(source);
		this.remarks = ParcelableUtils.readString(source);
		this.screenName = ParcelableUtils.readString(source);
		this.statusDate = ParcelableUtils.readDate(source);
		this.statusDesc = ParcelableUtils.readString(source);

		this.crAcc = ParcelableUtils.readString(source);
		this.crAmt = ParcelableUtils.readDouble(source);
		this.crCcy = ParcelableUtils.readString(source);
		this.crName = ParcelableUtils.readString(source);
		this.dateOfExecuting = ParcelableUtils.readDate(source);
		this.docId = ParcelableUtils.readString(source);
		this.drAcc = ParcelableUtils.readString(source);
		this.errDesc = ParcelableUtils.readString(source);
		this.uploadType = ParcelableUtils.readString(source);
		this.uploadTypeDesc = ParcelableUtils.readString(source);
		this.canDelete = ParcelableUtils.readString(source);
		this.errCode = ParcelableUtils.readString(source);
		this.docType = ParcelableUtils.readString(source);
		this.docTypeDesc = ParcelableUtils.readString(source);
		// The rule arrives as its enum name, with null meaning no rule.
		String authRule = ParcelableUtils.readString(source);
		this.userAuthRule = authRule == null ? null : Enums.UserAuthRule.valueOf(authRule);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is the parcel format and must stay in step with the parcel constructor.
		ParcelableUtils.write(dest, this.extRefNo);
		ParcelableUtils.write(dest, this.ibUserId);
		ParcelableUtils.write(dest, this.processStatus);
		ParcelableUtils.write(dest, this.remarks);
		ParcelableUtils.write(dest, this.screenName);
		ParcelableUtils.write(dest, this.statusDate);
		ParcelableUtils.write(dest, this.statusDesc);

		ParcelableUtils.write(dest, this.crAcc);
		ParcelableUtils.write(dest, this.crAmt);
		ParcelableUtils.write(dest, this.crCcy);
		ParcelableUtils.write(dest, this.crName);
		ParcelableUtils.write(dest, this.dateOfExecuting);
		ParcelableUtils.write(dest, this.docId);
		ParcelableUtils.write(dest, this.drAcc);
		ParcelableUtils.write(dest, this.errDesc);
		ParcelableUtils.write(dest, this.uploadType);
		ParcelableUtils.write(dest, this.uploadTypeDesc);
		ParcelableUtils.write(dest, this.canDelete);
		ParcelableUtils.write(dest, this.errCode);
		ParcelableUtils.write(dest, this.docType);
		ParcelableUtils.write(dest, this.docTypeDesc);
		// The constant's name is written, not the enum itself, so the reader can rebuild it with
		// valueOf.
		ParcelableUtils.write(dest, this.userAuthRule == null ? null : this.userAuthRule.name());
	}

	/**
	 * The no-argument constructor leaves every object field null and crAmt at zero, for callers to
	 * fill through the setters.
	 */
	public PmtDocument(){
	}

	/**
	 * Orders documents newest status date first and places documents without a status date before
	 * all dated ones. For status times T1 earlier than T2 and one document with no date, the order
	 * is no date, T2, T1.
	 */
	private static class PmtDocComparator implements Comparator<PmtDocument> {

		@Override
		public int compare(PmtDocument doc1, PmtDocument doc2) {
			if (doc1.getStatusDate() == null) {
				return doc2.getStatusDate() == null ? 0 : -1;
			}
			if (doc2.getStatusDate() == null) {
				return 1;
			}
			if (doc1.getStatusDate().after(doc2.getStatusDate())) {
				return -1;
			} else if (doc1.getStatusDate().before(doc2.getStatusDate())) {
				return 1;
			}
			return 0;
		}
	}

}
