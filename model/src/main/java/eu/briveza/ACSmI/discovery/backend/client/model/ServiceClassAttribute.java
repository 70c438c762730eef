/*
 * Holds one record as fourteen nullable boxed fields, each with a getter, a void setter and a
 * fluent setter of the same name that returns this so calls can be chained, e.g. new
 * ServiceClassAttribute().id(5L).weight(3). No setter checks or defaults its value, and every
 * field starts null. That includes the four whose ApiModelProperty says required = true. Nothing
 * in this class reads those annotations; they only describe the fields for Swagger API
 * documentation. toString lists every field in a fixed order and passes each value through
 * toIndentedString, so a value that spans several lines stays indented under its label.
 */
package eu.briveza.ACSmI.discovery.backend.client.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class ServiceClassAttribute   {
  
  @ApiModelProperty(value = "")
  private Long childid = null;

  @ApiModelProperty(value = "")
  private Date createdDate = null;

  @ApiModelProperty(value = "")
  private Date deleteddate = null;

  @ApiModelProperty(value = "")
  private Long id = null;

  @ApiModelProperty(value = "")
  private Boolean ischecklist = null;

  @ApiModelProperty(value = "")
  private Boolean isenumeration = null;

  @ApiModelProperty(value = "")
  private Boolean isfunctionalrequirement = null;

  /**
   * Marked required in the API description but, like every field, starts null and is never checked
   * here, so a caller must set it before relying on it.
   */
  @ApiModelProperty(required = true, value = "")
  private Boolean ismandatory = null;

  @ApiModelProperty(value = "")
  private Date lastModifiedDate = null;

  @ApiModelProperty(value = "")
  private Long parentid = null;

  @ApiModelProperty(required = true, value = "")
  private Long serviceattributetypeid = null;

  @ApiModelProperty(value = "")
  private String serviceattributetypename = null;

  @ApiModelProperty(required = true, value = "")
  private Long serviceclassid = null;

  /**
   * Boxed Integer, so an unset weight is null rather than 0, and unboxing it into an int throws
   * NullPointerException.
   */
  @ApiModelProperty(required = true, value = "")
  private Integer weight = null;

  public Long getChildid() {
    return childid;
  }
  public void setChildid(Long childid) {
    this.childid = childid;
  }
  /**
   * Fluent form of setChildid: it assigns the same field and returns this, so several fields can
   * be set in one expression; the other fields repeat this getter, setter and fluent setter
   * pattern.
   */
  public ServiceClassAttribute childid(Long childid) {
    this.childid = childid;
    return this;
  }

  /**
   * Returns the stored Date instance itself, so a caller that mutates it also changes this
   * object's createdDate.
   */
  public Date getCreatedDate() {
    return createdDate;
  }
  /**
   * Keeps the caller's Date reference as given, so later changes the caller makes to that Date
   * show up here.
   */
  public void setCreatedDate(Date createdDate) {
    this.createdDate = createdDate;
  }
  public ServiceClassAttribute createdDate(Date createdDate) {
    this.createdDate = createdDate;
    return this;
  }

  public Date getDeleteddate() {
    return deleteddate;
  }
  public void setDeleteddate(Date deleteddate) {
    this.deleteddate = deleteddate;
  }
  public ServiceClassAttribute deleteddate(Date deleteddate) {
    this.deleteddate = deleteddate;
    return this;
  }

  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }
  public ServiceClassAttribute id(Long id) {
    this.id = id;
    return this;
  }

  /**
   * Returns the Boolean wrapper, which is null until set, so a test such as if (a.isIschecklist())
   * throws NullPointerException on a fresh object; compare with Boolean.TRUE.equals(...) when null
   * is possible.
   */
  public Boolean isIschecklist() {
    return ischecklist;  }
  public void setIschecklist(Boolean ischecklist) {
    this.ischecklist = ischecklist;
  }
  public ServiceClassAttribute ischecklist(Boolean ischecklist) {
    this.ischecklist = ischecklist;
    return this;
  }

  public Boolean isIsenumeration() {
    return isenumeration;  }
  public void setIsenumeration(Boolean isenumeration) {
    this.isenumeration = isenumeration;
  }
  public ServiceClassAttribute isenumeration(Boolean isenumeration) {
    this.isenumeration = isenumeration;
    return this;
  }

  public Boolean isIsfunctionalrequirement() {
    return isfunctionalrequirement;  }
  public void setIsfunctionalrequirement(Boolean isfunctionalrequirement) {
    this.isfunctionalrequirement = isfunctionalrequirement;
  }
  public ServiceClassAttribute isfunctionalrequirement(Boolean isfunctionalrequirement) {
    this.isfunctionalrequirement = isfunctionalrequirement;
    return this;
  }

  /**
   * Unset until setIsmandatory or ismandatory is called, despite required = true; the same null
   * unboxing risk as the other Boolean getters applies.
   */
  public Boolean isIsmandatory() {
    return ismandatory;  }
  public void setIsmandatory(Boolean ismandatory) {
    this.ismandatory = ismandatory;
  }
  public ServiceClassAttribute ismandatory(Boolean ismandatory) {
    this.ismandatory = ismandatory;
    return this;
  }

  public Date getLastModifiedDate() {
    return lastModifiedDate;
  }
  public void setLastModifiedDate(Date lastModifiedDate) {
    this.lastModifiedDate = lastModifiedDate;
  }
  public ServiceClassAttribute lastModifiedDate(Date lastModifiedDate) {
    this.lastModifiedDate = lastModifiedDate;
    return this;
  }

  public Long getParentid() {
    return parentid;
  }
  public void setParentid(Long parentid) {
    this.parentid = parentid;
  }
  public ServiceClassAttribute parentid(Long parentid) {
    this.parentid = parentid;
    return this;
  }

  public Long getServiceattributetypeid() {
    return serviceattributetypeid;  }
  public void setServiceattributetypeid(Long serviceattributetypeid) {
    this.serviceattributetypeid = serviceattributetypeid;
  }
  public ServiceClassAttribute serviceattributetypeid(Long serviceattributetypeid) {
    this.serviceattributetypeid = serviceattributetypeid;
    return this;
  }

  public String getServiceattributetypename() {
    return serviceattributetypename;
  }
  public void setServiceattributetypename(String serviceattributetypename) {
    this.serviceattributetypename = serviceattributetypename;
  }
  public ServiceClassAttribute serviceattributetypename(String serviceattributetypename) {
    this.serviceattributetypename = serviceattributetypename;
    return this;
  }

  public Long getServiceclassid() {
    return serviceclassid;  }
  public void setServiceclassid(Long serviceclassid) {
    this.serviceclassid = serviceclassid;
  }
  public ServiceClassAttribute serviceclassid(Long serviceclassid) {
    this.serviceclassid = serviceclassid;
    return this;
  }

  public Integer getWeight() {
    return weight;  }
  public void setWeight(Integer weight) {
    this.weight = weight;
  }
  public ServiceClassAttribute weight(Integer weight) {
    this.weight = weight;
    return this;
  }


  /**
   * Builds one line per field in declaration order, e.g. "    weight: 3", and prints "null" for an
   * unset field, so the output always has the same sixteen lines for any state.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceClassAttribute {\n");
    
    sb.append("    childid: ").append(toIndentedString(childid)).append("\n");
    sb.append("    createdDate: ").append(toIndentedString(createdDate)).append("\n");
    sb.append("    deleteddate: ").append(toIndentedString(deleteddate)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    ischecklist: ").append(toIndentedString(ischecklist)).append("\n");
    sb.append("    isenumeration: ").append(toIndentedString(isenumeration)).append("\n");
    sb.append("    isfunctionalrequirement: ").append(toIndentedString(isfunctionalrequirement)).append("\n");
    sb.append("    ismandatory: ").append(toIndentedString(ismandatory)).append("\n");
    sb.append("    lastModifiedDate: ").append(toIndentedString(lastModifiedDate)).append("\n");
    sb.append("    parentid: ").append(toIndentedString(parentid)).append("\n");
    sb.append("    serviceattributetypeid: ").append(toIndentedString(serviceattributetypeid)).append("\n");
    sb.append("    serviceattributetypename: ").append(toIndentedString(serviceattributetypename)).append("\n");
    sb.append("    serviceclassid: ").append(toIndentedString(serviceclassid)).append("\n");
    sb.append("    weight: ").append(toIndentedString(weight)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private static String toIndentedString(Object o) {
    // Turns a null field into the text "null", so toString never calls toString on a null
    // reference.
    if (o == null) {
      return "null";
    }
    // Indents each line after the first by four spaces, e.g. "a\nb" becomes "a\n    b", keeping
    // nested lines aligned inside the braces; a value with no line break is returned as it is.
    return o.toString().replace("\n", "\n    ");
  }
}
