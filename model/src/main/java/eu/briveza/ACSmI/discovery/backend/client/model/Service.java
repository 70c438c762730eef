/*
 * Holds one service record: its name and class, audit dates, a match score, the names of matched
 * attributes, its AttributeVO entries, its ServiceIncidence entries and three lists of raw byte
 * arrays. Scalar fields start as null and list fields start as empty ArrayLists, so the add-item
 * methods can be called on a new instance at once. Each field has a getter, a void setter and a
 * fluent setter returning this, and the lists also have an add method that appends in place.
 * Getters and setters pass list references through unchanged, so the instance and its callers
 * share the same list objects. toString renders all fields as an indented block and delegates
 * nested objects to their own toString.
 */
package eu.briveza.ACSmI.discovery.backend.client.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Service {

  /**
   * Starting with an empty list rather than null lets addAttributesItem append right after
   * construction without a null check.
   */
  @ApiModelProperty("")
  private List<AttributeVO> attributes = new ArrayList<AttributeVO>();

  @ApiModelProperty("")
  private Date createdDate = null;

  @ApiModelProperty("")
  private Date deleteddate = null;

  /**
   * Each contract field is a list of byte arrays; the arrays are stored as given, and no size,
   * count or format is checked here.
   */
  @ApiModelProperty("")
  private List<byte[]> firstcontract = new ArrayList<byte[]>();

  @ApiModelProperty("")
  private Long id = null;

  @ApiModelProperty("")
  private List<ServiceIncidence> incidences = new ArrayList<ServiceIncidence>();

  @ApiModelProperty("")
  private Date lastModifiedDate = null;

  /**
   * The match score is a nullable Double and stays null until a caller assigns it.
   */
  @ApiModelProperty("")
  private Double match = null;

  @ApiModelProperty("")
  private List<String> matchingattributelist = new ArrayList<String>();

  @ApiModelProperty("")
  private List<byte[]> secondcontract = new ArrayList<byte[]>();

  /**
   * required = true only marks the field as required in the generated Swagger model; nothing in
   * this class rejects a null serviceclassid or servicename.
   */
  @ApiModelProperty(required = true, value = "")
  private Long serviceclassid = null;

  @ApiModelProperty("")
  private String serviceclassname = null;

  @ApiModelProperty(required = true, value = "")
  private String servicename = null;

  @ApiModelProperty("")
  private List<byte[]> thirdcontract = new ArrayList<byte[]>();

  

  public List<AttributeVO> getAttributes() {
    // Returns the internal list itself, so adding to or clearing the returned list changes this
    // Service.
    return attributes;
  }

  /**
   * Stores the caller's list reference without copying it; passing null here makes a later
   * addAttributesItem call throw NullPointerException.
   */
  public void setAttributes(List<AttributeVO> attributes) {
    this.attributes = attributes;
  }

  public Service attributes(List<AttributeVO> attributes) {
    this.attributes = attributes;
    return this;
  }

  /**
   * Appends to whatever list is currently held, keeps insertion order and allows duplicates and
   * null items, then returns this for chaining.
   */
  public Service addAttributesItem(AttributeVO attributesItem) {
    this.attributes.add(attributesItem);
    return this;
  }
 
  public Date getCreatedDate() {
    return createdDate;
  }

  public void setCreatedDate(Date createdDate) {
    this.createdDate = createdDate;
  }

  public Service createdDate(Date createdDate) {
    this.createdDate = createdDate;
    return this;
  }
 
  public Date getDeleteddate() {
    return deleteddate;
  }

  public void setDeleteddate(Date deleteddate) {
    this.deleteddate = deleteddate;
  }

  public Service deleteddate(Date deleteddate) {
    this.deleteddate = deleteddate;
    return this;
  }
 
  public List<byte[]> getFirstcontract() {
    return firstcontract;
  }

  public void setFirstcontract(List<byte[]> firstcontract) {
    this.firstcontract = firstcontract;
  }

  public Service firstcontract(List<byte[]> firstcontract) {
    this.firstcontract = firstcontract;
    return this;
  }

  /**
   * The array is added by reference, so later writes to it through another reference show up in
   * this list.
   */
  public Service addFirstcontractItem(byte[] firstcontractItem) {
    this.firstcontract.add(firstcontractItem);
    return this;
  }
 
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Service id(Long id) {
    this.id = id;
    return this;
  }
 
  public List<ServiceIncidence> getIncidences() {
    return incidences;
  }

  public void setIncidences(List<ServiceIncidence> incidences) {
    this.incidences = incidences;
  }

  public Service incidences(List<ServiceIncidence> incidences) {
    this.incidences = incidences;
    return this;
  }

  public Service addIncidencesItem(ServiceIncidence incidencesItem) {
    this.incidences.add(incidencesItem);
    return this;
  }
 
  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }

  public void setLastModifiedDate(Date lastModifiedDate) {
    this.lastModifiedDate = lastModifiedDate;
  }

  public Service lastModifiedDate(Date lastModifiedDate) {
    this.lastModifiedDate = lastModifiedDate;
    return this;
  }
 
  public Double getMatch() {
    return match;
  }

  public void setMatch(Double match) {
    this.match = match;
  }

  public Service match(Double match) {
    this.match = match;
    return this;
  }
 
  /**
   * Matching attribute names are plain strings held in insertion order, with no deduplication.
   */
  public List<String> getMatchingattributelist() {
    return matchingattributelist;
  }

  public void setMatchingattributelist(List<String> matchingattributelist) {
    this.matchingattributelist = matchingattributelist;
  }

  public Service matchingattributelist(List<String> matchingattributelist) {
    this.matchingattributelist = matchingattributelist;
    return this;
  }

  public Service addMatchingattributelistItem(String matchingattributelistItem) {
    this.matchingattributelist.add(matchingattributelistItem);
    return this;
  }
 
  public List<byte[]> getSecondcontract() {
    return secondcontract;
  }

  public void setSecondcontract(List<byte[]> secondcontract) {
    this.secondcontract = secondcontract;
  }

  public Service secondcontract(List<byte[]> secondcontract) {
    this.secondcontract = secondcontract;
    return this;
  }

  public Service addSecondcontractItem(byte[] secondcontractItem) {
    this.secondcontract.add(secondcontractItem);
    return this;
  }
 
  public Long getServiceclassid() {
    return serviceclassid;
  }

  public void setServiceclassid(Long serviceclassid) {
    this.serviceclassid = serviceclassid;
  }

  public Service serviceclassid(Long serviceclassid) {
    this.serviceclassid = serviceclassid;
    return this;
  }
 
  public String getServiceclassname() {
    return serviceclassname;
  }

  public void setServiceclassname(String serviceclassname) {
    this.serviceclassname = serviceclassname;
  }

  public Service serviceclassname(String serviceclassname) {
    this.serviceclassname = serviceclassname;
    return this;
  }
 
  public String getServicename() {
    return servicename;
  }

  public void setServicename(String servicename) {
    this.servicename = servicename;
  }

  public Service servicename(String servicename) {
    this.servicename = servicename;
    return this;
  }
 
  public List<byte[]> getThirdcontract() {
    return thirdcontract;
  }

  public void setThirdcontract(List<byte[]> thirdcontract) {
    this.thirdcontract = thirdcontract;
  }

  public Service thirdcontract(List<byte[]> thirdcontract) {
    this.thirdcontract = thirdcontract;
    return this;
  }

  public Service addThirdcontractItem(byte[] thirdcontractItem) {
    this.thirdcontract.add(thirdcontractItem);
    return this;
  }
 

  /**
   * Lists print in List.toString form, such as "[a, b]", and Dates print through Date.toString in
   * the JVM's default time zone.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Service {\n");
    
    sb.append("    attributes: ").append(toIndentedString(attributes)).append("\n");
    sb.append("    createdDate: ").append(toIndentedString(createdDate)).append("\n");
    sb.append("    deleteddate: ").append(toIndentedString(deleteddate)).append("\n");
    // Byte arrays inside the contract lists print as a type and hash code, not as their contents,
    // so this line does not show contract data.
    sb.append("    firstcontract: ").append(toIndentedString(firstcontract)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    // Each ServiceIncidence is printed by its own toString inside the list's brackets, and
    // toIndentedString then indents any line breaks it contains.
    sb.append("    incidences: ").append(toIndentedString(incidences)).append("\n");
    sb.append("    lastModifiedDate: ").append(toIndentedString(lastModifiedDate)).append("\n");
    sb.append("    match: ").append(toIndentedString(match)).append("\n");
    sb.append("    matchingattributelist: ").append(toIndentedString(matchingattributelist)).append("\n");
    sb.append("    secondcontract: ").append(toIndentedString(secondcontract)).append("\n");
    sb.append("    serviceclassid: ").append(toIndentedString(serviceclassid)).append("\n");
    sb.append("    serviceclassname: ").append(toIndentedString(serviceclassname)).append("\n");
    sb.append("    servicename: ").append(toIndentedString(servicename)).append("\n");
    sb.append("    thirdcontract: ").append(toIndentedString(thirdcontract)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private static String toIndentedString(Object o) {
    // A list field set to null prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Every line break in the nested text gains four spaces, so multi-line nested objects are
    // indented under this field's label.
    return o.toString().replace("\n", "\n    ");
  }
}
